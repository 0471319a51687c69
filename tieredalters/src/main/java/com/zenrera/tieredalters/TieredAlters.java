/*
 * Mod entry point. For each name in TierRules.NAMES it registers an altar block and a pedestal
 * block whose tier is the name's index plus one, a block item for each, and one creative tab
 * listing every registered item. The static block queues these registrations when the class loads,
 * and the constructor then attaches the three registers to the mod event bus.
 */
package com.zenrera.tieredalters;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(TieredAlters.ID)
public final class TieredAlters {
    public static final String ID = "tieredalters";
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ID);
    private static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ID);

    public TieredAlters(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        TABS.register(bus);
    }

    static {
        // The static fields above are initialised first, in textual order, so the registers exist
        // when this loop runs.
        for (int i = 0; i < TierRules.NAMES.length; i++) {
            // A fresh local is needed because the lambdas cannot capture the changing loop index;
            // index 0 becomes tier 1.
            int tier = i + 1;
            String name = TierRules.NAMES[i];
            DeferredBlock<TieredAltarBlock> altar = BLOCKS.register(name + "_altar", () -> new TieredAltarBlock(tier));
            DeferredBlock<TieredPedestalBlock> pedestal = BLOCKS.register(name + "_pedestal", () -> new TieredPedestalBlock(tier));
            ITEMS.registerSimpleBlockItem(altar);
            ITEMS.registerSimpleBlockItem(pedestal);
        }
        TABS.register("tiered_alters", () -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.tieredalters"))
                .icon(() -> new ItemStack(ITEMS.getEntries().iterator().next().get()))
                .displayItems((params, output) -> ITEMS.getEntries().forEach(item -> output.accept(item.get())))
                .build());
    }
}
