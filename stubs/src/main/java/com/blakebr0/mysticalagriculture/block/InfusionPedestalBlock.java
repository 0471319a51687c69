// Stand-in for the infusion mod's pedestal block.
package com.blakebr0.mysticalagriculture.block;

import com.blakebr0.mysticalagriculture.tileentity.InfusionPedestalTileEntity;

import net.minecraft.world.level.block.Block;

public class InfusionPedestalBlock extends Block {
    public InfusionPedestalBlock() { super(InfusionPedestalTileEntity::new); }
}
