/*
 * Rewrites the recipe viewer's catalyst registration so the base infusion altar and pedestal are
 * shown as the five tiered versions instead. Each addRecipeCatalyst call in
 * registerRecipeCatalysts is routed here. Other catalysts pass through unchanged, while the base
 * altar or pedestal registers one stack per name in TierRules.NAMES with the same recipe types.
 */
package com.zenrera.tieredalters.mixin;

import com.blakebr0.mysticalagriculture.init.ModBlocks;
import com.zenrera.tieredalters.TierRules;
import com.zenrera.tieredalters.TieredAlters;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "com.blakebr0.mysticalagriculture.compat.jei.JeiCompat", remap = false)
public abstract class JeiCatalystsMixin {
    @Redirect(
        method = "registerRecipeCatalysts",
        at = @At(value = "INVOKE", target = "Lmezz/jei/api/registration/IRecipeCatalystRegistration;addRecipeCatalyst(Lnet/minecraft/world/item/ItemStack;[Lmezz/jei/api/recipe/RecipeType;)V"),
        remap = false
    )
    private void tieredalters$catalysts(IRecipeCatalystRegistration registration, ItemStack catalyst, RecipeType<?>[] recipeTypes) {
        // The suffix picks the id family, so the base pedestal yields inferium_pedestal through
        // supremium_pedestal; null marks any other catalyst.
        String suffix = catalyst.is(ModBlocks.INFUSION_ALTAR.get().asItem()) ? "altar" : catalyst.is(ModBlocks.INFUSION_PEDESTAL.get().asItem()) ? "pedestal" : null;
        if (suffix == null) {
            registration.addRecipeCatalyst(catalyst, recipeTypes);
            return;
        }
        // The base block itself is not registered, only its tiered replacements.
        for (String name : TierRules.NAMES) {
            registration.addRecipeCatalyst(new ItemStack(BuiltInRegistries.ITEM.get(
                    ResourceLocation.fromNamespaceAndPath(TieredAlters.ID, name + "_" + suffix))), recipeTypes);
        }
    }
}
