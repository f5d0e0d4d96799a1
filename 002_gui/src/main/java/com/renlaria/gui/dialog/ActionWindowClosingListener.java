package com.renlaria.gui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Turns the window-closing event into a single ActionEvent so one Action can serve both a Close
 * button and the window's close box.
 */
public class ActionWindowClosingListener extends WindowAdapter {


    private ActionListener actionListener;

    public ActionWindowClosingListener( ActionListener anActionListener ) {
        actionListener = anActionListener;
    }

    /**
     * Invoke actionListener.actionPerformed(), passing an ActionEvent,
     * the source of which is the window which is closing.
     *
     * NOTE: The call to actionListener.actionPerformed() is blocking.
     * This means that the Window will not actually close until
     * actionListener.actionPerformed() completes.
     */
    public void windowClosing(WindowEvent e) {
        // A null listener is allowed and makes window closing a no-op here.
        if( actionListener != null ) {
            // Command string is null and the id is 0, so listeners must rely on the source window
            // rather than the command.
            ActionEvent actionEvent = new ActionEvent(e.getWindow(),0,null);
            actionListener.actionPerformed(actionEvent);
        }
    }

	
}
