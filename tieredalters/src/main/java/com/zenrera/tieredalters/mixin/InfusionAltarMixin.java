/*
 * Hooks the base altar's block entity so tier rules gate recipes and set crafting time. A recipe
 * found by the base code is replaced with null when InfusionRules.accepts rejects the surrounding
 * structure. The int constant 100 in tick is replaced by the altar tier's duration.
 */
package com.zenrera.tieredalters.mixin;

import com.blakebr0.mysticalagriculture.api.crafting.IInfusionRecipe;
import com.blakebr0.mysticalagriculture.tileentity.InfusionAltarTileEntity;
import com.zenrera.tieredalters.InfusionRules;
import com.zenrera.tieredalters.TierRules;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = InfusionAltarTileEntity.class, remap = false)
public abstract class InfusionAltarMixin {
    @Inject(method = "getActiveRecipe", at = @At("RETURN"), cancellable = true, remap = false)
    private void tieredalters$match(CallbackInfoReturnable<IInfusionRecipe> cir) {
        IInfusionRecipe recipe = cir.getReturnValue();
        if (recipe != null && !InfusionRules.accepts((InfusionAltarTileEntity) (Object) this, recipe)) cir.setReturnValue(null);
    }

    @ModifyConstant(method = "tick", constant = @Constant(intValue = 100), remap = false)
    private static int tieredalters$duration(int original, Level level, BlockPos pos, BlockState state, InfusionAltarTileEntity altar) {
        return TierRules.duration(InfusionRules.altarTier(state.getBlock()));
    }
}
