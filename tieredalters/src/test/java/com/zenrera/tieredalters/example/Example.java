/*
 * Boots the mod without a real loader: run builds an event bus, constructs TieredAlters on it,
 * posts a RegisterEvent, adds one recipe to the altar's static list and prints one line per job.
 * The tests run it once up front, keep its lines in PRINTED and pick them by prefix; other checks
 * build their own altars in fresh levels. Registries, the recipe list and PRINTED are static, so
 * every test sees what run and start left there.
 */
package com.zenrera.tieredalters.example;

import static org.junit.jupiter.api.Assertions.*;

import com.blakebr0.mysticalagriculture.api.crafting.IInfusionRecipe;
import com.blakebr0.mysticalagriculture.compat.jei.JeiCompat;
import com.blakebr0.mysticalagriculture.compat.jei.category.InfusionCategory;
import com.blakebr0.mysticalagriculture.init.*;
import com.blakebr0.mysticalagriculture.tileentity.*;
import com.zenrera.tieredalters.*;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;

import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.*;

/** The example start, which plays the loader and the game, and the tests of the jobs through it. */
public final class Example {
    static final Item DIAMOND = item("minecraft:diamond");
    /**
     * One essence per TierRules.NAMES entry, in order, so ESSENCES[t - 1] is tier t's essence, as
     * altar() reads it.
     */
    static final Item[] ESSENCES = Stream.of(TierRules.NAMES).map(name -> item("mysticalagriculture:" + name + "_essence")).toArray(Item[]::new);
    /** A diamond on the altar and any essence on each of eight pedestals make a nether star. */
    static final IInfusionRecipe RECIPE = new IInfusionRecipe.Of(Ingredient.of(DIAMOND), Collections.nCopies(8, Ingredient.of(ESSENCES)), new ItemStack(item("minecraft:nether_star")));

    /** The recipe viewer's gui helper: a drawable that reads as the stack it draws. */
    static final IGuiHelper GUI = stack -> new IDrawable() {
        @Override
        public String toString() { return stack.toString(); }
    };

    public static void main(String[] args) {
        run(System.out::println);
    }

    /** Starts the mod as the loader does, then drives each job once. */
    static void run(Consumer<String> out) {
        IEventBus bus = BusBuilder.builder().build();
        // Constructed before the post below, so listeners added during construction are in place
        // when RegisterEvent fires.
        new TieredAlters(bus);
        bus.post(new RegisterEvent());
        // RECIPES is static, so each call of run adds RECIPE once more.
        InfusionAltarTileEntity.RECIPES.add(RECIPE);

        for (var entry : TieredAlters.BLOCKS.getEntries()) {
            // Pedestals carry their tier in a field; every other entry, altars included, goes to
            // InfusionRules.altarTier.
            int tier = entry.get() instanceof TieredPedestalBlock pedestal ? pedestal.tier : InfusionRules.altarTier(entry.get());
            out.accept(entry.getId() + " tier " + tier);
        }
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath(TieredAlters.ID, "tiered_alters"));
        // Component prints its stored text and each stack its item's id, which is what the tab
        // test matches.
        out.accept("tab " + tab.getDisplayName() + ", icon " + tab.getIconItem() + ", items " + tab.getDisplayItems());

        InfusionAltarTileEntity altar = altar(3, 3, 3);
        out.accept("tertium altar, pedestals and essence: " + craft(altar) + " ticks to " + altar.getInventory().getStackInSlot(0));
        out.accept("imperium altar, tertium pedestals and essence: recipe " + altar(4, 3, 3).getActiveRecipe());

