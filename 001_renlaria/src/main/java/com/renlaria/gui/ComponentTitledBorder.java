/*
 * Draws a Swing border whose title is a live component instead of text. getBorderInsets reserves
 * room for the component's preferred height, getComponentRect works out where it sits from the
 * title position and justification, and paintBorder shifts the inner border so the line runs
 * through the component, then clears the component's area. The container must itself place the
 * component at the rectangle getComponentRect returns, because this border only paints around it
 * and asks it to repaint.
 */
package com.renlaria.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 *	A type of TitledBorder where the title is a component.
 */
@SuppressWarnings("serial")
public class ComponentTitledBorder extends TitledBorder {
	/**
	 *	The component.
	 */
	protected JComponent component;

	/**
	 *	Constructor taking only a JComponent object.
	 */
	public ComponentTitledBorder(JComponent aComponent) { 
		// Passes no inner border, so the constructor below fills one in from the superclass; the
		// title goes right-justified on the top edge.
		this(null, aComponent, RIGHT, TOP); 
	}

	/**
	 *	Constructor taking a JComponent, a border, a title alignment type and TitledBorder
	 *	title position type.
	 */
	public ComponentTitledBorder(Border aBorder, JComponent aComponent, int titleJustification, int titlePosition) {
		super(aBorder, null, titleJustification, titlePosition, null, null);
		component = aComponent;
		// The superclass keeps the null it was given; using whatever super.getBorder() returns
		// gives paintBorder a border to draw.
		if (aBorder == null) {
			border = super.getBorder();
		}
	}

	/**
	 *	Constructor taking a JComponent and String.
	 */
	public ComponentTitledBorder(JComponent aComponent, String title) {
		super(title);
		component = aComponent;
		border = super.getBorder();
	}


	/**
	 *	Override paintBorder to erase the space set aside for the title directly after painting the
	 *	rest of the border.
	 */
	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// Starts from the full area less EDGE_SPACING on every side; the switch then moves the top
		// or bottom edge so the line runs through the title component, and unlisted positions
		// leave the area unchanged.
		Rectangle borderR = new Rectangle(x + EDGE_SPACING, y + EDGE_SPACING
				, width - (EDGE_SPACING * 2), height - (EDGE_SPACING * 2));
		Insets borderInsets = (border != null) ? 
			border.getBorderInsets(c) : GUIUtilities.getEmptyInsets();
		Rectangle rect = new Rectangle(x, y, width, height);
		Insets insets = getBorderInsets(c);
		Rectangle compR = getComponentRect(rect, insets);
		int diff;

