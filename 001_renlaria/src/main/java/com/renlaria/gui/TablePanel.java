/*
 * Lays out a panel with a top row, which holds optional left and right components, above a scroll
 * pane that shows the table. Each setTable call replaces the scroll pane and reapplies the stored
 * viewport colour. The two authorizers are combined with Swing's own enabled and visible state.
 * main shows a three-row demo table with an Exit button.
 */
package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Category;

//------------------------------------------------------------------------------
// Class TablePanel
//------------------------------------------------------------------------------

/**
 * A panel containing a JScrollPane with a JTable in its Viewport.  A TablePanel
 * also has a top panel holding optional "left" and "right" components on a
 * line above the scroll pane.
 *
 * Used in a standard interface for showing data tables with the ability
 * to add some control with the top left and top right components.
 *
 */

public class TablePanel extends JPanel {

    /** Data */

    private JPanel topPanel = new JPanel(new BorderLayout());
    private JTable table;
    /**
     * Starts as an empty pane that is never added, so the first setTable removes a non-child,
     * which Container.remove ignores.
     */
    private JScrollPane scrollPane = new JScrollPane();
    private Component topLeftComponent;
    private Component topRightComponent;
    /**
     * Kept so that each later setTable can reapply it to the new viewport.
     */
    private Color viewportBackground = Color.white;
    /**
     * Both authorizers start as DefaultGUIAuthorizer instances; isVisible and isEnabled consult
     * them.
     */
    private GUIAuthorizer viewing = new DefaultGUIAuthorizer();
    private GUIAuthorizer enabling = new DefaultGUIAuthorizer();

    /** Logging */

    private static Category logCategory = Category.getInstance(TablePanel.class.getName());

    /** Public Constructors */

    public TablePanel() {
        super(new BorderLayout());
        init();
    }
    public TablePanel(JTable aTable, Component aTopLeftComponent, Component aTopRightComponent) {
        // this() adds the top panel first; the right component is placed before the left, but each
        // goes into its own BorderLayout slot, so the order does not change the layout.
        this();
        setTable(aTable);
        setTopRightComponent(aTopRightComponent);
        setTopLeftComponent(aTopLeftComponent);
    }

    /** Log-related */

    private static Category getLog() {
        return logCategory;
    }

    /** Public interface */

    public void setViewPermission(GUIAuthorizer theAuthorizer) {
        viewing = theAuthorizer;
    }
    public GUIAuthorizer getViewPermission() {
        return viewing;
    }
    public void setEnablingPermission(GUIAuthorizer theAuthorizer) {
        enabling = theAuthorizer;
    }
    public GUIAuthorizer getEnablingPermission() {
        return enabling;
    }
    public JPanel getTopPanel() {
        return topPanel;
    }
    public void setTable(JTable aTable) {
        if (scrollPane != null)
            remove(scrollPane);
        table = aTable;
        // A new scroll pane is built for every table rather than swapping the view, which is why
        // the viewport colour is reapplied; a null table gives an empty scroll pane.
        scrollPane = new JScrollPane(table);
        scrollPane.getViewport().setBackground(viewportBackground);
        add(scrollPane, BorderLayout.CENTER);
    }
    public JTable getTable() {
        return table;
    }
    public void setTopLeftComponent(Component component) {
        // Passing null removes the current component and leaves the west slot empty; the east slot
        // behaves the same way.
        if (topLeftComponent != null)
            topPanel.remove(topLeftComponent);
        topLeftComponent = component;
        if (topLeftComponent != null)
            topPanel.add(topLeftComponent, BorderLayout.WEST);
    }
    public Component getTopLeftComponent() {
        return topLeftComponent;
    }
    public void setTopRightComponent(Component component) {
        if (topRightComponent != null)
            topPanel.remove(topRightComponent);
        topRightComponent = component;
        if (topRightComponent != null)
            topPanel.add(topRightComponent, BorderLayout.EAST);
    }
    public Component getTopRightComponent() {
        return topRightComponent;
    }
    public Color getViewportBackground() {
        return viewportBackground;
    }
    public void setViewportBackground(Color newColor) {
        viewportBackground = newColor;
        // Applies the colour to the current viewport now and, through the stored field, to any
        // viewport created by a later setTable.
        scrollPane.getViewport().setBackground(viewportBackground);
    }
    public void setViewportBackgroundUneditableColor() {
		setViewportBackground(GUIUtilities.getUneditableBackgroundColor());
	}
	public void setPreferredScrollableViewportHeight(int newHeight) {
		// Keeps the table's preferred width and changes only the height; a table must be set
		// first, or getTable() returns null and this throws.
		Dimension dim = getTable().getPreferredScrollableViewportSize();
		dim.height = newHeight;
		getTable().setPreferredScrollableViewportSize(dim);
	}
	public boolean tableHasData() {
	    // Checks the model's row count, so a missing table or model gives false instead of
	    // throwing.
	    return (getTable() != null && getTable().getModel() != null && getTable().getModel().getRowCount() > 0);
	}

	public boolean isEnabled() {
	    // Swing's enabled flag and the enabling authorizer must both agree: after
	    // setEnabled(true), a refusing authorizer still makes this return false.
	    return super.isEnabled() && enabling.isAllowed();
	}
	public boolean isVisible() {
	    // Likewise, the panel reports itself visible only when both Swing and the viewing
	    // authorizer allow it.
	    return super.isVisible() && viewing.isAllowed();
	}

    /** Private */

    private void init() {
        add(getTopPanel(), BorderLayout.NORTH);
    }

    /**
     * A standalone demo: the table has two columns and three rows, and the top-right button ends
     * the program.
     */
    public static void main(String[] args) {
        Object[][] data =
        { {"0", "zero" },
          {"1", "one" },
          {"2", "two" }
        };
        Object[] columnNames = {"Numeral", "Word"};

        DefaultTableModel model = new DefaultTableModel(data,columnNames);
        JTable table = new JTable(model);
        TablePanel panel =
            new TablePanel(
                table,
                new JLabel("Numbers"),
                new JButton(new ButtonAction()));
        JFrame frame = new JFrame("TablePanel Test");
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        frame.pack();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }

    // Inner-classes

    static class ButtonAction extends AbstractAction {
        ButtonAction() {
            super("Exit");
        }
        public void actionPerformed(ActionEvent e) {
            // Ends the whole JVM, not just the demo frame.
            System.exit(0);
        }
    }

}


//  END class TablePanel ------------------------------------------------------
