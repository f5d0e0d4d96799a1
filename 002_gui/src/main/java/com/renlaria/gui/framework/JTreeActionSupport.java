/*
 * Enables and resolves Copy, Select All, Clear Selection, Expand All and Collapse All for a JTree
 * through the tree's ActionMap; other names are disabled and yield null.
 */
package com.renlaria.gui.framework;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTree;

public class JTreeActionSupport implements ActionSupport
{

  public boolean isEnabled(JComponent component, Action action)
  {
    JTree jl = (JTree) component;

    if ("Copy".equals(action.getValue(Action.NAME)))
    {
      // getMaxSelectionRow is -1 when no row is selected, so Copy and Clear Selection need a
      // selection.
      return (jl.isEnabled() && jl.getMaxSelectionRow() >= 0);
    }
    else if ("Select All".equals(action.getValue(Action.NAME)))
    {
      return jl.isEnabled();
    }
    else if ("Clear Selection".equals(action.getValue(Action.NAME)))
    {
      return (jl.isEnabled() && jl.getMaxSelectionRow() >= 0);
    }
    else if ("Expand All".equals(action.getValue(Action.NAME)))
    {
      // Expanding and collapsing only need the tree enabled.
      return jl.isEnabled();
    }
    else if ("Collapse All".equals(action.getValue(Action.NAME)))
    {
      return jl.isEnabled();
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
    else if("Expand All".equals(actionCommand))
    {
      // When the ActionMap has no "expandAll" or "collapseAll" entry the result is null and
      // execute does nothing.
      return component.getActionMap().get("expandAll");
    }
    else if("Collapse All".equals(actionCommand))
    {
      return component.getActionMap().get("collapseAll");
    }
    return null;
  }
}
