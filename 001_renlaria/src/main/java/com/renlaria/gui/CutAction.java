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
 * Cut the selected text and place it on to the clipboard.
 */
@SuppressWarnings("serial")
public class CutAction extends AbstractAction {
    /**
     * The Window whose current focus component will be checked for being a JTextComponent.
     */
    private Window window;

    /**
     * Constructor takes only a Window.
     */
    public CutAction(Window aWindow) {
        // The name comes from the resource bundle under the key CUT, with the cut.png icon.
        super(UIStrings.getBundle().getString("CUT"), GUIUtilities.getImageIcon("cut.png"));
        if (aWindow == null) {
            throw new IllegalArgumentException("Window must not be null.");
        }
        window = aWindow;
    }

    /**
     * Action procedure.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Looked up on each call, so the cut applies to whichever text field has focus right now.
        Component focusOwner = window.getFocusOwner();

        if (focusOwner instanceof JTextComponent) {
            JTextComponent textComponent = (JTextComponent) focusOwner;
            String text = textComponent.getSelectedText();
            // Nothing is copied or removed when there is no selection.
            if (text != null && text.length() > 0) {
                StringSelection ss = new StringSelection(text);
                // The text goes onto the clipboard before it is removed, so it still reaches the
                // clipboard if the replace fails, for example in a read-only component.
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, ss);
                // replaceSelection with an empty string deletes the selected text.
                textComponent.replaceSelection("");
            }
        }
    }
} //class
