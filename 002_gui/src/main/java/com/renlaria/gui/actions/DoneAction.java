/*
 * A Swing action that forwards each click to a DoneHandler. Its caption comes from the localized
 * "CLOSE" key, not a "DONE" key.
 */
package com.renlaria.gui.actions;

import com.renlaria.gui.I18N2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class DoneAction extends AbstractAction
{
    private DoneHandler handler;
    
    public DoneAction(DoneHandler compContainingActionLogic)
    {
        super(I18N2.text("CLOSE"));
        handler = compContainingActionLogic;
    }
    
    public void actionPerformed(ActionEvent ae)
    {
        handler.doDoneAction();
    }
}
