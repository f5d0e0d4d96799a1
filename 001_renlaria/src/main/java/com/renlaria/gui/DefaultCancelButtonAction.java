/*
 * Action, captioned with the localized cancel string, that closes the dialog it was given by
 * hiding it and then disposing it.
 */
package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

public class DefaultCancelButtonAction extends AbstractAction {
   private JDialog dialog;
   
   public DefaultCancelButtonAction(JDialog aDialog) {
      super(UIStrings.getBundle().getString("CANCEL"));
      dialog = aDialog;
   }
   
   public void actionPerformed(ActionEvent e) {
      dialog.setVisible(false);
      dialog.dispose();
   }
}
