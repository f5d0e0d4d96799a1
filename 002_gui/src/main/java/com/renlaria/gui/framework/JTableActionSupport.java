/*
 * Enables and resolves Copy, Select All and Clear Selection for a JTable, returning the table's
 * ActionMap entries "copy", "selectAll" and "clearSelection"; other names are disabled and yield
 * null.
 */
package com.renlaria.gui.framework;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;

public class JTableActionSupport implements ActionSupport
{

  public boolean isEnabled(JComponent component, Action action)
  {
    JTable jt = (JTable) component;

    if ("Copy".equals(action.getValue(Action.NAME)))
    {
      // Checks the row selection model, so Copy and Clear Selection need a selected row as well as
      // an enabled table.
      return (jt.isEnabled() && !jt.getSelectionModel().isSelectionEmpty());
    }
    else if ("Select All".equals(action.getValue(Action.NAME)))
    {
      return jt.isEnabled();
    }
    else if ("Clear Selection".equals(action.getValue(Action.NAME)))
    {
      return (jt.isEnabled() && !jt.getSelectionModel().isSelectionEmpty());
    }
    return false;
  }

  public Action getRealAction(JComponent component, String actionCommand)
  {
    if("Copy".equals(actionCommand))
    {
      return component.getActionMap().get("copy");
    }
    else if("Select All".equals(actionCommand))
    {
      return component.getActionMap().get("selectAll");
    }
    else if("Clear Selection".equals(actionCommand))
    {
      return component.getActionMap().get("clearSelection");
    }
    return null;
  }
}
