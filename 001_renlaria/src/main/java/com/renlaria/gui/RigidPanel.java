package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JPanel;

import org.apache.log4j.Category;

/**
 *
 * <p>Panel to wrap a component to maintain minimum dimension constraints.
 * This panel makes it simple to limit a Component's minimum dimensions
 * through the construction of instances of this class.</p>
 *
 *
 */
public class RigidPanel extends JPanel
{
    private static Category logCategory =
        Category.getInstance(RigidPanel.class.getName());

    /**
     * <p>The Component that we're wrapping and to which we're setting
     * the minimum height/width.</p>
     */
    private Component wrappedComponent;

    /**
     * <p>The minimum width that this panel will have.</p>
     */
    private int minimumWidth;

    /**
     * <p>The minimum height that this panel will have.</p>
     */
    private int minimumHeight;

    /**
     * <p>Construct a RigidPanel.</p>
     *
     * @param awrappedComponent  The Component that we are wrapping.
     * @param aMinimumWidth The minimum width we want this panel to be.
     * @param aMinimumHeight  The minimum height we want this panel to be.
     */
    public RigidPanel(Component awrappedComponent,
                      int aMinimumWidth,
                      int aMinimumHeight)
    {
        // BorderLayout lets the struts sit in SOUTH and EAST while the wrapped component fills
        // CENTER.
        super(new BorderLayout());

        wrappedComponent = awrappedComponent;
        minimumHeight = aMinimumHeight;
        minimumWidth = aMinimumWidth;

        initRigidPanel();
    }

    /**
     * <p>Returns this JPanel's wrapped component.</p>
     *
     * @return The wrapped component.
     */
    public Component getWrappedComponent()
    {
        return wrappedComponent;
    }

    /**
     * <p>Returns the minimum height setting for this panel.</p>
     *
     * @return The minimum height.
     */
    public int getMinimumHeight()
    {
        return minimumHeight;
    }

    /**
     * <p>Returns the minimium width setting for this panel.</p>
     *
     * @return The minimum width.
     */
    public int getMinimumWidth()
    {
        return minimumWidth;
    }

    /**
     * <p>Sets up this panel to add its subcomponents.</p>
     */
    private void initRigidPanel()
    {
        Dimension dim;

        if (getWrappedComponent() != null)
        {
            add(getWrappedComponent(), BorderLayout.CENTER);
        }
        // A strut of minimumWidth by 1 in the south slot forces the panel to at least that width,
        // for example 200 gives 200 pixels across. A value of zero or less adds nothing.
        if (getMinimumWidth() > 0)
        {
            dim = new Dimension(getMinimumWidth(), 1);
            add(Box.createRigidArea(dim), BorderLayout.SOUTH);
        }
        // A 1 by minimumHeight strut in the east slot forces the height the same way. These limits
        // are fixed at construction because there are no setters.
        if (getMinimumHeight() > 0)
        {
            dim = new Dimension(1, getMinimumHeight());
            add(Box.createRigidArea(dim), BorderLayout.EAST);
        }
    }

    /**
     * <p>Return a string representation of this object.</p>
     *
     * @return  A string representation of this object.
     */
    public String toString()
    {
        String s =
            getClass().getName()
            + ", minimumWidth = "
            + minimumWidth
            + ", minimumHeight = "
            + minimumHeight
            + ", wrapped component = "
            + getWrappedComponent();

        return s;
    }

    private static Category getLog()
    {
        return logCategory;
    }

}
