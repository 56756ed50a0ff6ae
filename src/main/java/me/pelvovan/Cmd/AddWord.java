/*
 * Handles the /swear command by dispatching on its first argument to add, remove, change, list or
 * reload entries in the shared Words.yml data held by Words, answering the sender with colored
 * chat messages. Each editing branch first checks whether the "Words.<word>" path is set in the
 * shared YML object, then calls a Words method that writes the change straight to disk. Help is
 * shown for no arguments or "help", while an unknown subcommand or another label falls through and
 * returns false.
 */
package me.pelvovan.Cmd;

import java.io.IOException;

import me.pelvovan.Files.Words;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;

public class AddWord
  implements CommandExecutor
{
  public boolean onCommand(CommandSender Sender, Command command, String commandLabel, String[] args)
  {
    if (commandLabel.equalsIgnoreCase("swear"))
    {
      if (Sender.getName() == "CONSOLE") {
        return true;
      }
      // Help for an empty argument list is sent before the permission check, so any sender
      // reaching this point can see it.
      if (args.length == 0)
      {
        sendHelpMessage(Sender);
        return true;
      }
      // A sender needs both the swearreplacer.manipulate permission and operator status; lacking
      // either blocks every subcommand below, including "help".
      if ((!Sender.hasPermission("swearreplacer.manipulate")) || (!Sender.isOp()))
      {
        Sender.sendMessage("§c4You Don't Have Permission");
        return true;
      }
      if (args[0].equalsIgnoreCase("help"))
      {
        sendHelpMessage(Sender);
        return true;
      }
      if (args[0].equalsIgnoreCase("add"))
      {
        if (args.length == 1)
        {
          Sender.sendMessage(ChatColor.RED + " Usage /swear add [WordToBeReplaced] [WordToReplaceIt]");
          return true;
        }
        // Adding only goes ahead when the path is unset, so an existing word has to be edited with
        // "change" instead. The key is args[1] as typed, so underscores in it stand for spaces,
        // matching how the chat listener compares messages.
        if (!Words.getWords().YML.isSet("Words." + args[1])) {
          try
          {
            // Joins args[2] onward, each followed by a space: "/swear add darn oh heck" stores "oh
            // heck " with a trailing space, and with no replacement arguments it stores an empty
            // string.
            String myString = "";
            for (int i = 2; i < args.length; i++)
            {
              myString = myString + args[i] + " ";
            }
            // The stored text keeps '&' as typed; only the echo below turns '&' into '§' for
            // display.
            Words.getWords().addWord(args[1], myString);
            Sender.sendMessage(ChatColor.RED + "'" + args[1] + "'" + ChatColor.RESET + " will now be replaced " +
              "with " + ChatColor.GREEN+"'"+ ChatColor.RESET + myString.replace("&", "§") + ChatColor.RESET+"'!");
            return true;
          }
          catch (IOException e)
          {
            Sender.sendMessage("§4I Have A Problem With The Words File");
          }
        } else {
          Sender.sendMessage(ChatColor.RED+" The Word "+ args[1]+" Exists, Please Check In Words File");
        }
        return true;
      }
      if (args[0].equalsIgnoreCase("remove"))
      {
        if (args.length == 1)
        {
          Sender.sendMessage(ChatColor.RED + " Usage /swear remove [WordToBeRemoved]");
          return true;
        }
        if (!Words.getWords().YML.isSet("Words." + args[1])) {
          Sender.sendMessage(ChatColor.RED+" The Word "+ args[1]+" Not Exists, Please Check In Words File");
        } else {
          try
          {
            Words.getWords().removeWord(args[1]);
            Sender.sendMessage(ChatColor.RED + "'" + args[1] + "'" + ChatColor.RESET + " will now be removed!");
          }
          catch (IOException e)
          {
            Sender.sendMessage("§4I Have A Problem With The Words File");
          }
        }
        return true;
      }
      if (args[0].equalsIgnoreCase("change"))
      {
        if (args.length == 1)
        {
          Sender.sendMessage(ChatColor.RED + " Usage /swear change [WordToBeChanged] [WordToReplaceIt]");
          return true;
        }
        if (!Words.getWords().YML.isSet("Words." + args[1])) {
          Sender.sendMessage(ChatColor.RED+" The Word "+ args[1]+" Not Exists, Please Check In Words File");
        } else {
          try
          {
            String myString = "";
            for (int i = 2; i < args.length; i++)
            {
              myString = myString + args[i] + " ";
            }
            // Unlike "add", "change" stores the replacement with '&' already turned into '§'.
            Words.getWords().changeWord(args[1], myString.replace("&", "§"));
            Sender.sendMessage(ChatColor.RED + "'" + args[1] + "'" + ChatColor.RESET + " will now be changed with "
              + ChatColor.GREEN+"'"+ ChatColor.RESET + myString.replace("&", "§") + ChatColor.RESET+"'!");
          }
          catch (IOException e)
          {
            Sender.sendMessage("§4I Have A Problem With The Words File");
          }
        }
        return true;
      }
      if (args[0].equalsIgnoreCase("list"))
      {
        // This tests the file on disk, not the loaded YML, so an existing file with no Words
        // section reaches listWords, which then prints nothing.
        if(!Words.getWords().file.exists())
        {
          Sender.sendMessage(ChatColor.RED+" The List Its empty add words :)");
        }else{
          Words.getWords().listWords(Sender);
        }
        return true;
      }
      if (args[0].equalsIgnoreCase("reload")) {
        try
        {
          // Rereads Words.yml into the shared YML so edits made by hand take effect; both
          // exception types give the same reply.
          Words.getWords().reloadWords();
          Sender.sendMessage("§2Succefully Reloaded");
        }
        catch (IOException e)
        {
          Sender.sendMessage("§4I Have A Problem With The Words File");
        }
        catch (InvalidConfigurationException e)
        {
          Sender.sendMessage("§4I Have A Problem With The Words File");
        }
        return true;
      }
    }
    return false;
  }
  
  /**
   * The tip about '_' matches the listener, which turns spaces in chat into underscores before
   * comparing, and listWords, which shows underscores as spaces.
   */
  public void sendHelpMessage(CommandSender Sender)
  {
    Sender.sendMessage(" ");
    Sender.sendMessage(ChatColor.GREEN + "***************** " + ChatColor.RED + "Swear" + ChatColor.GREEN + " Replacer §3Recoded " + ChatColor.GREEN + "*****************");
    Sender.sendMessage(ChatColor.AQUA + "Swear Help: ");
    Sender.sendMessage(" ");
    Sender.sendMessage(ChatColor.GREEN + "/swear add " + ChatColor.GREEN + "[WordToBeAdded] [WordToReplaceIt]");
    Sender.sendMessage(ChatColor.GREEN + "/swear remove " + ChatColor.GREEN + "[WordBeingRemoved]");
    Sender.sendMessage(ChatColor.GREEN + "/swear change " + ChatColor.GREEN + "[WordBeingChanged] [WordReplacingIt]");
    Sender.sendMessage(ChatColor.GREEN + "/swear list");
    Sender.sendMessage(ChatColor.GREEN + "/swear reload ");
    Sender.sendMessage(" ");
    Sender.sendMessage(ChatColor.GREEN + "Tip: If you need to replace a word with spaces use: _");
    Sender.sendMessage(" ");
    Sender.sendMessage(ChatColor.GREEN + "*************************************************************");
  }
}
