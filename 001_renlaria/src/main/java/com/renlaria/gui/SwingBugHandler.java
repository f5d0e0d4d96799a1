package com.renlaria.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
* This is a class intended to find, and save an application from, Swing bugs- or rather, temporarily
* disable "features" that are really bugs.
*
*  We collect the various Swing bugs and problems together into this class, where they can be considered
* and tested.
*
*/
public class SwingBugHandler {
	private static boolean menuItemAcceleratorBugTested,  menuItemAcceleratorBugFound
								,buttonMnemonicBugTested, buttonMnemonicBugFound           ;
	/**
	 * @return true if it has been determined that this version of Java exhibits the bug.
	 */
	public static boolean menuItemAcceleratorBugExists() {
		// The probe runs once per JVM, and its result is cached in static fields. This is not
		// synchronized.
		if (!menuItemAcceleratorBugTested) {
			menuItemAcceleratorBugTested = true;
			Action act = new AbstractAction("Test") { public void actionPerformed(ActionEvent e){}};
			KeyStroke      accelerator = KeyStroke.getKeyStroke("control N");
			act.putValue("AcceleratorKey",accelerator);
			JMenuItem mi = new JMenuItem(act);
			// The bug counts as present when a menu item built from an action with an accelerator
			// does not report that same accelerator.
			menuItemAcceleratorBugFound = !accelerator.equals(mi.getAccelerator());
		}
		return menuItemAcceleratorBugFound;
	}
	/**
	 * <p>
	 * <b>SPECIAL AND "HACK" ALERT</b>
	 * </p>
	 *
	 * Works around the <b>accelerator key not being associated with the menu item when created from an Action</b>,
	 * by copying the Action's accelerator key onto the menu item itself.
	 *
	 * NOTE that you should ask whether the bug is present before calling fixMenuItemAcceleratorBug.
	 *
	 */
	public static void fixMenuItemAcceleratorBug(JMenuItem targetItem) {
	   Action action = targetItem.getAction();
	   if (action != null) {
	      Object kstroke = action.getValue(Action.ACCELERATOR_KEY);
	      if (kstroke instanceof KeyStroke) {
	         KeyStroke key = (KeyStroke) kstroke;
	         if (key != null) {
	            targetItem.setAccelerator(key);
	         }
	      }
	   }
	}
	/**
	 * Fix a JMenuItem (if it needs fixing).
	 *
	 * @see #menuItemAcceleratorBugExists()
	 * @see #fixMenuItemAcceleratorBug(JMenuItem)
	 *
	 */
	public static void fixMenuItem(JMenuItem targetItem) {
		if (menuItemAcceleratorBugExists()) fixMenuItemAcceleratorBug(targetItem);
	}
	/**
	 * This is tested once and cached. The bug counts as present when a button built from an action
	 * with a mnemonic reports a mnemonic of 0.
	 */
	public static boolean buttonMnemonicBugExists() {
		if (!buttonMnemonicBugTested) {
			buttonMnemonicBugTested = true;
			Action act = new AbstractAction("Test") { public void actionPerformed(ActionEvent e){}};
			Integer mnemonicInteger = GUIUtilities.createMnemonicInteger("X");
			act.putValue(Action.MNEMONIC_KEY, mnemonicInteger);
			JButton button = new JButton(act);
			int mnemonicFound = button.getMnemonic();
			buttonMnemonicBugFound = mnemonicFound == 0;
		}
		return buttonMnemonicBugFound;
	}
	/**
	 * Only an Integer mnemonic on the button's action is copied; anything else is ignored.
	 */
	public static void fixButtonMnemonicBug(JButton targetItem) {
	   Action action = targetItem.getAction();
	   if (action != null) {
	      Object mnemonicObj = action.getValue(Action.MNEMONIC_KEY);
	      if (mnemonicObj instanceof Integer) {
	         int mnemonic = ((Integer) mnemonicObj).intValue();
	         targetItem.setMnemonic(mnemonic);
	      }
	   }
	}
	/**
	 * Fix a JButton (if it needs fixing).
	 *
	 * @see #buttonMnemonicBugExists()
	 * @see #fixButtonMnemonicBug(JButton)
	 *
	 */
	public static void fixButton(JButton button) {
		if (buttonMnemonicBugExists()) fixButtonMnemonicBug(button);
	}
	
	
	
	public static void main(String args[]) {
		System.out.println("Button Mnemonic bug exists? "+buttonMnemonicBugExists());
		System.out.println("menuItemAcceleratorBugExists? "+menuItemAcceleratorBugExists());
	}
}
