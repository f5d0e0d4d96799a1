/*
 * A JButton whose constructors all remove the margin and border, leaving only the content.
 */
package com.renlaria.gui;

import com.renlaria.gui.util.BorderUtil;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class CxBorderlessButton extends JButton
{
    public CxBorderlessButton()
    {
        super();
        init();
    }


    public CxBorderlessButton ( Icon icon )
    {
        super ( icon );
        init();
    }


    public CxBorderlessButton ( Action action )
    {
        super ( action );
        init();
    }


    protected void init()
    {
        setMargin ( GUIUtilities.getEmptyInsets() );
        setBorder ( BorderUtil.createEmptyBorder ( 0 ) );
    }


    /**
     * Once a pressed icon is set, the button stops filling its content area and paints its own
     * background instead.
     */
    public void setPressedIcon ( Icon icon )
    {
        super.setPressedIcon ( icon );
        setContentAreaFilled ( false );
        setOpaque ( true );
    }
}
