/*
 * A named action whose behaviour comes from the focused component: firing it goes to
 * ActionSupportManager.execute, and forceEnabledCheck must be called to refresh its enabled state.
 */
package com.renlaria.gui.framework;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class GenericAction extends AbstractAction
{
  public GenericAction(String actionName)
  {
    super(actionName);
  }

  public void actionPerformed(ActionEvent e)
  {
    ActionSupportManager.execute(this);
  }

  public void forceEnabledCheck()
  {
    setEnabled(ActionSupportManager.isEnabled(this));
  }
}
