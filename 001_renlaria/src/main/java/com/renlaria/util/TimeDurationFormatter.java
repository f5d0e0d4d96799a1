package com.renlaria.util;

import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Category;

/*************************************************************************
 A utility to render a TimeDurationValue in a common format.

 <p> An instance of this class, configured with the required 
 labels, is more convenient than static methods.
 <br> e.g., 2 days, 5 hours, 24 minutes, 7 seconds, 32 msec		

 <p> The class also provides methods to format a time duration rounding to the nearest of 
 various resolutions, that is, days, hours, minutes, seconds.
 <br> For example, 2 days 10 hours, rounded to days, returns 2 days.
 <br> Rounding to hours returns 2 days 10 hours.
 <p> This round-off method uses the fact that the constructor <code>TimeDurationValue(TimeDurationValue val, long msec)</code> 
 will adjust a time duration value by adding extra msec.
 <br> By adding 12 hours (1/2 day), etc., we are effectively rounding to the nearest unit of the required field.
 <br> The getStringUpTo...() method for the required resolution can then be used.

 <p> For short labels, like <tt>d, h, m, s</tt>, use getFullString() and search-replace the
 strings "days", "hours", etc. Adjust the string according to the formatting need (e.g. d:1, h:2 etc).

 <p> The class also has a method to format a string based on value and format string.
 <br> For example, <code>format("%h hr.. %m min.", mValue)</code> produces something like "2 hr.. 4 min."
 ************************************************************************/

public class TimeDurationFormatter {


    /***********************************************************************
	Class instance of logging object for this class.
	***********************************************************************/
	private static Category logCategory = 
	Category.getInstance(com.renlaria.util.TimeDurationFormatter.class.getName ());

	/***********************************************************************
	Accessor to return logging Category ojbect for setting log levels, adding
	appender, etc.
	@return	Category object for logging.
	***********************************************************************/
	private static Category getLog() {
		return logCategory;
	}


  /**
   * Default English labels; the constructor's localize() call replaces them all from the resource
   * bundle, so these hold only if that lookup is bypassed.
   */
  private String dayLabel = "days";
  private String hourLabel = "hours";
  private String minuteLabel = "minutes";
  private String secondLabel = "seconds";
  private String msecLabel = "msec";
  private String totalMsecLabel = "total msec";

  /**
   * Placed between each field in the getStringUpTo... output, never before the first or after the
   * last.
   */
  private  String listSeparator = ", ";

  /** The string used to separate the value from its label, as in "20 days" somestrings may use ":", e.g. "20:d" */
  private  String valueLabelSeparator = " ";


  /**
   * Labels are loaded for the default locale at construction, so a missing bundle key surfaces
   * here rather than at format time.
   */
  public TimeDurationFormatter() {
    localize();
  }

  public String getDayLabel() {
    return dayLabel;
  }
  
	public String getHourLabel() {
	    return hourLabel;
	}
  
	public String getMinuteLabel() {
	    return minuteLabel;
	}
  
	public String getSecondLabel() {
	    return secondLabel;
	}
  
	public String getMsecLabel() {
	    return msecLabel;
	}
  
	public String getTotalMillisecondsLabel()
	{
		return totalMsecLabel;
	}
	
	/***********************************************************************
	Formatting text that separatese list items.
	@return	listSeparator.
	***********************************************************************/
	public String getListSeparator() {
		return listSeparator;
	}


	/***********************************************************************
	Formatting text used to separate the numeric value from its label.
	Some styles may use "5:hr"
	@return	valueLabelSeparator.
	***********************************************************************/
	public String getValueLabelSeparator() {
		return valueLabelSeparator;
	}


	/***********************************************************************
	Set the default days label text, typically 'days'.
	@param	label for days, may be whatever desired.
	***********************************************************************/
	public void setDayLabel(String label)
	{
	  dayLabel = label;
	}
  
	public void setHourLabel(String label)
	{
		hourLabel = label;
	}
  
	public void setMinuteLabel(String label)
	{
	  minuteLabel = label;
	}
  
	public void setSecondLabel(String label)
	{
	  secondLabel = label;
	}
  
	public void setMsecLabel(String label)
	{
	  msecLabel = label;
	}
  
	public void setTotalMsecLabel(String label)
	{
	  totalMsecLabel = label;
	}

  
	public void setListSeparatorLabel(String separator)
	{
	  listSeparator = separator;
	}


  public void setValueLabelSeparator(String separator)
  {
    valueLabelSeparator = separator;
  }


  public String getStringUpToDays(TimeDurationValue val)
  {
    // Days are never capped, so this field alone carries all whole days, e.g. 389738792 msec gives
    // "4 days".
    return val.getDays() + getValueLabelSeparator() + getDayLabel();
  }
  

