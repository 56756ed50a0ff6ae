// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Only four colours exist here; Bukkit's ChatColor has all sixteen plus formats.
 */
public enum ChatColor
{
  AQUA('b'), GREEN('a'), RED('c'), RESET('r');

  private final char code;

  ChatColor(char code)
  {
    this.code = code;
  }

  public String toString()
  {
    return "§" + code;
  }
}
