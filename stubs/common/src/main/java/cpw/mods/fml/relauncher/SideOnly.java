// Stand-in for FML's SideOnly; the stand-in host keeps such members on both sides.
package cpw.mods.fml.relauncher;

public @interface SideOnly {
    Side value();
}
