package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

/**
 * Clears the text on the focused text component in the provided <code>Window</code>.
 */
public class ClearAction extends AbstractAction
{
   private Window window;

   public ClearAction(Window aWindow)
   {
      super(UIStrings.getBundle().getString("CLEAR"),
            GUIUtilities.getImageIcon("clear.png"));
      // A null window is rejected here, since actionPerformed asks the window for its focus owner.
      if (aWindow == null)
        {
        throw new IllegalArgumentException("Window must not be null.");
        }
      window = aWindow;
   }

   /** Clears the text of the window's focused text component. */
   public void actionPerformed(ActionEvent ae)
   {
      Component focusOwner = window.getFocusOwner();
      if (focusOwner instanceof JTextComponent)
         ((JTextComponent) focusOwner).setText(null);
   }
}
