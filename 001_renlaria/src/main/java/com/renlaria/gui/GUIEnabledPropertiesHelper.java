package com.renlaria.gui;

import com.renlaria.util.PropertiesHelper;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Properties;

/**
 *A PropertiesHelper that knows how to save GUI information such as
 *Fonts, Rectangles, and Colors to a Properties object.
 */
public class GUIEnabledPropertiesHelper extends PropertiesHelper {
  /**
   * Always throws; a Properties object must be supplied through the other constructor.
   */
  public GUIEnabledPropertiesHelper() {
    // Don't allow the user to create a PropertiesHelper
    // without specifying a Properties object.
    throw new RuntimeException(
      "This class must be instantiated with a Properties object.");
  }

  public GUIEnabledPropertiesHelper(Properties aProperties) {
    super(aProperties);
  }

  /**
   * Each value is kept as one memento string under the key, and the get methods parse it back
   * through Mementos.
   */
  public Rectangle getRectangle(String key) {
    return Mementos.getRectangle(getProperties().getProperty(key));
  }

  public void setRectangle(String key, Rectangle newVal) {
    getProperties().setProperty(key, Mementos.getMemento(newVal));
  }

  public Color getColor(String key) {
    return Mementos.getColor(getProperties().getProperty(key));
  }

  public void setColor(String key, Color newVal) {
    getProperties().setProperty(key, Mementos.getMemento(newVal));
  }

  public Font getFont(String key) {
    return Mementos.getFont(getProperties().getProperty(key));
  }

  public void setFont(String key, Font newVal) {
    getProperties().setProperty(key, Mementos.getMemento(newVal));
  }
}
