package com.renlaria.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A WindowAdapter that can adapt to another listener type (ActionListener).
 * This is useful for when you want an object that can respond either to user
 * GUI actions (i.e. button clicks, or MNEMONIC_KEY keypresses) or behave
 * another way for WindowEvent.WINDOW_CLOSING events.
 */
public class ActionWindowClosingListener extends WindowAdapter {
	private ActionListener actionListener;
	public ActionWindowClosingListener(ActionListener anActionListener) {
		actionListener = anActionListener;
	}
	/**
	 * Behaves just like the target <code>ActionListener</code>.
	 * @param e WindowEvent
	 */
	public void windowClosing(WindowEvent e) {
		// A null listener makes window closing do nothing here; the window's own default close
		// operation still applies.
		if (actionListener != null) {
			// Responding to an <code>ActionEvent</code> is the same as
			// responding to a <code>WindowEvent</code> for this class.
			ActionEvent actionEvent = new ActionEvent(e.getWindow(), 0, null);
			actionListener.actionPerformed(actionEvent);
		}
	} // windowClosing()
} // ActionWindowClosingListener
