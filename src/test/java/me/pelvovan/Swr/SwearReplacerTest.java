/*
 * Runs the plugin end to end through org.bukkit.Server: the plugin is loaded once from
 * target/classes, then each test feeds input lines and checks the printed output. type takes pairs
 * of a line and a substring that the line's output must contain; an empty substring only checks
 * that the line doesn't throw. All tests share one server, one plugin instance and one Words.yml,
 * so words added by one test persist into later ones. Only listBeforeWordsFileExists has a fixed
 * place, first, because it needs the file absent.
 */
package me.pelvovan.Swr;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.*;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SwearReplacerTest
{
  /**
   * Every Player writes here; type resets it before each line so each check sees only that line's
   * output.
   */
  static ByteArrayOutputStream output = new ByteArrayOutputStream();
  /**
   * Only admin is an operator; any other name, such as guest, fails hasPermission.
   */
  static Server server = new Server(List.of("admin"), new PrintStream(output, true));
  static File plugins = new File("target/plugins");
  static Path words = plugins.toPath().resolve("SwearReplacer/Words.yml");

  @BeforeAll
  static void load()
    throws Exception
  {
    Files.deleteIfExists(words);
    server.load(new File("target/classes").toURI().toURL(), plugins);
  }

  static void type(String... linesAndShown)
  {
    // Even indices are input lines, odd ones the expected text.
    for (int i = 0; i < linesAndShown.length; i += 2)
    {
      output.reset();
      String line = linesAndShown[i];
      assertDoesNotThrow(() -> server.handle(line));
      // output::toString makes the failure message show the whole captured output.
      assertTrue(output.toString().contains(linesAndShown[i + 1]), output::toString);
    }
  }

  @Test
  @Order(1)
  void listBeforeWordsFileExists()
  {
    type("admin /swear list", "admin: §c The List Its empty add words :)");
  }

  @Test
  void start()
  {
    assertEquals(new File(plugins, "SwearReplacer"), Main.getMain().getDataFolder());
  }

  @Test
  void chatFilter()
  {
    type("admin /swear add darn heck", "", "guest what a darn day", "<guest> heck \n");
  }

  @Test
  void chatRules()
  {
    // The expected rules: underscores match spaces, case is ignored, '(' matches literally, clean
    // text passes, and admin's message stays unchanged.
    type("admin /swear add bad_word oops", "", "admin /swear add oh( gosh", "", "guest so BAD_WORD", "<guest> oops \n",
      "guest a bad word", "<guest> oops \n", "guest hello there", "<guest> hello there\n", "guest oh( no", "<guest> gosh \n",
      "admin a bad word", "<admin> a bad word\n");
  }

  @Test
  void add()
    throws Exception
  {
    // Each word after the key is followed by a space, so 'whiz bang' is stored as 'whiz bang '.
    type("admin /swear add gee whiz bang", "'gee'§r will now be replaced with §a'§rwhiz bang §r'!",
      "admin /swear add", "Usage /swear add", "admin /swear add gee x", "The Word gee Exists");
    assertTrue(Files.readString(words).contains("gee: 'whiz bang '"));
  }

  @Test
  void remove()
    throws Exception
  {
    type("admin /swear add shoot x", "", "admin /swear remove shoot", "'shoot'§r will now be removed!",
      "admin /swear remove", "Usage /swear remove", "admin /swear remove shoot", "The Word shoot Not Exists");
    assertFalse(Files.readString(words).contains("shoot"));
  }

  @Test
  void change()
    throws Exception
  {
    type("admin /swear add crud x", "", "admin /swear change crud &cdarn it", "'crud'§r will now be changed with §a'§r§cdarn it §r'!",
      "admin /swear change", "Usage /swear change", "admin /swear change nope x", "The Word nope Not Exists");
    assertTrue(Files.readString(words).contains("crud: '§cdarn it '"));
  }

  @Test
  void list()
  {
    type("admin /swear add my_word &aok", "", "admin /swear list", "admin: §2All Words", "admin /swear list", "admin: - my word: §aok \n");
  }

  @Test
  void reload()
    throws Exception
  {
    // Overwrites whatever earlier tests saved; a broken '[' and a missing file must both give the
    // error reply.
    Files.createDirectories(words.getParent());
    Files.writeString(words, "Words:\n  gosh: golly\n");
    type("admin /swear reload", "§2Succefully Reloaded", "guest oh gosh", "<guest> golly\n");
    Files.writeString(words, "Words: [\n");
    type("admin /swear reload", "§4I Have A Problem With The Words File");
    Files.delete(words);
    type("admin /swear reload", "§4I Have A Problem With The Words File");
  }

  @Test
  void help()
  {
    type("admin /swear help", "§bSwear Help", "guest /swear", "§bSwear Help");
  }

  @Test
  void permission()
  {
    type("guest /swear add a b", "guest: §c4You Don't Have Permission");
  }
}
