package com.renlaria.gui.nongui;

/**
 * All models that are used in generating model content for a
 * combo box must implement this Interface.
 *
 */

public interface Displayable
{
  /**
   * The string is what the combo box displays for this model.
   */
  public String getDisplayString();
}
