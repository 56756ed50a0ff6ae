// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection
{
  protected Map<String, Object> map;

  public ConfigurationSection(Map<String, Object> map)
  {
    this.map = map;
  }

  /**
   * deep is ignored here and only top-level keys come back; Bukkit with deep true also returns
   * nested paths.
   */
  public Set<String> getKeys(boolean deep)
  {
    return map.keySet();
  }

  private Object get(String path)
  {
    Object value = map;
    for (String key : path.split("\\."))
    {
      value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    }
    return value;
  }

  public boolean isSet(String path)
  {
    return get(path) != null;
  }

  public String getString(String path)
  {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public ConfigurationSection getConfigurationSection(String path)
  {
    Object value = get(path);
    return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
  }

  public void set(String path, Object value)
  {
    String[] keys = path.split("\\.");
    Map<String, Object> section = map;
    for (int i = 0; i < keys.length - 1; i++)
    {
      section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
    }
    if (value == null)
    {
      section.remove(keys[keys.length - 1]);
    }
    else
    {
      section.put(keys[keys.length - 1], value);
    }
  }
}
