package com.renlaria.util;

import java.util.Date;

/** 
	An class to represent a time duration value, such as an elapsed time.

  <p> Provides values for days, hours, minutes, seconds and milliseconds.

  Use com.renlaria.util.TimeDurationFormatter to format this value for presentation.
*/
public class TimeDurationValue
{

  private long totalMsec;
  private long days;
  private long hours;
  private long minutes;
  private long seconds;
  private long msec;

  /**
   * Unit sizes are chained so each is an exact multiple of the next smaller one; MSEC_IN_DAY is
   * 86400000.
   */
  public final static long MSEC_IN_SECOND =  1000;
  public final static long MSEC_IN_MINUTE =  60 * MSEC_IN_SECOND;
  public final static long MSEC_IN_HOUR =  60 * MSEC_IN_MINUTE;
  public final static long MSEC_IN_DAY =  24 * MSEC_IN_HOUR;


  /******************************************************************************
    Creates a time duration value representing the specified elapsed msec.
    @param totalElapsedMsec  Msec of elaspsed total time.
  ******************************************************************************/
  public TimeDurationValue(long totalElapsedMsec) {
    setTime(totalElapsedMsec);
  }


  /******************************************************************************
    Creates a time duration value representing the difference between 
    the specified from and to times.

    @param fromMillis  Start time for elapsed time interval.
    @param toMillis  Stop time for elapsed time interval.
  ******************************************************************************/
  public TimeDurationValue(Date fromMillis, Date toMillis) {
    // If toMillis is before fromMillis the total is negative, and setTime then makes every field
    // zero or negative.
    long totalTime = toMillis.getTime() - fromMillis.getTime();
    setTime(totalTime);
  }

  /******************************************************************************
    Creates a time duration value representing the elapsed time from the start time
    until the current system time.

    @param startMillis  Start time for elapsed time interval.
  ******************************************************************************/
  public TimeDurationValue(Date startMillis) {
    // The end time is taken when the object is built, so the value does not grow afterwards.
    this(startMillis, new Date());
  } 


  /******************************************************************************
   * Creates a duration value object equal to another duration value object
   * plus the specified number of msecs.
   *
   * @param roundedDurationValue Sets this duration equal to that of the specified value.
   * @param msecToAdd Number of extra msecs to add. May be negative, to back up time duration. 
   ******************************************************************************/

  public TimeDurationValue(TimeDurationValue roundedDurationValue, long msecToAdd) {
    // Builds a new object from the total only; the source value is not changed. A negative
    // msecToAdd shortens the duration.
    this(roundedDurationValue.getTotalMilliseconds() + msecToAdd);
  }

        
  /******************************************************************************
   * Sets the time duration value object to the total msec specified. 
   * Useful for adjusting a rounded off duration value object.
   *
   * @param msecToSet Sets this number of msecs as the interval value.
   ******************************************************************************/

  public void setTime(long msecToSet) {

    // The total is kept as given; the fields below are derived from it and are only refreshed
    // through setTime.
    this.totalMsec = msecToSet;

    long remainingMsec = totalMsec;

    // Long division truncates toward zero, so for a negative total every field is zero or
    // negative, e.g. -1500 gives -1 second and -500 msec.
    days = remainingMsec / MSEC_IN_DAY;
    // After each step the remainder is smaller than the unit just taken, so hours stay within
    // 0..23, minutes and seconds within 0..59, and msec within 0..999 for non-negative totals.
    remainingMsec %= MSEC_IN_DAY;

    hours = remainingMsec / MSEC_IN_HOUR;
    remainingMsec %= MSEC_IN_HOUR;

    minutes = remainingMsec / MSEC_IN_MINUTE;
    remainingMsec %= MSEC_IN_MINUTE;

    seconds = remainingMsec / MSEC_IN_SECOND;
    remainingMsec %= MSEC_IN_SECOND;

    msec = remainingMsec; // already modded down to milliseconds
  }

  /******************************************************************************
   * Sets the time duration value object according to values specified
   *
   * @param pDays Number of days.
   * @param pHours Number of hours. 
   * @param pMinutes Number of minutes. 
   * @param pSeconds Number of secondss. 
   * @param pMsec Number of milliseconds. 
   ******************************************************************************/

  public void setTime(long pDays, long pHours, long pMinutes, long pSeconds, long pMsec) {
    // Parts need not be in range: 25 hours is accepted and normalized to 1 day 1 hour by setTime.
    // Very large parts can overflow long without any error.
    long totalMillis = pDays * MSEC_IN_DAY
    + pHours * MSEC_IN_HOUR
    + pMinutes * MSEC_IN_MINUTE
    + pSeconds * MSEC_IN_SECOND
    + pMsec;

    setTime(totalMillis);
  }


  public long getTotalMilliseconds() {
    return totalMsec;
  }

  public long getDays() {
    return days;
  }

  public long getHours() {
    return hours;
  }

  public long getMinutes() {
    return minutes;
  }

  public long getSeconds() {
    return seconds;
  }

  public long getMilliseconds() {
    return msec;
  }

    public String toString() {
      return getClass().getName() + ": total msec = " + getTotalMilliseconds();
      
  }

  /******************************************************************************
   Determines if the object is the same by comparing total milliseconds in both.

   @param otherInstance Other object of this class to be compared for equality.
   @return true if the same
   ******************************************************************************/
  public boolean equals(Object otherInstance) {
    
    // instanceof is already false for null, so the null test adds nothing to the result.
    // Subclasses also compare equal when their totals match.
    boolean otherIsBoth = (otherInstance != null && otherInstance instanceof TimeDurationValue);
    // Only the total is compared; the derived fields always follow from it.
    return (otherIsBoth && ((TimeDurationValue)otherInstance).totalMsec == this.totalMsec);
  }

  /******************************************************************************
   Returns a hash code based on total milliseconds, consistent with equals.

   @return hash code for this value
   ******************************************************************************/
  public int hashCode() {
    return (int)(totalMsec ^ (totalMsec >>> 32));
  }


}
