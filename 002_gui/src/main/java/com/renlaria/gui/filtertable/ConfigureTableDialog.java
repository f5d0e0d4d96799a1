/*
 * Builds the configuration window for a CxFilterTable, with three tabs: a regex filter, a pair of
 * list boxes that move column names between hidden and displayed, and a color chooser for the text
 * of a filtered table. Edits in the filter tab and picks in the color chooser act on the table at
 * once. OK commits them: it stores the filter text in the table's filterString, keeps the chosen
 * color in the shared currentSelectedColor, and applies the column split through the table's
 * cvHelper. Cancel puts the last committed filter text back and re-filters. The table creates one
 * instance during its own setup and reopens it each time through showDialog.
 */
package com.renlaria.gui.filtertable;

import com.renlaria.gui.I18N2;
import com.renlaria.gui.listbox.CxDualListboxHolder;
import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ConfigureTableDialog extends JDialog {

    /**
     * Built once in the constructor from the column names visible at that moment;
     * getAssignedStrings and getUnassignedStrings read its chosen items when OK is pressed.
     */
    private CxDualListboxHolder dualListboxPanel;
    /**
     * Every column name the helper knew when the dialog was built; the hidden set on OK is this
     * collection minus the chosen items.
     */
    private Collection allChoices;
    private final CxFilterTable filterTable;
    private FilterPanel filterPanel;
    /**
     * Starts on the class's default filtered color; showDialog resets it to currentSelectedColor
     * before each display, so picks that were never committed with OK do not carry over.
     */
    private JColorChooser colorChooser = new JColorChooser(CxFilterTable.defaultFilteredColor);

    private JButton buttonOk;
    private JButton buttonCancel;
    private DefaultListModel leftListModel;
    private DefaultListModel rightListModel;

    public ConfigureTableDialog(final CxFilterTable aFilterTable) {

        filterTable = aFilterTable;
        filterPanel = new FilterPanel(filterTable);

        setTitle("Table Configuration");

        buttonOk = new JButton("OK");

        // OK commits in this order: filter text, then color, then column visibility, and only then
        // disposes; the filter itself was already applied live while typing, so nothing here
        // re-filters.
        buttonOk.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // Change the regex filter
                filterTable.filterString = filterPanel.getFilterTextField().getText();

                // Remember chosen color
                CxFilterTable.currentSelectedColor = colorChooser.getColor();

                // Call enableColumns
                enableColumns(leftListModel, rightListModel);
                // dispose releases the window but keeps this object, so showDialog can display the
                // same dialog and its state again.
                dispose();
            }
        });



        buttonCancel = new JButton("Cancel");
        // Cancel rewinds the filter: setText replaces the shared document's content, which already
        // fires filter through FilterPanel's listener, and the explicit call then filters again on
        // the column chosen in the combo box.
        buttonCancel.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // Restore original settings
                // Restore prior search
                filterPanel.getFilterTextField().setText(filterTable.filterString);
                // re filter based on prior search
                filterTable.filter(filterPanel.getColumnComboBox().getSelectedIndex());
                dispose();
            }
        });

        // Builds the two list models as a side effect; OK's listener reads them from the fields
        // when it is clicked.
        dualListboxPanel = buildColumnVisibilityPanel(buttonOk);
        JPanel filterPanelTop = new JPanel(new BorderLayout());

        filterPanelTop.setBorder(BorderUtil.createEmptyBorder(WhiteSpace.border));
        filterPanelTop.add(BorderLayout.NORTH, filterPanel);

        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.add("Filtering",filterPanelTop);
        tabbedPane.add("Column Visibility", dualListboxPanel);
        tabbedPane.add("Coloring",buildColorPanel());

        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(BorderLayout.CENTER, tabbedPane);
        mainPanel.add(BorderLayout.SOUTH,buildButtonPanel(buttonOk, buttonCancel));
        add(mainPanel);
        // Pressing Enter anywhere in the dialog triggers OK through the root pane's default
        // button.
        this.getRootPane().setDefaultButton(buttonOk);

        // Fixed initial size of 650 by 350 pixels; no pack is done, so the content is laid out to
        // fit this size.
        setSize( 650,350 );
        setLocationRelativeTo(this);
    }

    public void setInitialState() {
    }

    public FilterPanel getFilterPanel() {
        return filterPanel;
    }

    private JPanel buildColorPanel() {
        // Each color pick is pushed to the table immediately, before OK, by recoloring the table's
        // text and its filter button.
        colorChooser.getSelectionModel().addChangeListener(new ChangeListener(){
            @Override
            public void stateChanged(ChangeEvent changeEvent) {
                updateFilteredColor();
            }
        });

        JPanel outerColorPanel = new JPanel(new BorderLayout());
        outerColorPanel.setBorder(BorderUtil.createEmptyBorder(WhiteSpace.border));
        outerColorPanel.add(BorderLayout.CENTER,colorChooser);
        return outerColorPanel;
    }

    public void updateFilteredColor() {
        // filterTable.getFilterPanel builds a new panel that shares this dialog's text document,
        // so this length test reads the dialog's current filter text; with no filter text the
        // table keeps its own foreground color, since the filter color marks an active filter.
        if(filterTable.getFilterPanel().getFilterTextField().getText().length() == 0) {
            filterTable.setForeground(filterTable.forgroundColor);
            filterTable.filterButton.setForeground(filterTable.forgroundColor);
        } else {
            filterTable.setForeground(colorChooser.getColor());
           filterTable.filterButton.setForeground(colorChooser.getColor());
        }
    }

    public void updateFilteredColor(Color eventColor) {
        if( filterTable.getFilterPanel().getFilterTextField().getText().length() == 0 ) {
            filterTable.setForeground(filterTable.forgroundColor);
            filterTable.filterButton.setForeground(filterTable.forgroundColor);
        }
        else {
            filterTable.setForeground( colorChooser.getColor());
            filterTable.filterButton.setForeground(colorChooser.getColor());
        }
    }


    private JPanel buildButtonPanel(JButton buttonOk, JButton buttonCancel) {
        // A one-row GridLayout gives both buttons the same width; the right-aligned FlowLayout
        // around it keeps them at preferred height in the lower right corner.
        JPanel buttonSizerPanel = new JPanel(new GridLayout(1,0,WhiteSpace.buttonGap,0));
        buttonSizerPanel.add(buttonOk);
        buttonSizerPanel.add(buttonCancel);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(buttonSizerPanel);
        return buttonPanel;
    }



    /**
     * Splits the column names into two models: the right one lists the visible columns in helper
     * order, the left one every other name from getAllColumnNames. For example, with all names {A,
     * B, C, D} and visible [A, C], the right list holds A and C and the left holds B and D in the
     * set's iteration order.
     */
    private CxDualListboxHolder buildColumnVisibilityPanel(JButton ok) {
        Object[] selectedItems = filterTable.cvHelper.getVisibleColumnNames();
        allChoices = filterTable.cvHelper.getAllColumnNames();

        rightListModel = new DefaultListModel();

        for(int i = 0; i < selectedItems.length; i++) {
            rightListModel.addElement(selectedItems[i]);
        }
        leftListModel = new DefaultListModel();

        Iterator iter = allChoices.iterator();

        while(iter.hasNext()) {
            String choice = (String)iter.next();
            // DefaultListModel.contains compares with equals, so a name already displayed is never
            // listed as hidden as well.
            if(!rightListModel.contains(choice))
            {
                leftListModel.addElement(choice);
            }
        }

        dualListboxPanel = new CxDualListboxHolder(leftListModel, rightListModel, allChoices,
            I18N2.text("HIDDEN_COLUMNS"), I18N2.text("DISPLAYED_COLUMNS"));

        return this.dualListboxPanel;
    }


    /**
     * Reads the split from the dual list box's chosen items; hiding runs before showing, then
     * invalidate, validate and repaint lay the table out again with its new column set.
     */
    private void enableColumns(DefaultListModel leftListModel, DefaultListModel rightListModel)
    {
        filterTable.cvHelper.hideColumns(getUnassignedStrings());
        filterTable.cvHelper.showColumns(getAssignedStrings());
        filterTable.invalidate();
        filterTable.validate();
        filterTable.repaint();
    }


    /**
     * Copies the chosen names into an array sized to the set, in the set's iteration order; these
     * are the columns to display.
     */
    public String[] getAssignedStrings() {
        final Set selections = dualListboxPanel.getChosenItems();

        String[] selectedStrings = new String[selections.size()];

        int i = 0;
        Iterator iter = selections.iterator();

        while(iter.hasNext()) {
            String choice = (String)iter.next();
            selectedStrings[i] = choice;
            i++;
        }

        return selectedStrings;
    }



    /**
     * Returns every name in allChoices that is not among the chosen items, in allChoices order;
     * for example, five names with three chosen give an array of two.
     */
    public String[] getUnassignedStrings() {
        Set selections = dualListboxPanel.getChosenItems();
        // The size assumes each chosen item is also in allChoices, since only those names are
        // skipped by the loop below.
        int numRemaining = allChoices.size() - selections.size();

        String[] unselected = new String[numRemaining];

        int i = 0;
        Iterator iter = allChoices.iterator();

        while(iter.hasNext()) {
            String choice = (String)iter.next();

            if(!selections.contains(choice)) {
                unselected[i] = choice;
                i++;
            }
        }

        return unselected;
    }


    /**
     * The table calls this in showDialog to reset the chooser to the committed color.
     */
    public JColorChooser getColorChooser() {
        return colorChooser;
    }

}
