// Stand-in for FML 1.6.4's Player.
package cpw.mods.fml.common.network;

public interface Player {
}
