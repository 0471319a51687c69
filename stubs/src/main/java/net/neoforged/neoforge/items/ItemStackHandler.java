// Stand-in for the loader's item stack handler.
package net.neoforged.neoforge.items;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public record ItemStackHandler(ItemStack[] stacks) {
    public ItemStackHandler(int size) {
        this(new ItemStack[size]);
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }

    /**
     * Never calls onContentsChanged, unlike the loader's handler.
     */
    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
}
