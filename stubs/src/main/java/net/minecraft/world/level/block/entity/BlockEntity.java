// Stand-in for the game's block entity, which refuses a state its type rejects.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockPos pos;
    /**
     * The state is final here; the game's block entity can replace it.
     */
    private final BlockState state;
    private Level level;

    public BlockEntity(BlockEntityType type, BlockPos pos, BlockState state) {
        if (!type.isValid(state)) throw new IllegalStateException("Invalid state at " + pos);
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public BlockPos getBlockPos() { return pos; }

    public BlockState getBlockState() { return state; }
}
