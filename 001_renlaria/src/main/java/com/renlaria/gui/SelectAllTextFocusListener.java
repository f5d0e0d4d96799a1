package com.renlaria.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;

/**
 * <p>Selects the text in a component (such as a combo box) when a focus
 * gained event occurs for that component.</p>
 */
class SelectAllTextFocusListener
    extends FocusAdapter
{
    /**
     * <p>Creates a new FocusEvent handler for all of the text in the
     * component that this object listens for focus events on.</p>
     */
    SelectAllTextFocusListener(DateInputField aDif,
                               JComboBox aComboBox)
    {
        super();
        dif = aDif;
        comboBox = aComboBox;
    }

    /**
     * <p>Selects all of the text for the editor on this combo box.</p>
     */
    public void focusGained(FocusEvent e)
    {
        // Only the combo box's editor text is selected; the focus event itself is ignored.
        comboBox.getEditor().selectAll();
    }

    /**
     * <p>Verifies that the input provided in the combo box
     * is valid, and requests the focus if it is invalid.</p>
     */
    public void focusLost(FocusEvent e)
    {
        // No nesting, as we may request the focus changes in here
        if(++lostFocusNestLevel == 1)
        {
            if(!dif.inputIsValid(comboBox))
            {
                // Focus is pulled back to the combo box until the input validates.
                comboBox.requestFocus();
            }
        }
        lostFocusNestLevel--;
    }

    /**
     * <p>The combo box we are listening to.</p>
     */
    protected JComboBox comboBox;

    /**
     * <p>The Focus Lost event nest level.</p>
     */
    protected int lostFocusNestLevel = 0;

    /**
     * <p>The DateInputField that validates the input.</p>
     */
    protected DateInputField dif;
}
