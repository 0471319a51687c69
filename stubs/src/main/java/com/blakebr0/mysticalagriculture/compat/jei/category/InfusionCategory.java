// Stand-in for the infusion mod's recipe viewer page for infusion.
package com.blakebr0.mysticalagriculture.compat.jei.category;

import static mezz.jei.api.recipe.RecipeIngredientRole.*;

import com.blakebr0.mysticalagriculture.api.crafting.IInfusionRecipe;
import com.blakebr0.mysticalagriculture.init.ModBlocks;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;

import net.minecraft.world.item.ItemStack;

public class InfusionCategory {
    private final IDrawable icon;

    public InfusionCategory(IGuiHelper helper) { this.icon = helper.createDrawableItemStack(new ItemStack(ModBlocks.INFUSION_ALTAR.get().asItem())); }

    public IDrawable getIcon() { return icon; }

    public void setRecipe(IRecipeLayoutBuilder builder, IInfusionRecipe recipe, IFocusGroup focuses) {
        builder.addSlot(INPUT, 60, 40).addItemStacks(List.of(recipe.getAltarIngredient().getItems()));
        // All pedestal inputs share the spot 60,0 here; the infusion mod's page spreads them
        // around the altar.
        recipe.getIngredients().forEach(input -> builder.addSlot(INPUT, 60, 0).addItemStacks(List.of(input.getItems())));
        builder.addSlot(OUTPUT, 140, 40).addItemStacks(List.of(recipe.getResultItem()));
    }
}
