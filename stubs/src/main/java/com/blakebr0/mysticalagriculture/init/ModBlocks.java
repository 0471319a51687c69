// Stand-in for the infusion mod's blocks, registered with their items.
package com.blakebr0.mysticalagriculture.init;

import com.blakebr0.mysticalagriculture.block.*;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ModBlocks {
    public static final Supplier<Block> INFUSION_ALTAR = register("infusion_altar", new InfusionAltarBlock());
    public static final Supplier<Block> INFUSION_PEDESTAL = register("infusion_pedestal", new InfusionPedestalBlock());
    public static final Supplier<Block> AWAKENING_ALTAR = register("awakening_altar", new Block());

    /**
     * Registers at class load with plain Items; the infusion mod defers this and uses block items.
     */
    private static Supplier<Block> register(String name, Block block) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("mysticalagriculture", name);
        BuiltInRegistries.ITEM.register(id, new Item());
        BuiltInRegistries.BLOCK.register(id, block);
        return () -> block;
    }
}
