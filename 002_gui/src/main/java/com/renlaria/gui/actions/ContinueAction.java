/*
 * A Swing action labelled with the localized "CONTINUE" text that forwards each click to the
 * ContinueHandler passed to its constructor.
 */
package com.renlaria.gui.actions;

import com.renlaria.gui.I18N2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ContinueAction extends AbstractAction
{
	private ContinueHandler handler;
    
    public ContinueAction(ContinueHandler compContainingActionLogic)
    {
        super(I18N2.text("CONTINUE"));
        handler = compContainingActionLogic;
    }
    
    public void actionPerformed(ActionEvent ae)
    {
        handler.doContinueAction();
    }
}
