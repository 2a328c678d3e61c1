/*
 * Extends a player's pickaxe break of a configured ore to connected blocks of the same type. The
 * constructor reads max-blocks, enabled-worlds and valid-ores from the config once, into final
 * fields. onBreak filters by world, ore type, permission, held pickaxe and whether the tool yields
 * drops, then hands off to breakChain. breakChain gathers up to maxBlocks positions by
 * breadth-first search, keyed by Pos, and breaks each of them except the start, which the event
 * itself breaks.
 */
package me.edu.obdavex.listener;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import me.edu.obdavex.ObdaVex;

import org.bukkit.Material;
import org.bukkit.Tag;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class OreBreakListener implements Listener {

    private final ObdaVex plugin;

    private final Set<Material> validOres;
    private final int maxBlocks;
    private final Set<String> enabledWorlds;
    /**
     * Only the six face neighbours; diagonal blocks never join the chain.
     */
    private static final int[][] OFFSETS = {{1,0,0},{-1,0,0},{0,1,0},{0,-1,0},{0,0,1},{0,0,-1}};

    public OreBreakListener(ObdaVex plugin){
        this.plugin = plugin;

        // getInt gives 0 when the key is absent, which the maxBlocks <= 1 check in onBreak treats
        // as off.
        this.maxBlocks = plugin.getConfig().getInt("max-blocks");
        this.enabledWorlds = new HashSet<>(plugin.getConfig().getStringList("enabled-worlds"));

        this.validOres = new HashSet<>();
        for (String s : plugin.getConfig().getStringList("valid-ores")) {
            // Names that match no Material constant give null and are dropped without notice.
            Material m = Material.getMaterial(s);
            if (m != null) validOres.add(m);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event){

        Block start = event.getBlock();
        World world = start.getWorld();

        // maxBlocks counts the start block, so 1 or less leaves nothing extra to break.
        if (maxBlocks <= 1) return;
        if (!enabledWorlds.contains(world.getName())) return;
        if (!validOres.contains(start.getType())) return;
        if (!event.getPlayer().hasPermission("obdavex.use")) return;

        ItemStack tool = event.getPlayer().getInventory().getItemInMainHand();
        if (tool.getType().isAir()) return;
        if (!Tag.ITEMS_PICKAXES.isTagged(tool.getType())) return;
        // Stops when this tool would drop nothing from the block, so the chain only runs where the
        // first break yields items.
        if (start.getDrops(tool,event.getPlayer()).isEmpty()) return;

        breakChain(start, start.getType(), event);
    }

    // Breadth-first search over face-adjacent blocks of the same type, then breaks all found except the start block.
    private void breakChain(Block start, Material type, BlockBreakEvent event) {

        World world = start.getWorld();

        Queue<Pos> queue = new ArrayDeque<>();
        Set<Pos> visited = new HashSet<>();

        Pos startPos = new Pos(start.getX(), start.getY(), start.getZ());

        queue.add(startPos);
        visited.add(startPos);

        // visited holds the start plus every match found, so with maxBlocks 5 at most 4 extra
        // blocks break.
        while(!queue.isEmpty() && visited.size() < maxBlocks){

            Pos pos = queue.poll();

            for(int[] off : OFFSETS){

                // Checked per neighbour too, since one block can add up to six matches and pass
                // the cap.
                if(visited.size() >= maxBlocks) break;

                Pos next = new Pos(pos.x + off[0], pos.y + off[1], pos.z + off[2]);

                if(visited.contains(next)) continue;

                Block relative = world.getBlockAt(next.x, next.y, next.z);

                // Only the exact Material of the start block extends the search.
                if(relative.getType() != type) continue;

                visited.add(next);
                queue.add(next);
            }
        }

        for(Pos p : visited){

            // The start block is left to the event's own break.
            if(p.equals(startPos)) continue;

            Block b = world.getBlockAt(p.x,p.y,p.z);

            // Drops are computed from the item held at this moment.
            b.breakNaturally(event.getPlayer().getInventory().getItemInMainHand());
        }
    }

    /**
     * Block coordinate used as a set key; equals and hashCode cover all three axes.
     */
    private static final class Pos{

        final int x,y,z;

        Pos(int x,int y,int z){
            this.x=x;
            this.y=y;
            this.z=z;
        }

        @Override
        public boolean equals(Object o){
            if(this==o) return true;
            if(o==null || getClass()!=o.getClass()) return false;
            Pos pos=(Pos)o;
            return x==pos.x && y==pos.y && z==pos.z;
        }

        @Override
        public int hashCode(){
            // For (1,2,3): (1*31+2)*31+3 = 1026.
            int result=Integer.hashCode(x);
            result=31*result+Integer.hashCode(y);
            result=31*result+Integer.hashCode(z);
            return result;
        }
    }
}
