// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration
  extends ConfigurationSection
{
  public YamlConfiguration()
  {
    super(new LinkedHashMap<>());
  }

  /**
   * Any read or parse error leaves an empty configuration with nothing logged; Bukkit's version
   * logs such errors, apart from a missing file.
   */
  public static YamlConfiguration loadConfiguration(File file)
  {
    YamlConfiguration config = new YamlConfiguration();
    try
    {
      config.load(file);
    }
    catch (IOException | InvalidConfigurationException e)
    {
    }
    return config;
  }

  public void load(File file)
    throws IOException, InvalidConfigurationException
  {
    String text = Files.readString(file.toPath());
    try
    {
      Object data = new Yaml().load(text);
      map = data == null ? new LinkedHashMap<>() : (Map<String, Object>) data;
    }
    catch (YAMLException | ClassCastException e)
    {
      throw new InvalidConfigurationException(e);
    }
  }

  public void save(File file)
    throws IOException
  {
    file.getAbsoluteFile().getParentFile().mkdirs();
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    Files.writeString(file.toPath(), new Yaml(options).dump(map));
  }
}