		switch (titlePosition) {
			case DEFAULT_POSITION:
			case TOP:
				// With EDGE_SPACING and TEXT_SPACING of 2, a 1-pixel border and a 20-pixel
				// component, insets.top is 24, so diff = 12 - 1 - 2 = 9 and the line drops 9
				// pixels.
				diff = insets.top / 2 - borderInsets.top - EDGE_SPACING;
				borderR.y += diff;
				borderR.height -= diff;
				break;
			case ABOVE_TOP:
				diff = compR.height + TEXT_SPACING;
				borderR.y += diff;
				borderR.height -= diff;
				break;
			case BOTTOM:
				diff = insets.bottom / 2 - borderInsets.bottom - EDGE_SPACING;
				borderR.height -= diff;
				break;
			case BELOW_BOTTOM:
				diff = compR.height + TEXT_SPACING;
				borderR.height -= diff;
				break;
		}
		border.paintBorder(c, g, borderR.x, borderR.y, borderR.width, borderR.height);
		Color col = g.getColor();
		// Filling the component's rectangle with the host's background erases the border line
		// behind the title, and the repaint draws the component over the cleared area; the
		// previous colour is restored for later painting.
		g.setColor(c.getBackground());
		g.fillRect(compR.x, compR.y, compR.width, compR.height);
		g.setColor(col);
		component.repaint();
	}

	/**
	 *	Reinitialize the insets parameter with this Border's current insets and return it.
	 */
	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		Insets borderInsets = (border != null) ? 
			border.getBorderInsets(c) : GUIUtilities.getEmptyInsets();

		// Each side starts with EDGE_SPACING, TEXT_SPACING and the inner border's own inset; only
		// the title's side grows below.
		insets.top = EDGE_SPACING + TEXT_SPACING + borderInsets.top;
		insets.right = EDGE_SPACING + TEXT_SPACING + borderInsets.right;
		insets.bottom = EDGE_SPACING + TEXT_SPACING + borderInsets.bottom;
		insets.left = EDGE_SPACING + TEXT_SPACING + borderInsets.left;

		if ((c != null) && (component != null)) {

			int compHeight = (component != null) ?
				(int)component.getPreferredSize().height : 0;

			switch (titlePosition) {
				case TOP:
				case DEFAULT_POSITION:
				// On the edge itself the component overlaps the border line, so only the part
				// taller than the border inset is added; a 20-pixel component over a 1-pixel
				// border adds 19.
				insets.top += Math.max((int)compHeight, borderInsets.top) - borderInsets.top;
					break;
				case ABOVE_TOP:
				case BELOW_TOP:
					// Off the edge, the full height plus TEXT_SPACING is reserved.
					insets.top += compHeight + TEXT_SPACING;
					break;
				case ABOVE_BOTTOM:
					insets.bottom += compHeight + TEXT_SPACING;
					break;
				case BOTTOM:
					insets.bottom += Math.max((int)compHeight, borderInsets.bottom) - borderInsets.bottom;
					break;
				case BELOW_BOTTOM:
					insets.bottom += compHeight + TEXT_SPACING;
					break;
			}
		}
		return insets;
	}


	/**
	 *	Return the title component.
	 */
	public JComponent getTitleComponent() { return component; }


	/**
	 *	Return the adjusted component rectangle using the input rectangle.
	 */
	public Rectangle getComponentRect(Rectangle rect, Insets borderInsets) {
		// Only rect's width and height are read, so the result is relative to rect's top-left
		// corner; a justification not listed leaves x at 0.
		Dimension compD = component.getPreferredSize();
		Rectangle compR = new Rectangle(0, 0, compD.width, compD.height);

		switch (titlePosition) {
			case TOP:
			case DEFAULT_POSITION:
				// Centres the component in the top inset after spacing; with a 24-pixel inset and
				// a 20-pixel component, y = 2 + (24 - 2 - 2 - 20) / 2 = 2.
				compR.y = EDGE_SPACING 
						+ ((borderInsets.top - EDGE_SPACING - TEXT_SPACING - compD.height) / 2);
				break;
			case ABOVE_TOP:
				compR.y = EDGE_SPACING;
				break;
			case BELOW_TOP:
				compR.y = borderInsets.top - compD.height - EDGE_SPACING;
				break;
			case ABOVE_BOTTOM:
				compR.y = rect.height - borderInsets.bottom + TEXT_SPACING;
				break;
			case BOTTOM:
				compR.y = rect.height - borderInsets.bottom + TEXT_SPACING 
						+ ((borderInsets.bottom - EDGE_SPACING - TEXT_SPACING - compD.height) / 2);
				break;
			case BELOW_BOTTOM:
				compR.y = rect.height - compD.height - EDGE_SPACING;
				break;
		}
		switch (titleJustification) {
			case LEFT:
			case DEFAULT_JUSTIFICATION:
				compR.x = TEXT_INSET_H + borderInsets.left;
				break;
			case CENTER:
				// With a width of 200 and a component of 60, x = 70.
				compR.x = (rect.width - compR.width) / 2;
				break;
			case RIGHT:
				compR.x = rect.width - borderInsets.right - TEXT_INSET_H - compR.width;
				break;
		}
		return compR;
	}

}
