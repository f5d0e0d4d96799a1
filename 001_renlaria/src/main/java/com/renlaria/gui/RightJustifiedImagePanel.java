package com.renlaria.gui;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 *
 * <p>Class Description: A minimum preferred size panel that
 * paints an icon to the right justified portion of this panel.</p>
 *
 */
public class RightJustifiedImagePanel extends MinimumPreferredSizePanel
{
    Icon rightIcon;

    /**
     * <p>Creates a RightJustifiedImagePanel with the specified minimum
     * size.</p>
     *
     * <p>This panel and the specified component are set non-opaque.</p>
     *
     * @param minSize  The minimum size that this panel will return via
     * getMinimumSize().
     * @param wrappedComponent  The component to be decorated by this panel.
     * @param anIcon	The icon that will be painted on the right side of this
     * panel.
     */
    public RightJustifiedImagePanel(Dimension minSize,
                                    JPanel wrappedComponent,
                                    Icon anIcon)
    {
        super(minSize, wrappedComponent);
        setOpaque(false);
        // Both panels are made non-opaque so the icon painted behind the wrapped component stays
        // visible.
        wrappedComponent.setOpaque(false);
        setRightIcon(anIcon);
    }

    public RightJustifiedImagePanel()
    {
        // No icon is set here, so setRightIcon must be called before the first paint or
        // paintComponent throws.
        super();
    }

    /**
     * <p>Sets the icon that will be displayed on the right side of the panel.</p>
     *
     * @param anIcon	The icon to paint on the right side of this panel.
     */
    public void setRightIcon(Icon anIcon)
    {
        rightIcon = anIcon;
    }

    /**
     * <p>Paints the icon on the right side of this component.</p>
     */
    public void paintComponent(Graphics g)
    {
        // The icon is painted first so the wrapped content draws on top of it.
        rightIcon.paintIcon(this, g, getLeftX(), 0);
        super.paintComponent(g);
    }

    protected int getLeftX()
    {
        int x = getWidth() - rightIcon.getIconWidth();
        // When the panel is narrower than the icon, the icon is pinned to the left edge instead of
        // starting at a negative x.
        if(x < 0)
        {
            x = 0;
        }
        return x;
    }
}
