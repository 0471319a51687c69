/*
 * Decides whether a built infusion altar may run a recipe. It reads the altar's block tier, the
 * tier of each of eight pedestal positions around it, and the highest essence tier held by the
 * altar or any pedestal, then hands all three to TierRules.matches. Base infusion altars and
 * pedestals count as tier 1, so an unchanged base setup behaves like inferium.
 */
package com.zenrera.tieredalters;

import com.blakebr0.mysticalagriculture.api.crafting.IInfusionRecipe;
import com.blakebr0.mysticalagriculture.block.InfusionAltarBlock;
import com.blakebr0.mysticalagriculture.block.InfusionPedestalBlock;
import com.blakebr0.mysticalagriculture.tileentity.InfusionAltarTileEntity;
import com.blakebr0.mysticalagriculture.tileentity.InfusionPedestalTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public final class InfusionRules {
    /**
     * Pedestal positions relative to the altar: three blocks out along each horizontal axis and
     * two blocks out on each diagonal, all at the altar's height.
     */
    private static final int[][] OFFSETS = {{3,0,0},{0,0,3},{-3,0,0},{0,0,-3},{2,0,2},{2,0,-2},{-2,0,2},{-2,0,-2}};

    private InfusionRules() { }

    public static int altarTier(Block block) {
        if (block instanceof TieredAltarBlock altar) return altar.tier;
        return block instanceof InfusionAltarBlock ? 1 : 0;
    }

    private static int pedestalTier(Block block) {
        if (block instanceof TieredPedestalBlock pedestal) return pedestal.tier;
        return block instanceof InfusionPedestalBlock ? 1 : 0;
    }

    public static boolean accepts(InfusionAltarTileEntity altar, IInfusionRecipe recipe) {
        Level level = altar.getLevel();
        if (level == null) return false;
        int[] pedestals = new int[OFFSETS.length];
        // Essence is read from slot 0 of the altar and of each pedestal; the highest tier found
        // anywhere becomes the required tier.
        int essence = essenceTier(altar.getInventory().getStackInSlot(0));
        for (int i = 0; i < OFFSETS.length; i++) {
            int[] offset = OFFSETS[i];
            BlockPos pos = altar.getBlockPos().offset(offset[0], offset[1], offset[2]);
            // An unloaded position or a missing pedestal block entity rejects the recipe at once,
            // before any tier comparison.
            if (!level.isLoaded(pos) || !(level.getBlockEntity(pos) instanceof InfusionPedestalTileEntity pedestal)) return false;
            pedestals[i] = pedestalTier(level.getBlockState(pos).getBlock());
            essence = Math.max(essence, essenceTier(pedestal.getInventory().getStackInSlot(0)));
        }
        return TierRules.matches(altarTier(altar.getBlockState().getBlock()), essence, pedestals);
    }

    private static int essenceTier(ItemStack stack) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return TierRules.essenceTier(id.getNamespace(), id.getPath());
    }
}
