/*
 * Lays out a table in a scroll pane under a top bar with optional left and right components, and
 * gates its enabled and visible state on two authorizers. Construction runs init, which places the
 * inner panel holding the top bar in the NORTH area and attaches a mouse listener that clears the
 * table selection. setTable then swaps in a new scroll pane in the CENTER area and hands the table
 * to that listener. The top bar exists from construction onward, so the top-left and top-right
 * setters can use it directly.
 */
package com.renlaria.gui.panel;

import com.renlaria.gui.table.CxTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**	This table panel contains a top pane holding optional top-left/right
 *  components, above a scroll pane that holds the table.
 * */
public class TablePanel extends CxListenerDisposingPanel {
    private JPanel topPanel;
    private JPanel innerTablePanel;
    private CxTable table;
    /**
     * Both are empty placeholders until setTable replaces them; removing the placeholder panel,
     * which was never added, does nothing.
     */
    private JScrollPane scrollPane = new JScrollPane();
    private JPanel scrollPanePanel = new JPanel();
    private Component topLeftComponent;
    private Component topRightComponent;
    private Color viewportBackground = Color.white;
    /**
     * isVisible and isEnabled require these to allow as well as the Swing state.
     */
    private GUIAuthorizer viewing = new DefaultGUIAuthorizer();
    private GUIAuthorizer enabling = new DefaultGUIAuthorizer();
	private boolean tableClearsOnMousePress;
	private ClearTableSelectionOnClickMouseListener clearSelectionListener;

    public TablePanel() {
        super(new BorderLayout());
        init();
    }
    
    public TablePanel(CxTable aTable, Component aTopLeftComponent, Component aTopRightComponent) {
        this();
        setTable(aTable);
        setTopRightComponent(aTopRightComponent);
        setTopLeftComponent(aTopLeftComponent);
    }

    public void viewSelectedRow() {
        // Takes the top of the selected row's cell in column 0 and scrolls the viewport there with
        // x at 0, so the row lands at the top edge.
        Rectangle rect = table.getCellRect(table.getSelectedRow(), 0, true);
        Point viewPoint = new Point(0, rect.y);
        scrollPane.getViewport().setViewPosition(viewPoint);
    }
    
    public JPanel getTopPanel() {
        if (topPanel == null) {
            topPanel = new JPanel(new BorderLayout());
        }
        return topPanel;
    }

    public void setTable(CxTable aTable) {
        if (scrollPanePanel != null) {
            remove(scrollPanePanel);
        }
        this.table = aTable;
        // The listener was created in init before any table existed, so each new table must be
        // handed to it here.
        getClearSelectionListener().setTable(table);
        scrollPane = new JScrollPane(table);
        // The stored viewport colour, white by default, is applied to each new scroll pane.
        scrollPane.getViewport().setBackground(viewportBackground);
        scrollPanePanel = new JPanel(new BorderLayout());
        scrollPanePanel.add(scrollPane, BorderLayout.CENTER);
        add(scrollPanePanel, BorderLayout.CENTER);
    }

    public CxTable getTable() {
        return table;
    }

    public void setTopLeftComponent(Component topLeftComponent) {
        if (this.topLeftComponent != null) {
            topPanel.remove(this.topLeftComponent);
        }
        this.topLeftComponent = topLeftComponent;
        if (this.topLeftComponent != null) {
            topPanel.add(this.topLeftComponent, BorderLayout.WEST);
        }
    }

    public Component getTopLeftComponent() {
        return topLeftComponent;
    }

    public void setTopRightComponent(Component topRightComponent) {
        if (this.topRightComponent != null) {
            topPanel.remove(this.topRightComponent);
        }
        this.topRightComponent = topRightComponent;
        if (this.topRightComponent != null) {
            topPanel.add(this.topRightComponent, BorderLayout.EAST);
        }
    }
    
	public boolean isEnabled() {
	    return super.isEnabled() && enabling.isAllowed();
	}

	public boolean isVisible() {
	    return super.isVisible() && viewing.isAllowed();
	}

    private void init() {
        add(getInnerTablePanel(), BorderLayout.NORTH);
        setTableClearsOnMousePress(true);
    }

	protected JPanel getInnerTablePanel() {
		if (innerTablePanel == null) {
		    innerTablePanel = new JPanel(new BorderLayout());
		    innerTablePanel.add(getTopPanel(), BorderLayout.CENTER);
		}
		
		return innerTablePanel;
	}
	
	protected ClearTableSelectionOnClickMouseListener getClearSelectionListener() {
		if (clearSelectionListener == null) {
			clearSelectionListener = new ClearTableSelectionOnClickMouseListener(getTable());
		}
		return clearSelectionListener;
	}
	
	public void setTableClearsOnMousePress(boolean tableClearsOnPress) {
		// Acts only on a change, so the listener is never added twice; init's call with true adds
		// it because the flag starts false.
		boolean settingHasChanged = tableClearsOnPress != tableClearsOnMousePress;
		if (settingHasChanged) {
			tableClearsOnMousePress = tableClearsOnPress;
			if (tableClearsOnPress) {
				addMouseListener(getClearSelectionListener());
			} else {
				removeMouseListener(getClearSelectionListener());
			}
		}
	}

	
	/**	Adds a strut of the given height between the top panel and the table.
	 */
	public void setTableTopMargin(int heightInPixels) {
	    Component strut = Box.createVerticalStrut(heightInPixels);
	    getInnerTablePanel().add(strut, BorderLayout.SOUTH);
	}
	
	public Frame getEnclosingFrame() {
	    Container parentFrame;
		// Walks up the parents until a Frame is found; returns null when none encloses this panel.
		for(parentFrame = getParent(); parentFrame != null && !(parentFrame instanceof Frame); parentFrame = parentFrame.getParent()) {
		}
		
		return (Frame) parentFrame;
	}
}
