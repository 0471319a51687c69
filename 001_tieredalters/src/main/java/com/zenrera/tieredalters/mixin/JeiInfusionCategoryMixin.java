/*
 * Changes the recipe viewer's infusion category so it shows tiered altars. After construction, the
 * category icon becomes the inferium altar. After each recipe layout is built, an extra catalyst
 * slot lists the altar the recipe needs. The needed tier is the highest essence tier found among
 * the recipe's altar ingredient and inputs, read through TierRules.essenceTier; if none is found,
 * all five altars are listed instead. Altar stacks are looked up by a registry id built from
 * TierRules.NAMES.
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
    /**
     * Mutable strips final so the injection at the constructor's return can reassign the icon the
     * target already set.
     */
    @Shadow @Final @Mutable private IDrawable icon;

    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    private void tieredalters$icon(IGuiHelper guiHelper, CallbackInfo ci) {
        this.icon = guiHelper.createDrawableItemStack(tieredalters$altar("inferium"));
    }

    @Inject(method = "setRecipe(Lmezz/jei/api/gui/builder/IRecipeLayoutBuilder;Lcom/blakebr0/mysticalagriculture/api/crafting/IInfusionRecipe;Lmezz/jei/api/recipe/IFocusGroup;)V", at = @At("TAIL"), remap = false)
    private void tieredalters$requiredAltar(IRecipeLayoutBuilder builder, IInfusionRecipe recipe, IFocusGroup focuses, CallbackInfo ci) {
        // Starts from the altar ingredient and keeps the maximum over every input, so a recipe
        // whose inputs include tertium and imperium essence needs tier 4.
        int tier = tieredalters$essence(recipe.getAltarIngredient());
        for (Ingredient input : recipe.getIngredients()) tier = Math.max(tier, tieredalters$essence(input));
        List<ItemStack> altars = new ArrayList<>();
        // Tier 0 lists all five altars; otherwise NAMES[tier - 1] picks one, so tier 4 yields
        // imperium_altar.
        if (tier == 0) for (String name : TierRules.NAMES) altars.add(tieredalters$altar(name));
        else altars.add(tieredalters$altar(TierRules.NAMES[tier - 1]));

        // Captured as an effectively final local so the tooltip lambda can read it.
        boolean any = tier == 0;
        IRecipeSlotBuilder slot = builder.addSlot(RecipeIngredientRole.CATALYST, 96, 60).setSlotName("required_altar").setStandardSlotBackground();
        slot.addItemStacks(altars);
        slot.addRichTooltipCallback((view, tooltip) -> {
            tooltip.add(Component.literal(any ? "No essence: any altar tier" : "Required altar: exact tier match"));
            tooltip.add(Component.literal("All 8 pedestals must match this altar"));
        });
    }

    @Unique
    private static int tieredalters$essence(Ingredient ingredient) {
        int tier = 0;
        // An ingredient that accepts several items reports its highest essence tier; items outside
        // the essence namespace count as 0.
        for (ItemStack stack : ingredient.getItems()) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
            tier = Math.max(tier, TierRules.essenceTier(id.getNamespace(), id.getPath()));
        }
        return tier;
    }

    @Unique
    private static ItemStack tieredalters$altar(String name) {
        return new ItemStack(BuiltInRegistries.ITEM.get(
                ResourceLocation.fromNamespaceAndPath(TieredAlters.ID, name + "_altar")));
    }
}
