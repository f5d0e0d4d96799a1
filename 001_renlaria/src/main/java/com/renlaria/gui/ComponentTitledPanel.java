package com.renlaria.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 *	A container using a ComponentTitledBorder.
 */
@SuppressWarnings("serial")
public class ComponentTitledPanel extends JPanel {
	/**
	 *	This panel's ComponentTitledBorder.
	 */
	protected ComponentTitledBorder componentTitledBorder;

	/**
	 *	The component.
	 */
	protected JComponent component;

	/**
	 *	The contentPanel, the area of the original component inside the titledComponent.
	 */
	protected JPanel contentPanel = new JPanel();

	/**
	 *	Constructor taking a JComponent, a title alignment type, and a TitledBorder
	 *	title position type.
	 */
	public ComponentTitledPanel(JComponent aComponent, int titleJustification, int titlePosition) {
		component = aComponent;
		// A null border makes the border fall back to the TitledBorder default.
		componentTitledBorder = new ComponentTitledBorder(null, component, titleJustification, titlePosition);
		setBorder(componentTitledBorder);
		// No layout manager, so doLayout places the title component and content panel by hand.
		setLayout(null);
		add(component);
		add(contentPanel);
	}

	/**
	 *	Constructor taking only a JComponent object with the title right justified and
	 *	at the top of the border.
	 */
	public ComponentTitledPanel(JComponent aComponent) { 
		this(aComponent, TitledBorder.RIGHT, TitledBorder.TOP); 
	}

	/**
	 *	Constructor taking a JComponent and String.
	 */
	public ComponentTitledPanel(JComponent aComponent, String title) {
		component = aComponent;
		componentTitledBorder = new ComponentTitledBorder(component, title);
		setBorder(componentTitledBorder);
		setLayout(null);
		add(component);
		add(contentPanel);
	}

	/**
	 *	Overridden in order to give sufficient size. 
	 */
	public Dimension getPreferredSize() {
		// Invalidating first forces the content panel's preferred size to be worked out again from
		// its children.
		getContentPanel().invalidate();
		Dimension dim = getContentPanel().getPreferredSize();
		// Insets are measured against the content panel, while the painted border belongs to this
		// panel.
		Insets i = componentTitledBorder.getBorderInsets(getContentPanel());
		int newHeight = (int)dim.getHeight() + i.top + i.bottom;
		int newWidth = (int)dim.getWidth() + i.left + i.right;
		dim.setSize(newWidth, newHeight);
		return dim;
	}

	/**
	 *	Return the title component.
	 */
	public JComponent getTitleComponent() {
		return component;
	}

	/**
	 *	Return the content panel.
	 */
	public JPanel getContentPanel() {
		return contentPanel;
	}
	
	/**
	 *	Set the content panel.
	 */
	public void setContentPanel(JPanel aContentPanel) {
		// The old panel is removed first, so only one content panel is ever added.
		if (contentPanel != null) {
			remove(contentPanel);
		}
		contentPanel = aContentPanel;
		add(contentPanel);
	}

	/**
	 *	Override doLayout() to position the component and content panel.
	 */
	public void doLayout() {
		Insets insets = getInsets();
		Rectangle rect = getBounds();
		// The border rectangle is computed in this panel's own coordinates, so the origin is reset
		// to zero.
		rect.x = 0;
		rect.y = 0;
		Rectangle compR = componentTitledBorder.getComponentRect(rect, insets);
		component.setBounds(compR);
		rect.x += insets.left;
		rect.y += insets.top;
		// The content panel fills whatever space the border insets leave; for example, width 200
		// with insets 10 and 12 leaves 178.
		rect.width -= insets.left + insets.right; 
		rect.height -= insets.top + insets.bottom; 
		contentPanel.setBounds(rect);
	}


	/**
	 *	Override setEnabled as the content pane contents should be affected.
	 */
	public void setEnabled(boolean enable) {
		super.setEnabled(enable);
		// Only direct children of the content panel are updated; the title component is left
		// alone.
		Component [] children = contentPanel.getComponents();
		for (int i = 0; i < children.length; i++) {
			children[i].setEnabled(enable);
		}
	}

}