  /**
   * Each coarser method is reused as a prefix, so all variants share the same leading fields and
   * separators.
   */
  public String getStringUpToHours(TimeDurationValue val)
  {
    return getStringUpToDays(val)
      + getListSeparator()
      + val.getHours() + getValueLabelSeparator() + getHourLabel();
  }
  

  public String getStringUpToMinutes(TimeDurationValue val)
  {
    return getStringUpToHours(val) 
    + getListSeparator()
      + val.getMinutes() + getValueLabelSeparator() + getMinuteLabel();
  }
  

  public String getStringUpToSeconds(TimeDurationValue val)
  {
    return getStringUpToMinutes(val) + getListSeparator()
      + val.getSeconds() + getValueLabelSeparator() + getSecondLabel();
  }
  

  public String getStringUpToMsecs(TimeDurationValue val)
  {
    // For 389738792 msec this yields "4 days, 12 hours, 15 minutes, 38 seconds, 792 msec" with the
    // default labels.
    return getStringUpToSeconds(val) + getListSeparator()
      + val.getMilliseconds() + getValueLabelSeparator() + getMsecLabel();
  }


  /**********************************************************************
   Returns the string representing the complete time value, down to milliseconds.
   @param mVal	TimeDurationValue object for formatting.
   @return	String representing the value in specified style.
   **********************************************************************/
  public String getFullString(TimeDurationValue mVal)
  {
    // Values, days, hours, minutes, seconds, milliseconds.
    return getStringUpToMsecs(mVal);
  }



  /**********************************************************************
   Replaces the placeholders %d, %h, %m, %s, %x (msec) and %X (total msec)
   in the format string with the corresponding fields of the value.
   **********************************************************************/
  public static String format(String formatString, TimeDurationValue val)
  {
	  
	  // Placeholders are case-sensitive, so "%x" (msec field) and "%X" (total msec) never match
	  // each other.
	  final String vDays 			= "%d";
      final String vHours 			= "%h";
      final String vMinutes 		= "%m";
	  final String vSeconds 		= "%s";
	  final String vMilliseconds 	= "%x";
      final String vTotalMilliseconds 	= "%X";

    // Substituted values are plain digits with an optional minus sign, so one replacement cannot
    // create a placeholder for a later step; the order of steps does not change the result.
    String result = formatString;
	  
	 result = replace(result, vDays, val.getDays());
     result = replace(result, vHours, val.getHours());
     result = replace(result, vMinutes, val.getMinutes());
     result = replace(result, vSeconds, val.getSeconds());
     result = replace(result, vMilliseconds, val.getMilliseconds());
     result = replace(result, vTotalMilliseconds, val.getTotalMilliseconds());

    return result;
  }

	/**
	 * Replaces every occurrence of the fragment, not just the first; a string with no occurrence
	 * comes back unchanged.
	 */
	protected static String replace(String originalString, String oldFragment, long newValue) {
		 boolean oldFragmentFound = originalString.indexOf(oldFragment) != -1;
		 
		 // Throws NullPointerException if originalString is null, since indexOf is called on it
		 // first.
		 String newValueString = oldFragmentFound ? StringUtils.replace(originalString, oldFragment, String.valueOf(newValue)) : originalString;
		 
		 return newValueString;
	}




  /**********************************************************************
   Returns formatted string representing value, rounded off to the nearest days.

   @param val	TimeDurationValue object for formatting.
   @return	String representing the value in specified style.
   **********************************************************************/
  public String getStringUpToDaysRounded(TimeDurationValue val)
  {
    // Adding half a day before truncating to whole days rounds to the nearest day: 2 days 10 hours
    // becomes 2 days 22 hours, shown as 2 days, while 2 days 13 hours becomes 3 days 1 hour, shown
    // as 3 days.
    TimeDurationValue roundedValue = new TimeDurationValue(val, TimeDurationValue.MSEC_IN_DAY / 2);
    return getStringUpToDays(roundedValue);
  }
  

  /**********************************************************************
   Returns formatted string representing value, rounded off to the nearest hour.

   @param val	TimeDurationValue object for formatting.
   @return	String representing the value in specified style.
   **********************************************************************/
  public String getStringUpToHoursRounded(TimeDurationValue val)
  {
    // Half an hour is added, so 29 minutes past the hour stays on that hour and 30 minutes rolls
    // over to the next; a carry can also raise the day field.
    TimeDurationValue roundedValue = new TimeDurationValue(val, TimeDurationValue.MSEC_IN_HOUR / 2);
    return getStringUpToHours(roundedValue);
  }


