/*
 * Fixed spacing values for laying out dialogs, buttons and toolbars, returned by static getters so
 * callers need no instance.
 */
package com.renlaria.gui;

/**
 *The Java look and feel layout metrics.
 */
public class JavaLookAndFeel {
  public static int getDialogTopMargin() {
    return 12;
  }

  public static int getDialogLeftMargin() {
    return 12;
  }

  /**
   * The bottom and right margins are one less than the top and left margins, 11 versus 12.
   */
  public static int getDialogBottomMargin() {
    return 11;
  }

  public static int getDialogRightMargin() {
    return 11;
  }

  public static int getButtonTopMargin() {
    return 17;
  }

  public static int getComponentColumnGap() {
    return 11;
  }

  public static int getLabelAndComponentHorizontalGap() {
    return 11;
  }

  public static int getComponentGroupVerticalGap() {
    return 11;
  }

  /**
   * This is the only vertical gap of 5; separate groups use the 11 from
   * getComponentGroupVerticalGap.
   */
  public static int getComponentVerticalGap() {
    return 5;
  }

  public static int getToolbarButtonHorizontalGap() {
    return 2;
  }

  public static int getToolbarButtonGroupHorizontalGap() {
    return 11;
  }

  /**
   * Zero means toolbar buttons get no inset.
   */
  public static int getToolbarButtonInsetSize() {
    return 0;
  }

  public static int getIndependentToolbarToggleButtonGap() {
    return 2;
  }

  public static int getIndependentNonToolbarToggleButtonGap() {
    return 5;
  }

  public static int getExclusiveToggleButtonGap() {
    return 2;
  }

  public static int getMinimumHorizontalButtonTextMargin() {
    return 12;
  }
}
