/*
 * Stacks collapsible areas top to bottom by nesting. Each new area's wrapper goes into the centre
 * of the previous wrapper, with its CxCollapsiblePanel at the wrapper's north edge, so the last
 * wrapper takes the remaining space.
 */
package com.renlaria.gui.panel;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Provides an area in which multiple panels can fold up when clicked.
 */
public class CxCollapsibleAreaPanel extends JPanel
{
    /**
     * Innermost wrapper, where the next area is attached; it starts as this panel.
     */
    private JPanel panelPointer = this;

    public CxCollapsibleAreaPanel()
    {
        this.setLayout(new BorderLayout());
    }

    public void addArea(final String areaTitle, JComponent area, boolean collapsed)
    {
        CollapsiblePanelCaptionProvider descriptionProvider = new CollapsiblePanelCaptionProvider()
            {
                public String getCaption(boolean isCollapsed)
                {
                    return areaTitle;
                }
            };

        CxCollapsiblePanel collapsiblePanel = new CxCollapsiblePanel(area, null, descriptionProvider, false);
        collapsiblePanel.setCollapsed(collapsed);
        // With resizing off, toggling an area leaves the enclosing window's size alone; the
        // caption stays the same title in both states.
        collapsiblePanel.setHandleResizing(false);
        JPanel collapseArea = new JPanel(new BorderLayout());
        collapseArea.add(BorderLayout.NORTH, collapsiblePanel);

        this.panelPointer.add(BorderLayout.CENTER, collapseArea);
        this.panelPointer = collapseArea;
    }
}
