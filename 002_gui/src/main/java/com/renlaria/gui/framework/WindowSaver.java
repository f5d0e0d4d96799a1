package com.renlaria.gui.framework;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.JFrame;

/**
 * Keeps the bounds of the application's frames in a properties file, keyed by frame name.
 */
public final class WindowSaver
{
  /**
   * A frame with this name is never restored or saved.
   */
  public static final String DO_NOT_PERSIST = "DO_NOT_PERSIST";

  /**
   * By default the file sits in the user's home directory.
   */
  private static String propertiesFile = new File(System.getProperty("user.home"),
      "craftsman-windows.properties").getPath();

  /**
   * Frames seen by loadSettings, by name; saveSettings writes the bounds of each.
   */
  private static Map frames = new HashMap();

  private WindowSaver()
  {
  }

  /**
   * Takes effect at the next read or write; frames already remembered stay.
   */
  public static void setPropertiesFile(String aPropertiesFile)
  {
    propertiesFile = aPropertiesFile;
  }

  /**
   * Applies the bounds saved under the frame's name, if any, and remembers the frame.
   */
  public static void loadSettings(JFrame frame) throws IOException
  {
    if (DO_NOT_PERSIST.equals(frame.getName()))
      return;

    // The file is read again for every frame loaded.
    String bounds = readSettings().getProperty(frame.getName());
    if (bounds != null)
    {
      // Expects four integers in the order saveSettings writes them, such as "150,160,400,300".
      String[] b = bounds.split(",");
      frame.setBounds(Integer.parseInt(b[0]), Integer.parseInt(b[1]),
          Integer.parseInt(b[2]), Integer.parseInt(b[3]));
    }
    // Keyed by name, so a later frame with the same name replaces the earlier one, and only the
    // later one is saved.
    frames.put(frame.getName(), frame);
  }

  /**
   * Writes "x,y,width,height" of every remembered frame; entries of frames not opened this time
   * are kept.
   */
  public static void saveSettings() throws IOException
  {
    // The existing file is read first, so entries for frames not opened this run survive.
    Properties settings = readSettings();
    for (Iterator i = frames.values().iterator(); i.hasNext();)
    {
      JFrame frame = (JFrame) i.next();
      Rectangle r = frame.getBounds();
      settings.setProperty(frame.getName(), r.x + "," + r.y + "," + r.width + "," + r.height);
    }
    FileOutputStream out = new FileOutputStream(propertiesFile);
    try
    {
      settings.store(out, "Window bounds: x,y,width,height");
    }
    finally
    {
      out.close();
    }
  }

  /**
   * Forgets every saved and remembered frame, so frames open at their coded place again.
   */
  public static void resetSettings()
  {
    frames.clear();
    // A file that doesn't exist is simply left missing.
    new File(propertiesFile).delete();
  }

  private static Properties readSettings() throws IOException
  {
    Properties settings = new Properties();
    File file = new File(propertiesFile);
    // With no file yet, the settings are empty and nothing is restored.
    if (file.exists())
    {
      FileInputStream in = new FileInputStream(file);
      try
      {
        settings.load(in);
      }
      finally
      {
        in.close();
      }
    }
    return settings;
  }
}
