package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

/**
 * Copy the selected text to the clipboard.
 */
@SuppressWarnings("serial")
public class CopyAction extends AbstractAction {
    /**
     * The Window whose current focus component will be checked for being a JTextComponent.
     */
    private Window window;

    /**
     * Constructor takes only a Window and sets the action name.
     */
    public CopyAction(Window aWindow) {
        // The name comes from the resource bundle under the key COPY, with the copy.png icon.
        super(UIStrings.getBundle().getString("COPY"), GUIUtilities.getImageIcon("copy.png"));
        if (aWindow == null) {
            throw new IllegalArgumentException("Window must not be null.");
        }
        window = aWindow;
    }

    /**
     * Action procedure.
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        // The focus owner is looked up each time, so one action serves every text field in the
        // window.
        Component focusOwner = window.getFocusOwner();

        if (focusOwner instanceof JTextComponent) {
            String text = ((JTextComponent) focusOwner).getSelectedText();
            // An empty or null selection leaves the clipboard as it is.
            if (text != null && text.length() > 0) {
                StringSelection ss = new StringSelection(text);
                // The selection serves as its own clipboard owner, so losing ownership needs no
                // other handler.
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, ss);
            }
        }
    }
}
