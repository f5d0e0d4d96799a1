/*
 * Lays out a "Filter on:" label, a column combo box and a text field that re-filters its
 * CxFilterTable on every text change. The combo's first entry stands for all columns and the rest
 * are the table's visible column names, so its index matches what filter expects.
 * CxFilterTable.getFilterPanel builds copies that share this panel's text document and combo
 * model.
 */
package com.renlaria.gui.filtertable;

import com.renlaria.gui.util.FontUtil;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class FilterPanel extends JPanel {

	private final CxFilterTable filterTable;

	private JComboBox comboBox;
    private JTextField filterText = new JTextField(15);


    public FilterPanel(CxFilterTable filterTable) {
        this.filterTable = filterTable;
        // Choices are fixed at construction, so columns shown or hidden later are not added to or
        // removed from this list.
        comboBox = new JComboBox(getColumnFilterChoices());
        comboBox.setFont(FontUtil.dataFont);


        // Set before the listener is attached, so filling in the initial text does not trigger
        // filtering.
        filterText.setText(filterTable.filterString);
        // Every insert, removal or attribute change runs filter with the combo's current index;
        // changing only the combo selection does not re-filter.
        filterText.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent documentEvent) {
                filterTable.filter(comboBox.getSelectedIndex());
            }

            public void removeUpdate(DocumentEvent documentEvent) {
                filterTable.filter(comboBox.getSelectedIndex());
            }

            public void changedUpdate(DocumentEvent documentEvent) {
                filterTable.filter(comboBox.getSelectedIndex());
            }
        });



        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(new JLabel("Filter on:"));
        add(Box.createRigidArea(new Dimension(5, 5)));
        add(comboBox);

        add(Box.createRigidArea(new Dimension(5, 5)));
        add(filterText);
    }

	public JComboBox getColumnComboBox() {
		return comboBox;
	}

    public JTextField getFilterTextField() {
        return filterText;
    }
	public String[] getColumnFilterChoices() {
		Object[] selectedItems = filterTable.cvHelper.getVisibleColumnNames();
		// One extra slot holds the leading All Columns entry, so three visible columns give four
		// choices.
		String[] filterChoices = new String[selectedItems.length+1];

		int i = 0;

		filterChoices[i] = "All Columns";
		i++;
		for(int j = 0; j < selectedItems.length; j++) {
			filterChoices[i] =(String)selectedItems[j];
			i++;
		}

		return filterChoices;
	}
}
