// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player
  implements CommandSender
{
  private final String name;
  private final boolean op;
  private final PrintStream out;

  public Player(String name, boolean op, PrintStream out)
  {
    this.name = name;
    this.op = op;
    this.out = out;
  }

  public void sendMessage(String message)
  {
    out.println(name + ": " + message);
  }

  public String getName()
  {
    return name;
  }

  /**
   * Returns op for any permission name, unlike Bukkit's per-permission check.
   */
  public boolean hasPermission(String permission)
  {
    return op;
  }

  public boolean isOp()
  {
    return op;
  }
}
