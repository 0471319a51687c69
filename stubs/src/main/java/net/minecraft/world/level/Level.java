// Stand-in for the game's level; the host may unload a position.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> entities = new HashMap<>();
    private final Set<BlockPos> unloaded = new HashSet<>();

    /**
     * Only stores the state and a fresh block entity; the game also notifies neighbours and
     * clients.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        states.put(pos, state);
        BlockEntity entity = state.getBlock().newBlockEntity(pos, state);
        entities.put(pos, entity);
        if (entity != null) entity.setLevel(this);
    }

    public void unload(BlockPos pos) { unloaded.add(pos); }

    public boolean isLoaded(BlockPos pos) { return !unloaded.contains(pos); }

    public BlockState getBlockState(BlockPos pos) { return states.get(pos); }

    public BlockEntity getBlockEntity(BlockPos pos) { return entities.get(pos); }
}
