/*
 * Saves one frame's bounds to a temporary properties file, resets, and checks that the file is
 * gone and a new frame of the same name keeps its own bounds.
 */
package com.renlaria.gui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Rectangle;
import java.io.File;

import javax.swing.JFrame;

import org.junit.Test;

public class FrameworkTest
{
  private static JFrame frame(String name)
  {
    JFrame frame = new JFrame();
    frame.setName(name);
    return frame;
  }

  @Test(timeout = 20000)
  public void resetSettingsForgetsTheSavedBounds() throws Exception
  {
    File file = File.createTempFile("windows", ".properties");
    WindowSaver.setPropertiesFile(file.getPath());
    JFrame saved = frame("main");
    saved.setBounds(10, 20, 300, 200);
    // No entry exists yet, so the bounds stay and the frame is remembered; saving writes
    // "10,20,300,200".
    WindowSaver.loadSettings(saved);
    WindowSaver.saveSettings();

    WindowSaver.resetSettings();
    assertFalse(file.exists());
    JFrame afterReset = frame("main");
    afterReset.setBounds(1, 2, 3, 4);
    WindowSaver.loadSettings(afterReset);
    // With the file deleted nothing is applied.
    assertEquals(new Rectangle(1, 2, 3, 4), afterReset.getBounds());
  }
}
