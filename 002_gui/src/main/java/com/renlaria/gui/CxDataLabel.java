package com.renlaria.gui;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * JLabel slightly modified.
 * In general you will want to identify() all CxDataLabels with the same,
 * consistent background color.
 *
 *
 */
public class CxDataLabel extends JLabel
{
    public static String PROPNAME_CRAFTSMAN_TEXT_DATA = "craftsman_text_data";
    /**
     * Resolved once when the class loads; setNotSpecifiedLabel only affects text set after the
     * call.
     */
    private static String notSpecifiedLabel = I18N2.text ( "NOT_SPECIFIED" );
    private static Color backgroundColor = null;


    /**
     * empty CxDataLabel
     */
    public CxDataLabel()
    {
        super();
        this.init();
        // Goes through the overridden setText below.
        this.setText ( notSpecifiedLabel );
        this.setEnabled ( false );
        // Notify listeners that the text data changed.
        firePropertyChange ( PROPNAME_CRAFTSMAN_TEXT_DATA, null, null );
    }


    /**
     * @param text from zero length or null displays Not specified
     */
    public CxDataLabel ( String text )
    {
        // JLabel's constructor calls the overridden setText, so the placeholder and enabled state
        // are already applied before init().
        super ( text );
        this.init();

        if ( ( text == null )
                || ( text.compareTo ( "" ) == 0 ) )
        {
            this.setText ( notSpecifiedLabel );
            this.setEnabled ( false );
        }
        else
        {
            this.setEnabled ( true );
        }
        firePropertyChange ( PROPNAME_CRAFTSMAN_TEXT_DATA, null, null );
    }


    private void init()
    {
        if ( backgroundColor != null )
        {
            setOpaque ( true );
            setBackground ( backgroundColor );
        }
    }


    /**
     * @param color ID this color
     */
    public static void identify ( Color color )
    {
        // Static: only labels created after this call get the color, since init() reads it in the
        // constructor.
        backgroundColor = color;
    }


    /**
     * @param theNotSpecifiedLabel Language specific word Not Specified
     */
    public static void setNotSpecifiedLabel ( String theNotSpecifiedLabel )
    {
        notSpecifiedLabel = theNotSpecifiedLabel;
    }


    /**
     * @param text New text. If new text is null or empty then
     * <ul>
     * <li>the label displays Not Specified</li>
     * <li>the label is disabled</li>
     * </ul>
     */
    public void setText ( String text )
    {
        if ( ( text == null ) || ( text.compareTo ( "" ) == 0 ) )
        {
            // This nested call enables the label, so it must be disabled after the call, not
            // before.
            this.setText ( notSpecifiedLabel );
            this.setEnabled ( false );
        }
        else
        {
            super.setText ( text );
            this.setEnabled ( true );
        }
        // With both values null the change is always delivered, so listeners hear about every
        // setText call.
        firePropertyChange ( PROPNAME_CRAFTSMAN_TEXT_DATA, null, null );
    }
}
