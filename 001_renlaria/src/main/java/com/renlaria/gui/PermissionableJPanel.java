package com.renlaria.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 *
 * <p>Class Description: A JPanel that can have permission filters
 * applied to it, and return zero size if a permission check on it fails
 * (so that its parent container will not allocate any space for it).
 * </p>
 *
 */
public class PermissionableJPanel extends JPanel
{
    /**
     * <b>viewing</b> holds the GUIAuthorizer that determines whether or
     * not this panel is drawn on the UI.</p>
     */
    private GUIAuthorizer viewing;

    /**
     * <i>modifing</i> holds the GUIAuthorizer that determines whether or not
     * this panel and its children navigable components are enabled for input
     * on the UI.</p>
     */
    private GUIAuthorizer modifing;

    /**
     * <i>childrenDisabled</i> is a flag that indicates that a check has been
     * made about whether or not the system needs to disable children due to
     * a modification permission failure.</p>
     */
    private boolean childrenDisabled;

    /**
     * <i>childrenHidden</i> is a flag that indicates that a check has been
     * made about whether or not the system needs to hide children due to
     * a viewing permission failure.</p>
     */
    private boolean childrenHidden;

    /**
     * <p>Determines how this panel is drawn when the permission specified
     * by viewing returns false.</p>
     */
    private int drawMode;

    /**
     * <b>HIDDEN_MODE</b> holds on the value used to indicate that this
     * panel will not occupy any space when the panel is not visible
     * with the permission specified by viewing.</p>
     */
    public static final int HIDDEN_MODE = 0;

    /**
     * <b>MASKED_MODE</b> holds on the value used to indicate that this
     * panel will be drawn as a black mask when the panel is not visible
     * with the permission specified by viewing.</p>
     */
    public static final int MASKED_MODE = 1;

    /**
     *<p>Creates a new PermissionableJPanel with a double buffer
     * and a flow layout.</p>
     *
     */
    public PermissionableJPanel()
    {
        super();
        // Every constructor defaults to masked mode, so a panel whose viewing check fails is
        // blacked out rather than collapsed unless setDrawMode is called.
        drawMode = MASKED_MODE;
    }

    /**
     *<p>Creates a new PermissionableJPanel with the specified
     *double buffering and a flow layout.</p>
     *
     */
    public PermissionableJPanel(boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
        drawMode = MASKED_MODE;
    }
    public PermissionableJPanel(LayoutManager layout)
    {
        super(layout);
        drawMode = MASKED_MODE;
    }

    public PermissionableJPanel(LayoutManager layout, boolean isDoubleBuffered)
    {
        super(layout, isDoubleBuffered);
        drawMode = MASKED_MODE;
    }

    /**
     * <p>Sets the drawMode for this panel. Valid values are
     * PermissionableJPanel.HIDDEN_MODE or PermissionableJPanel.MASKED_MODE.</p>
     *
     * @param theMode  The drawMode to use.
     */
    public void setDrawMode(int theMode)
    {
        // The value is stored unchecked; any value other than HIDDEN_MODE behaves like masked mode
        // for sizing, and only MASKED_MODE draws the mask.
        drawMode = theMode;
    }

    /**
     * <p>Sets the view authorizer to which this panel's visibility
     * will be checked.</p>
     *
     * @param thePermission	The permission to check for visibility.
     */
    public void setViewPermission(GUIAuthorizer thePermission)
    {
        viewing = thePermission;
    }

    /**
     * <p>Returns the viewing permission for this permissionable panel.</p>
     */
    public GUIAuthorizer getViewPermission()
    {
        return viewing;
    }

    /**
     * <p>Sets the modify authorizer to which this panel's editability
     * will be checked.</p>
     *
     * @param thePermission	The permission to check for modification.
     */
    public void setModifyPermission(GUIAuthorizer thePermission)
    {
        modifing = thePermission;
    }

    /**
     * <p>Returns the modifying permission for this permissionable panel.</p>
     */
    public GUIAuthorizer getModifyPermission()
    {
        return modifing;
    }

    /**
     * <p>Same as setModifyPermission.</p>
     */
    public void setEnablingPermission(GUIAuthorizer theAuthorizer)
    {
        // This writes the same field as setModifyPermission, so whichever setter is called last
        // wins.
        modifing = theAuthorizer;
    }

    /**
     * <p>Same as getModifyPermission.</p>
     */
    public GUIAuthorizer getEnablingPermission()
    {
        return modifing;
    }

    /**
     * <p>Sets the visibility of this panel and of all its descendant
     * components.</p>
     */
    public void setVisible(boolean enabledState)
    {
        super.setVisible(enabledState);
        setVisibleChildren(this, enabledState);
    }

