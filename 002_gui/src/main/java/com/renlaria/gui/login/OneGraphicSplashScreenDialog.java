package com.renlaria.gui.login;

import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.actions.CloseWindowAction;
import com.renlaria.gui.dialog.CxDialog;
import com.renlaria.gui.panel.OneGraphicSplashScreenPanel;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A dialog that shows a OneGraphicSplashScreenPanel with a close button.
 */
public class OneGraphicSplashScreenDialog extends CxDialog
{

   private OneGraphicSplashScreenPanel thePanel;
   
   /**
    * Creates a OneGraphicSplashScreenDialog.  This method will pack and set relevant
    * parameters on the dialog 
    * 
    * @param ownerDialog The parent dialog
    * @param title The title of the dialog
    * @param aPanel The panel to be displayed on the dialog
    */
   public OneGraphicSplashScreenDialog(JDialog ownerDialog, String title, OneGraphicSplashScreenPanel aPanel)
   {
      super(ownerDialog, title);
      setContentPanel(aPanel);
   }
   
   /**
    * Creates a OneGraphicSplashScreenDialog.  This method will pack and set relevant
    * parameters on the dialog 
    * 
    * @param ownerFrame The parent frame
    * @param title The title of the dialog
    * @param aPanel The panel to be displayed on the dialog
    */
   public OneGraphicSplashScreenDialog(JFrame ownerFrame, String title, OneGraphicSplashScreenPanel aPanel)
   {
      super(ownerFrame, title);
      setContentPanel(aPanel);
   }
   
   /**
    * Adds the given panel, with a close button, to the content pane of this
    * dialog, then packs and centers the dialog.
    * 
    * @param aPanel The new panel to be displayed on this dialog
    */
   public void setContentPanel(OneGraphicSplashScreenPanel aPanel)
   {
      // A null panel skips adding content, but the dialog is still packed, fixed in size and
      // centered.
      if(aPanel != null)
      {
         thePanel = aPanel;
         // The close button goes to the east of the panel's own bottom area rather than into this
         // dialog's content pane directly.
         thePanel.getBottomPanel().add(createButtonPanel(), BorderLayout.EAST);
         getContentPane().add(thePanel, BorderLayout.CENTER);
      }     
      pack();
      setResizable(false);
      // Centering after pack uses the final size; repeated calls add another button each time to a
      // panel passed in again.
      GUIUtilities.centerOnScreen(this);
   }
   
   /**
    * Creates the close button panel.
    * 
    * @return JPanel constructed from components.
    */
   protected JPanel createButtonPanel()
   {
     // Create the close button
     Action closeAction = new CloseWindowAction();
     JButton closeButton = new JButton (closeAction);
     // Set up the button panel
     JPanel panel = new JPanel(new BorderLayout());
     panel.setOpaque(false);
     panel.add(closeButton, BorderLayout.SOUTH);
     // One action object drives the button, Enter, Escape and the window close, so all four close
     // the window the same way.
     setInitiallyFocusedComponent (closeButton);
     setDefaultButton (closeButton);
     setCloseAction (closeAction);
     setEscapeKeyAction (closeAction);
     return panel;
  }
}
