/*
 * Enables and resolves the text edit commands for a text component by mapping each action name to
 * a standard ActionMap key. Commands that act on a selection need a non-empty one; Paste, Select
 * All, Undo and Redo only need the component enabled.
 */
package com.renlaria.gui.framework;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

public class JTextComponentActionSupport implements ActionSupport
{

  public boolean isEnabled(JComponent component, Action action)
  {
    JTextComponent jt = (JTextComponent) component;

    if ("Cut".equals(action.getValue(Action.NAME))
        || "Copy".equals(action.getValue(Action.NAME)))
    {
      // A selection exists when start and end differ: a caret at 5 gives 5 and 5, so disabled,
      // while selecting from 2 to 7 enables it.
      return (jt.isEnabled() && jt.getSelectionStart() != jt.getSelectionEnd());
    }
    else if ("Paste".equals(action.getValue(Action.NAME)))
    {
      return jt.isEnabled();
    }
    else if ("Select All".equals(action.getValue(Action.NAME)))
    {
      return jt.isEnabled();
    }
    else if ("Delete".equals(action.getValue(Action.NAME)))
    {
      return (jt.isEnabled() && jt.getSelectionStart() != jt.getSelectionEnd());
    }
    else if ("Clear Selection".equals(action.getValue(Action.NAME)))
    {
      return (jt.isEnabled() && jt.getSelectionStart() != jt.getSelectionEnd());
    }
    else if ("Undo".equals(action.getValue(Action.NAME)))
    {
      // Undo and Redo do not look at any edit history.
      return jt.isEnabled();
    }
    else if ("Redo".equals(action.getValue(Action.NAME)))
    {
      return jt.isEnabled();
    }
    return false;
  }

  public Action getRealAction(JComponent component, String actionCommand)
  {
    if ("Cut".equals(actionCommand))
    {
      return component.getActionMap().get("cut-to-clipboard");
    }
    else if ("Copy".equals(actionCommand))
    {
      return component.getActionMap().get("copy-to-clipboard");
    }
    else if ("Paste".equals(actionCommand))
    {
      return component.getActionMap().get("paste-from-clipboard");
    }
    else if ("Select All".equals(actionCommand))
    {
      return component.getActionMap().get("select-all");
    }
    else if ("Delete".equals(actionCommand))
    {
      return component.getActionMap().get("delete-next");
    }
    else if ("Clear Selection".equals(actionCommand))
    {
      return component.getActionMap().get("unselect");
    }
    else if ("Undo".equals(actionCommand))
    {
      // Undo and Redo resolve to whatever the ActionMap holds under "undo" and "redo"; with
      // nothing there, execute does nothing.
      return component.getActionMap().get("undo");
    }
    else if ("Redo".equals(actionCommand))
    {
      return component.getActionMap().get("redo");
    }
    return null;
  }
}