    private void setVisibleChildren(Container theCont, boolean theEnabledState)
    {
        // Nested containers are walked before the child itself, so the whole subtree is hidden or
        // shown, but only JComponents have their own visibility changed.
        for(int loop = 0; loop < theCont.getComponentCount(); loop++)
        {
            Component x = theCont.getComponent(loop);
            if(x instanceof Container)
            {
                setVisibleChildren((Container) x, theEnabledState);
            }
            if(x instanceof JComponent)
            {
                ((JComponent) x).setVisible(theEnabledState);
            }
        }
    }

    /**
     * <p>Enables this panel and its descendants. Text components get their
     * editability set instead; labels are left unchanged.</p>
     */
    public void setEnabled(boolean enabledState)
    {
        super.setEnabled(enabledState);
        setEnabledChildren(this, enabledState);
    }

    private void setEnabledChildren(Container theCont,
                                    boolean theEnabledState)
    {
        for(int loop = 0; loop < theCont.getComponentCount(); loop++)
        {
            Component x = theCont.getComponent(loop);
            if(x instanceof Container)
            {
                setEnabledChildren((Container) x, theEnabledState);
            }
            // Labels are never disabled so they stay readable; text components only lose
            // editability, keeping their text selectable.
            if(!(x instanceof JLabel))
            {
                if(x instanceof JTextComponent)
                {
                    ((JTextComponent) x).setEditable(theEnabledState);
                }
                else if(x instanceof JComponent)
                {
                    ((JComponent) x).setEnabled(theEnabledState);
                }
            }
        }
    }

    /**
     * <p>Overridden to return zero size if viewing is not allowed in
     * hidden mode.</p>
     *
     */
    public Dimension getSize()
    {
        // The viewing authorizer must be set before layout, because a null viewing throws here.
        // The same test is repeated in every size getter below so layout managers see a consistent
        // zero size.
        if(viewing.isAllowed() || drawMode != HIDDEN_MODE)
        {
            return super.getSize();
        }
        else
        {
            return GUIUtilities.NO_DIMENSION;
        }
    }

    /**
     * <p>Overridden to return zero size if viewing is not allowed in
     * hidden mode.</p>
     *
     */
    public Dimension getMinimumSize()
    {
        if(viewing.isAllowed() || drawMode != HIDDEN_MODE)
        {
            return super.getMinimumSize();
        }
        else
        {
            return GUIUtilities.NO_DIMENSION;
        }
    }

    /**
     * <p>Overridden to return zero size if viewing is not allowed in
     * hidden mode.</p>
     *
     */
    public Dimension getMaximumSize()
    {
        if(viewing.isAllowed() || drawMode != HIDDEN_MODE)
        {
            return super.getMaximumSize();
        }
        else
        {
            return GUIUtilities.NO_DIMENSION;
        }
    }

    /**
     * <p>Overridden to return zero size if viewing is not allowed in
     * hidden mode.</p>
     *
     */
    public Dimension getPreferredSize()
    {
        if(viewing.isAllowed() || drawMode != HIDDEN_MODE)
        {
            return super.getPreferredSize();
        }
        else
        {
            return GUIUtilities.NO_DIMENSION;
        }
    }

    /**
     * <p>Draws a black box across this panel.</p>
     *
     * @param g				The graphics context to draw the mask on.
     */
    protected void drawMask(Graphics g)
    {
        int width = getWidth();
        int height = getHeight();

        Color aColor = Color.black;
        g.setColor(aColor);
        g.fillRect(0, 0, width, height);
    }

    /**
     * <p>Overridden so that no repainting occurs if permission is not
     * present for this panel.</p>
     *
     * @param g	The graphics context used for painting this panel.
     */
    protected void paintChildren(Graphics g)
    {
        // Children are never painted without view permission, in either draw mode, so their
        // contents cannot show through the mask.
        if(viewing.isAllowed())
        {
            super.paintChildren(g);
        }
    }

    /**
     * <p>Overridden so that no repainting occurs if permission is not
     * present for this panel; in masked mode a mask is drawn instead.</p>
     *
     * @param g	The graphics context used for painting this panel.
     */
    protected void paintComponent(Graphics g)
    {
        if(viewing.isAllowed())
        {
            super.paintComponent(g);
        }
        else if(drawMode == MASKED_MODE)
        {
            drawMask(g);
        }
    }

    /**
     * <p>Disables or hides the children once, depending on the
     * permissions, before painting.</p>
     */
    public void paint(Graphics g)
    {
        if(viewing.isAllowed())
        {
            // Both authorizers must be set before the first paint. The flags make each disabling
            // or hiding happen once, so a later setEnabled(true) or setVisible(true) is not undone
            // on the next repaint.
            if(!modifing.isAllowed() && !childrenDisabled)
            {
                setEnabled(false);
                childrenDisabled = true;
            }
        }
        else
        {
            if(!childrenHidden)
            {
                setVisibleChildren(this, false);
                childrenHidden = true;
            }
        }

        // Painting continues after the state change so paintComponent can still draw the mask in
        // masked mode.
        super.paint(g);
    }
}
