package com.renlaria.gui.util;

import java.awt.Font;

import javax.swing.JTextField;

/**
 * This class helps out when using a font consistently through out the application.
 * This would help, now and in the future, if a format change is to be done to
 * the application, like using different fonts.
**/
public class FontUtil
{
  /**
   * Created when the class loads, so the data fonts match the look and feel active at that moment;
   * later changes leave them as they were.
   */
  private static JTextField sampleTextField = new JTextField();
  public static Font dataFont = sampleTextField.getFont();

  /**
   * Same family and size as dataFont, but bold.
   */
  public static Font dataFontBold = new Font
      ( dataFont.getName(), Font.BOLD, dataFont.getSize());

}
