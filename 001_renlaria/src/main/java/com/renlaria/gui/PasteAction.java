package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

/**
 *
 * <p>Class Description: Provides a reusable action for pasting clipboard
 * text into the focused text component of a window.
 *
 */
public class PasteAction extends AbstractAction
{
    /**
     * <p>A reference to the parent Window for this action whose focus
     * owner receives the pasted text.</p>
     */
    private Window window;


    /**
     * Creates a new PasteAction configured with the parameters
     * specified. A window specified must not be null.
     *
     * @param aWindow  The Window that the getFocusOwner method will
     * be invoked on when attempting a paste. Must not be null.
     * @throws IllegalArgumentException if aWindow is null.
     */
    public PasteAction(Window aWindow)
    {
        super(UIStrings.getBundle().getString("PASTE"),
                GUIUtilities.getImageIcon("paste.png"));
        if(aWindow == null)
        {
            throw new IllegalArgumentException
                ("Window must not be null.");
        }

        window = aWindow;
    }

	/**
	 * Pastes the clipboard text into the focused text component if it
	 * is editable.
	 *
	 * @param e		the event
	 */
	public void actionPerformed(ActionEvent e)
	{
        // The action itself is passed as the clipboard requestor; only the string flavor is
        // checked, so non-text contents leave the action doing nothing.
        Transferable transferable =
            Toolkit.getDefaultToolkit().getSystemClipboard().getContents
                (this);
        if(transferable != null &&
           transferable.isDataFlavorSupported(DataFlavor.stringFlavor))
        {
            String theData;
            try
            {
                theData = (String) transferable.getTransferData
                    (DataFlavor.stringFlavor);
            }
            catch(IOException ioe)
            {
                // A failed read leaves theData null, and the replaceSelection call below still
                // runs with it when a text component has the focus.
                theData = null;
            }
            catch(UnsupportedFlavorException udfe)
            {
                theData = null;
            }
            // The focus owner is looked up at paste time, so one action serves whichever component
            // currently holds the focus.
            Component focusOwner = window.getFocusOwner();
            if(focusOwner instanceof JTextComponent)
            {
                JTextComponent textComponent = (JTextComponent)
                    focusOwner;
                // Read-only text components are skipped, so pasting cannot change text the user
                // may not edit.
                if(textComponent.isEditable())
                {
                    textComponent.replaceSelection(theData);
                }
            }
        }

	}
}
