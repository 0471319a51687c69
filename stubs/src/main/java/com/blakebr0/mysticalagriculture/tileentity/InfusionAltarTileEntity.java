// Stand-in for the infusion mod's altar block entity: finds its recipe and crafts it on tick.
package com.blakebr0.mysticalagriculture.tileentity;

import com.blakebr0.mysticalagriculture.api.crafting.IInfusionRecipe;
import com.blakebr0.mysticalagriculture.init.ModTileEntities;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class InfusionAltarTileEntity extends BlockEntity {
    /** Stands in for the game's recipe manager. */
    public static final List<IInfusionRecipe> RECIPES = new ArrayList<>();
    private static final int[][] PEDESTALS = {{3, 0, 0}, {0, 0, 3}, {-3, 0, 0}, {0, 0, -3}, {2, 0, 2}, {2, 0, -2}, {-2, 0, 2}, {-2, 0, -2}};
    /**
     * The inventory is never saved here, unlike the infusion mod's altar.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(1);
    private int progress;

    public InfusionAltarTileEntity(BlockPos pos, BlockState state) { super(ModTileEntities.INFUSION_ALTAR.get(), pos, state); }

    public ItemStackHandler getInventory() { return inventory; }

    public List<BlockPos> getPedestalPositions() { return Arrays.stream(PEDESTALS).map(o -> getBlockPos().offset(o[0], o[1], o[2])).toList(); }

    private List<ItemStackHandler> getPedestals() {
        return getPedestalPositions().stream().map(getLevel()::getBlockEntity).filter(InfusionPedestalTileEntity.class::isInstance)
                .map(pedestal -> ((InfusionPedestalTileEntity) pedestal).getInventory()).toList();
    }

    /** The first recipe whose inputs are just what the altar and its pedestals hold. */
    public IInfusionRecipe getActiveRecipe() {
        List<ItemStack> held = getPedestals().stream().map(pedestal -> pedestal.getStackInSlot(0)).filter(stack -> !stack.isEmpty()).toList();
        for (IInfusionRecipe recipe : RECIPES) {
            List<ItemStack> items = new ArrayList<>(held);
            boolean found = recipe.getAltarIngredient().test(inventory.getStackInSlot(0));
            for (var input : recipe.getIngredients()) found &= items.stream().filter(input).findFirst().map(items::remove).orElse(false);
            if (found && items.isEmpty()) return recipe;
        }
        return null;
    }

    /** Advances the craft while a recipe is active; at 100 the result replaces the inputs. */
    public static void tick(Level level, BlockPos pos, BlockState state, InfusionAltarTileEntity altar) {
        IInfusionRecipe recipe = altar.getActiveRecipe();
        altar.progress = recipe == null ? 0 : altar.progress + 1;
        if (altar.progress < 100) return;
        altar.progress = 0;
        altar.inventory.setStackInSlot(0, recipe.getResultItem());
        altar.getPedestals().forEach(pedestal -> pedestal.setStackInSlot(0, ItemStack.EMPTY));
    }
}
