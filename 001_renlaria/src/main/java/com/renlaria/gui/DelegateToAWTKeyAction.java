package com.renlaria.gui;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

/**
 * Delegate the action as a key event to the window's focus owner if it is
 * a text component, table or list.
 */
public class DelegateToAWTKeyAction extends AbstractAction {
   private Window window;
   private int keycode;
   private char keychar;
   private int modifiers;
   private int id;
   
   /**
    * create delegation from action to the focus owner of the window,
    * with the given key event id, modifiers, key code and key char.
    */
   public DelegateToAWTKeyAction(
      String aText, ImageIcon anIcon, Window aWindow,
      int anId, int someModifiers, int aKeyCode, char aKeyChar) 
   {
      super(aText, anIcon);
      window = aWindow;
      id = anId;
      modifiers = someModifiers;
      keycode = aKeyCode;
      keychar = aKeyChar;
   }
   
   /**
    * create keystroke event with target=Component
    */
   protected KeyEvent createKeyEvent(Component component) {
      // The event carries the current time as its timestamp.
      long now = System.currentTimeMillis();
      return new KeyEvent(component, id, now, modifiers, keycode, keychar);
   }
   
   public void actionPerformed(ActionEvent e){
      Component focusOwner = window.getFocusOwner();
      // Only these component types get the key event; any other focus owner, or none, means the
      // action does nothing.
      if(
         focusOwner instanceof JTextComponent
         || focusOwner instanceof JTable
         || focusOwner instanceof JList)
      {
         KeyEvent keyEvent = createKeyEvent(focusOwner);
         EventQueue q = Toolkit.getDefaultToolkit().getSystemEventQueue();
         // Posting to the system event queue makes the key event be handled later, in order, on
         // the event thread, as a real keystroke would be.
         q.postEvent(keyEvent);
      }
   }
}
