package com.renlaria.gui.util;

/**
 * This class contains some default space values for the GUI.
 * Putting system wide space values here helps to maintain a consistent look and
 * feel across the GUI.  Also, if these value are changed here, they effect the
 * look and feel of the whole system.
 **/
public class WhiteSpace
{

  /**
   * Border distance value in pixels
   */
  public static int border = 12;

  /**
   * Button gap distance value in pixels
   */
  public static int buttonGap = 2;

  /**
   * Line distance value in pixels
   */
  public static int line = 5;

  /**
   * Separation between lines that should be grouped.  This might be the amount
   * of visual space between items like label field pairs or wrapped lines of text.
   */
  public static int lineHeight = 12;

  /**
   * Amount of space between a label's ending colon and the next component, including
   * the colon.  This does not apply if a label or field is on the next line.
   */
  public static int afterColon = 12;

}
