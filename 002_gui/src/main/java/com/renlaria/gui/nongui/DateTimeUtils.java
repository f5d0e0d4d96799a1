package com.renlaria.gui.nongui;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * This class contains date/time related utility methods.  All
 * methods are static.
 *
 */
public class DateTimeUtils
{
	/** Comment for <code>staticCalendar</code>
	 * A static Gregorian calendar, for date-conversion operations.
	 * Used for doing operations that don't require any timezone
	 * offsets. */
  private static GregorianCalendar staticCalendar = new GregorianCalendar();
	/**
	 * Both calendars are guarded by the lock on staticCalendar1 in isYrMoDaEqual, so any new use
	 * of either must take that same lock.
	 */
	private static GregorianCalendar staticCalendar1 = new GregorianCalendar();
	private static GregorianCalendar staticCalendar2 = new GregorianCalendar();
  static
  {
    staticCalendar.setLenient(false);
  }

	/** Comment for <code>staticCalendarUTC</code>
	 * A static Gregorian calendar, for date-conversion operations.
	 * Used for converting between GMT and local machine time. */
  private static GregorianCalendar staticCalendarUTC = new GregorianCalendar();
  static
  {
		// This changes the ID of the calendar's own TimeZone object, not the offset it uses.
		staticCalendarUTC.getTimeZone().setID("UTC");
  }

