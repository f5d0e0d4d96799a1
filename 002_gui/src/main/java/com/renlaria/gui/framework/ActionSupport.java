package com.renlaria.gui.framework;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * Per-component-class strategy deciding enablement and the concrete Swing action for a generic
 * command name.
 */
public interface ActionSupport
{
  /**
   * Checks whether or not the action is enabled on the specified component.
   *
   * @param component
   * @return true if Action is enabled, otherwise false.
   */
  public boolean isEnabled(JComponent component, Action action);
  
  /**
   * Returns null when the command is not supported for this component.
   */
  public Action getRealAction(JComponent component, String actionCommand);
}
