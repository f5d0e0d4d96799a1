package com.renlaria.util;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A utility class for handling common date/time operations.
 * <p>
 *
 */
public class DateTimeUtils {

	// Shared calendars reused for frequent operations
	// instead of creating a new Calendar on each call.

	private static GregorianCalendar staticCalendar =
					new GregorianCalendar();

	private static GregorianCalendar staticCalendar1 =
					new GregorianCalendar();

	private static GregorianCalendar staticCalendar2 =
					new GregorianCalendar();

	/**
	 * This calendar is used only in createDate and is locked on itself there.
	 */
	private static GregorianCalendar staticCalendarUTC =
					new GregorianCalendar();

	/**
	 * Two-digit years below 31 go to the 2000s, so 30 gives 2030 and 31 gives 1931.
	 */
	private static int centuryCutoffYear = 31;

	static {
		// This instance is used for storing/retrieving the date stamp.
		// It is fussy about invalid dates, ie. dates over 31 days in
		// a month, etc.

		staticCalendar.setLenient(false);

		// Note: The called Date static methods must synchronize using
		// staticCalendar.

		// This instance gets the time zone ID "UTC".

		staticCalendarUTC.getTimeZone().setID("UTC");
	}




	/**
	 * GetPreviousMidnight
	 * This function returns a Date which is midnight at the beginning of the day from the input parameter.
	 *
	 * @param date 	a date which at any time during the day
	 *
	 * @return a date which is the midnight of the day of the given date.
	 */

	public static java.util.Date getPreviousMidnight(java.util.Date date) {
		Calendar calendar = Calendar.getInstance();			//get a new instance of the calendar
		calendar.setTime(date);								// set the calendar to the time of the date entered
		// HOUR is 12-hour based, so together with AM_PM set to 0 this gives 00:00 in the default
		// time zone. Setting only HOUR to 0 would leave a PM time at noon.
		calendar.set(Calendar.HOUR, 0);		//clear hour
		calendar.set(Calendar.MINUTE, 0);	//clear minutes
		calendar.set(Calendar.SECOND, 0);		//clear seconds
		calendar.set(Calendar.MILLISECOND, 0);	//clear milliseconds
		calendar.set(Calendar.AM_PM, 0);		// clear AM-PM flat
		return calendar.getTime();

	}

	/**
	 * GetNextMidnight
	 * This method returns a Date which is the midnight at the end of the given day of the given Date.
	 *
	 * @param date a date that could be between 12:00 am of a day and 11:59 pm of the same day
	 *
	 * @return a Date which is the midnight at the end of the given day of the given Date.
	 */

	public static java.util.Date getNextMidnight(java.util.Date date) {
		java.util.Calendar calendar = Calendar.getInstance();			//get a new instance of the calendar
		calendar.setTime(date);											// set the calendar to the time of the date entered
		// Adding a day to the calendar rolls over month and year ends before midnight is taken.
		calendar.add(Calendar.DAY_OF_MONTH,1);						// add a day, so calendar set to tomorrow
		return DateTimeUtils.getPreviousMidnight(calendar.getTime());	//return midnight at tomorrow - returns midnight at end of today

	}

	/**
	 * Creates a date from the individual components of the date.
	 * @param yr  Year as a 4-digit number, e.g. 2000.
	 * @param mo Month as a 2-digit number, offset 1.
	 * @param da   Day as a 2-digit number, offset 1.
	 * @return Date The created date.
	 */
	public static Date createDate(int yr, int mo, int da) {

		// Create a date using the UTC calendar, then
		// bring it back to the locale's time zone.

		synchronized (staticCalendarUTC)
		{
			// Set up calendar to generate the date in UTC. clear() drops the era a year
			// before 1 left, so the next date is not taken as BC.
			staticCalendarUTC.clear();
			staticCalendarUTC.set(yr, mo-1, da);

			// set the hour to 12 (noon) and clear minutes, seconds and
			// milliseconds.

			staticCalendarUTC.set(Calendar.HOUR_OF_DAY, 12);
			staticCalendarUTC.set(Calendar.MINUTE, 0);
			staticCalendarUTC.set(Calendar.SECOND, 0);
			staticCalendarUTC.set(Calendar.MILLISECOND, 0);

			// getTime() returns a new Date; the setTime below changes a copy of it, so dateOrig
			// keeps its value.
			Date dateOrig = staticCalendarUTC.getTime();

			// Adjust date and time to the locale's time zone
			// by adding the time zone's UTC offset.

			Date dateAdjustedForUTC = new Date(dateOrig.getTime());

			// The raw offset leaves out daylight saving time, so the value is the same all year.
			int utcOffset =
				staticCalendar.getTimeZone().getRawOffset();

			dateAdjustedForUTC.setTime(
				dateAdjustedForUTC.getTime() + utcOffset);

			// Adjusting the date for the UTC zone must not
			// change the resulting DAY.

			if (!DateTimeUtils.isYrMoDaEqual(dateOrig, dateAdjustedForUTC))
			{
				String text = "DateTimeUtils.createDate() error: " +
							  "UTC adjustment resulted in different day.";

				throw new RuntimeException(text);
			}

			return dateAdjustedForUTC;
		}
	}




