// Stand-in for the infusion mod's recipe viewer plug-in: its catalysts.
package com.blakebr0.mysticalagriculture.compat.jei;

import com.blakebr0.mysticalagriculture.api.crafting.IInfusionRecipe;
import com.blakebr0.mysticalagriculture.init.ModBlocks;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Only catalysts are registered here, three; the infusion mod's real plug-in also registers its
 * recipe pages and recipes.
 */
public class JeiCompat {
    public static final RecipeType<IInfusionRecipe> INFUSION = new RecipeType<>(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "infusion"));
    public static final RecipeType<Object> AWAKENING = new RecipeType<>(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "awakening"));

    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.INFUSION_ALTAR.get().asItem()), INFUSION);
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.INFUSION_PEDESTAL.get().asItem()), INFUSION);
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.AWAKENING_ALTAR.get().asItem()), AWAKENING);
    }
}
