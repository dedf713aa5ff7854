// Stand-in for FML 1.7.10's MessageContext.
package cpw.mods.fml.common.network.simpleimpl;

public class MessageContext {
}
