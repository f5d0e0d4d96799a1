/*
 * A Swing action that takes its label from the shared UI strings bundle and its icon from the
 * image lookup, and hides the single WindowChooser instance when fired.
 */
package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *Hides the shared WindowChooser when performed.
 */
class HideWindowChooserAction extends AbstractAction {
  HideWindowChooserAction() {
    super(UIStrings.getBundle().getString("HIDE_WINDOW_MANAGER"),
      GUIUtilities.getImageIcon("window-manager.png"));
  }

  /**
   * Only hides the window, so the same instance can be shown again later.
   */
  public void actionPerformed(ActionEvent e) {
    WindowChooser windowChooser = WindowChooser.getInstance();
    windowChooser.setVisible(false);
  }
}
