// Stand-in for FML 1.7.10's GameRegistry.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
    public static final Map<String, ItemBlock> items = new HashMap<String, ItemBlock>();
    public static final Map<String, Class<? extends TileEntity>> tileEntities = new HashMap<String, Class<? extends TileEntity>>();

    public static void registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        try {
            items.put(name, itemClass.getConstructor(Block.class).newInstance(block));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        blocks.put(name, block);
    }

    public static void registerTileEntity(Class<? extends TileEntity> type, String id) {
        // A repeated id silently replaces the class here; the game's mapping throws
        // IllegalArgumentException on a duplicate id.
        tileEntities.put(id, type);
    }
}
