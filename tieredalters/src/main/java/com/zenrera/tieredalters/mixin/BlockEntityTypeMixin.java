/*
 * Makes the infusion altar and pedestal block entity types accept the tiered blocks as valid
 * hosts, so those blocks get the base block entities. For any other block or type the injection
 * does nothing, and the original validity check decides.
 */
package com.zenrera.tieredalters.mixin;

import com.blakebr0.mysticalagriculture.init.ModTileEntities;
import com.zenrera.tieredalters.TieredAltarBlock;
import com.zenrera.tieredalters.TieredPedestalBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BlockEntityType.class, remap = false)
public abstract class BlockEntityTypeMixin {
    @Inject(method = "isValid", at = @At("HEAD"), cancellable = true, remap = false)
    private void tieredalters$valid(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        Block block = state.getBlock();
        // Both the block class and the exact type must match; setting the return value cancels the
        // original check.
        if (block instanceof TieredAltarBlock && (Object) this == ModTileEntities.INFUSION_ALTAR.get()) cir.setReturnValue(true);
        if (block instanceof TieredPedestalBlock && (Object) this == ModTileEntities.INFUSION_PEDESTAL.get()) cir.setReturnValue(true);
    }
}
