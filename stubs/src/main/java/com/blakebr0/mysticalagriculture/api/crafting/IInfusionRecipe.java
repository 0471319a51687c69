// Stand-in for the infusion mod's infusion recipe, with a plain implementation.
package com.blakebr0.mysticalagriculture.api.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface IInfusionRecipe {
    Ingredient getAltarIngredient();

    List<Ingredient> getIngredients();

    ItemStack getResultItem();

    record Of(Ingredient getAltarIngredient, List<Ingredient> getIngredients, ItemStack getResultItem) implements IInfusionRecipe { }
}
