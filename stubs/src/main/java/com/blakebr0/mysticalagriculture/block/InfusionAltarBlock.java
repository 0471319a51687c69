// Stand-in for the infusion mod's altar block.
package com.blakebr0.mysticalagriculture.block;

import com.blakebr0.mysticalagriculture.tileentity.InfusionAltarTileEntity;

import net.minecraft.world.level.block.Block;

public class InfusionAltarBlock extends Block {
    public InfusionAltarBlock() { super(InfusionAltarTileEntity::new); }
}
