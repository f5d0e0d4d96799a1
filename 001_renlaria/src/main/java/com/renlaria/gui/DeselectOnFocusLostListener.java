/*
 * Focus listener that empties a list's selection whenever the list loses focus.
 */
package com.renlaria.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * clears the list's selection when it loses focus.
 */
public class DeselectOnFocusLostListener extends FocusAdapter {
   private JList jList;
   private ListSelectionModel model;

   public DeselectOnFocusLostListener(JList aJList) {
      super();
      jList = aJList;
      // The model is captured once here, so a selection model set on the list later would not be
      // cleared.
      model = jList.getSelectionModel();
   }
   
   public void focusLost(FocusEvent e) {
      model.clearSelection();
   }
}
