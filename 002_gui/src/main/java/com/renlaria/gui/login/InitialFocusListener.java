package com.renlaria.gui.login;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
*
* A listener that requests the focus on a component when its parent frame opens.
*
*/
public class InitialFocusListener extends WindowAdapter
{
  /**
   * The component that gains focus when the window opens.
   */
  Component initiallyFocusedComponent;

  /**
   * Creates an InitialFocusListener.
   */
  public InitialFocusListener()
  {
  }

  /**
   * Creates an InitialFocusListener with the given initially focused component.
   * This component will gain focus when the parent window opens.
   */
  public InitialFocusListener(Component anInitiallyFocusedComponent)
  {
    // The component may be null here or replaced later; only its value at windowOpened time
    // matters.
    initiallyFocusedComponent = anInitiallyFocusedComponent;
  }

  /**
   * Returns the initially focused component.
   */
  public Component getInitiallyFocusedComponent()
  {
    return initiallyFocusedComponent;
  }

  /**
   * Sets the initially focused component.
   */
  public void setInitiallyFocusedComponent(Component anInitiallyFocusedComponent)
  {
    initiallyFocusedComponent = anInitiallyFocusedComponent;
  }

  /**
   * Invoked when a window has been opened.
   */
  public void windowOpened(WindowEvent we)
  {
    // With no component set, opening the window leaves focus wherever Swing puts it by default,
    // and nothing fails.
    if (initiallyFocusedComponent != null)
    {
      initiallyFocusedComponent.requestFocus();
    }
  }
}
