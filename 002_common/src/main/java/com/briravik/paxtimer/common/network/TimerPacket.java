package com.briravik.paxtimer.common.network;

import com.briravik.paxtimer.common.PaxTimerMod;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class TimerPacket implements IMessage, IMessageHandler<TimerPacket, IMessage>
{

	public long startTick;
	public long endTick;

	public TimerPacket()
	{
	}

	public TimerPacket(long _startTick, long _endTick)
	{
		this.startTick = _startTick;
		this.endTick = _endTick;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Must read in the same order toBytes writes, 16 bytes in all.
		startTick = buf.readLong();
		endTick = buf.readLong();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeLong(startTick);
		buf.writeLong(endTick);
	}

	/**
	 * Called when a message is received of the appropriate type. You can optionally
	 * return a reply message, or null if no reply is needed.
	 *
	 * @param message     The message
	 * @return an optional return message
	 */
	@Override
	public IMessage onMessage(TimerPacket message, MessageContext ctx)
	{
		// Loads data before any field is written to it.
		if (PaxTimerMod.timer.data == null)
			PaxTimerMod.timer.Load();

		// A value of -1 means no start, which stops the timer instead of setting ticks.
		if (message.startTick != -1)
		{
			PaxTimerMod.timer.data.ticks = message.startTick;
			PaxTimerMod.timer.data.started = true;
			PaxTimerMod.timer.data.func_76186_a(true);
		}
		else
		{
			PaxTimerMod.timer.data.started = false;
			PaxTimerMod.timer.data.func_76186_a(true);
		}

		// Runs after the start branch, so a message carrying both values always ends with started
		// false and finishTicks set.
		if (message.endTick != -1)
		{
			PaxTimerMod.timer.data.finishTicks = message.endTick;
			PaxTimerMod.timer.data.started = false;
			PaxTimerMod.timer.data.func_76186_a(true);
		}
		else
		{
			PaxTimerMod.timer.data.finishTicks = 0;
		}

		return message;
	}
}
