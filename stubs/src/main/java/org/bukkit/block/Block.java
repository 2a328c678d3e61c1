// Stand-in for the Bukkit API.
package org.bukkit.block;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.Tag;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public record Block(World getWorld, int getX, int getY, int getZ) {

    public Material getType() {
        return getWorld.types.getOrDefault(this, Material.AIR);
    }

    public void setType(Material type) {
        getWorld.types.put(this, type);
    }

    public List<ItemStack> getDrops(ItemStack tool, Object player) {
        boolean mines = Tag.ITEMS_PICKAXES.isTagged(tool.getType()) && tool.getType().tier >= getType().tier;
        return mines ? List.of(new ItemStack(getType())) : List.of();
    }

    /**
     * Removes the block with no drops, unlike Bukkit, which drops items.
     */
    public void breakNaturally(ItemStack tool) {
        getWorld.types.remove(this);
    }
}
