// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public record BlockBreakEvent(Block getBlock, Player getPlayer) {

    public record Player(ItemStack getItemInMainHand, List<String> permissions) {

        /**
         * Only listed permissions count, unlike Bukkit defaults.
         */
        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }

        public Player getInventory() {
            return this;
        }
    }
}
