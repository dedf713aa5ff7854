/*
 * Resets the shared timer when the block's func_72864_z reading changes from false to true. It
 * replaces PaxTimerMod.timer.data with a fresh TimerSaveData and sends TimerPacket(-1, -1) to
 * every client. Unless Configs.webServer is "placeholder", it also reports -1 on a ResultSend
 * thread.
 */
package com.briravik.paxtimer.common.blocks.tileentities;

import com.briravik.paxtimer.common.PaxTimerMod;
import com.briravik.paxtimer.common.core.Configs;
import com.briravik.paxtimer.common.core.ResultSend;
import com.briravik.paxtimer.common.core.TimerSaveData;
import com.briravik.paxtimer.common.network.TimerPacket;

import net.minecraft.tileentity.TileEntity;

public class TileEntityReset extends TileEntity {

    private boolean powered = false;

    @Override
    public void func_145845_h() {
        if ( this.field_145850_b.field_72995_K ) return;

        // The returned status is discarded; the call is there so that Timer loads data from the
        // world if data is still null.
        PaxTimerMod.timer.getStatus();

        super.func_145845_h();

        boolean newPowered = field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);

        // Only a change of the reading goes on. powered is not kept in NBT, so it starts false
        // after a reload.
        if ( newPowered == powered ) return;

        powered = newPowered;

        if ( powered ) {
            // Change data
            PaxTimerMod.timer.data = new TimerSaveData("timerData");
            field_145850_b.func_72823_a("timerData", PaxTimerMod.timer.data);
            PaxTimerMod.timer.data.func_76186_a(true);

            // Send reset
            PaxTimerMod.netHandler.sendToAll(new TimerPacket(-1, -1));

            if ( !Configs.webServer.equalsIgnoreCase("placeholder") ) {
                Thread t = new Thread(new ResultSend(-1, 0, 5, this.field_145850_b));
                t.start();
            }
        }
    }
}
