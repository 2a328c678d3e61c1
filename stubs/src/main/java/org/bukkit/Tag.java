// Stand-in for the Bukkit API.
package org.bukkit;

public enum Tag {
    ITEMS_PICKAXES;

    public boolean isTagged(Material material) {
        return material.name().endsWith("_PICKAXE");
    }
}
