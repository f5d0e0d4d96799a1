package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Allows the programmer to display an application splash screen,
 * i.e.<br>
 *
 * <table cellspacing="2" cellpadding="2" border="1">
 *  <tr>
 *    <td>Small left-justified graphic</td>
 *    <td>|</td>
 *    <td>Large right-justified graphic</td>
 *  </tr>
 *
 *  <tr>
 *    <td colspan="3">Single-line label(s) to display text</td>
 *  </tr>
 *
 * </table><p>
 *
 * The two graphics panels are represented by instances of {@link
 * ImagePanel}.  Any class using this panel can always add new components
 * to the panel as desired.<p>
 */
public class TwoGraphicSplashScreenPanel extends MinimumPreferredSizePanel {

    private Icon leftIcon;
    private Icon rightIcon;

    private JPanel leftPanel;
    private JPanel topLeftPanel;
    private JPanel rightPanel;
    private JPanel labelPanel;
    private JLabel[] labels;

    private JPanel contentPanel = new JPanel(new BorderLayout());

    /**
     * Fraction of the minimum height where the left icon's centre sits; 1.0 puts the centre at the
     * bottom edge.
     */
    private double leftIconVerticalPlacement = 1.0d;

    private ImagePanel leftImagePanel;
    private ImagePanel rightImagePanel;

    String[] lines;

    private Font textFont;

    /**
     * Extra bottom border that lifts the left icon to its placement, clamped at zero. With height
     * 300, placement 0.5 and a 100-pixel icon: centre 150, bottom 200, border 100. With placement
     * 1.0 the bottom is clamped to 300 and the border is 0.
     */
    protected int getLeftIconBottomBorder() {
        // Needs leftIcon and the minimum size set first, as setup(...) does before setupLeftPanel.
        int iconHeight = leftIcon.getIconHeight();
        int windowHeight = getMinHeight();
        int iconCenterPosition=(int)(leftIconVerticalPlacement*windowHeight);
        int iconBottomPosition=iconCenterPosition + (iconHeight/2);
        if (iconBottomPosition > windowHeight) {
            iconBottomPosition = windowHeight;
        }
        return windowHeight - iconBottomPosition;
    }

    /**
     * Creates the TwoGraphicsSplashScreenPanel with the specified
     * components.
     *
     *
     * @param minSize Dimension indicating the minimum size of the
     * panel.
     * @param leftIcon The icon to place above the label text.
     * @param rightIcon The icon to place to the right of the left panel.
     * @param lines An array of {@link java.lang.String}s to be
     * displayed one-per-line just below the icon.  If <i>lines</i> is
     * null, no lines will be displayed.
     * @param topLeftPanel A JPanel to be displayed in the
     * TwoGraphicSplashScreenPanel's top-left corner, or null if no such
     * panel is needed.
     */
    public TwoGraphicSplashScreenPanel(Dimension minSize, Icon leftIcon,
                                       Icon rightIcon, String[] lines,
                                       JPanel topLeftPanel) {
        setup(minSize, leftIcon, rightIcon, lines, topLeftPanel);
    }

    /**
       Empty constructor, for use by subclasses that are configured after
       instantiation.
     */
    public TwoGraphicSplashScreenPanel() {}

    /**
     * Fields must be assigned before setup() runs, since the panel builders read them.
     */
    public void setup(Dimension minSize, Icon leftIcon,
                      Icon rightIcon, String[] lines,
                      JPanel topLeftPanel) {
        setMinSize(minSize);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.lines = lines;
        this.topLeftPanel = topLeftPanel;
        setup();
    }

    private void setup() {
        setupLeftPanel();
        setupRightPanel();
        setupContentPanel();
    }

    protected void setupContentPanel() {
        // Replaces the field's initial panel on every setup.
        contentPanel = new JPanel(new BorderLayout());
        contentPanel.add(rightPanel,BorderLayout.EAST);
        contentPanel.add(leftPanel,BorderLayout.WEST);
        contentPanel.setBackground(Color.white);

        setContentPanel(contentPanel);
    }

    protected void setupLeftPanel() {
        leftImagePanel = new ImagePanel(this.leftIcon);

        // The blue background only shows where the image panel is not covered by its icon.
        leftImagePanel.setBackground(Color.blue);

        JPanel innerPanel = new JPanel(new BorderLayout());
        innerPanel.add(leftImagePanel,BorderLayout.NORTH);
        innerPanel.add(createLabelPanel(this.lines),BorderLayout.SOUTH);
        innerPanel.setBackground(Color.white);

        leftPanel = new JPanel(new BorderLayout());
        leftPanel.add(innerPanel,BorderLayout.SOUTH);
        leftPanel.setBackground(Color.white);
        // Border is computed once here, so later changes to minimum size or placement are not
        // reflected until setup is rerun.
        leftPanel.setBorder(BorderFactory.createEmptyBorder(12,12,12+getLeftIconBottomBorder(),12));

        if (this.topLeftPanel != null) {
            leftPanel.add(this.topLeftPanel, BorderLayout.NORTH);
        }
    }

    protected void setupRightPanel() {
        rightImagePanel = new ImagePanel(this.rightIcon);
        rightPanel = rightImagePanel;
    }

    protected JPanel createLabelPanel(String[] lines) {
        // Zero rows with one column stacks one label per line, any number of lines.
        JPanel panel = new JPanel(new GridLayout(0,1));
        panel.setBackground(Color.white);

        if (lines != null) {
            for (int i=0;i<lines.length;i++) {
                panel.add(new Label(this, lines[i]));
            }

            return panel;

        } else {
            return panel; // gracefully handles case of no lines.
        }

    }

    public ImagePanel getLeftImagePanel() {
        return leftImagePanel;
    }

    public ImagePanel getRightImagePanel() {
        return rightImagePanel;
    }

    static class Label extends JLabel {
        private final TwoGraphicSplashScreenPanel owner;

        Label(TwoGraphicSplashScreenPanel owner, String text) {
            super(text);
            this.owner = owner;
            setOpaque(false);
            setForeground(Color.black);
            setFont(getAdjustedFont());
        }

        /**
         * Shrinks the default size by integer arithmetic, e.g. 12 * 5 / 6 = 10, 13 * 5 / 6 = 10.
         */
        protected Font getAdjustedFont() {
            Font font = getFont();

            // Reduce default font size.
            return font.deriveFont(font.getStyle(), font.getSize()*5/6);
        }
    }

}
