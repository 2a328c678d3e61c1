/*
 * Runs the plugin's main class, named in plugin.yml, through JavaPlugin.start, which fills x 0 to
 * 98 at y 0 with one material, breaks the first block and returns how many of those row blocks are
 * air. Within a test the temporary folder and the world persist across calls, but each call makes
 * a fresh plugin that reads config.yml again.
 */
package me.edu.obdavex;

import static org.bukkit.Material.*;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ObdaVexTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private static final String USE = "obdavex.use";

    private World world = new World("world");

    private int mine(Material ore, Material tool, String... permissions) throws Exception {
        return JavaPlugin.start(plugins.getRoot(), world, ore, 99, tool, List.of(permissions), false);
    }

    @Test
    public void enablingBreaksAFaceJoinedVeinUpToMaxBlocks() throws Exception {
        // Neither block lies in the counted y 0 row.
        world.getBlockAt(-1, 1, 0).setType(IRON_ORE);
        world.getBlockAt(0, 1, 0).setType(COAL_ORE);
        assertEquals(64, mine(IRON_ORE, IRON_PICKAXE, USE));
    }

    @Test
    public void editedSettingsAreKeptAndRead() throws Exception {
        Path config = plugins.newFolder("ObdaVex").toPath().resolve("config.yml");
        String settings = "max-blocks: 3\nenabled-worlds: [world]\nvalid-ores: [NO_ORE, GOLD_ORE]";
        Files.writeString(config, settings);
        assertEquals(3, mine(GOLD_ORE, IRON_PICKAXE, USE));
        // Only max-blocks contains a 3.
        Files.writeString(config, settings.replace("3", "1"));
        assertEquals(1, mine(GOLD_ORE, IRON_PICKAXE, USE));
    }

    @Test
    public void guardsLeaveTheVein() throws Exception {
        assertEquals(1, mine(IRON_ORE, IRON_PICKAXE));
        assertEquals(1, mine(STONE, IRON_PICKAXE, USE));
        // Wooden tier 0 is below iron ore's tier 1.
        assertEquals(1, mine(IRON_ORE, WOODEN_PICKAXE, USE));
        // When cancelled, start skips the break and the ignoreCancelled handlers.
        assertEquals(0, JavaPlugin.start(plugins.getRoot(), world, IRON_ORE, 99, IRON_PICKAXE, List.of(USE), true));
        world = new World("nether");
        assertEquals(1, mine(IRON_ORE, IRON_PICKAXE, USE));
    }
}
