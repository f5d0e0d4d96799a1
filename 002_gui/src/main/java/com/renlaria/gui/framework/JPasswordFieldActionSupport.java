/*
 * Restricts a password field to Paste: Cut and Copy are always reported disabled and have no real
 * action, while Paste is enabled whenever the field is and maps to "paste-from-clipboard".
 */
package com.renlaria.gui.framework;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

public class JPasswordFieldActionSupport implements ActionSupport
{

  public boolean isEnabled(JComponent component, Action action)
  {
    JTextComponent jt = (JTextComponent) component;

    if ("Cut".equals(action.getValue(Action.NAME))||
      "Copy".equals(action.getValue(Action.NAME)))
    {
      return false;
    }
    else if ("Paste".equals(action.getValue(Action.NAME)))
    {
      return jt.isEnabled();
    }
    return false;
  }

  public Action getRealAction(JComponent component, String actionCommand)
  {
    if("Paste".equals(actionCommand))
    {
      return component.getActionMap().get("paste-from-clipboard");
    }
    return null;
  }
}
