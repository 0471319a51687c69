// Stand-in for the game's block.
package net.minecraft.world.level.block;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState = new BlockState(this);
    private final BiFunction<BlockPos, BlockState, BlockEntity> blockEntity;

    public Block() { this((pos, state) -> null); }

    /** A block whose new placements get a block entity from the function. */
    protected Block(BiFunction<BlockPos, BlockState, BlockEntity> blockEntity) { this.blockEntity = blockEntity; }

    public BlockState defaultBlockState() { return defaultState; }

    /**
     * Finds the item sharing the block's id, or null; the game returns air when none.
     */
    public Item asItem() { return BuiltInRegistries.ITEM.get(BuiltInRegistries.BLOCK.getKey(this)); }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return blockEntity.apply(pos, state); }
}
