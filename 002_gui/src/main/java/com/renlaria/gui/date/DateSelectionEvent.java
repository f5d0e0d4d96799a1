/*
 * An event carrying the date presented to the user and the date selected, both exactly as the
 * source passed them.
 */
package com.renlaria.gui.date;

import java.util.Date;
import java.util.EventObject;

public class DateSelectionEvent extends EventObject
{
    private Date datePresented;
    private Date dateSelected;
    
    public DateSelectionEvent(Object source, Date presented, Date selected)
    {
        super(source);
        datePresented = presented;
        dateSelected = selected;
    }
    
    public Date getDateSelected()
    {
        return dateSelected;
    }
    
    public Date getDatePresented()
    {
        return datePresented;
    }
    
    public String toString()
    {
        // The result is a multi-line, tab-indented listing of the source and both dates.
        String rep = "DateSelectionEvent:\n";
        rep += ("\tSource of event:\t" + getSource() + "\n");
        rep += ("\tDate presented to user:\t" + datePresented + "\n");
        rep += ("\tDate selected by user:\t" + dateSelected + "\n");
        return rep;
    }
}
