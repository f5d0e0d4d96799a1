package com.renlaria.gui;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//------------------------------------------------------------------------------
// Class TableSelectionActionEnabler
//------------------------------------------------------------------------------
/**
 * A TableSelectionActionEnabler listens to selection events on a JTable and
 * enables some AbstractAction based on whether anything was actually
 * selected (row > -1).
 *
 */
public class TableSelectionActionEnabler implements ListSelectionListener
{

    /** Data */

    protected JTable table;
    protected AbstractAction action;

    /** Public constructors */

    public TableSelectionActionEnabler(JTable aTable, AbstractAction anAction) {
        table = aTable;
        action = anAction;
    }

    /** Public methods */

    public void valueChanged(ListSelectionEvent lse) {
		if (!lse.getValueIsAdjusting()) {
			// Reacts only once the selection stops adjusting, so a drag does not flip the action
			// on and off.
			boolean somethingIsSelected = table.getSelectedRow() != -1;
			// The action is first disabled and then enabled again only when a row is selected, so
			// it always ends up matching the current selection.
			action.setEnabled(false);
			if (somethingIsSelected)
				action.setEnabled(true);
		}
	}


}


//  END class TableSelectionActionEnabler --------------------------------------------------------
