/*
 * Test frame showing a single button that opens a given dialog centered on screen and then runs an
 * optional callback. The frame exits the application when closed, is packed and centered, and
 * registers a window listener built with the button. A static helper builds a sample color-name
 * table model for tests.
 */
package com.renlaria.gui;

import com.renlaria.util.DefaultUneditableTableModel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.table.TableModel;

/**
 * Create test frame with command button used to open dialog.
 */
public class DialogLauncherTestFrame extends JFrame {
   public DialogLauncherTestFrame (
      Dialog dialog, String title, String buttonCaption,
      Runnable runAfterDialogClose) {
      super(title);
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      Action action = new ButtonAction(
         this, buttonCaption, dialog, runAfterDialogClose);
      JButton button = new JButton(action);
      RigidPanel panel = new RigidPanel(button, 300, 20);
      getContentPane().add(panel, BorderLayout.CENTER);
      pack();
      addWindowListener(new InitialFocusListener(button));
      GUIUtilities.centerOnScreen(this);
   }

   static class ButtonAction extends AbstractAction {
      Dialog dialog;
      Runnable runAfterDialogClose;
      private final DialogLauncherTestFrame frame;
      
      ButtonAction(
         DialogLauncherTestFrame frame,
         String caption, Dialog aDialog, Runnable aRunnable) {
         super(caption);
         this.frame = frame;
         dialog = aDialog;
         runAfterDialogClose = aRunnable;
      }
      
      public void actionPerformed(ActionEvent e) {
         GUIUtilities.centerOnScreen(dialog);
         // The callback runs as soon as show returns, which for a modal dialog is after the user
         // closes it; a null callback is skipped.
         dialog.show();
         if (runAfterDialogClose != null) {
            runAfterDialogClose.run();
         }
      }
   }
   
   /**
    * sample uneditable table model of color names, with primary colors marked.
    */
   public static TableModel createSampleColorTableModel(boolean tableIsEditable) {
      // Each row pairs a marker, an asterisk for a primary color or a blank, with a color name:
      // six rows in two columns.
      final Object[][] data = {
         {"*", "blue"}, {" ", "green"},
         {" ", "orange"}, {"*", "red"},
         {" ", "violet"}, {"*", "yellow"}
      };
      final Object[] columnHeadings = {"Primary", "Color Name"};
      return new DefaultUneditableTableModel(data, columnHeadings);
   }
}
