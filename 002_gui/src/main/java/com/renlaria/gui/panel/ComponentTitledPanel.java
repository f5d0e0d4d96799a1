/*
 * Lays out a panel whose border draws a title component, without a layout manager. doLayout asks
 * the ComponentTitledBorder where the title component goes and fills the area inside the border
 * insets with the content panel. The preferred size is the content panel's preferred size plus
 * those insets. Callers add their children to getContentPanel(), not to this panel.
 */
package com.renlaria.gui.panel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ComponentTitledPanel extends JPanel {

    protected JPanel contentPanel;
    protected JComponent component;
    protected ComponentTitledBorder componentTitledBorder;

	public ComponentTitledPanel(Border aBorder, JComponent aComponent, int titleJustification, int titlePosition)
	{
		super();
		contentPanel = new JPanel();
	
		this.component = aComponent;
		this.componentTitledBorder = new ComponentTitledBorder(aBorder, this.component, titleJustification, titlePosition);
		this.setBorder(componentTitledBorder);
		
		// With a null layout only doLayout positions the two children; the title component is
		// added first, at index 0, which Swing paints above later children.
		this.setLayout(null);
		this.add(this.component);
		this.add(contentPanel);
	}

    public ComponentTitledPanel(JComponent aComponent)
    {
    	this(null, aComponent, ComponentTitledBorder.RIGHT, ComponentTitledBorder.TOP);
    }
    
	public ComponentTitledPanel(JComponent aComponent, int titleJustification, int titlePosition)
	{
		this(null, aComponent, titleJustification, titlePosition);
	}

	public ComponentTitledPanel(JComponent aComponent, String title)
	{
		super();
		contentPanel = new JPanel();
	
		this.component = aComponent;
		this.componentTitledBorder = new ComponentTitledBorder(this.component, title);
		this.setBorder(componentTitledBorder);
		
		this.setLayout(null);
		this.add(this.component);
		this.add(contentPanel);
	}
		
    public Dimension getPreferredSize()
    {
    	// Invalidating first makes the content panel recompute its preferred size rather than
    	// reuse a cached one.
    	getContentPanel().invalidate();
    	Dimension dim = getContentPanel().getPreferredSize();
    	Insets i = componentTitledBorder.getBorderInsets(getContentPanel());
    	// Example: content of 100x50 with insets top 20 and 6 elsewhere gives 112x76.
    	int newHeight = (int) dim.getHeight() + i.top + i.bottom;
    	int newWidth = (int) dim.getWidth() + i.left + i.right;
    	dim.setSize(newWidth, newHeight);
  	
    	return dim;
    }

	/**
	 * Get the JComponent that represents the title of this titled panel.
     */
	public JComponent getTitleComponent()
    {
		return component;
    }

	/**
	 * Get the JPanel that is host for this titled panel.
     */
	public JPanel getContentPanel()
	{
		return contentPanel;
	}

	/**
	 * Set the JPanel that is host for this titled panel.
	 * @param aContentPanel the JPanel to host this titled panel contents
     */
	public void setContentPanel(JPanel aContentPanel)
	{
		if (contentPanel != null)
			this.remove(contentPanel);
			
		contentPanel = aContentPanel;
		this.add(contentPanel);
	}

    public void doLayout()
    {
    	Insets insets = this.getInsets();
    	Rectangle rect = this.getBounds();
    	// The origin is zeroed because getComponentRect measures from this panel's own top-left
    	// corner, not from the parent's.
    	rect.x = 0;
    	rect.y = 0;
    	Rectangle compR = componentTitledBorder.getComponentRect(rect, insets);
    	component.setBounds(compR);
    	rect.x += insets.left;
    	rect.y += insets.top;
    	rect.width -= (insets.left + insets.right);
    	rect.height -= (insets.top + insets.bottom);
    	// Example: 200x100 bounds with insets left 6, right 6, top 20, bottom 6 put the content
    	// panel at (6,20) with size 188x74.
    	contentPanel.setBounds(rect);
    }

	public void setEnabled(boolean enable)
	{
		super.setEnabled(enable);

		// Only direct children of the content panel are toggled; the title component and deeper
		// descendants keep their own enabled state.
		Component children[] = contentPanel.getComponents();

		for (int i = 0; i < children.length; i++)
		    children[i].setEnabled(enable);
	}

}
