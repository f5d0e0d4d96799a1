/*
 * A Swing action labelled with the localized "OK" text that forwards every click to the OkHandler
 * supplied at construction.
 */
package com.renlaria.gui.actions;

import com.renlaria.gui.I18N2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class OkAction extends AbstractAction
{
    private OkHandler handler;
    
    public OkAction(OkHandler compContainingActionLogic)
    {
        super(I18N2.text("OK"));
        handler = compContainingActionLogic;
    }
    
    public void actionPerformed(ActionEvent ae)
    {
        handler.doOkAction();
    }
}
