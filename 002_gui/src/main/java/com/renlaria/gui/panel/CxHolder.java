/*
 * Builds a holder that places a caption label at top left, a CxButtonPanel at top right and a
 * caller-supplied centre component through the HolderPanel setters. A caption is either plain text
 * or numbered, where a prefix and a count are formatted with a pattern shared by all instances.
 * Each caption change fires a "caption" property change.
 */
package com.renlaria.gui.panel;

import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * A panel which creates the layout for panel with a display for a caption and buttons.
 */
public class CxHolder extends HolderPanel
{
    private static final int TOP_MARGIN_DEFAULT = 3;
    private static final int LEFT_MARGIN_DEFAULT = 3;
    /**
     * Static, so setupNumberedCaption changes the pattern for every holder's later numbered
     * captions; {0} is the prefix and {1} the number.
     */
    private static String captionFormat = "{0}: [{1}]";

    public static void setupNumberedCaption(String format)
    {
        captionFormat = format;
    }

    private boolean captionNumbered = false;
    private String numberedPrefix;
    private JLabel captionLabel;
    private CxButtonPanel buttonPanel;
    /**
     * Read only by the constructor, so identify must come before a holder is built for the colour
     * to apply to it.
     */
    private static Color backgroundColor = null;

    public CxHolder()
    {
        // The label and button panel are created here; the other constructors call this() first so
        // that captionLabel exists before they set text.
        setupLabelPanel(0, LEFT_MARGIN_DEFAULT, 0, 0);
        setupButtonPanel(0, 0, 0, 0, WhiteSpace.buttonGap);
        setTopBuffer(TOP_MARGIN_DEFAULT);
        if (backgroundColor != null)
        {
            this.setOpaque(true);
            this.setBackground(backgroundColor);
            captionLabel.setOpaque(true);
            captionLabel.setBackground(backgroundColor);
        }
    }

    public CxHolder(String caption, Component centerComponent)
    {
        this();
        captionLabel.setText(caption);
        setCenterComponent(centerComponent);
    }

    public CxHolder(Component centerComponent, int border)
    {
        this();
        setCenterComponent(centerComponent);
        // Example: a border of 5 leaves 5 pixels of empty space on each of the four sides.
        setBorder(new EmptyBorder(border, border, border, border));
    }

    public static void identify(Color color)
    {
        backgroundColor = color;
    }

    public void setupLabelPanel(int top, int left, int bottom, int right)
    {
        captionLabel = new JLabel();
        captionLabel.setVerticalAlignment(SwingConstants.BOTTOM);

        // The label text sits at the bottom of its cell, indented by the given margins (3 on the
        // left by default).
        captionLabel.setBorder(new EmptyBorder(top, left, bottom, right));

        setLabelPanel(captionLabel);
    }

    public void setupButtonPanel(int top, int left, int bottom, int right, int buttonGap)
    {
        buttonPanel = new CxButtonPanel(buttonGap);
        buttonPanel.setBorder(new EmptyBorder(top, left, bottom, right));

        setButtonPanel(buttonPanel);
    }

    public void setTopBuffer(int buffer)
    {
        setCenterTopMargin(buffer);
    }

    public void setLabelPanel(JLabel theCaptionLabel)
    {
        captionLabel = theCaptionLabel;
        setTopLeftComponent(captionLabel);
    }

    public JLabel getLabelPanel()
    {
        return captionLabel;
    }

    public void setButtonPanel(CxButtonPanel theButtonPanel)
    {
        buttonPanel = theButtonPanel;
        setTopRightComponent(buttonPanel);
    }

    public CxButtonPanel getButtonPanel()
    {
        return buttonPanel;
    }

    /**
     * Add a specialized button to the holder.
     */
    public void addButton(JButton theButton)
    {
        // Strips the button's margin and replaces its border via BorderUtil.createEmptyBorder(1),
        // then hands the button panel to setTopRightComponent again after adding.
        theButton.setMargin(new Insets(0, 0, 0, 0));
        theButton.setBorder(BorderUtil.createEmptyBorder(1));
        theButton.setContentAreaFilled(true);
        theButton.setOpaque(true);
        buttonPanel.add(theButton);
        this.setTopRightComponent(buttonPanel);
    }

    public void setCaption(String text)
    {
        // Clearing the flag stops CxListHolder from overwriting this text when its list data
        // changes.
        captionNumbered = false;
        setCaptionText(text);
    }

    private void setCaptionText(String text)
    {
        String old = captionLabel.getText();
        captionLabel.setText(text);
        // Component.firePropertyChange sends no event when the old and new text are equal and
        // non-null.
        firePropertyChange("caption", old, text);
    }

    public String getNumberedPrefix()
    {
        return numberedPrefix;
    }

    public void setNumberedCaption(String prefix, int number)
    {
        captionNumbered = true;
        numberedPrefix = prefix;
        Integer iNumObjects = new Integer(number);
        Object[] args =
            {
                prefix, iNumObjects
            };
        // Example: prefix "Files" and 12 with the default pattern give "Files: [12]";
        // MessageFormat applies locale number grouping, so 1234 may appear as "1,234".
        String numberedCaption = MessageFormat.format(captionFormat, args);
        setCaptionText(numberedCaption);
    }

    public boolean isCaptionNumbered()
    {
        return captionNumbered;
    }

    public String getCaption()
    {
        return captionLabel.getText();
    }

    protected class HolderMouseListener extends MouseAdapter
    {

        private JButton button;

        HolderMouseListener(JButton buttonToClick)
        {
            button = buttonToClick;
        }

        public void mouseClicked(MouseEvent me)
        {
            // Acts only on a double click, and never clicks a disabled button;
            // CxListHolder.setDefaultButton attaches this listener to its list.
            if (me.getClickCount() == 2 && button.isEnabled())
            {
                button.doClick();
            }
        }
    }
}
