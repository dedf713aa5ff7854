// Stand-in for FML's server stopping event.
package cpw.mods.fml.common.event;

public class FMLServerStoppingEvent {
}
