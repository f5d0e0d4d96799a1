package com.renlaria.gui;

import com.renlaria.util.DateTimeUtils;

import java.awt.event.FocusEvent;

import javax.swing.JComboBox;

/**
 * <p>Selects the text of the year combo box when it gains the focus and
 * expands the year with its implied century when it loses the focus.</p>
 */
class SelectYearTextFocusListener
    extends SelectAllTextFocusListener
{

    SelectYearTextFocusListener(DateInputField addif,
                                JComboBox aComboBox)
    {
        super(addif, aComboBox);
    }

    /**
     * <p>Adjusts the specified year to a four digit year
     * using implied century addition. If a non-integer is specified,
     * then no adjustment is made and focus is set back to the year
     * editor.</p>
     */
    public void focusLost(FocusEvent e)
    {
        // No nesting, as we may request the focus changes in here
        if(++lostFocusNestLevel == 1)
        {
            try
            {
                // The year is replaced with its implied-century form; a non-numeric year throws
                // and focus returns to the editor instead.
                dif.setYear(DateTimeUtils.addImpliedCentury(dif.getYear()));
            }
            catch(NumberFormatException nfe)
            {
                comboBox.requestFocus();
            }
        }
        lostFocusNestLevel--;
    }
}
