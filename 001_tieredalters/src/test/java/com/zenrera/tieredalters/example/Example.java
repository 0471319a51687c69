package com.zenrera.tieredalters.example;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrera.tieredalters.*;

import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.*;

/** The example start, which plays the loader and the game, and the tests of the jobs through it. */
public final class Example {
    public static void main(String[] args) {
        run(System.out::println);
    }

    /** Starts the mod as the loader does, then drives each job once. */
    static void run(Consumer<String> out) {
        IEventBus bus = BusBuilder.builder().build();
        new TieredAlters(bus);
        bus.post(new RegisterEvent());

        for (var entry : TieredAlters.BLOCKS.getEntries()) {
            int tier = entry.get() instanceof TieredPedestalBlock pedestal ? pedestal.tier : InfusionRules.altarTier(entry.get());
            out.accept(entry.getId() + " tier " + tier);
        }
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath(TieredAlters.ID, "tiered_alters"));
        out.accept("tab " + tab.getDisplayName() + ", icon " + tab.getIconItem() + ", items " + tab.getDisplayItems());
    }

    // The tests.
    private static final List<String> PRINTED = new ArrayList<>();

    @BeforeAll
    static void start() {
        run(PRINTED::add);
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
        assertEquals(ids.stream().map(id -> id + " tier " + (ids.indexOf(id) / 2 + 1)).toList(), printed("tieredalters:"));
        assertEquals(List.of("tab itemGroup.tieredalters, icon tieredalters:inferium_altar, items " + ids), printed("tab "));
    }
}
