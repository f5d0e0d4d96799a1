package com.renlaria.gui.nongui;

import java.beans.PropertyChangeEvent;
import java.util.Date;

/**
 * This class causes the Runnable to only get executed
 * when the PROPERTY_DATE_CHANGED property has been changed.
 * In other words, one or more of the date components
 * (year, month and/or day) have changed.  The time component
 * will be ignored when determining whether to perform
 * the callback.
 *
 */
public class DatePropertyChangeListener extends TruePropertyChangeListener
{
	/**
	 * Only events with this exact property name reach the needToRun check.
	 */
	public static final String PROPERTY_DATE_CHANGED = "DateChanged";

	/**
	 * Create without specifying an origin.
	 *
	 * @param theRunnable author specified Runnable subclass, with callback
	 * method triggered when the date changes.
	 *
	 * @see PropertyChangeRunnable
	 */
	public DatePropertyChangeListener(PropertyChangeRunnable theRunnable)
	{
		super(theRunnable);
	}

	/**
	 * For the DATE_CHANGED property, passes the call on to
	 * super.propertyChange(), which checks if the TruePropertyChangeListener's
	 * needToRun() method returns true, based on the changed property.
	 * Other properties are ignored.
	 */
	public void propertyChange(PropertyChangeEvent pce)
	{
		// Note that we're not checking whether the property changed event came
		// from an acceptable origin (the parent) of this listener.  This allows
		// listening to origins such as grandparent, so long as they pass along
		// the property change event, and this listener registers with them.
		if (pce.getPropertyName().equals(PROPERTY_DATE_CHANGED))
		{
			super.propertyChange(pce);
		}
	}

	/**
	 * Returns true if the old and new dates differ in year, month or day.
	 */
	public boolean needToRun(Object oldValue, Object newValue)
	{
		// Both values must be Dates or null; isYrMoDaEqual treats two nulls as equal and a single
		// null as a change.
		Date oldDate = (Date)oldValue;
		Date newDate = (Date)newValue;
		return !DateTimeUtils.isYrMoDaEqual(oldDate, newDate);
	}


}
