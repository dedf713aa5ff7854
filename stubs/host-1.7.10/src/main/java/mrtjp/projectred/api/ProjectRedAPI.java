// Stand-in for ProjectRed's API on 1.7.10.
package mrtjp.projectred.api;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ProjectRedAPI {
    /**
     * ProjectRed fills this field when it loads; here it is a fixed instance.
     */
    public static final ProjectRedAPI transmissionAPI = new ProjectRedAPI();

    public byte[] getBundledInput(World world, int x, int y, int z, int side) {
        ForgeDirection dir = ForgeDirection.VALID_DIRECTIONS[side];
        TileEntity tile = world.func_147438_o(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ);
        return tile instanceof IBundledTile ? ((IBundledTile) tile).getBundledSignal(side ^ 1) : null;
    }
}
