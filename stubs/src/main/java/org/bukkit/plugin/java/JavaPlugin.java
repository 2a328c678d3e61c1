// Stand-in for the Bukkit API and the server; a plug-in is its own server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final List<Listener> listeners = new ArrayList<>();
    private File config;
    private Map<String, Object> values;

    public abstract void onEnable();

    public JavaPlugin getServer() {
        return this;
    }

    public JavaPlugin getPluginManager() {
        return this;
    }

    /**
     * Ignores the plugin argument, which Bukkit records as the listener's owner.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void saveDefaultConfig() {
        if (config.exists()) return;
        config.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, config.toPath());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public JavaPlugin getConfig() {
        try {
            if (values == null) values = new Yaml().load(Files.readString(config.toPath()));
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A missing key throws here, where Bukkit returns 0.
     */
    public int getInt(String path) {
        return (Integer) values.get(path);
    }

    /**
     * A missing key gives null here, where Bukkit returns an empty list.
     */
    public List<String> getStringList(String path) {
        return (List<String>) values.get(path);
    }

    // Enables the plug-in in plugin.yml, breaks the first of a row of blocks unless cancelled and counts the row's broken.
    public static int start(File plugins, World world, Material type, int length, Material tool, List<String> permissions, boolean cancelled) throws Exception {
        Map<String, String> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.config = new File(plugins, description.get("name") + "/config.yml");
        plugin.onEnable();
        for (int x = 0; x < length; x++) world.getBlockAt(x, 0, 0).setType(type);
        ItemStack hand = new ItemStack(tool);
        BlockBreakEvent event = new BlockBreakEvent(world.getBlockAt(0, 0, 0), new BlockBreakEvent.Player(hand, permissions));
        // Calls every EventHandler method with this event, unlike Bukkit, which matches the
        // parameter type and orders calls by priority.
        for (Listener listener : plugin.listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && !(cancelled && method.getAnnotation(EventHandler.class).ignoreCancelled())) method.invoke(listener, event);
        if (!cancelled) event.getBlock().breakNaturally(hand);
        int broken = 0;
        for (int x = 0; x < length; x++) if (world.getBlockAt(x, 0, 0).getType().isAir()) broken++;
        return broken;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(new File("plugins"), new World(args[0]), Material.valueOf(args[1]), Integer.parseInt(args[2]), Material.valueOf(args[3]), List.of(args).subList(4, args.length), false));
    }
}
