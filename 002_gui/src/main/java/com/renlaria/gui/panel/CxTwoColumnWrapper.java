/*
 * A two-column panel whose string labels get a localized colon appended. It has its own static
 * background color, separate from the parent's, which is set through its own identify.
 */
package com.renlaria.gui.panel;

import com.renlaria.gui.I18N2;

import java.awt.Color;

import javax.swing.JComponent;

public class CxTwoColumnWrapper extends CxTwoColumnPanel
{
    private static Color backgroundColor = null;
    
    public CxTwoColumnWrapper( )
    {
        super();
        init();
    }
    
    public CxTwoColumnWrapper( String panelTitle )
    {
        super( panelTitle );
        init();
    }

    public void addPair( String leftString, JComponent rightComp)
    {
        super.addPair( leftString + I18N2.text("COLON"), rightComp);
           
    }
    
    private void init() {
        // Runs after the parent constructor, so this color replaces the parent's color on the
        // outer panel only.
        if (backgroundColor != null) {
            this.setOpaque(true);
            super.setOpaque(true);
            super.setBackground(backgroundColor);
        }
    }
    
    // PRE: any components displayed will use this background color
    public static void identify(Color color) {
        backgroundColor = color;
    }
    
}
