/*
 * A border-layout panel with a top strip and a scrolling center. The north area holds a top panel
 * with optional left and right components, plus an optional vertical margin below it. The center
 * shows one component inside a JScrollPane, which setCenterComponent rebuilds on each call. Two
 * authorizers, allowing everything by default, are combined with the normal enabled and visible
 * state.
 */
package com.renlaria.gui.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class HolderPanel extends CxListenerDisposingPanel
{
    
    private JPanel topPanel, innerComponentPanel;
    /**
     * Replaced by each setCenterComponent call, so an earlier reference stops being the one on
     * screen; getScrollPane returns the current one.
     */
    public JScrollPane scrollPane = new JScrollPane();
    private JPanel scrollPanePanel = new JPanel();
    private Component centerComponent, topLeftComponent, topRightComponent;
    private Color viewportBackground = Color.white;
    private GUIAuthorizer viewing = new DefaultGUIAuthorizer();
    private GUIAuthorizer enabling = new DefaultGUIAuthorizer();
    
    public HolderPanel()
    {
        super( new BorderLayout() );
        init();
    }
    
    public HolderPanel( Component aCenterComponent, Component aTopLeftComponent, Component aTopRightComponent )
    {
        // this() runs init first, and init creates topPanel; the top setters below use that field
        // directly and need it to exist.
        this();
        setCenterComponent( aCenterComponent );
        setTopRightComponent( aTopRightComponent );
        setTopLeftComponent( aTopLeftComponent );
    }
    
    public Component getCenterComponent()
    {
        return centerComponent;
    }
    
    public JPanel getTopPanel()
    {
        if( topPanel == null )
        {
            topPanel = new JPanel( new BorderLayout() );
        }
        return topPanel;
    }
    
    public void setCenterComponent(Component component)
    {
        if( scrollPanePanel != null )
        {
            // On the first call this is the initial empty panel, which was never added, and
            // removing a component that is not a child does nothing.
            remove( scrollPanePanel );
        }
        centerComponent = component;
        scrollPane = new JScrollPane( component );
        // The viewport shows viewportBackground, white unless changed, wherever the component
        // leaves space.
        scrollPane.getViewport().setBackground(viewportBackground);
        scrollPanePanel = new JPanel(new BorderLayout());
        scrollPanePanel.add(scrollPane, BorderLayout.CENTER );
        add(scrollPanePanel, BorderLayout.CENTER);
    }

    public void setTopLeftComponent(Component component)
    {
        // Passing null only removes the previous component; the right side at EAST works the same
        // way.
        if( topLeftComponent != null )
        {
            topPanel.remove( topLeftComponent );
        }

        topLeftComponent = component;
        
        if( topLeftComponent != null )
        {
            topPanel.add( topLeftComponent, BorderLayout.WEST );
        }
    }

    public Component getTopLeftComponent()
    {
        return topLeftComponent;
    }
    
    public void setTopRightComponent(Component component)
    {
        if( topRightComponent != null )
        {
            topPanel.remove( topRightComponent );
        }

        topRightComponent = component;
        
        if( topRightComponent != null )
        {
            topPanel.add( topRightComponent, BorderLayout.EAST );
        }
    }
    
    public boolean isEnabled()
    {
        // Both checks must pass; with the default authorizers the result equals the superclass's.
        return super.isEnabled() && enabling.isAllowed();
    }
    
    public boolean isVisible()
    {
        return super.isVisible() && viewing.isAllowed();
    }
    
    private void init()
    {
        add( getInnerComponentPanel(), BorderLayout.NORTH);
    }

    protected JPanel getInnerComponentPanel()
    {
        if( innerComponentPanel == null )
        {
            innerComponentPanel = new JPanel( new BorderLayout() );        
            innerComponentPanel.add(getTopPanel(), BorderLayout.CENTER);            
        }
        return innerComponentPanel;
    }

    public void setCenterTopMargin( int heightInPixels )
    {
        Component strut = Box.createVerticalStrut( heightInPixels );
        // Each call adds a new strut at SOUTH of the north area, which puts the margin between the
        // top panel and the center.
        getInnerComponentPanel().add( strut, BorderLayout.SOUTH );        
    }
    
    public Frame getEnclosingFrame()
    {
        Container parentFrame = getParent();
        // Walks up the parents until it finds a Frame, and returns null when no ancestor is a
        // Frame.
        while (parentFrame != null && !(parentFrame instanceof Frame))
        {
            parentFrame = parentFrame.getParent();
        }
        return (Frame)parentFrame;
    }
	public JScrollPane getScrollPane() {
		return scrollPane;
	}
    
}