	/**
	 * Check if this year is a leap year, return true if it is.
	 * <p>
	 * @param yr The year
	 * @return boolean True if this year is a leap year.
	 */
	public static boolean isLeapYear(int yr) {
		boolean isLeap = false;
		if ((yr % 4)==0) {
			isLeap = true;
			if ((yr % 100)==0) {
				if ((yr % 400)!=0) {
					isLeap = false;
				}
			}
		}
		return(isLeap);
	}

	/**
	 * Get the number of days in the month.
	 * @param yr The year as a 4 digit number.
	 * @param mo The month, offset 1.
	 * @return int The number of days in the month.
	 */
	public static int daysInMonth(int yr, int mo) {

		int numDays = 31;

		switch (mo) {

  		case 4:
  		case 6:
  		case 9:
  		case 11 :
			numDays = 30;
			break;

  		// Feb is 28 every year except leap years

  		case 2  :

  			// Test for leap years

			boolean isLeap;

			synchronized (staticCalendar)
  			{
			// staticCalendar is shared across threads, so it is read under its own lock, matching
			// getMonth, getYear and getDay.
			isLeap = staticCalendar.isLeapYear(yr);

  			if (isLeap)
				numDays = 29;
			else
				numDays = 28;
  			}
  	};

	return(numDays);
	}

	/**
	 * Return the month of a date.
	 * @param date A Date object
	 * @return int The month
	 */
	public static int getMonth(Date date) {

		int month = -1;

		if (date != null) {
			synchronized (staticCalendar) {
				staticCalendar.setTime(date);
				// Calendar.MONTH counts from 0, so 1 is added to give January as 1.
				month = staticCalendar.get(Calendar.MONTH) + 1;
			}
		}
		return(month);
	}

	/**
	 * Return the year of a date.
	 * @param date A Date object
	 * @return int The year
	 */
	public static int getYear(Date date) {

		int year = -1;

		if (date != null) {
			synchronized (staticCalendar) {
				staticCalendar.setTime(date);
				year = staticCalendar.get(Calendar.YEAR);
			}
		}
		return(year);
	}


	/**
	 * Return the day of a date.
	 * @param date A Date object
	 * @return int The day
	 */
	public static int getDay(Date date) {

		int day = -1;

		if (date != null) {
			synchronized (staticCalendar) {
				staticCalendar.setTime(date);
				day = staticCalendar.get(Calendar.DATE);
			}
		}
		return(day);
	}

	/**
	 * Add an implied century to a 2 digit year.
	 * Years below the cutoff year get 2000 added, the others 1900.
	 * @param yr The year, either a 2 or 4 digit number, that may need a century.
	 * @return The four digit year, holding a century, if necessary.
	 */
	public static int addImpliedCentury(int yr) {
		int c_yr;
		// Negative values and values above 99 are returned unchanged, so 1999 stays 1999.
		if ((yr<0) || (yr>99)) {
			c_yr=yr;
		}
		else {
			if (yr < centuryCutoffYear) {
				c_yr = 2000 + yr;
			}
			else {
				c_yr = 1900 + yr;
			}
		}
		return (c_yr);
	}




   /**
   * Check whether a pair of dates are equal with respect to the
   * YEAR, MONTH and DAY attributes, and ONLY these attributes.
   * <p>
   *
   * Unlike <code>Date.equals()</code>, the time of day is ignored.
   * Shared static Calendars are used instead of creating a new
   * GregorianCalendar instance on each call.
   *
   *
   * @param dt1    The first date.
   * @param dt2    The second date.
   * @return boolean True if the two dates are equal, according to YMD rules.
   */
   public static boolean isYrMoDaEqual(Date dt1, Date dt2) {

      boolean isEqu;

      if (dt1==dt2) {
         isEqu = true;
      }
      else if (dt1==null || dt2==null) {
         isEqu = false;
      }
      else {

	 // Only staticCalendar1 is locked, but both calendars are used in this block. staticCalendar2
	 // is used nowhere else, so that one lock guards both.
	 synchronized (staticCalendar1) {

          Calendar cal1 = staticCalendar1;
          Calendar cal2 = staticCalendar2;
          cal1.setTime(dt1);
          cal2.setTime(dt2);

          isEqu = ((cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) &&
                   (cal1.get(Calendar.MONTH)   == cal2.get(Calendar.MONTH)  ) &&
                   (cal1.get(Calendar.DATE)    == cal2.get(Calendar.DATE)   ) );
          }
      }
      return isEqu;
   }

   /** Utility method for formatting dates.
    *
    * @param date  The date to be formatted
    * @param type See DateFormat.getDateInstance(int)
    * @return The formatted date or <code>null</code> if date is null
    */
   public static String formatDate(Date date, int type) {
      if (date==null)
         return null;
      else
         return DateFormat.getDateInstance(type).format(date);
   }


	/**
	 * Utility method to compare two dates for equality.
	 *
	 * @param d1  First date to compare
	 * @param d2  Second date to compare
	 * @return boolean True if the two dates are the same date, taking into account those cases where one or both are null
	 */
	public static boolean datesAreEqual(final java.util.Date d1, final java.util.Date d2) {
		if (d1 == null && d2 == null) {
			return true;
		}
		else if (d1 == null || d2 == null) {
			return false;
		}
		else {
			return d1.equals(d2);
		}
	}

}
