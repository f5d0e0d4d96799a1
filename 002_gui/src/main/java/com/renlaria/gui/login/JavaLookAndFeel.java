package com.renlaria.gui.login;

/**
*
* A class that encapsulates the sizes and gaps present in the Java Look and Feel.
*
*/
public class JavaLookAndFeel
{
  /**
   * All values are fixed pixel counts; callers add them directly to borders and struts, so
   * changing one shifts every layout using it.
   */
  public static int getDialogTopMargin()
  {
    return 12;
  }

  public static int getDialogLeftMargin()
  {
    return 12;
  }

  public static int getDialogBottomMargin()
  {
    // Bottom and right margins are one pixel smaller than top and left (11 against 12), so the two
    // sides are not interchangeable.
    return 11;
  }

  public static int getDialogRightMargin()
  {
    return 11;
  }

  public static int getButtonTopMargin()
  {
    return 17;
  }

  public static int getComponentColumnGap()
  {
    return 11;
  }

  public static int getLabelAndComponentHorizontalGap()
  {
    return 11;
  }

  /**
   * Returns the vertical gap that the LAF puts between two groups of components.
   */
  public static int getComponentGroupVerticalGap()
  {
    return 11;
  }

  /**
   * Returns the vertical gap that the LAF puts between two components in the same group.
   */
  public static int getComponentVerticalGap()
  {
    // Gaps inside a group (5) are smaller than gaps between groups (11), which is what visually
    // separates groups.
    return 5;
  }

  public static int getToolbarButtonHorizontalGap()
  {
    return 2;
  }

  /**
   * Returns the vertical and horizontal gap that the LAF puts between two groups
   * of toolbar buttons.
   */
  public static int getToolbarButtonGroupHorizontalGap()
  {
    return 11;
  }

  public static int getToolbarButtonInsetSize()
  {
    // Zero means toolbar buttons get no extra inset beyond their own border.
    return 0;
  }

  public static int getIndependentToolbarToggleButtonGap()
  {
    return 2;
  }

  public static int getIndependentNonToolbarToggleButtonGap()
  {
    return 5;
  }

  public static int getExclusiveToggleButtonGap ()
  {
    return 2;
  }

  public static int getMinimumHorizontalButtonTextMargin()
  {
    return 12;
  }
}
