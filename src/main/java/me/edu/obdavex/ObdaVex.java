/*
 * Enables the plugin: saves the default config first, because the listener's constructor reads it,
 * then registers that listener.
 */
package me.edu.obdavex;

import me.edu.obdavex.listener.OreBreakListener;

import org.bukkit.plugin.java.JavaPlugin;

public class ObdaVex extends JavaPlugin {

    @Override
    public void onEnable() {

        saveDefaultConfig();

        getServer().getPluginManager().registerEvents(new OreBreakListener(this), this);
    }
}
