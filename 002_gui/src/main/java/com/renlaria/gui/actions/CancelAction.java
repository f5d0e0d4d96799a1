/*
 * A Swing action labelled with the localized "CANCEL" text that hands every click to the
 * CancelHandler given at construction, which decides what cancelling means.
 */
package com.renlaria.gui.actions;

import com.renlaria.gui.I18N2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class CancelAction extends AbstractAction
{
    private CancelHandler handler;
    
    public CancelAction(CancelHandler compContainingActionLogic)
    {
        super(I18N2.text("CANCEL"));
        handler = compContainingActionLogic;
    }
    
    public void actionPerformed(ActionEvent ae)
    {
        handler.doCancelAction();
    }
}
