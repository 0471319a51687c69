/*
 * Maps altar tiers 1 to 5 to crafting durations, checks that an altar, its essence and its
 * pedestals fit together, and turns an item id into an essence tier. Tier numbers are one more
 * than the index into NAMES, and 0 means "no essence".
 */
package com.zenrera.tieredalters;

public final class TierRules {
    public static final String[] NAMES = {"inferium", "prudentium", "tertium", "imperium", "supremium"};
    private static final int[] DURATIONS = {200, 67, 50, 40, 34};

    private TierRules() {
    }

    public static int duration(int tier) {
        if (tier < 1 || tier > 5) {
            throw new IllegalArgumentException("Unsupported tier: " + tier);
        }
        // Tier 1 yields 200 and tier 5 yields 34, so higher tiers craft faster.
        return DURATIONS[tier - 1];
    }

    public static boolean matches(int altar, int essence, int[] pedestals) {
        // Essence 0 passes, so altar 3 accepts essence 0 to 3, and there must be exactly eight
        // pedestals, each of the altar's own tier.
        if (altar < 1 || altar > 5 || essence < 0 || essence > altar || pedestals.length != 8) {
            return false;
        }

        for (int tier : pedestals) {
            if (tier != altar) {
                return false;
            }
        }
        return true;
    }

    public static int essenceTier(String namespace, String path) {
        if (!namespace.equals("mysticalagriculture")) {
            return 0;
        }
        // The awakened variant ranks as tier 5, level with plain supremium.
        if (path.equals("awakened_supremium_essence")) {
            return 5;
        }
        for (int index = 0; index < NAMES.length; index++) {
            if (path.equals(NAMES[index] + "_essence")) {
                return index + 1;
            }
        }
        return 0;
    }
}
