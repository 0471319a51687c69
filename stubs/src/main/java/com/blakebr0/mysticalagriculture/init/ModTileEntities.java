// Stand-in for the infusion mod's block entity types.
package com.blakebr0.mysticalagriculture.init;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Built at class load and unregistered, unlike the infusion mod's types.
 */
public final class ModTileEntities {
    private static final BlockEntityType ALTAR = new BlockEntityType(Set.of(ModBlocks.INFUSION_ALTAR.get()));
    private static final BlockEntityType PEDESTAL = new BlockEntityType(Set.of(ModBlocks.INFUSION_PEDESTAL.get()));
    public static final Supplier<BlockEntityType> INFUSION_ALTAR = () -> ALTAR;
    public static final Supplier<BlockEntityType> INFUSION_PEDESTAL = () -> PEDESTAL;
}