  /**********************************************************************
   Returns formatted string representing value, rounded off to the nearest minute.

   @param val	TimeDurationValue object for formatting.
   @return	String representing the value in specified style.
   **********************************************************************/
  public String getStringUpToMinutesRounded(TimeDurationValue val)
  {
    // Half a minute is added so that 30 seconds or more rounds up to the next minute.
    TimeDurationValue roundedValue = new TimeDurationValue(val, TimeDurationValue.MSEC_IN_MINUTE / 2);
    return getStringUpToMinutes(roundedValue);
  }

  /**********************************************************************
   Returns formatted string representing value, rounded off to the nearest seconds.

   @param val	TimeDurationValue object for formatting.
   @return	String representing the value in specified style.
   **********************************************************************/
  public String getStringUpToSecondsRounded(TimeDurationValue val)
  {
    // 500 msec is added so that a fractional second of half or more rounds up.
    TimeDurationValue roundedValue = new TimeDurationValue(val, TimeDurationValue.MSEC_IN_SECOND / 2);
    return getStringUpToSeconds(roundedValue);
  }






  /**********************************************************************
   <b>Main method.</b> Sample use. For batch testing. 
   Provides a formatter instance. Displays elapsed time value in various styles.
   Display elapsed times up to msec, sec, min, hrs, days.

   @param args String[] params from command line.
   **********************************************************************/
  public static void main(String[] args) {
    
    String formatString = "%d days, %h hours, %m minutes, %s seconds, %x msec; Total msec: %X";
    // 389738792 msec splits into 4 days, 12 hours, 15 minutes, 38 seconds, 792 msec.
    TimeDurationValue val = new TimeDurationValue(389738792L);
    
    String formattedString = format(formatString, val);
    System.out.println("\nFormat String:\n" + formatString + "\n\nFormattedString:\n" + formattedString);
    
    // The first command-line argument, if given, is the msec value to display; otherwise a fixed
    // sample is used.
    String numberString = (args.length >= 1) ? args[0] : "1234567890";
    
    try {
      long msecs = Long.parseLong(numberString);
      TimeDurationValue mVal = new TimeDurationValue(msecs);
      
      TimeDurationFormatter formatter = new TimeDurationFormatter();
      
      System.out.println("\nTotal Msecs: "+ mVal.getTotalMilliseconds()
                         + "\nFull:        " + formatter.getFullString(mVal)
                                  + "\nDay:         " + formatter.getStringUpToDays(mVal)
                                  + "\nHour:        " + formatter.getStringUpToHours(mVal)
                                  + "\nMinute:      " + formatter.getStringUpToMinutes(mVal)
                         + "\nSecond:      " + formatter.getStringUpToSeconds(mVal)
                         + "\nMsec:        " + formatter.getStringUpToMsecs(mVal)
                         + "\n\n"
                         + "\nRounded:"
                                  + "\nFull:        " + formatter.getFullString(mVal)
                         + "\nDay:         " + formatter.getStringUpToDaysRounded(mVal)
                         + "\nHour:        " + formatter.getStringUpToHoursRounded(mVal)
                         + "\nMinute:      " + formatter.getStringUpToMinutesRounded(mVal)
                         + "\nSecond:      " + formatter.getStringUpToSecondsRounded(mVal)
                         );
    }
    catch (NumberFormatException e) {
      
      System.out.println("Can't parse string for number: " + numberString);
    }
  }



	/*********************************************************************
	* Sets the localized version of the various labels.
	* @param locale The locale for which to initialize. Obtain with 
	*  <code>Locale.getDefault()</code> or another locale.
	* @see java.util.Locale
	********************************************************************/
	public void localize(Locale locale) {
	    // ResourceBundle.getString throws MissingResourceException for an absent key, and labels
	    // set before the failing key stay changed.
	    ResourceBundle bundle = UIStrings.getBundle(locale);
	    setDayLabel(bundle.getString("TIME_DURATION_FORMATTER_DAYS"));
	    setHourLabel(bundle.getString("TIME_DURATION_FORMATTER_HOURS"));
	    setMinuteLabel(bundle.getString("TIME_DURATION_FORMATTER_MINUTES"));
	    setSecondLabel(bundle.getString("TIME_DURATION_FORMATTER_SECONDS"));
	    setMsecLabel(bundle.getString("TIME_DURATION_FORMATTER_MILLISECONDS"));
	    setTotalMsecLabel(bundle.getString("TIME_DURATION_FORMATTER_TOTAL_MILLISECONDS"));

	    // Only the day label is logged, as a sample showing which bundle was picked up.
	    getLog().debug("Locale is: " + locale + ", days = " + dayLabel);
	}

	/*********************************************************************
	* Initializes the various labels to the localized versions for the
	* default locale.
	* @see UIStrings
	********************************************************************/
	public void localize() {
	    localize(Locale.getDefault());
	}



}
