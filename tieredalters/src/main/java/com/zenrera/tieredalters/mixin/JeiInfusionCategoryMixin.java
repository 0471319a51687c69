/*
 * Hooks Mystical Agriculture's JEI infusion category, named only as a string target so it can
 * apply without that class at build time. After the constructor it swaps the category icon for the
 * inferium altar. After setRecipe it adds a catalyst slot listing the acceptable altars. The
 * required tier is the highest essence tier among the altar and pedestal ingredients, and 0 means
 * any altar fits.
 */
package com.zenrera.tieredalters.mixin;

import com.blakebr0.mysticalagriculture.api.crafting.IInfusionRecipe;
import com.zenrera.tieredalters.TierRules;
import com.zenrera.tieredalters.TieredAlters;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.blakebr0.mysticalagriculture.compat.jei.category.InfusionCategory", remap = false)
public abstract class JeiInfusionCategoryMixin {
    @Shadow
    @Final
    @Mutable
    private IDrawable icon;

    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    private void tieredalters$icon(IGuiHelper helper, CallbackInfo info) {
        // This runs at constructor RETURN, so it overrides whatever icon the constructor set.
        this.icon = helper.createDrawableItemStack(tieredalters$altar("inferium"));
    }

    @Inject(
            method = "setRecipe(Lmezz/jei/api/gui/builder/IRecipeLayoutBuilder;Lcom/blakebr0/mysticalagriculture/api/crafting/IInfusionRecipe;Lmezz/jei/api/recipe/IFocusGroup;)V",
            at = @At("TAIL"),
            remap = false
    )
    private void tieredalters$requiredAltar(IRecipeLayoutBuilder builder, IInfusionRecipe recipe, IFocusGroup focuses, CallbackInfo info) {
        // Takes the maximum over all ingredients: a tertium altar input (3) with prudentium
        // pedestals (2) gives 3.
        int requiredAltar = tieredalters$essence(recipe.getAltarIngredient());
        for (Ingredient pedestal : recipe.getIngredients()) {
            requiredAltar = Math.max(requiredAltar, tieredalters$essence(pedestal));
        }

        List<ItemStack> altars = new ArrayList<>();
        // 0 means no recognised essence anywhere, so all five altars are listed.
        if (requiredAltar == 0) {
            for (String name : TierRules.NAMES) {
                altars.add(tieredalters$altar(name));
            }
        } else {
            // Require the tier at least as high as the essence's tier.
            // For inferium recipes (tier 1), show all available altars starting from inferium.
            for (int index = requiredAltar - 1; index < TierRules.NAMES.length; index++) {
                // A requiredAltar of 3 starts at index 2, listing tertium, imperium and supremium.
                altars.add(tieredalters$altar(TierRules.NAMES[index]));
            }
        }

        // This is captured as its own local because requiredAltar is reassigned and so cannot be
        // used inside the lambda.
        boolean noEssence = requiredAltar == 0;
        // The slot sits at fixed layout coordinates 96,60 in the recipe view.
        IRecipeSlotBuilder slot = builder.addSlot(RecipeIngredientRole.CATALYST, 96, 60)
                .setSlotName("required_altar")
                .setStandardSlotBackground();
        slot.addItemStacks(altars);
        slot.addRichTooltipCallback((view, tooltip) -> {
            tooltip.add(Component.literal(noEssence
                    ? "No essence: any altar tier"
                    : "Required altar: shown tier or higher"));
            tooltip.add(Component.literal("All 8 pedestals must match this altar"));
        });
    }

    @Unique
    private static int tieredalters$essence(Ingredient ingredient) {
        // This stays 0 when the ingredient has no items or none are essences.
        int bestTier = 0;
        for (ItemStack stack : ingredient.getItems()) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
            bestTier = Math.max(bestTier, TierRules.essenceTier(id.getNamespace(), id.getPath()));
        }
        return bestTier;
    }

    @Unique
    private static ItemStack tieredalters$altar(String name) {
        // Builds the id "<mod id>:<name>_altar", with name coming from TierRules.NAMES.
        return new ItemStack(BuiltInRegistries.ITEM.get(
                ResourceLocation.fromNamespaceAndPath(TieredAlters.ID, name + "_altar")
        ));
    }
}
