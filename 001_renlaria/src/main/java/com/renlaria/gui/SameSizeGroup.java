package com.renlaria.gui;

import java.awt.Dimension;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class contains a group of SameSizeDecorators that share
 * a common preferred size.
 *
 *
 */
public class SameSizeGroup
{

    /**
     * A HashSet ignores duplicate adds, so adding the same decorator twice still counts it once.
     */
    private Set elements = new HashSet();

    public void add( SameSizeDecorator d)
    {
        elements.add( d);
        d.setSameSizeGroup( this);
    }

    public void remove( SameSizeDecorator d)
    {
        elements.remove( d);
        // The decorator's group link is cleared even when it belonged to a different group.
        d.setSameSizeGroup( null);
    }

    /**
     * <p>Returns a preferred size to use for components in our group:
     * the largest width and height among the members' real preferred
     * sizes.</p>
     */
    public Dimension getPreferredSize()
    {
        // Starting at 0x0 means an empty group reports 0x0. Decorators then enforce a zero size,
        // since the group size is never null.
        Dimension size = new Dimension( 0, 0);
        Iterator i = elements.iterator();
        SameSizeDecorator d;
        Dimension dSize;

        while (i.hasNext())
        {
            d = (SameSizeDecorator)i.next();
            // We need the true preferred size of the wrapped component,
            // not the potentially distorted preferred size we report
            // for our enclosing decorator.
            dSize = d.getRealPreferredSize();
            // Width and height are maximized independently, so the result can come from two
            // different members: 100x20 and 60x40 give 100x40.
            size.width = Math.max( size.width, dSize.width);
            size.height = Math.max( size.height, dSize.height);
        }
        return size;
    }

}
