/*
 * Infusion pedestal block with a fixed tier, which InfusionRules reads when checking that all
 * eight pedestals match the altar.
 */
package com.zenrera.tieredalters;

import com.blakebr0.mysticalagriculture.block.InfusionPedestalBlock;

public final class TieredPedestalBlock extends InfusionPedestalBlock {
    public final int tier;

    public TieredPedestalBlock(int tier) {
        this.tier = tier;
    }
}
