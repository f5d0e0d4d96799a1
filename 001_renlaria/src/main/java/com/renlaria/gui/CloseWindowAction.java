package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A generic, reusable <code>Action</code> whose <code>actionPerformed()</code> 
 * method closes the window for which the action event is received.
 *
 * The (optional) window to be closed can be set as a property of the 
 * <code>CloseWindowAction</code>. If it is not provided, then the containing
 * <code>Window</code> of the <code>ActionEvent</code> source is closed.
 * If no such <code>Window</code> can be found, nothing is 
 * done when the action event is received.
 *
 * The <code>Window</code> is made not visible and, by default, disposed.
 */
public class CloseWindowAction extends AbstractAction
{   
   /** 
    * An explicit <code>Window</code> to be closed - if non-<code>null</code>.
    * If <code>null</code>, the containing window is closed. 
    */
   private Window window;
   
   /** 
    * If true (the default), <code>dispose()</code> is called on the 
    * <code>Window</code> when it is closed.
    */
   private boolean disposeOnClose = true;
   
   public CloseWindowAction()
   {
      // The cast picks the Window constructor over the String one, since a bare null would match
      // both.
      this((Window) null);
   }
   
   /** 
    * Creates an instance of this <code>Action</code> class that will close 
    * the containing <code>Window</code>, if one is 
    * identified. The action will have the given caption.
    * By default, disposeOnClose is <code>true</code>.
    */
   public CloseWindowAction(String caption)
   {
      this(null, caption);
   }
   
   public CloseWindowAction(Window aWindow)
   {
      this(aWindow, UIStrings.getBundle().getString("CLOSE"));
   }
   
   public CloseWindowAction(Window aWindow, String caption)
   {
   	  this(aWindow, caption, true);
   }
   
   public CloseWindowAction(Window aWindow, String caption, boolean pDisposeOnClose)
   {
      // No icon is used.
      super(caption);
      window = aWindow;
      disposeOnClose = pDisposeOnClose;
   }
   
   public void actionPerformed(ActionEvent ae)
   {
      Window windowToClose = getWindow(ae);												   
      if (windowToClose != null)
      {
         // The window is hidden first; it is disposed only when disposeOnClose is true, so a
         // window that is not disposed can be shown again.
         windowToClose.setVisible(false);
         if (disposeOnClose) windowToClose.dispose();
      }
   }
   
   /** 
    * @return the <code>Window</code> to be closed - if it has been explicitly
    * set through the constructor, then that <code>Window</code> is returned.
    * Otherwise, the <code>Window</code> containing the source of the
    * action event is returned - if one can be identified. Otherwise, 
    * <code>null</code> is returned.
    */
   private Window getWindow(ActionEvent ae)
   {
      // An explicitly set window always wins over the event source.
      return (window != null) ? window : getContainingWindow(ae);
   }
   
   /** 
    * Returns the AWT <code>Window</code> associated with the object source or 
    * <code>null</code> if there isn't one.
    */
   private Window getContainingWindow(ActionEvent ae)
   {
      Window containingWindow = null;
      if (ae != null)
      {
         Object o = ae.getSource();
         if (o instanceof Window)
         {
            containingWindow = (Window) o;
         }
         else if (o instanceof Component)
         {
            // The source may be a button inside the window; its nearest Window ancestor is used,
            // which is null for a component that is not displayed.
            containingWindow = SwingUtilities.getWindowAncestor( (Component) o );
         }
      }
      
      return containingWindow;
   }
   
   /** 
    * Tests this class by creating a demo <code>JFrame</code> containing a
    * <code>JButton</code> that closes the <code>JFrame</code>.
    */
   public static void main(String [] args)
   {      
      JFrame frame = new JFrame("CloseWindowAction Test");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      JButton button = new JButton( new CloseWindowAction(frame) );
      
      frame.getContentPane().add(button, BorderLayout.CENTER);
      frame.pack();
      frame.setVisible(true);
   }
}
