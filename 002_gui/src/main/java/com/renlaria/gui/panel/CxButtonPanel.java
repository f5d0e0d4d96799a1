/*
 * Lines buttons up in one row of equal-width cells separated by a gap, with empty space of
 * WhiteSpace.lineHeight above. Actions passed to add are wrapped in new JButtons.
 */
package com.renlaria.gui.panel;

import com.renlaria.gui.util.WhiteSpace;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Arranges provided JButton or actions as buttons into a JPanel with default styles.
 */
public class CxButtonPanel extends JPanel
{
    /**
     * Static and read only in the constructor, so identify affects only panels created after it is
     * called.
     */
    private static Color backgroundColor = null;

    public CxButtonPanel()
    {
        this(WhiteSpace.buttonGap);
    }

    public CxButtonPanel(int buttonGap)
    {
        super(new GridLayout(1, 0, buttonGap, 0));
        this.setBorder(BorderFactory.createEmptyBorder(WhiteSpace.lineHeight, 0, 0, 0));

        if (backgroundColor != null)
        {
            this.setOpaque(true);
            this.setBackground(backgroundColor);
        }
    }

    public void add(Action action)
    {
        add(new JButton(action));
    }

    public void add(Action action, int index)
    {
        add(new JButton(action), index);
    }

    public static void identify(Color color)
    {
        backgroundColor = color;
    }
}
