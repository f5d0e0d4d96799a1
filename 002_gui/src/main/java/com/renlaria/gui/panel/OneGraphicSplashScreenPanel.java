/*
 * Builds a splash panel that paints one icon as its background, with lines of small white text
 * stacked along the bottom, held at a minimum size by the inherited struts. setup stores the size,
 * icon and lines, builds an ImagePanel with a transparent label panel in its SOUTH area, then
 * wraps it in a content panel passed to setContentPanel, which re-assembles the whole panel. The
 * no-argument constructor builds nothing, so setup must run before the panel is shown.
 */
package com.renlaria.gui.panel;

import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**	default is to create a splash screen of given size with the given
 *  image icon
 * */
public class OneGraphicSplashScreenPanel extends MinimumPreferredSizePanel {

	private Icon backgroundIcon;
    private JPanel backgroundPanel;
    private JPanel bottomPanel;
    private JPanel contentPanel = new JPanel(new BorderLayout());
    private ImagePanel backgroundImagePanel;
    String[] lines;
    
	public OneGraphicSplashScreenPanel(Dimension minSize, Icon aBackgroundIcon, String[] someLines) {
	    setup(minSize, aBackgroundIcon, someLines);
	}
	
	public OneGraphicSplashScreenPanel() {
	}
	
	/**
	 * The fields are set before the builders because they read lines and getBackgroundIcon, and
	 * the background panel must exist before setupContentPanel wraps it.
	 */
	public void setup(Dimension minSize, Icon aBackgroundIcon, String[] someLines) {
	    setMinSize(minSize);
	    this.backgroundIcon = aBackgroundIcon;
	    this.lines = someLines;
	    
	    setupBackgroundPanel();
        setupContentPanel();
	}

    protected void setupContentPanel() {
        contentPanel = new JPanel(new BorderLayout());
        contentPanel.add(backgroundPanel, BorderLayout.CENTER);
        setContentPanel(contentPanel);
    }

    protected void setupBackgroundPanel() {
        // getBackgroundIcon must not return null here, because the ImagePanel constructor reads
        // the icon's width and height.
        this.backgroundImagePanel = new ImagePanel(getBackgroundIcon());
        this.backgroundPanel = backgroundImagePanel;
        setupBottomPanel();
        backgroundPanel.add(getBottomPanel(), BorderLayout.SOUTH);
    }

    protected void setupBottomPanel() {
        bottomPanel = new JPanel(new BorderLayout());
        bottomPanel.setBorder(BorderUtil.createEmptyBorder(WhiteSpace.border));
        bottomPanel.setOpaque(false);
        bottomPanel.add(createLabelPanel(lines), BorderLayout.CENTER);
    }

    protected JPanel createLabelPanel(String[] lines) {
        // One column and as many rows as there are lines; null lines give an empty panel.
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.setOpaque(false);
        if (lines != null) {
	        for (int i=0; i < lines.length; i++) {
	            panel.add(new Label(lines[i]));
	        }
        }
        return panel;
    }

	/**
	 * Returns the image panel built by setupBackgroundPanel, or null before setup.
	 */
	public ImagePanel getBackgroundPanel() {
		return backgroundImagePanel;
	}

	public JPanel getBottomPanel() {
		return bottomPanel;
	}

	
	class Label extends JLabel {
        Label(String text) {
            super(text);
            setOpaque(false);
            setForeground(Color.white);
            setFont(getAdjustedFont());
        }

        protected Font getAdjustedFont() {
            Font font = getFont();
            // Shrinks the font to five sixths with integer division, so size 12 becomes 10 and
            // size 13 becomes 65 / 6 = 10.
            return font.deriveFont(font.getStyle(), (font.getSize() * 5) / 6);
        }
    }
    
    /**	it might make sense to override this method to programmatically
     * 	provide an ImageIcon. might do something similar with lines.
     *
     */
    public Icon getBackgroundIcon() {
	    return backgroundIcon;
	}

	public void setBackgroundIcon(Icon backgroundIcon) {
		this.backgroundIcon = backgroundIcon;
	}
    
}
