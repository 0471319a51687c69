/*
 * Holds the tier table shared by blocks, recipe checks and the recipe viewer: tiers run 1 to 5 in
 * the order of NAMES, and 0 means no essence tier.
 */
package com.zenrera.tieredalters;

public final class TierRules {
    public static final String[] NAMES = {"inferium", "prudentium", "tertium", "imperium", "supremium"};
    private static final int[] DURATIONS = {200, 67, 50, 40, 34};

    private TierRules() { }

    /**
     * Tier 1 gives 200 and tier 5 gives 34; anything outside 1 to 5 throws rather than returning a
     * default.
     */
    public static int duration(int tier) {
        if (tier < 1 || tier > 5) throw new IllegalArgumentException("Unsupported tier: " + tier);
        return DURATIONS[tier - 1];
    }

    public static boolean matches(int altarTier, int essenceTier, int[] pedestalTiers) {
        if (altarTier < 1 || altarTier > 5) return false;
        // A zero essence tier lets any altar tier pass, but a tier-3 altar holding prudentium
        // essence (tier 2) fails.
        if (essenceTier != 0 && essenceTier != altarTier) return false;
        if (pedestalTiers.length != 8) return false;
        for (int tier : pedestalTiers) if (tier != altarTier) return false;
        return true;
    }

    public static int essenceTier(String namespace, String path) {
        if (!namespace.equals("mysticalagriculture")) return 0;
        if (path.equals("awakened_supremium_essence")) return 5;
        for (int i = 0; i < NAMES.length; i++) if (path.equals(NAMES[i] + "_essence")) return i + 1;
        return 0;
    }
}
