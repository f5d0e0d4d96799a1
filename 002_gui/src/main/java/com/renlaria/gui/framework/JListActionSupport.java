/*
 * Enables and resolves Copy, Select All and Clear Selection for a JList by matching the action
 * name and returning the list's own ActionMap entry; other names are disabled and yield null.
 */
package com.renlaria.gui.framework;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JList;

public class JListActionSupport implements ActionSupport
{

  public boolean isEnabled(JComponent component, Action action)
  {
    JList jl = (JList) component;

    if ("Copy".equals(action.getValue(Action.NAME)))
    {
      // getSelectedIndex is -1 only when nothing is selected, so Copy needs at least one selected
      // item.
      return (jl.isEnabled() && jl.getSelectedIndex() != -1);
    }
    else if ("Select All".equals(action.getValue(Action.NAME)))
    {
      return jl.isEnabled();
    }
    else if ("Clear Selection".equals(action.getValue(Action.NAME)))
    {
      return (jl.isEnabled() && jl.getSelectedIndex() != -1);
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
