package com.renlaria.gui.panel;

import com.renlaria.gui.CxBorderlessButton;
import com.renlaria.gui.GUIUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Allows to toggle a special panel between two components that allow visibility only if expanded.  The
 * collapsed short view is populated by a caption provider.
 */
public class CxCollapsiblePanel extends JPanel
{
    /**
     * Both components are shown only while expanded; either may be null.
     */
    private Component expandedTopRightComponent;
    private Component expandedContentComponent;
    private JPanel twirlerCaptionPanel;
    private JLabel captionLabel = new JLabel();
    private CxBorderlessButton twirlerButton = new CxBorderlessButton();
    private boolean isCollapsed;
    private CollapsiblePanelCaptionProvider captionProvider;
    /**
     * The button carries the action for the opposite state, so clicking always toggles.
     */
    private TwirlerAction collapseAction = new TwirlerAction(true);
    private TwirlerAction expandAction = new TwirlerAction(false);
    private static Color backgroundColor = null;
    private boolean handleResizing = true;

    public CxCollapsiblePanel(Component anExpandedContentComponent, Component anExpandedTopRightComponent, 
        CollapsiblePanelCaptionProvider aCaptionProvider, boolean wantInitiallyCollapsed)
    {
        super(new BorderLayout());

        expandedContentComponent = anExpandedContentComponent;
        expandedTopRightComponent = anExpandedTopRightComponent;
        captionProvider = aCaptionProvider;
        // Must run before setCollapsed, which adds twirlerCaptionPanel to this panel.
        setupTwirlerCaptionPanel();
        // Calls refresh, but the panel has no window yet, so nothing is resized.
        setCollapsed(wantInitiallyCollapsed);

        // Only affects panels created after identify() is called.
        if (backgroundColor != null)
        {
            captionLabel.setOpaque(true);
            captionLabel.setBackground(backgroundColor);
        }
    }

    protected void setupTwirlerCaptionPanel()
    {
        initTwirlerButton();
        twirlerCaptionPanel = new JPanel();
        twirlerCaptionPanel.add(twirlerButton);
        twirlerCaptionPanel.add(captionLabel);
    }

    public void setCollapsed(boolean wantCollapsed)
    {
        isCollapsed = wantCollapsed;
        // captionProvider must not be null.
        captionLabel.setText(captionProvider.getCaption(isCollapsed));
        placeComponents();
    }

    protected void placeComponents()
    {
        twirlerButton.setAction(isCollapsed ? expandAction : collapseAction);
        // Rebuilds the children from scratch, so repeated toggles never add a component twice.
        removeAll();

        if (isCollapsed)
        {
            add(twirlerCaptionPanel, BorderLayout.WEST);
        }
        else
        {
            // A new top panel on each expand; only the caption panel and the given components are
            // reused.
            JPanel topPanel = new JPanel(new BorderLayout());
            topPanel.add(twirlerCaptionPanel, BorderLayout.WEST);

            if (expandedTopRightComponent != null)
            {
                topPanel.add(expandedTopRightComponent, BorderLayout.EAST);
            }

            add(topPanel, BorderLayout.NORTH);

            if (expandedContentComponent != null)
            {
                add(expandedContentComponent, BorderLayout.CENTER);
            }
        }

        // Skipped when an enclosing container manages the size.
        if (handleResizing)
        {
            refresh();
        }
    }

    /**
     * Sets whether the panel resizes its window to fit after collapsing or expanding. By default the collapsible
     * panel will handle resizing itself.
     */
    public void setHandleResizing(boolean resizeFlag)
    {
        handleResizing = resizeFlag;
    }

    public void refresh()
    {
        // when the data panel is collapsed, force it to fit into current window size
        Window window = SwingUtilities.getWindowAncestor(this);

        if (window != null)
        {
            if (window instanceof JFrame)
            {
                JFrame theFrame = (JFrame) window;

                // A maximized frame cannot grow, so only the layout is redone.
                if (theFrame.getExtendedState() == Frame.MAXIMIZED_BOTH)
                {
                    // in maximized mode, preferredSize can be treated as minimum size
                    window.invalidate();
                    window.validate();
                    window.repaint();
                }
                else if (theFrame.getSize().getWidth() != theFrame.getPreferredSize().getWidth())
                // here is the case: the user may set the window width to be
                // smaller than preferred width, thus preferred size is no longer usable for setting window height.
                {
                    // if window size doesn't equal to its preferredSize,
                    // we can safely assume user has adjusted height and width,
                    // we just gonna adjust its height
                    window.setSize(window.getWidth(), window.getPreferredSize().height);
                    window.invalidate();
                    window.validate();
                    window.repaint();
                }
                else
                {
                    // we believe that the window is set to just enough size
                    window.pack();
                }
            }
            else
            {
                // Dialogs and other windows are always packed.
                window.pack();
            }
        }
    }

    protected void initTwirlerButton()
    {
        twirlerButton.setPressedIcon(GUIUtilities.getImageIcon("twirler-halfway.png"));
        twirlerButton.setContentAreaFilled(false);
        twirlerButton.setOpaque(true);
    }

    public static void identify(Color color)
    {
        backgroundColor = color;
    }

    class TwirlerAction extends AbstractAction
    {
        private boolean isCollapseAction;

        TwirlerAction(boolean pIsCollapseAction)
        {
            // Collapse shows the down icon (currently open); expand shows the right icon.
            super(null, pIsCollapseAction ? GUIUtilities.getImageIcon("twirler-down.png") : GUIUtilities
                .getImageIcon("twirler-right.png"));
            isCollapseAction = pIsCollapseAction;
        }

        public void actionPerformed(ActionEvent event)
        {
            setCollapsed(isCollapseAction);
        }
    }
}
