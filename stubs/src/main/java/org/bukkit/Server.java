// Stand-in for a Minecraft server: loads a plug-in jar and feeds it chat and commands from standard input.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, Command> commands = new HashMap<>();
  private final List<String> ops;
  private final PrintStream out;

  public Server(List<String> ops, PrintStream out)
  {
    this.ops = ops;
    this.out = out;
  }

  public static void main(String[] args)
    throws Exception
  {
    Server server = new Server(Arrays.asList(args).subList(1, args.length), System.out);
    server.load(new File(args[0]).toURI().toURL(), new File("plugins"));
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine())
    {
      server.handle(in.nextLine());
    }
  }

  public void load(URL jar, File plugins)
    throws Exception
  {
    ClassLoader loader = new URLClassLoader(new URL[] {jar}, getClass().getClassLoader());
    Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
    for (String name : ((Map<String, Object>) description.get("commands")).keySet())
    {
      commands.put(name, new Command());
    }
    JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
    plugin.init(this, new File(plugins, (String) description.get("name")));
    plugin.onEnable();
  }

  /**
   * Unlike Bukkit, the sender comes from each line's first word, and chat fires the event on the
   * calling thread before the server prints '<name> message' itself.
   */
  public void handle(String line)
    throws ReflectiveOperationException
  {
    String[] words = line.split(" ", 2);
    Player player = new Player(words[0], ops.contains(words[0]), out);
    String text = words.length > 1 ? words[1] : "";
    if (text.startsWith("/"))
    {
      String[] args = text.substring(1).split(" ");
      // Commands match plugin.yml names only, with no aliases.
      commands.get(args[0]).execute(player, args[0], Arrays.copyOfRange(args, 1, args.length));
    }
    else
    {
      AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
      pluginManager.callEvent(event);
      out.println("<" + words[0] + "> " + event.getMessage());
    }
  }

  public PluginManager getPluginManager()
  {
    return pluginManager;
  }

  public Command getCommand(String name)
  {
    return commands.get(name);
  }
}
