package com.renlaria.util;

import java.util.Properties;

/**
 * Reads and writes typed values in a Properties object, each stored as a string.
 */
public class PropertiesHelper {
  private Properties properties;

  public PropertiesHelper() {
    this(new Properties());
  }

  public PropertiesHelper(Properties aProperties) {
    properties = aProperties;
  }

  public Properties getProperties() {
    return properties;
  }

  public boolean getBoolean(String key) {
    // A missing value or anything but "true", in any case, gives false.
    return Boolean.valueOf(properties.getProperty(key)).booleanValue();
  }

  public void setBoolean(String key, boolean newVal) {
    properties.setProperty(key, String.valueOf(newVal));
  }

  /**
   * A missing or unreadable value gives 0.
   */
  public int getInt(String key) {
    try {
      // A missing key gives null, which parseInt rejects, so it also yields 0. So does " 12" with
      // a space.
      return Integer.parseInt(properties.getProperty(key));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public void setInt(String key, int newVal) {
    properties.setProperty(key, String.valueOf(newVal));
  }

  /**
   * True when the two values differ, so the new one must be stored.
   */
  public boolean needsUpdate(Object oldVal, Object newVal) {
    // A null old value counts as different only when the new one is not null.
    return oldVal == null ? newVal != null : !oldVal.equals(newVal);
  }
}
