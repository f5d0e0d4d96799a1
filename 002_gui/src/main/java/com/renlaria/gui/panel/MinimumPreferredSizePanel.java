package com.renlaria.gui.panel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JPanel;

/**	MinimumPreferredSizePanel simply ensures a container is a given size
 *  by using invisible struts on the EAST / NORTH edges.
 *  Make certain the minimum size is set before making the container visible!
 *
 * */
public class MinimumPreferredSizePanel extends JPanel {

    private static final Dimension ZERO_ZERO_DIMENSION = new Dimension(0,0);
    private Dimension minSize;
    private JPanel contentPanel;

    public MinimumPreferredSizePanel(Dimension aMinSize, JPanel aContentPanel) {
        // Delegates to the no-argument constructor for the BorderLayout; setMinSize already calls
        // assemble, and the second call adds the content panel.
        this();
        setMinSize(aMinSize);
        this.contentPanel = aContentPanel;
        assemble();
    }

    /**	if you use this constructor YOU must be certain the minimum
     * 	size is set by calling setMinSize() to get correct behavior
     * */
    public MinimumPreferredSizePanel() {
        super(new BorderLayout());
    }

	public int getMinWidth() {
		return minSize.width;
	}
	
	/**
	 * Mutates the Dimension object in place, so a caller holding the one passed to setMinSize sees
	 * the change too.
	 */
	public void setMinWidth(int newWidth) {
		minSize.width = newWidth;
		assemble();
	}
	
	public int getMinHeight() {
		return minSize.height;
	}
	
	public void setMinHeight(int newHeight) {
		minSize.height = newHeight;
		assemble();
	}

	public JPanel getContentPanel() {
		return contentPanel;
	}
	
	public void setContentPanel(JPanel newPanel) {
		contentPanel = newPanel;
		assemble();
	}
	
	public Dimension getMinSize() {
	    return minSize;
	}
	
	public void setMinSize(Dimension dim) {
	    // copy the shared default so later width/height setters don't alter it
	    minSize = dim != null ? dim : new Dimension(ZERO_ZERO_DIMENSION);
		assemble();
	}
	
    public void assemble() {
        // Rebuilds from scratch each time so repeated calls never stack extra struts or duplicate
        // the content panel.
        removeAll();
        
        // The EAST strut forces the minimum height and the NORTH strut forces the minimum width;
        // the content fills CENTER.
        add(Box.createVerticalStrut(getMinHeight()), BorderLayout.EAST);
        add(Box.createHorizontalStrut(getMinWidth()), BorderLayout.NORTH);
        if (getContentPanel() != null) {
	        add(getContentPanel(), BorderLayout.CENTER);
        }
    }
	
	public String toString() {
		return this.getClass().getName() + ": min size = " + getMinSize() + ", contentPanel = " + getContentPanel();
	}

}
