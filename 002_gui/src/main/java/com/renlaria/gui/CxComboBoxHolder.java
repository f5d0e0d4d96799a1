/*
 * Wraps a JComboBox in a CardLayout with two cards: the combo itself, and a CxDataLabel showing
 * the selected item's text. refresh decides which card is visible. A read-only holder always shows
 * the label; otherwise the combo appears only when there is more than one item to choose from, and
 * a single item is shown as plain text. A colour set through identify applies only to holders
 * built afterwards, not to existing ones.
 */
package com.renlaria.gui;

import com.renlaria.gui.nongui.Displayable;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CxComboBoxHolder extends JPanel
{
    /**
     * Card names; each must match the constraint used when its card is added in init.
     */
    static final String READ_ONLY = "Read Only";
    static final String COMBO = "combo form";
    private JComboBox comboBox;
    private CardLayout cardLayout;
    private JPanel cards;
    private CxDataLabel readOnlyLabel;
    private boolean readOnly = false;

    /**
     * background color for the read only label and the combo box, if set
     */
    private static Color backgroundColor = null;


    /**
     * @param comboBox The combo box to hold
     */
    public CxComboBoxHolder ( JComboBox comboBox )
    {
        init ( comboBox, false );
    }


    public CxComboBoxHolder ( JComboBox comboBox, boolean readOnly )
    {
        init ( comboBox, readOnly );
    }


    private void init ( JComboBox comboBox, boolean readOnly )
    {
        this.comboBox = comboBox;
        this.readOnly = readOnly;
        cardLayout = new CardLayout();
        cards = new JPanel ( cardLayout );
        JPanel comboCard = new JPanel ( new BorderLayout() );
        readOnlyLabel = new CxDataLabel();
        setReadOnlyLabel();

        JPanel readOnlyCard = new JPanel();
        readOnlyCard.setLayout ( new BorderLayout() );
        readOnlyCard.add ( readOnlyLabel, BorderLayout.CENTER );
        comboCard.add ( comboBox, BorderLayout.CENTER );
        // CardLayout shows the first card added until told otherwise, so the combo card stays
        // visible if refresh picks neither card.
        cards.add ( comboCard, COMBO );
        cards.add ( readOnlyCard, READ_ONLY );
        refresh();

        if ( backgroundColor != null )
        {
            readOnlyLabel.setOpaque ( true );
            readOnlyLabel.setBackground ( backgroundColor );
            comboBox.setOpaque ( true );
            comboBox.setBackground ( backgroundColor );
        }

        this.setLayout ( new BorderLayout() );
        this.add ( cards, BorderLayout.CENTER );
    }


    /**
     * @param color Background color for the label and combo box
     */
    public static void identify ( Color color )
    {
        backgroundColor = color;
    }


    public void refresh()
    {
        if ( readOnly )
        {
            setReadOnlyLabel();
            cardLayout.show ( cards, READ_ONLY );
        }
        else
        {
            // With zero items neither card is chosen, so an empty, editable holder keeps whichever
            // card was last shown (the combo card when first built).
            if ( comboBox.getItemCount() > 1 )
            {
                setReadOnlyLabel();
                cardLayout.show ( cards, COMBO );
            }
            else
            {
                if ( comboBox.getItemCount() == 1 )
                {
                    setReadOnlyLabel();
                    cardLayout.show ( cards, READ_ONLY );
                }
            }
        }
    }


    private void setReadOnlyLabel()
    {
        // Check for null selection.
        int selectedIndex = comboBox.getSelectedIndex();
        // If the item at the selected index is null (for example, nothing is selected), the label
        // keeps its existing text; a new CxDataLabel starts with the not-specified text.
        if ( comboBox.getItemAt ( selectedIndex ) == null )
            return;

        if ( comboBox.getItemAt ( selectedIndex ) instanceof Displayable )
        {
            Displayable d = ( Displayable ) comboBox.getItemAt ( selectedIndex );
            // A Displayable whose display string is null or empty also leaves the old text in
            // place.
            if ( ( d.getDisplayString() != null )
                    && ( d.getDisplayString().length() > 0 ) )
                readOnlyLabel.setText ( d.getDisplayString() );
        }
        else
        {
            // Plain and not completely informative.
            readOnlyLabel.setText ( comboBox.getItemAt ( selectedIndex )
                                    .toString() );
        }
    }


    /**
     * @return The underlying combo box
     */
    public JComboBox getComboBox()
    {
        return ( this.comboBox );
    }


    /**
     * @return The read only label
     */
    public JLabel getReadOnlyLabel()
    {
        return ( this.readOnlyLabel );
    }


    /**
     * @param readOnly flag to hide combo
     */
    public void setReadOnly ( boolean readOnly )
    {
        this.readOnly = readOnly;
        refresh();
    }
}
