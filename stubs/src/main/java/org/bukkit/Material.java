// Stand-in for the Bukkit API: tier ranks pickaxes and the blocks they mine.
package org.bukkit;

public enum Material {
    AIR(0), STONE(0), COAL_ORE(0), IRON_ORE(1), COPPER_ORE(1), LAPIS_ORE(1), GOLD_ORE(2), REDSTONE_ORE(2),
    DIAMOND_ORE(2), EMERALD_ORE(2), WOODEN_PICKAXE(0), GOLDEN_PICKAXE(0), STONE_PICKAXE(1), IRON_PICKAXE(2),
    DIAMOND_PICKAXE(3), NETHERITE_PICKAXE(4), IRON_SHOVEL(0);

    public final int tier;

    Material(int tier) {
        this.tier = tier;
    }

    public static Material getMaterial(String name) {
        for (Material material : values()) if (material.name().equals(name)) return material;
        return null;
    }

    public boolean isAir() {
        return this == AIR;
    }
}
