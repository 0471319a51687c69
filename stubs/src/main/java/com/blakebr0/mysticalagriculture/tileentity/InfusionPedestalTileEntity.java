// Stand-in for the infusion mod's pedestal block entity.
package com.blakebr0.mysticalagriculture.tileentity;

import com.blakebr0.mysticalagriculture.init.ModTileEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * The slot is never saved, unlike the infusion mod's pedestal.
 */
public class InfusionPedestalTileEntity extends BlockEntity {
    private final ItemStackHandler inventory = new ItemStackHandler(1);

    public InfusionPedestalTileEntity(BlockPos pos, BlockState state) { super(ModTileEntities.INFUSION_PEDESTAL.get(), pos, state); }

    public ItemStackHandler getInventory() { return inventory; }
}
