// Stand-in for the recipe viewer's slot builder.
package mezz.jei.api.gui.builder;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder setSlotName(String name);

    IRecipeSlotBuilder setStandardSlotBackground();

    IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks);

    IRecipeSlotBuilder addRichTooltipCallback(TooltipCallback callback);

    interface TooltipCallback {
        /**
         * Real callbacks get a slot view and tooltip builder.
         */
        void onRichTooltip(IRecipeSlotBuilder slot, List<Component> tooltip);
    }
}
