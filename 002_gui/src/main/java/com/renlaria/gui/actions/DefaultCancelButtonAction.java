/*
 * A localized "CANCEL" action bound to one JDialog. A click hides the dialog and then disposes it,
 * releasing its native resources.
 */
package com.renlaria.gui.actions;

import com.renlaria.gui.I18N2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

public class DefaultCancelButtonAction extends AbstractAction
{
    private JDialog dialog;
    
    public DefaultCancelButtonAction(JDialog aDialog)
    {
        super(I18N2.text("CANCEL"));
        dialog = aDialog;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        dialog.setVisible(false);
        dialog.dispose();
    }
}
