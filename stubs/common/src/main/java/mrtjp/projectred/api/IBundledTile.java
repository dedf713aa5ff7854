// Stand-in for ProjectRed's IBundledTile.
package mrtjp.projectred.api;

public interface IBundledTile {
    boolean canConnectBundled(int side);

    byte[] getBundledSignal(int side);
}