        new JeiCompat().registerRecipeCatalysts((stack, types) -> out.accept("catalyst " + stack + " for " + Stream.of(types).map(type -> type.uid()).toList()));
        // GUI's drawable prints as the stack it was made from, so this line names the icon's item.
        out.accept("infusion page icon " + new InfusionCategory(GUI).getIcon());
        // ESSENCES[1], tier 2, sits on the altar, and the pedestal inputs offer tier 1 or 3
        // essence and a diamond; only the slot is read, so the result stays empty.
        out.accept("" + requiredAltar(new IInfusionRecipe.Of(Ingredient.of(ESSENCES[1]), List.of(Ingredient.of(ESSENCES[0], ESSENCES[2]), Ingredient.of(DIAMOND)), ItemStack.EMPTY)));
        out.accept("" + requiredAltar(new IInfusionRecipe.Of(Ingredient.of(DIAMOND), List.of(), ItemStack.EMPTY)));
    }

    /** The block of a tier and a kind, "altar" or "pedestal"; tier 0 is the infusion mod's own. */
    static Block block(int tier, String kind) {
        // Tier 0 looks up infusion_altar or infusion_pedestal in the infusion mod's namespace;
        // tier t from 1 looks up NAMES[t - 1] + '_' + kind in the mod's, so a tier 3 altar is
        // NAMES[2] + '_altar'. A negative tier or one past the end of NAMES throws.
        return BuiltInRegistries.BLOCK.get(tier == 0 ? ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "infusion_" + kind)
                : ResourceLocation.fromNamespaceAndPath(TieredAlters.ID, TierRules.NAMES[tier - 1] + "_" + kind));
    }

    /** The item of that id, registered where the game would have it. */
    static Item item(String id) {
        // 'minecraft:diamond' splits into namespace minecraft and path diamond; an id without a
        // colon throws ArrayIndexOutOfBoundsException.
        ResourceLocation key = ResourceLocation.fromNamespaceAndPath(id.split(":")[0], id.split(":")[1]);
        // Reusing the registered item keeps one Item per id, which ItemStack.is needs, since it
        // compares identity.
        return BuiltInRegistries.ITEM.get(key) != null ? BuiltInRegistries.ITEM.get(key) : BuiltInRegistries.ITEM.register(key, new Item());
    }

    /** An altar with a diamond and its eight pedestals with essence, each of these tiers. */
    static InfusionAltarTileEntity altar(int altarTier, int pedestalTier, int essenceTier) {
        Level level = new Level();
        level.setBlockAndUpdate(new BlockPos(0, 64, 0), block(altarTier, "altar").defaultBlockState());
        // The block makes this block entity on placement; a block that makes none leaves null
        // here, and the next line then throws.
        InfusionAltarTileEntity altar = (InfusionAltarTileEntity) level.getBlockEntity(new BlockPos(0, 64, 0));
        altar.getInventory().setStackInSlot(0, new ItemStack(DIAMOND));
        for (BlockPos pos : altar.getPedestalPositions()) {
            level.setBlockAndUpdate(pos, block(pedestalTier, "pedestal").defaultBlockState());
            ((InfusionPedestalTileEntity) level.getBlockEntity(pos)).getInventory().setStackInSlot(0, new ItemStack(ESSENCES[essenceTier - 1]));
        }
        return altar;
    }

    /** Ticks the altar until its diamond is gone, 1000 times at most. */
    static int craft(InfusionAltarTileEntity altar) {
        int ticks = 0;
        // Counts finished tick calls until the altar holds anything but a diamond: a craft done on
        // the 50th call returns 50, and one never done returns the cap, 1000.
        for (; ticks < 1000 && altar.getInventory().getStackInSlot(0).is(DIAMOND); ticks++) {
            InfusionAltarTileEntity.tick(altar.getLevel(), altar.getBlockPos(), altar.getBlockState(), altar);
        }
        return ticks;
    }

    /** The mod's slot, the layout's last: role, place, then each call, a tooltip by its lines. */
    static List<Object> requiredAltar(IInfusionRecipe recipe) {
        List<Object> slot = new ArrayList<>();
        // Each addSlot clears the list first, so only the slot added last is left when the tests
        // read it.
        new InfusionCategory(GUI).setRecipe((role, x, y) -> {
            slot.clear();
            slot.addAll(List.of(role, x, y));
            return (IRecipeSlotBuilder) Proxy.newProxyInstance(Example.class.getClassLoader(), new Class<?>[] {IRecipeSlotBuilder.class}, (proxy, method, args) -> {
                // Returning the proxy keeps chained calls going; a call with arguments records its
                // first, and one without records its method name, such as
                // setStandardSlotBackground.
                Object value = args == null ? method.getName() : args[0];
                // A tooltip callback runs at once with a null slot and a fresh list, and the lines
                // it adds are recorded in its place; a callback that used its slot would throw.
                if (value instanceof IRecipeSlotBuilder.TooltipCallback callback) {
                    value = new ArrayList<>();
                    callback.onRichTooltip(null, (List) value);
                }
                slot.add(value);
                return proxy;
            });
        }, recipe, null);
        return slot;
    }

    // The tests.
    private static final List<String> PRINTED = new ArrayList<>();

    @BeforeAll
    static void start() {
        // This run sees only RECIPE; later tests also see the seven-input recipe below, listed
        // after RECIPE, and getActiveRecipe returns the first match.
        run(PRINTED::add);
        // Seven pedestals, which the infusion mod alone would take when one is missing.
        InfusionAltarTileEntity.RECIPES.add(new IInfusionRecipe.Of(Ingredient.of(DIAMOND), RECIPE.getIngredients().subList(1, 8), ItemStack.EMPTY));
    }

    private static List<String> printed(String start) {
        return PRINTED.stream().filter(line -> line.startsWith(start)).toList();
    }

    /** The tiered ids, of each kind in turn. */
    private static List<String> ids(String... kinds) {
        return Stream.of(TierRules.NAMES).flatMap(name -> Stream.of(kinds).map(kind -> "tieredalters:" + name + kind)).toList();
    }

    @Test
    void registersTheTenBlocksTheirItemsAndTheTab() {
        List<String> ids = ids("_altar", "_pedestal");
        // Two ids per name, so index / 2 + 1 is the tier: indexes 0 and 1 give tier 1, and 2 and 3
        // give tier 2.
        assertEquals(ids.stream().map(id -> id + " tier " + (ids.indexOf(id) / 2 + 1)).toList(), printed("tieredalters:"));
        assertEquals(List.of("tab itemGroup.tieredalters, icon tieredalters:inferium_altar, items " + ids), printed("tab "));
    }

    @Test
    void tieredBlocksGetTheInfusionBlockEntities() {
        assertNotNull(altar(3, 3, 3).getActiveRecipe());
        assertFalse(ModTileEntities.INFUSION_PEDESTAL.get().isValid(block(3, "altar").defaultBlockState()));
        assertFalse(ModTileEntities.INFUSION_ALTAR.get().isValid(ModBlocks.AWAKENING_ALTAR.get().defaultBlockState()));
    }

    @Test
    void altarKeepsItsRecipeOnlyUnderTheTierRules() {
        assertEquals(List.of("imperium altar, tertium pedestals and essence: recipe null"), printed("imperium"));
        // Lower essence and the infusion mod's altar, tier 1, pass; another pedestal tier and higher essence refuse.
        int[][] setUps = {{3, 3, 2}, {0, 1, 1}, {3, 2, 2}, {3, 3, 4}, {0, 0, 2}};
        // == RECIPE counts only the eight-input recipe, so a match of start's seven-input one
        // counts as false.
        assertEquals(List.of(true, true, false, false, false), Stream.of(setUps).map(t -> altar(t[0], t[1], t[2]).getActiveRecipe() == RECIPE).toList());
        assertEquals(1000, craft(altar(3, 2, 2)));

        InfusionAltarTileEntity unloaded = altar(3, 3, 3);
        // Index 7 is the last offset; Level.getBlockEntity ignores the unload mark and still
        // returns that pedestal, yet no recipe is expected.
        unloaded.getLevel().unload(unloaded.getPedestalPositions().get(7));
        assertNull(unloaded.getActiveRecipe());
        InfusionAltarTileEntity missing = altar(3, 3, 3);
        // The awakening altar's block makes no block entity, leaving seven essence pedestals,
        // which start's seven-input recipe would fit; still no recipe is expected.
        missing.getLevel().setBlockAndUpdate(missing.getPedestalPositions().get(0), ModBlocks.AWAKENING_ALTAR.get().defaultBlockState());
        assertNull(missing.getActiveRecipe());
    }

    @Test
    void craftTakesTheAltarTiersTicks() {
        assertEquals(List.of("tertium altar, pedestals and essence: 50 ticks to minecraft:nether_star"), printed("tertium"));
        // Essence tier is at least 1, since ESSENCES has no tier 0 entry; the infusion mod's own
        // blocks, tier 0, are expected to take as long as tier 1.
        assertEquals(List.of(200, 200, 34), Stream.of(0, 1, 5).map(tier -> craft(altar(tier, tier, Math.max(tier, 1)))).toList());
    }

    @Test
    void tierRulesRefuseWhatTheyDoNotKnow() {
        assertThrows(IllegalArgumentException.class, () -> TierRules.duration(0));
        assertThrows(IllegalArgumentException.class, () -> TierRules.duration(6));
        assertEquals(5, TierRules.essenceTier("mysticalagriculture", "awakened_supremium_essence"));
        assertEquals(0, TierRules.essenceTier("othermod", "tertium_essence"));
    }

    @Test
    void catalystsAreTheFiveTieredAltarsAndPedestals() {
        // Tiered altars, then tiered pedestals, for the infusion page, then the awakening altar;
        // the whole list must match, so the infusion mod's own altar and pedestal must not appear.
        List<String> expected = new ArrayList<>(Stream.concat(ids("_altar").stream(), ids("_pedestal").stream()).map(id -> "catalyst " + id + " for [mysticalagriculture:infusion]").toList());
        expected.add("catalyst mysticalagriculture:awakening_altar for [mysticalagriculture:awakening]");
        assertEquals(expected, printed("catalyst "));
    }

    @Test
    void infusionPageShowsTheRequiredAltars() {
        assertEquals(List.of("infusion page icon tieredalters:inferium_altar"), printed("infusion page"));
        // subList(2, 5) is the third to fifth tiered altars; the recipe without essence expects
        // every tiered altar.
        String tooltip = ", All 8 pedestals must match this altar]]";
        // Tertium is the highest essence among the first recipe's altar and pedestal inputs.
        assertEquals(List.of("[CATALYST, 96, 60, required_altar, setStandardSlotBackground, " + ids("_altar").subList(2, 5) + ", [Required altar: shown tier or higher" + tooltip,
                "[CATALYST, 96, 60, required_altar, setStandardSlotBackground, " + ids("_altar") + ", [No essence: any altar tier" + tooltip), printed("[CATALYST"));
    }
}
