package com.renlaria.gui;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *Gives a specific component focus early in a window's life
 *by listening for window opened events and then requesting
 *focus for the component.
 */
public class InitialFocusListener extends WindowAdapter {
  Component initiallyFocusedComponent;

  public InitialFocusListener() {
  }

  public InitialFocusListener(Component anInitiallyFocusedComponent) {
    initiallyFocusedComponent = anInitiallyFocusedComponent;
  }

  public Component getInitiallyFocusedComponent() {
    return initiallyFocusedComponent;
  }

  public void setInitiallyFocusedComponent(
      Component anInitiallyFocusedComponent) {
    initiallyFocusedComponent = anInitiallyFocusedComponent;
  }

  /**
   * Focus is requested once, when the window first opens; with no component set, nothing happens.
   */
  public void windowOpened(WindowEvent we) {
    if (initiallyFocusedComponent != null) {
      initiallyFocusedComponent.requestFocus();
    }
  }
}
