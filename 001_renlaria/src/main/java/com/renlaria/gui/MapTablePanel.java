package com.renlaria.gui;

import com.renlaria.util.MapTableModel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A panel whose table holds two columns, equivalent to key and
 * value in a Map.<br>
 * This panel is set up to add and delete rows from the table.<br>
 * It is up to you to set the default editor or renderers for the
 * MapTableModel and for the table as you wish.  Otherwise, the table
 * will look pretty weak, especially for values that have objects
 * in them. 
 */
public class MapTablePanel extends TablePanel {

	private MapTableModel mapTableModel;
    /**
     * Field initializers run before the constructor body, so both actions exist before
     * setupButtons.
     */
    private Action addAction = new AddEntryAction(this);
    private Action removeAction = new RemoveEntryAction(this);

        /**
         * 
         * @param aTable		The table that this panel will include in its center
         * @param aMapTableModel	The model to configure for this Map table
         */
        public MapTablePanel(JTable aTable, MapTableModel aMapTableModel) {
			super(aTable, null, null);
			mapTableModel = aMapTableModel;

            // This runs after mapTableModel is set, because the actions use it.
            setupButtons();
        }

		/**
		 * @return Returns the mapTableModel.
		 */
		public MapTableModel getMapTableModel() {
			return mapTableModel;
		}

		public Map getMap() {
			return getMapTableModel().getMap();
		}

	protected void setupRemoveButtonSelectedBehavior(JButton removeButton) {
        // set up action
        removeAction.setEnabled(false);
        
        // add listener on table
        getTable().getSelectionModel().addListSelectionListener(
           new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// The enabled state is worked out again from the whole selection on every change.
				boolean somethingIsSelected = (getTable().getSelectedRows().length > 0);
				removeAction.setEnabled(somethingIsSelected);
			}
	   	});
	    
    }

    protected void setupButtons() {

        JButton addButton    = new JButton(addAction);
        JButton removeButton = new JButton(removeAction);

        // The buttons show "+" and "-", so they use a large bold font.
        Font font = Font.decode("Arial-BOLD-24");
		addButton.setFont(font);
		removeButton.setFont(font);

        JButton[] buttons = {addButton, removeButton};
        
        setupRemoveButtonSelectedBehavior(removeButton);

        JPanel buttonPanel = new StandardButtonPanel(buttons);
        setTopRightComponent(buttonPanel);
    }

    /**
     * Action that adds one entry, keyed by the text the user enters.
     */
    static class AddEntryAction extends AbstractAction  {
        private final MapTablePanel owner;
        AddEntryAction(MapTablePanel owner) {
            super("+");
            this.owner = owner;
        }
        public void actionPerformed(ActionEvent e) {

			Window window = GUIUtilities.getParentWindow(owner);
			// Any parent window that is not a Frame gives the dialog a null owner.
			Frame frame = window instanceof Frame ? (Frame)window : null;
            String[] message = {"Enter the key of the entry you " +
						"would like to add."};
            TextFieldDialog dialog = new TextFieldDialog(
                                frame,
                                "Add an Entry",
                                message,
                                null,
                                null,
								false,
								null);
            dialog.show();
            if (dialog.wasOkPressed()) {
                // adds the generic value of empty string for any
                // blank value we put in.  It's up to the caller to change
                // the value to something more specific afterwards
            	// put screen text in map
            	owner.getMap().put(dialog.getText(), "");
            	// tell table that data in Map has changed
            	owner.getMapTableModel().fireTableDataChanged();
            }
        }
    }

	static class RemoveEntryAction
		extends AbstractAction
		 {
		private final MapTablePanel owner;

		RemoveEntryAction(MapTablePanel owner) {
			super("-");
			this.owner = owner;
		}
		public void actionPerformed(ActionEvent e) {
			int[] rows = owner.getTable().getSelectedRows();

			// need to convert row num of visual table to model
			// (in case anyone is sorting)
			String[] keys = new String[rows.length];
			for (int i = 0; i < rows.length; i++) {
				int modelRow = rows[i];

				// Only a TTable translates view rows to model rows. Other tables use the view row
				// as it is.
				if (owner.getTable() instanceof TTable) {
					modelRow = ((TTable)owner.getTable()).getModelIndex(rows[i]);
				}
				keys[i] = owner.getMapTableModel().getKey(modelRow);
			}
			for (int i = 0; i < rows.length; i++) {
				owner.getMap().remove(keys[i]);
			}
			// A single change event is fired after all the removals.
			owner.getMapTableModel().fireTableDataChanged();

		}
	}
	
	/**
	 * Test method to ensure that this widget works
	 * 
	 * @param args					n/a
	 */
	public static void main(String[] args) {
		// 25 entries, which are enough to make the table scroll.
		Map map = new HashMap();
		for (int i = 0; i < 25; i++) {
			map.put("Key " + i, "Value " + i);
		}
		MapTableModel model = new MapTableModel(map);
		JTable table = new TTable(model);
		MapTablePanel tablePanel = new MapTablePanel(table, model);
		JFrame frame = new JFrame("MapTableModel Test");
		tablePanel.setBorder(GUIUtilities.createStandardEmptyBorder());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(tablePanel, BorderLayout.CENTER);		
		frame.pack();
		frame.setVisible(true);
	}
}
