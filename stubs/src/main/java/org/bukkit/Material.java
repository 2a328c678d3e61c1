// Stand-in for the Bukkit API: tier ranks pickaxes and the blocks they mine.
package org.bukkit;

public enum Material {
    AIR(0), STONE(0), COAL_ORE(0), IRON_ORE(1), GOLD_ORE(2), WOODEN_PICKAXE(0), IRON_PICKAXE(2);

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
