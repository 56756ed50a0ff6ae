/*
 * Rewrites chat at the highest listener priority: for each key under Words, if the message
 * contains that key, the whole message is swapped for the configured replacement text.
 */
package me.pelvovan.ReplacerEvent;

import java.util.regex.Pattern;

import me.pelvovan.Files.Words;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Replacer
  implements Listener
{
  static Words w = new Words();
  ConfigurationSection cs;
  
  @EventHandler(priority=EventPriority.HIGHEST)
  public void MsgEvent(AsyncPlayerChatEvent e)
  {
    this.cs = Words.YML.getConfigurationSection("Words");
    if (this.cs != null && this.cs.getKeys(false) != null)
    {
      for (String key : this.cs.getKeys(false))
      {
        // The message is reread on each pass, so after a replacement later keys are tested against
        // the new text and the last matching key decides the result.
        String msg = e.getMessage();
        Pattern KeyPattern = Pattern.compile(".*" + Pattern.quote(key) + ".*");
        // The first test maps spaces to underscores and ignores case; the second checks the raw
        // message and is case-sensitive.
        if ((Words.containsIgnoreCase(key, msg.replace(" ", "_").replace("&", "§"))) || (KeyPattern.matcher(msg).matches()))
        {
          // Bypass needs both the permission and operator status; it returns at the first matching
          // key, leaving the message unchanged.
          if ((e.getPlayer().hasPermission("swearreplacer.bypass")) && (e.getPlayer().isOp())) {
            return;
          }
          e.setMessage(Words.YML.getString("Words." + key));
        }
      }
    }
  }
}
