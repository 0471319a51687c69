// Stand-in for the game's item stack, of one item; EMPTY holds minecraft:air.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(BuiltInRegistries.ITEM.register(
            ResourceLocation.fromNamespaceAndPath("minecraft", "air"), new Item()));
    private final Item item;

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    public boolean is(Item other) { return item == other; }

    /**
     * Only air counts as empty; the game also counts zero-size stacks.
     */
    public boolean isEmpty() { return item == EMPTY.item; }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(item)); }
}
