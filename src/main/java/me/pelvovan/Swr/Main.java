/*
 * Starts the plugin by saving its instance for getMain, routing the swear command to AddWord and
 * registering Replacer as a listener.
 */
package me.pelvovan.Swr;

import me.pelvovan.Cmd.AddWord;
import me.pelvovan.ReplacerEvent.Replacer;

import org.bukkit.plugin.java.JavaPlugin;

public class Main
  extends JavaPlugin
{
  private static Main main;

  public static Main getMain()
  {
    return main;
  }

  public void onEnable()
  {
    main = this;
    getCommand("swear").setExecutor(new AddWord());
    getServer().getPluginManager().registerEvents(new Replacer(), this);
  }
}