	/**
	 * Takes the specified Date, and then sets the time to midnight at the
	 * start of that day.  If null is passed, then null is returned.
	 *
	 * @param date the Date to process
	 * @return new Date with the time set to the start of the specified day
	 */
	public static Date getPreviousMidnight(Date date)
	{
		if (date == null)
		{
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// HOUR together with AM_PM = 0 means midnight. Setting HOUR alone would leave a PM time at
		// noon.
		calendar.set(Calendar.HOUR, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.AM_PM, 0);
		return calendar.getTime();
	}

	/**
	 * Creates a new Date object that represents the noon hour
	 * of the specified Date, when converted to the GMT timezone.
	 *
	 * @param date input Date object to make into a noon hour Date
	 * @return new Date that represents noon in GMT for the specified date
	 */
	public static Date getNoonUTC(Date date)
	{
		if (date == null)
		{ return null; }
		
		Calendar inCal = Calendar.getInstance();
		inCal.setTime(date);

		// Convert to UTC:
		Calendar outCal = Calendar.getInstance();
		// clear() zeroes minutes, seconds and milliseconds, so the result is exactly 12:00:00.000
		// GMT on the local calendar date.
		outCal.clear();
		outCal.setTimeZone(TimeZone.getTimeZone("GMT"));
		outCal.set(Calendar.YEAR, inCal.get(Calendar.YEAR));
		outCal.set(Calendar.MONTH, inCal.get(Calendar.MONTH));
		outCal.set(Calendar.DATE, inCal.get(Calendar.DATE));
		outCal.set(Calendar.HOUR_OF_DAY, 12);
		
		return outCal.getTime();
	}



	public static Date getNextMidnight(Date date)
	{
		if (date == null)
		{
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Adding a day through Calendar copes with month and year rollover and daylight-saving
		// changes; adding 24 hours of milliseconds would not.
		calendar.add(Calendar.DATE, 1);  // Add one day
		return getPreviousMidnight(calendar.getTime());
	}

  /**
	 * Create (strip off the time) a Date object from yr, mo and da members.
	 * The specified date are based on the local machine date, so we have to
	 * make adjustments if we want the date in GMT time.
	 */
  public static Date createDate(int yr, int mo, int da)
  {
		Date dateAdjustedForUTC;
		synchronized (staticCalendarUTC)
		{
			// mo is 1-based, so January is 1, while Calendar months are 0-based. The calendar is
			// shared, so it is used only inside this lock.
			staticCalendarUTC.set(yr, mo - 1, da);
			staticCalendarUTC.set(Calendar.HOUR_OF_DAY, 12); // 12 noon
			staticCalendarUTC.set(Calendar.MINUTE, 0);
			staticCalendarUTC.set(Calendar.SECOND, 0);
			staticCalendarUTC.set(Calendar.MILLISECOND, 0);
			Date dateOrig = staticCalendarUTC.getTime();
			
			// Adjust date for distance from GMT time.  The date is set to noon,
			// so the raw offset shouldn't move it to another day.
			dateAdjustedForUTC = new Date(dateOrig.getTime());
			// The raw offset comes from the local zone of staticCalendar and ignores daylight
			// saving. For example, an offset of +1 hour moves 12:00 to 13:00, which is still the
			// same day.
			int utcOffset = staticCalendar.getTimeZone().getRawOffset();
			// dateAdjustedForUTC is a separate copy, so this change leaves dateOrig as it was
			// for the following check.
			dateAdjustedForUTC.setTime(dateAdjustedForUTC.getTime() + utcOffset);
			
			// Check to make sure that the adjustment didn't change the year, month or day:
			if (!isYrMoDaEqual(dateOrig, dateAdjustedForUTC))
			{
				String text = "DateTimeUtils.createDate() error: UTC adjustment resulted in different day.";
				throw new RuntimeException(text);
			}
		}
		return dateAdjustedForUTC;
  }


  /**
   * Returns true if the specified year is a leap year.  This will only work
   * for positive year numbers, i.e. it doesn't handle BC.
   *
   * @param yr the year to check.
   * @return true if the specified year is considered to be a leap year.
   */
  public static boolean isLeapYear(int yr)
  {
    boolean isLeap = false;
    if (yr % 4 == 0) // If the year is divisible by 4, then it is a leap year...
    {
      isLeap = true; 
      if (yr % 100 == 0) // If the year is divisible by 100, then it is not...
      {
        isLeap = false; 
        if (yr % 400 == 0) // ... unless the year is also a multiple of 400.
        {
          isLeap = true;
        }
      }
    }
    return isLeap;
  }

  /**
	 * Determines number of days in the specificied month.
	 *
	 * @param mo the month to test, where 1 = January
	 */
  public static int daysInMonth(int yr, int mo)
  {
    int numDays = 31;
    switch (mo)
    {
      case 2: // February
      // The shared calendar is used under its lock, so a call from another thread cannot
      // interleave.
      synchronized(staticCalendar)
      {
        boolean isLeap = staticCalendar.isLeapYear(yr);
        numDays = isLeap ? 29 : 28;
      }
      break;
      case 4:  // April
      case 6:  // June
      case 9:  // September
      case 11: // November
      numDays = 30;
      break;
    }
    return numDays;
  }

  /**
	 * Returns the month of the date.
	 *
	 * @param date the Date to process
	 * @return integer containing the month (January is 1).  -1 is returned if
	 * the date is null.
	 */
  public static int getMonth(Date date)
	{
		if (date == null)
		{
			return -1;
		}
		synchronized(staticCalendar)
		{
			staticCalendar.setTime(date);
			return staticCalendar.get(Calendar.MONTH) + 1;
		}
	}

	/**
	 * Returns the year of the date.
	 *
	 * @param date the Date to process
	 * @return integer containing the year.  -1 is returned if
	 * the date is null.
	 */
  public static int getYear(Date date)
	{
		if (date == null)
		{
			return -1;
		}
		synchronized(staticCalendar)
		{
			staticCalendar.setTime(date);
			return staticCalendar.get(Calendar.YEAR);
		}
	}

	/**
	 * Returns the day of the date.
	 *
	 * @param date the Date to process
	 * @return integer containing the day (first day of month is 1).  -1 is returned if
	 * the date is null.
	 */
  public static int getDay(Date date)
	{
		if (date == null)
		{
			return -1;
		}
		synchronized(staticCalendar)
		{
			staticCalendar.setTime(date);
			return staticCalendar.get(Calendar.DATE);
		}
	}

	/** Comment for <code>centuryCutoffYear</code>
	 * This defaults to a value of 31.  This means that years specified from
	 * 0-30 will be put in the 2000-2030 range, while years
	 * from 31-99 will be put in the 1931-1999 range. */
	private static int centuryCutoffYear = 31;

	/**
	 * Adds the implied century to a two-digit year.
	 * <p>
	 * Adds 21st ("20") century to these values:
	 * 0-30.  So, year=0 becomes 2000.
	 * <p>
	 * Adds 20th ("19") century to these values:
	 * 31-99.  So, year=31 becomes 1931, and year=99 becomes 1999.
	 * <p>
	 * Other year values are returned unchanged.
	 */
	public static int addImpliedCentury(int yr)
	{
		if (yr >= 0 && yr <= 99)
		{
			// Years 00-30 become 2000-2030,
			// and years 31-99 become 1931-1999.
			yr += (yr >= centuryCutoffYear) ? 1900 : 2000;
		}
		return yr;
	}

  /**
	 * Compares the day portions of two Dates.
	 *
	 * @param d1 first Date to compare (can be null)
	 * @param d2 second Date to compare (can be null)
	 *
	 * @return true if the day portions of d1 and d2 have the same year, month
	 * and day values.  If both specified dates are null, then they are considered
	 * to be equal, and the method will return true.
	 * If one date is null, and the other isn't, then the method will return false.
	 */
  public static boolean isYrMoDaEqual(Date d1, Date d2)
  {
		// synchronize on static member not so neat--may block.
    boolean isEqual;
		if (d1 == d2) 
		{
			// They are both null or both refer to same object:
      isEqual = true;
		}
		else if(d1 == null || d2 == null)
		{
			// One is null and the other is not:
      isEqual = false;
		}
		else
		{
			// The first and second calendars are used together under the lock on staticCalendar1
			// alone.
			synchronized(staticCalendar1)
			{
				Calendar c1 = staticCalendar1, c2 = staticCalendar2;
				c1.setTime(d1);
			c2.setTime(d2);
			isEqual = ((c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) &&
				(c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)) &&
				(c1.get(Calendar.DATE) == c2.get(Calendar.DATE)));
		}
    }
    return isEqual;
  }

	public static String formatDate(Date date, int type) {
		return date == null ? null
				: DateFormat.getDateInstance(type).format(date);
	}
	
	/**
	 * Compare two dates for equality, allowing one of them to be
	 * <code>null</code> and still passing.
	 *
	 * @return true if they are both <code>null</code>,
	 * or both not <code>null</code> and identical.  False otherwise.
	 */
	public static boolean datesAreEqual(Date d1, Date d2)
	{
		boolean isEqual;
		if (d1 == null && d2 == null)
		{
			isEqual = true;
		}
		else if(d1 == null || d2 == null)
		{
			isEqual = false;
		}
		else
		{
			// Date.equals compares down to the millisecond, unlike isYrMoDaEqual.
			isEqual = d1.equals(d2);
		}
		return isEqual;
	}
	
	/**
	 * Create a Date out of the formatted string specified.
	 *
	 * @param text the date to parse.
	 * @return Date the parsed date, or null if there is a parsing problem.
	 */
	public static Date createDate(String text)
	{
		if ((text == null) || text.equals(""))
		{
			return null;
		}
		Date date = null;
		SimpleDateFormat df = null;
		// The formats are tried from most to least specific, and the first that parses wins.
		// Because parse starts at position 0 and ignores trailing text, a longer pattern has to be
		// tried before any pattern that is a prefix of it.
		df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz");
		date = df.parse(text, new ParsePosition(0));
		if (date == null)
		{
			df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSz");
			date = df.parse(text, new ParsePosition(0));
		}
		if (date == null)
		{
			df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssz");
			date = df.parse(text, new ParsePosition(0));
		}
		if (date == null)
		{
			df = new SimpleDateFormat("yyyy-MM-dd HH:mmz");
			date = df.parse(text, new ParsePosition(0));
		}
		if (date == null)
		{
			df = new SimpleDateFormat("MMM dd, yyyy");
			date = df.parse(text, new ParsePosition(0));
		}
		if (date == null)
		{
			df = new SimpleDateFormat("yyyy-MM-dd");
			date = df.parse(text, new ParsePosition(0));
			if (date != null)
			{
				// Date-only input is normalized through createDate(int,int,int) to the noon-based
				// date that method produces, so that it matches other dates made the same way.
				date = DateTimeUtils.createDate(
					DateTimeUtils.getYear(date),
					DateTimeUtils.getMonth(date),
					DateTimeUtils.getDay(date));
			}
		}
		return date;
	}

}
