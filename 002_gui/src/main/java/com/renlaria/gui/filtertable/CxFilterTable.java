/*
 * Extends JTable with a regex row filter, column hiding and a filter color, all driven by one
 * ConfigureTableDialog created during setup. Every constructor runs configure after the JTable
 * superclass is built. configure makes the column helper first because the dialog's panels read
 * visible column names from it. Typing in the filter field calls filter, which installs a
 * RowFilter on the table's TableRowSorter and switches the text color between the table's own
 * color and the shared filter color.
 */
package com.renlaria.gui.filtertable;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import java.util.regex.PatternSyntaxException;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class CxFilterTable extends JTable {

    protected MyColumnVisibilityHelper cvHelper;
    private CxFilterTable filterTable;
    /**
     * Last filter text committed with OK; Cancel restores the text field from it.
     */
    protected String filterString = "";
    public ConfigureTableDialog configureTableDialog;
    protected JButton filterButton;
    /**
     * Both colors are static, so every CxFilterTable shares them; currentSelectedColor takes the
     * chooser's value when OK is pressed.
     */
    protected static Color defaultFilteredColor = new Color(100,100,175);
    protected static Color currentSelectedColor = defaultFilteredColor;
    /**
     * Foreground captured in configure, used to restore the text color whenever the filter text is
     * empty.
     */
    protected Color forgroundColor;


    public CxFilterTable() {
        super();
        configure();
    }

    public CxFilterTable(int numRows, int numColumns) {
        super(numRows, numColumns);
        configure();
    }

    public CxFilterTable(Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
        configure();
    }

    public CxFilterTable( TableModel dm ) {
        super(dm);
        configure();
    }

    public CxFilterTable(TableModel dm, TableColumnModel cm) {
        super(dm, cm);
        configure();
    }

    public CxFilterTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
        super(dm, cm, sm);
        configure();
    }

    public CxFilterTable(Vector rowData, Vector columnNames) {
        super(rowData, columnNames);
        configure();
    }

    public void configure() {
        filterTable = this;
        cvHelper = new MyColumnVisibilityHelper(this);

        // Must follow the cvHelper assignment, since the dialog's FilterPanel and column lists
        // query it while being built.
        configureTableDialog = new ConfigureTableDialog(this);

        forgroundColor =  this.getForeground();

        this.getTableHeader().addMouseListener(new MouseAdapter() {

            public void mouseReleased(MouseEvent e) {
                processEvent(e);
            }


            public void processEvent(MouseEvent e) {
                // Opens the dialog only when the mouse release on the header is a popup trigger
                // with Shift held.
                if (e.isShiftDown() && e.isPopupTrigger()) {
                    showDialog();
                }
            }
        });


        // Opens the same dialog as the header gesture; callers place the button through
        // getFilterButton, and filter recolors it together with the table.
        filterButton = new JButton("Filter");
        // Filter button will popup the dialog
        filterButton.addActionListener(new ActionListener()
                                      {
                                          public void actionPerformed(ActionEvent arg0)
                                          {
                                              showDialog();
                                          }
                                      }
            );

    }


    public void showDialog()
    {
        // Set initial conditions here
        configureTableDialog.setInitialState();
        // Resets the chooser to the committed color each time; setColor can fire the chooser's
        // change listener, which recolors the table.
        configureTableDialog.getColorChooser().setColor(currentSelectedColor);
        configureTableDialog.toFront();
        configureTableDialog.setLocationRelativeTo(this);
        configureTableDialog.setAlwaysOnTop(true); // keep the dialog above other windows
        configureTableDialog.setVisible(true);
    }

    // Returns a new FilterPanel synced with the instance one held by the
    // configureTableDialog so that when you change the text in either it changes
    // for both
    public FilterPanel getFilterPanel()
    {
        FilterPanel fp = new FilterPanel( this );
        // Swapping in the dialog's Document and combo model makes both panels show the same text
        // and column choice; typing in either fires filter once, through the dialog panel's
        // listener, because this panel's own listener stays on the document it replaced.
        fp.getFilterTextField().setDocument( this.configureTableDialog.getFilterPanel().getFilterTextField().getDocument());
        fp.getColumnComboBox().setModel( this.configureTableDialog.getFilterPanel().getColumnComboBox().getModel());
        return fp;
    }


    /**
     * selectedIndex is the column combo index: 0 means All Columns and matches the regex against
     * every column, while k above 0 targets column index k - 1, so the third entry (index 2)
     * filters on column 1.
     */
    public void filter(int selectedIndex){

        String text = configureTableDialog.getFilterPanel().getFilterTextField().getText();
        // The cast assumes the table's row sorter is a TableRowSorter, such as the one installed
        // by setAutoCreateRowSorter.
        TableRowSorter tableRowSorter = (TableRowSorter)filterTable.getRowSorter();

        // Empty text removes the filter entirely and restores the normal text color.
        if (text.length() == 0) {
            tableRowSorter.setRowFilter(null);

            this.setForeground(forgroundColor);
            filterButton.setForeground(forgroundColor);

        } else {

            this.setForeground( currentSelectedColor);
            filterButton.setForeground(currentSelectedColor);

            try {
                if(selectedIndex > 0) {
                    tableRowSorter.setRowFilter(RowFilter.regexFilter(text, selectedIndex - 1));
                } else {
                    tableRowSorter.setRowFilter(RowFilter.regexFilter(text));
                }
            }catch (PatternSyntaxException pse) {
                // A pattern that does not compile, such as one with an unclosed bracket, leaves
                // the previous row filter in place while the filter color is already applied.
                System.err.println("Bad regex pattern");
            } // end of try-catch
        }
    }




   public JButton getFilterButton() {
        return filterButton;
    }


    /**
     * Replaces the shared default that choosers created afterwards start on; currentSelectedColor
     * is left unchanged.
     */
    public void setFilteredColor(Color filteredColor) {
        defaultFilteredColor = filteredColor;
    }


}
