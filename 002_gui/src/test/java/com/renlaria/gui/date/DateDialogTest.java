/*
 * Builds DateDialogs for fixed dates, finds their controls by walking the component tree and
 * records every DateSelectionEvent in one list. It checks that a month change clamps the day, that
 * Cancel fires nothing, and that the not-specified box yields null and disposes the dialog.
 */
package com.renlaria.gui.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

public class DateDialogTest
{
    /**
     * Shared by all dialogs in a test, so indexes count events across them.
     */
    private List<DateSelectionEvent> events = new ArrayList<DateSelectionEvent>();
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    private DateDialog dialog(String date, boolean mustSpecifyDate) throws Exception
    {
        DateDialog dialog = new DateDialog(null, format.parse(date), mustSpecifyDate);
        dialog.addDateListener(e -> events.add(e));
        return dialog;
    }

    /**
     * Depth-first search returning the first match; a text match casts to AbstractButton, so text
     * is only given for button types.
     */
    private static <T> T find(Component c, Class<T> type, String text)
    {
        if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
        {
            return type.cast(c);
        }
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0])
        {
            T found = find(child, type, text);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    private static void pickDay(DateDialog dialog, int day)
    {
        JTable days = find(dialog, JTable.class, null);
        // Finds the grid cell of the day in the month the model shows.
        CalendarRowColumn cell = ((MonthCalendarModel) days.getModel()).getPositionOfDate(day);
        days.changeSelection(cell.row, cell.col, false, false);
    }

    @Test(timeout = 20000)
    public void monthClampCancelAndNotSpecified() throws Exception
    {
        // another month keeps the day where it can: January 31st becomes February 29th
        DateDialog dialog = dialog("2024-01-31", true);
        // Index 1 is February; the combo's listener runs showMonth.
        find(dialog, JComboBox.class, null).setSelectedIndex(1);
        find(dialog, AbstractButton.class, "OK").doClick();
        assertEquals("2024-02-29", format.format(events.get(0).getDateSelected()));
        // mustSpecifyDate true builds no check box.
        assertNull(find(dialog, JCheckBox.class, null));

        dialog = dialog("2024-03-15", false);
        pickDay(dialog, 1);
        find(dialog, AbstractButton.class, "Cancel").doClick();
        // Picking a day and cancelling adds no event, so only January's OK is recorded.
        assertEquals(1, events.size());

        dialog = dialog("2024-03-15", false);
        find(dialog, JCheckBox.class, null).setSelected(true);
        find(dialog, AbstractButton.class, "OK").doClick();
        assertNull(events.get(1).getDateSelected());
        // OK disposes the dialog, so it is no longer displayable.
        assertFalse(dialog.isDisplayable());
    }
}
