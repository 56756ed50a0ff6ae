/*
 * Keeps the word list in a static YamlConfiguration loaded from Words.yml in the plugin data
 * folder when the class is first initialized, so the command handler and the chat listener share
 * one in-memory copy. Each mutator sets one "Words.<word>" path and then saves the whole file,
 * while reloadWords replaces the in-memory data from disk.
 */
package me.pelvovan.Files;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

import me.pelvovan.Swr.Main;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class Words
{
  public static Words Word = new Words();
  public static File file = new File(Main.getMain().getDataFolder(),  "Words.yml");
  public static YamlConfiguration YML = YamlConfiguration.loadConfiguration(file);
  
  public static Words getWords()
  {
    return Word;
  }
  
  public static void addWord(String word, String replacement)
    throws IOException
  {
    YML.set("Words." + word, replacement);
    YML.save(file);
  }
  
  public static void removeWord(String word)
    throws IOException
  {
    // Setting a path to null removes that entry from the section.
    YML.set("Words." + word, null);
    YML.save(file);
  }
  
  public static void changeWord(String origin, String changed)
    throws IOException
  {
    YML.set("Words." + origin, changed);
    YML.save(file);
  }
  
  public static void reloadWords()
    throws IOException, InvalidConfigurationException
  {
    YML.load(file);
  }
  
  public static boolean containsIgnoreCase(String str, String searchStr)
  {
    // str is used as the pattern, taken literally and case-insensitively, so
    // containsIgnoreCase("Darn", "oh DARN") is true.
    if (Pattern.compile(str, Pattern.CASE_INSENSITIVE | Pattern.LITERAL).matcher(searchStr).find()) {
      return true;
    }
    return false;
  }
  
  public static void listWords(CommandSender Sender)
  {
    ConfigurationSection cs = YML.getConfigurationSection("Words");
    if (cs != null && cs.getKeys(false) != null)
    {
      Sender.sendMessage("§2All Words §4>§6>§6>");
      for (String key : cs.getKeys(false))
      {
        // Keys are shown with underscores as spaces and values with '&' codes turned into '§'.
        String word = "- " + key.replace("_", " ") + ": " + YML.getString("Words." + key).replace("&", "§");
        Sender.sendMessage(word);
      }
    }
  }
}
