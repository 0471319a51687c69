/*
 * Infusion altar block with a fixed tier, which InfusionRules reads to pick recipe rules and
 * infusion time.
 */
package com.zenrera.tieredalters;

import com.blakebr0.mysticalagriculture.block.InfusionAltarBlock;

public final class TieredAltarBlock extends InfusionAltarBlock {
    public final int tier;

    public TieredAltarBlock(int tier) {
        this.tier = tier;
    }
}
