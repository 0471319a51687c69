// Stand-in for the game's recipe ingredient.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) { this.items = items; }

    public static Ingredient of(Item... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }

    public ItemStack[] getItems() { return items; }

    /**
     * A null stack throws here, unlike the game, which returns false.
     */
    @Override
    public boolean test(ItemStack stack) { return Arrays.stream(items).anyMatch(item -> stack.is(item.getItem())); }
}
