package com.renlaria.gui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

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
  public void windowSaverSavesLoadsAndResetsBoundsByFrameName() throws Exception
  {
    File file = File.createTempFile("windows", ".properties");
    WindowSaver.setPropertiesFile(file.getPath());
    WindowSaver.resetSettings();

    JFrame saved = frame("main");
    saved.setBounds(10, 20, 300, 200);
    WindowSaver.loadSettings(saved);
    WindowSaver.loadSettings(frame(WindowSaver.DO_NOT_PERSIST));
    assertEquals(new Rectangle(10, 20, 300, 200), saved.getBounds());
    WindowSaver.saveSettings();
    Properties settings = new Properties();
    try (FileInputStream in = new FileInputStream(file))
    {
      settings.load(in);
    }
    assertEquals("10,20,300,200", settings.getProperty("main"));
    assertFalse(settings.containsKey(WindowSaver.DO_NOT_PERSIST));

    JFrame restarted = frame("main");
    WindowSaver.loadSettings(restarted);
    assertEquals(new Rectangle(10, 20, 300, 200), restarted.getBounds());

    WindowSaver.resetSettings();
    assertFalse(file.exists());
    JFrame afterReset = frame("main");
    afterReset.setBounds(1, 2, 3, 4);
    WindowSaver.loadSettings(afterReset);
    assertEquals(new Rectangle(1, 2, 3, 4), afterReset.getBounds());
  }

  @Test(timeout = 20000)
  public void undoIsInstalledOncePerComponent() throws Exception
  {
    JTextField field = new JTextField();
    new TextComponentUndoManager(field);
    new TextComponentUndoManager(field);
    assertEquals(1, ((AbstractDocument) field.getDocument()).getUndoableEditListeners().length);
    field.getDocument().insertString(0, "a", null);
    field.getDocument().insertString(1, "b", null);
    field.getActionMap().get("undo").actionPerformed(null);
    assertEquals("a", field.getText());
    field.getActionMap().get("redo").actionPerformed(null);
    assertEquals("ab", field.getText());
  }
}
