package com.renlaria.gui.util;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * This class contains routines from which to access consistent colors.
 */
public class ColorUtil
{

  // Background color for uneditable fields, taken from a panel.
  private static Color uneditableBackgroundColor;

  // Foreground color for uneditable fields.
  private static Color uneditableForegroundColor;

  /**
   * Get color to use as the background color for uneditable fields
   * @return Color
   */
  public static Color getUneditableBackgroundColor()
  {
    if (uneditableBackgroundColor == null)
    { // only create the panel the first time through.
      // Read from a new panel so the color follows the current look and feel; it is cached on the
      // first call and does not change if the look and feel is switched later.
      uneditableBackgroundColor = (new JPanel()).getBackground();
    }
    return uneditableBackgroundColor;
  }

  /**
   * Get color to use as the foreground color for uneditable fields
   * @return Color
   */
  public static Color getUneditableForegroundColor()
  {
    if (uneditableForegroundColor == null)
    {
      uneditableForegroundColor = Color.black;
    }
    return uneditableForegroundColor;
  }

}
