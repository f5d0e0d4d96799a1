package com.renlaria.gui.date;

/**
 * Common interface for components which can fire DateSelectionEvent( s ).
 * Objects interested in being informed about those selections can register
 * themselves using the <code>DateSelector</code> interface.
 */
public interface DateSelector
{
    /**
     * Adds a specific <code>DateListener</code> object to this component's notification list.
     * @see DateListener
     * @see DateSelectionEvent
     */
    public void addDateListener(DateListener dl);
    
    /**
     * Removes the specified <code>DateListener</code> object from this component's notification list.
     * @see DateListener
     * @see DateSelectionEvent
     */
    public void removeDateListener(DateListener dl);
    
    /**
     * Notifies all DateListeners which are on this <code>DateSelector</code> 
     * notification list that the user has selected a date.
     * @see DateSelectionEvent
     */
    public void fireDateSelectionEvent();
}
