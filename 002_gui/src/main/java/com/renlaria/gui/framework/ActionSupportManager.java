/*
 * Routes generic edit actions to whichever component holds permanent focus, using the
 * ActionSupport registered for that component's exact class. isEnabled asks that support whether
 * the action applies; execute asks it for the component's own action by the action's name and runs
 * it.
 */
package com.renlaria.gui.framework;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.FocusManager;
import javax.swing.JComponent;

public final class ActionSupportManager
{
  private static Map enablementCheckerStrategies = new HashMap();

  private ActionSupportManager()
  {
  }

  /**
   * A later register for the same class replaces the earlier support.
   */
  public static void register(Class componentClass, ActionSupport actionSupport)
  {
    enablementCheckerStrategies.put(componentClass, actionSupport);
  }

  public static boolean isEnabled(Action action)
  {
    Object obj = FocusManager.getCurrentManager().getPermanentFocusOwner();

    if ((obj instanceof JComponent))
    {
      JComponent component = (JComponent) obj;

      if (component == null)
      {
        return false;
      }

      // Lookup uses getClass, so a subclass of a registered class finds nothing and the action
      // counts as disabled.
      ActionSupport actionSupport = (ActionSupport) enablementCheckerStrategies
          .get(component.getClass());

      if (actionSupport == null)
      {
        return false;
      }

      return actionSupport.isEnabled(component, action);
    }
    return false;
  }

  public static void execute(Action action)
  {
    JComponent component = (JComponent ) FocusManager.getCurrentManager().getPermanentFocusOwner();

    if (component == null)
    {
      return;
    }

    ActionSupport actionSupport = (ActionSupport) enablementCheckerStrategies
        .get(component.getClass());

    if (actionSupport == null)
    {
      return;
    }

    // The action's NAME, such as "Copy", is the command; the event uses the focused component as
    // its source.
    Action realAction = actionSupport.getRealAction(component, 
        (String) action.getValue(Action.NAME));
    
    if(realAction != null)
    {
      ActionEvent actionEvent = new ActionEvent(component, ActionEvent.ACTION_PERFORMED, 
            (String)realAction.getValue(Action.NAME) );
      realAction.actionPerformed(actionEvent);
    }
  }
}
