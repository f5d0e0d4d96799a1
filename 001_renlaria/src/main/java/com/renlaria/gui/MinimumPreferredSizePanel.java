/*
 * Wraps a content panel in a BorderLayout so that its preferred size never drops below a chosen
 * minimum. assemble() rebuilds the children from the current minSize and contentPanel, putting a
 * zero-width vertical strut of the minimum height at EAST and a zero-height horizontal strut of
 * the minimum width at NORTH. Every setter stores its value and then calls assemble(), so the
 * layout follows the latest state.
 */
package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * Default panel which, in effect, acts as a wrapper panel for another panel,
 * but which simply reports a preferred size which provides a minimum size
 * to the enclosed panel.
 *
 */
public class MinimumPreferredSizePanel extends JPanel
{
    private static final Dimension zeroZeroDimension = new Dimension(0,0);
    
    private Dimension minSize;
    private JPanel contentPanel;

    public MinimumPreferredSizePanel( Dimension aMinSize, JPanel aContentPanel )
    {
        this();
        setMinSize( aMinSize );
        contentPanel = aContentPanel;
        assemble();
    }
    
    /**
     * Leaves minSize null, so setMinSize must be called before the width and height accessors or
     * assemble().
     */
    public MinimumPreferredSizePanel()
    {
        super( new BorderLayout() );
    }
    
    public int getMinWidth()
    {
        return minSize.width;
    }

    public void setMinWidth(int newWidth)
    {
        minSize.width = newWidth;
        assemble();
    }

    public int getMinHeight()
    {
        return minSize.height;
    }

    public void setMinHeight(int newHeight)
    {
        minSize.height = newHeight;
        assemble();
    }

    public JPanel getContentPanel()
    {
        return contentPanel;
    }

    public void setContentPanel( JPanel newPanel)
    {
        contentPanel = newPanel;
        assemble();
    }

    /**
     * Returns the live Dimension; changing it directly does not rebuild the struts until
     * assemble() is called.
     */
    public Dimension getMinSize()
    {
        return minSize;
    }

    public void setMinSize( Dimension dim )
    {
        // Copy the shared default so later width/height changes don't alter it
        minSize = dim != null ? dim : new Dimension( zeroZeroDimension );
        assemble();
    }
    
    public void assemble()
    {
        removeAll();
        // With a minimum of 200x100, the NORTH strut forces the preferred width to at least 200
        // and the EAST strut forces the middle row, and so the panel, to at least 100 high.
        add( Box.createVerticalStrut( getMinHeight() ), BorderLayout.EAST );
        add( Box.createHorizontalStrut( getMinWidth() ), BorderLayout.NORTH );
        if ( getContentPanel() != null )
            add( getContentPanel(), BorderLayout.CENTER );
    }
    
    public String toString()
    {
        return new StringBuffer()
            .append( getClass().getName() )
            .append( ": min size = " )
            .append( getMinSize() )
            .append( ", contentPanel = " )
            .append( getContentPanel() )
        .toString();
    }
}
