/*
 * Paints a main icon inset by a margin on every side, then overlays up to four optional emblem
 * icons flush with the outer corners.
 */
package com.renlaria.gui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class CxEmblemedIcon
        implements Icon
{
    /**
     * Corners are plain tokens compared by reference in setEmblem; their constructor is
     * package-private.
     */
    public static final Corner TOP_LEFT = new Corner();
    public static final Corner TOP_RIGHT = new Corner();
    public static final Corner BOTTOM_LEFT = new Corner();
    public static final Corner BOTTOM_RIGHT = new Corner();

    private Icon mainIcon;
    private Icon topLeft;
    private Icon topRight;
    private Icon bottomLeft;
    private Icon bottomRight;
    private int margin;


    public CxEmblemedIcon ( Icon mainIcon, int margin )
    {
        this.mainIcon = mainIcon;
        this.margin = margin;
    }


    /**
     * Passing null clears that corner's emblem.
     */
    public void setEmblem ( Corner theCorner, Icon anIcon )
    {
        if ( theCorner == TOP_LEFT )
            topLeft = anIcon;
        if ( theCorner == TOP_RIGHT )
            topRight = anIcon;
        if ( theCorner == BOTTOM_LEFT )
            bottomLeft = anIcon;
        if ( theCorner == BOTTOM_RIGHT )
            bottomRight = anIcon;
    }


    /**
     * Example: a 16x16 main icon with margin 4 reports 24x24 and is painted at (x+4, y+4). An
     * 8-pixel-wide top-right emblem is then drawn at x + 24 - 8 = x + 16.
     */
    public int getIconHeight()
    {
        return ( mainIcon.getIconHeight() + ( 2 * margin ) );
    }


    public int getIconWidth()
    {
        return ( mainIcon.getIconWidth() + ( 2 * margin ) );
    }


    public void paintIcon ( Component c, Graphics g, int x, int y )
    {
        mainIcon.paintIcon ( c, g, x + margin, y + margin );
        // Emblems are painted after the main icon, so they sit on top wherever they overlap it.
        if ( topLeft != null )
            topLeft.paintIcon ( c, g, x, y );
        if ( topRight != null )
            topRight.paintIcon ( c, g, x + getIconWidth() - topRight.getIconWidth(), y );
        if ( bottomLeft != null )
            bottomLeft.paintIcon ( c, g, x, y + getIconHeight() - bottomLeft.getIconHeight() );
        if ( bottomRight != null )
            bottomRight.paintIcon ( c, g, x + getIconWidth() - bottomRight.getIconWidth(),
                                    y + getIconHeight() - bottomRight.getIconHeight() );
    }


    public static class Corner
    {
        Corner()
        {
        }
    }
}
