package com.renlaria.gui.panel;

import com.renlaria.gui.GUIUtilities;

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
 * Title border that contains component.
 * <p>
 * Example usage:
 * <pre>
 * JPanel panel = new JPanel();
 * Border border = new ComponentTitledBorder(new JButton("Title button"));
 * panel.setBorder(border);
 * </pre>
 * or:<br>
 * <pre>
 * JComponent component = new JFormattedTextField("Title component");
 * Border border = new ComponentTitledBorder(normalBorder, component, TitledBorder.CENTER, TitledBorder.ABOVE_TOP);
 * panel.setBorder(border);
 * </pre>
 *
 */
public class ComponentTitledBorder extends TitledBorder
{

    protected JComponent component;

    public ComponentTitledBorder(JComponent aComponent)
    {
		this(null, aComponent, RIGHT, TOP);
    }

    public ComponentTitledBorder(Border aBorder, JComponent aComponent, int titleJustification, int titlePosition)
    {
		// The text is passed as null so TitledBorder draws no title; the component stands in for
		// it.
		super(aBorder, null, titleJustification, titlePosition, null, null);
		this.component = aComponent;
		// With a null border, the look-and-feel default from getBorder() is kept so paintBorder
		// has a border to draw.
		if (aBorder == null)
		    this.border = super.getBorder();
    }

	public ComponentTitledBorder(JComponent aComponent, String title)
	{
		super(title);
		this.component = aComponent;
		// Stores the default border in the field so paintBorder and the insets use it.
		this.border = super.getBorder();
	}

	/**
	 * Paint the border.
     */
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
		// Inset by 2 on every side, then shifted so the line runs through or past the component.
		Rectangle borderR = new Rectangle(x + 2, y + 2, width - 4, height - 4);
		Insets borderInsets = (border != null) ? border.getBorderInsets(c) : GUIUtilities.getEmptyInsets();
		Rectangle rect = new Rectangle(x, y, width, height);
		Insets insets = getBorderInsets(c);
		Rectangle compR = getComponentRect(rect, insets);
		int diff;

		switch (titlePosition)
		    {
		    case DEFAULT_POSITION:
		    case TOP:
		    	// Moves the line down to the middle of the top inset, less the inner border's own
		    	// inset. Example: top inset 20, border top 1 gives diff 20/2-1-2 = 7.
		    	diff = (insets.top / 2) - borderInsets.top - 2;
		    	borderR.y += diff;
		    	borderR.height -= diff;
		    	break;
		    case ABOVE_TOP:
		    	// In the ABOVE positions the line starts below the component plus a 2 pixel gap.
		    	diff = compR.height + 2;
		    	borderR.y += diff;
		    	borderR.height -= diff;
		    	break;
		    case BOTTOM:
		    	diff = (insets.bottom / 2) - borderInsets.bottom - 2;
		    	borderR.height -= diff;
		    	break;
		    case BELOW_BOTTOM:
		    	diff = compR.height + 2;
		    	borderR.height -= diff;
		    	break;
		    }

		// Below-top and above-bottom fall through unchanged, so the line keeps its 2 pixel inset.
		border.paintBorder(c, g, borderR.x, borderR.y, borderR.width, borderR.height);

		Color col = g.getColor();
		// Fills the component's area with the background so the border line does not show behind
		// the title component.
		g.setColor(c.getBackground());
		g.fillRect(compR.x, compR.y, compR.width, compR.height);
		g.setColor(col);

		// The border only reserves space; the component paints itself, so a repaint is requested
		// on each border paint.
		component.repaint();
    }

	/**
	 * Reinitialize the insets parameter with this Border's current Insets, which are based on the titled 
	 * border's insets, the margin of insets, and the insets required to make room for the title. 
	 * Return the supplied Insets object.
	 * @param c the component for which this border insets value applies
	 * @param insets the Insets object to be reinitialized.
     */
	public Insets getBorderInsets(Component c, Insets insets)
    {
		Insets borderInsets = (border != null) ? border.getBorderInsets(c) : GUIUtilities.getEmptyInsets();
		// Base of 4 pixels on every side, added to the inner border's insets.
		insets.top = 4 + borderInsets.top;
		insets.right = 4 + borderInsets.right;
		insets.bottom = 4 + borderInsets.bottom;
		insets.left = 4 + borderInsets.left;

		// With no component, only the base insets are reserved.
		if ((c == null) || (component == null))
		    return insets;

		int compHeight = (component != null) ? component.getPreferredSize().height : 0;

	    switch (titlePosition)
		{
		case DEFAULT_POSITION:
		case TOP:
		    // At TOP the component sits over the line, so only the height beyond the border's own
		    // top inset is added.
		    insets.top += Math.max(compHeight, borderInsets.top) - borderInsets.top;
		    break;
		case ABOVE_TOP:
		    // Outer and inner positions both add the full height plus a 2 pixel gap.
		    insets.top += compHeight + 2;
		    break;
		case BELOW_TOP:
		    insets.top += compHeight + 2;
		    break;
		case ABOVE_BOTTOM:
		    insets.bottom += compHeight + 2;
		    break;
		case BOTTOM:
		    insets.bottom += Math.max(compHeight, borderInsets.bottom) - borderInsets.bottom;
		    break;
		case BELOW_BOTTOM:
		    insets.bottom += compHeight + 2;
		    break;
		}

		return insets;
    }

	/**
	 * Get the JComponent that represents the title of this titled border.
     */
	public JComponent getTitleComponent()
    {
		return component;
    }

    /**
     * Places the component inside rect (origin 0,0) using the insets from getBorderInsets;
     * component must not be null.
     */
    public Rectangle getComponentRect(Rectangle rect, Insets borderInsets)
    {
		Dimension compD = component.getPreferredSize();
		Rectangle compR = new Rectangle(0, 0, compD.width, compD.height);

		switch (titlePosition)
		    {
		    case DEFAULT_POSITION:
		    case TOP:
		    	// Centres the component vertically within the top inset after 2 pixel margins.
		    	// Example: top 24, height 16 gives y = 2+(24-4-16)/2 = 4.
		    	compR.y = 2 + ((borderInsets.top - 2 - 2 - compD.height) / 2);
		    	break;
		    case ABOVE_TOP:
		    	compR.y = 2;
		    	break;
		    case BELOW_TOP:
		    	compR.y = (borderInsets.top - compD.height - 2);
		    	break;
		    case ABOVE_BOTTOM:
		    	compR.y = rect.height - borderInsets.bottom + 2;
		    	break;
		    case BOTTOM:
		    	compR.y = rect.height - borderInsets.bottom + 2 + ((borderInsets.bottom - 2 - 2 - compD.height) / 2);
		    	break;
		    case BELOW_BOTTOM:
		    	compR.y = rect.height - compD.height - 2;
		    	break;
		    }

		switch (titleJustification)
		    {
		    case LEFT:
		    case DEFAULT_JUSTIFICATION:
		    	// Left alignment starts 5 pixels past the left inset; right mirrors it.
		    	compR.x = 5 + borderInsets.left;
		    	break;
		    case CENTER:
		    	// Centre ignores the insets and uses the full width.
		    	compR.x = (rect.width - compR.width) / 2;
		    	break;
		    case RIGHT:
		    	compR.x = rect.width - borderInsets.right - 5 - compR.width;
		    	break;
		    }

		return compR;
    }
}
