package com.renlaria.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import org.apache.log4j.Category;

/**
   <br>Description: Holds various utility functions related to text.
*/

public class TextUtils 
{
	private static Category logCategory = Category.getInstance(AggregationUtils.class.getName());

	private static Category getLog()
	{
		return logCategory;
	}
	
	private TextUtils()
	{
	}

  /**
     Cached system-dependent line separator, looked up on first use
     by getLineSeparator().
  */
  private static String lineSeparator;
  
  /**
   * A race here only repeats the lookup, because the property yields the same value every time.
   */
  public static String getLineSeparator()
  {
    if (lineSeparator == null)
    {
      lineSeparator = System.getProperty("line.separator");
    }
    return lineSeparator;
  }

  /**
     Retrieves nth line from multiline string.
     The 0th line is the first line of the string.
     @return String captured between newlines, or an empty
       string for an empty line.
       If the string is null or has no 'linenum' lines,
       then null is returned.
  */
  public static String getNthLine(String s, int linenum)
  {
		String theLine = null;
		// A null string, or a line index at or past the line count, returns null. A negative index
		// skips the loop and also returns null.
		if(s == null || linenum >= getNumLines(s))
		{
			return theLine;
		}

    int posScanStart = 0;
    // The earlier line-count check keeps every earlier line ending in '\n', so the scan never
    // restarts from -1 before it reaches linenum.
    for(int i = 0; i <= linenum; i++)
    {
      int posNL = s.indexOf('\n', posScanStart);    
      if(linenum == i)
      {
        // When the newline sits right at the scan start, the line is empty; in "a\n\nb", line 1 is
        // "".
        if(posNL == posScanStart)
        {
          theLine = "";
        }
        else
        if(posNL == -1)
        {
          // A -1 means this is the last line and it has no trailing newline.
          theLine = s.substring(posScanStart);
        }
        else
        {
          theLine = s.substring(posScanStart, posNL);
        }
      }
      posScanStart = posNL + 1;
    }
    return theLine;
  }

  /**
     Returns string with delimited lines in array.
     Does NOT included trailing '\n' characters.
  */
  public static String[] splitMultiLineText(String s)
  {
    String[] sa;
    
    if(s == null || s.length() == 0)
    {
      sa = new String[0];
      return sa;
    }

    // The count bounds the loop, so a -1 from indexOf only happens on the last pass. "a\nb\n"
    // gives ["a","b"] and "a\n\nb" gives ["a","","b"].
    int numLines = getNumLines(s);
    
    sa = new String[numLines];
    
    int posScanStart = 0;
    for(int i = 0; i < numLines; i++)
    {
      int posNL = s.indexOf('\n', posScanStart);
      if(posNL == posScanStart)
      {
        sa[i] = "";        
      }
      else
      if(posNL == -1)
      {
        sa[i] = s.substring(posScanStart);
      }
      else
      {
        sa[i] = s.substring(posScanStart, posNL);
      }
      posScanStart = posNL + 1;
    }
    return sa;
  }
    
  /**
     Counts the number of '\n'-delimited lines in a String.
     A trailing part without '\n' counts as a line too.
     @return Number of lines in the String.
       Zero is returned if the String is null or empty.
  */
  public static int getNumLines(String s)
  {
    int num = 0;
		int len = s == null ? 0 : s.length();
		int posNewLine = -1;
    
    if(s == null || len == 0)
    {
      return num; // 0
    }
    
    for(int i = 0; i < len; i++)
    {
      if(s.charAt(i) == '\n')
      {
				posNewLine = i;
        num++;
      }
    }
    
		// Fence post error correction.
		if(posNewLine < len - 1)
		{
			num++;
		}

    return num;
  }
    
  public static String joinMultiLineText(String[] lines)
  {
    String sRet;
    
    if(lines == null || lines.length == 0)
    {
      sRet = "";
      return sRet;
    }
    
    StringBuffer sbuf = new StringBuffer();
    
    // Every line, including the last, gets a "\n", so joining split text adds a final newline
    // where the source had none.
    for(int numLines = lines.length, i = 0; i < numLines; i++)
    {
      sbuf.append(lines[i]);
      sbuf.append("\n");
    }

    sRet = sbuf.toString();
    return sRet;    
  }

	/**
	* Replaces every occurrence of any of the given chars with a string.
	* @param theString the original string operated upon.
	* @param charsToRemove the list of chars to remove.
	* @param stringToReplace the string to replace instances of <code>charsToRemove</code> with;
	* if null, the chars are just removed.
	* @return a new string based on the old with <code>charsToRemove</code> replaced
	* by <code>stringToReplace</code>, or <code>theString</code> if it was null
	* or empty; the original string is unmodified.
	*/
	public static String replace
		( 
		String theString,
		char[] charsToRemove,
		String stringToReplace 		
		)
	{
		String ret;
		
		// The same instance is returned unchanged when there is nothing to scan or no chars to
		// match.
		if( theString == null 
			|| theString.length() == 0
			|| charsToRemove == null || charsToRemove.length == 0 
		)
		{
			ret = theString;
			return ret;
		}
			
		
		StringBuffer sbuf = new StringBuffer();
		
		// Go through each char.
		for( int i = 0; i < theString.length(); i++ )
		{
			char ch = theString.charAt(i);
			
			// If we are replacing.
			if( charInSet( ch, charsToRemove ) )
			{
				if( stringToReplace != null )
				{
					sbuf.append( stringToReplace );
				}
			}
			// Otherwise, keep char.
			else
			{
				sbuf.append( ch );
			}
		}
		
		ret = sbuf.toString();
		return ret;
	}
	
	/**
	 * This is a linear scan that stops at the first match; testChars must be non-null.
	 */
	public static boolean charInSet( char theChar, char[] testChars )
	{
		boolean found = false;
		for( int i = 0; i < testChars.length && !found; i++ )
		{
			if( theChar == testChars[i] )
			{
				found = true;
			}
		}
		
		return found;
	}
	
  public static String getStackTraceString(Throwable e)
  {
    String s;

    if(e == null)
    {
      s = "";
      return s;
    }

    // Both the PrintStream and toString use the platform default charset, so the bytes round-trip
    // to the same text.
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(byteStream);
    e.printStackTrace(printStream);
    s = byteStream.toString();
    return s;
  }

  public static String getStackTraceString()
  {
    return getStackTraceString(new Exception("Stack dump:"));
  }
  
	/**
		* Combine 2 objects into a newline-separated text message.
		* @param o1 the 1st element whose toString() is first used.
		* @param o2 the 2nd element appended after the 1st.
		* @return the joined, newline-separated message.
		*/
	public static String getCombinedMessage( Object o1, Object o2 )
	{
		String s1 = ( o1 != null ) ? o1.toString() : null;
		String s2 = ( o2 != null ) ? o2.toString() : null;
		boolean has1 = s1 != null && s1.length() > 0;
		boolean has2 = s2 != null && s2.length() > 0;
		
		StringBuffer buf = new StringBuffer();
		if( has1 )
		{
			buf.append( s1 );
			buf.append( "\n" );
		}
		// A blank line separates the two parts, and each part ends in "\n". Null or empty inputs
		// are skipped, so two empty inputs give "".
		if( has1 && has2 )
		{
			buf.append( "\n" );
		}
		if( has2 )
		{
			buf.append( s2 );
			buf.append( "\n" );
		}
		return buf.toString();
	}
	
	public static String[] getTranslations
		(
		String[] keys,
		java.util.ResourceBundle bundle
		)
	{
    String[] sa;

		int numStrings = keys.length;    
    sa = new String[numStrings];
    
    for(int i = 0; i < numStrings; i++)
    {
			String key = keys[i];
			// Only NullPointerException is caught, logged and rethrown. A missing key propagates
			// MissingResourceException unlogged, and a null keys array throws before the loop.
			try
			{
	      sa[i] = bundle.getString(key);
			}
			catch( NullPointerException e )
			{
				getLog().error
					( 
					"Null pointer exception on key: " + key + ", bundle: " + bundle 
					);
				throw e;
			}
    }
		
		return sa;
	}
  
  /**
     Given an array of objects (probably strings) displays them in a string
     separated by newlines.
     @param array array of any objects that should respond to toString().
     @return String equals concatenation of results of calling
      toString() on each of the objects, with separating newline characters.
  */
  public static String arrayToString(Object[] array)
  {
    String str = null;
    if(array == null)
    {
      str = "Array is null.";
      return str;
    }
    if(array.length == 0)
    {
      str = "Array is empty.";
      return str;
    }
    
    StringBuffer buf = new StringBuffer();
    String s;
    
    for(int i = 0; i < array.length; i++)
    {
      s = array[i] == null ? "[null]" : array[i].toString();
      buf.append(s + "\n");
    }
    str = buf.toString();
    return str;
  }

	/**
		* Converts array of strings to array of CollationKeys.
	   */
  public static CollationKey[] getCollationKeys(String[] strings, Locale locale)
  {
    Collator collator = Collator.getInstance(locale);

    CollationKey[] keys = new CollationKey[strings.length];

    for( int i = 0; i < strings.length; i++ ) 
		{
      keys[i] = collator.getCollationKey(strings[i]);
    }

    return keys;
  }

	/**
		* Converts array of strings to array of CollationKeys using the default locale.
	   */
  public static CollationKey[] getCollationKeys(String[] strings)
  {
    return getCollationKeys(strings, Locale.getDefault());
  }

	/**
		* Sorts supplied array in place.
		*/
  public static void sortStringsLocaleSensitive
		( String[] strings, Locale locale )
  {
    // Sorting collation keys orders by the locale's rules. Each key keeps its source string, which
    // is written back in sorted order.
    CollationKey[] keys = getCollationKeys(strings,locale);

		Arrays.sort(keys);

		for( int i = 0; i < keys.length; i++ )
		{
			strings[i] = keys[i].getSourceString();
		}
  }

	/**
		* Sorts supplied array in place using default locale.
		*/
  public static void sortStringsLocaleSensitive(String[] strings)
  {
    sortStringsLocaleSensitive(strings, Locale.getDefault());
  }

	/**
		* Create a prefix'ized array of strings.  If the array is
		* null, this is not an error and null is returned.
	   */
	public static String[] getPrefixizedArray( String[] array, String prefix )
	{
		String[] ret = null;
		if( array != null )
		{
			ret = new String[array.length];
			for( int i = 0; i < array.length; i++ )
			{
				// StringBuffer appends a null prefix or element as the text "null".
				ret[i] = ( new StringBuffer() )
					.append( prefix )
					.append( array[i] )
					.toString();
			}
		return ret;
		}
		return ret;
	}
	
	/**
	 * Parses a currency amount formatted for the given locale.
	* @param valString the string to parse.
	* @param currencyCode currency code; not used.
	* @param locale the locale whose currency format is used.
	* @return the parsed amount as a double.
	* @exception ParseException if the string cannot be parsed.
	*/
	public static double parseCurrencyAmount( String valString, String currencyCode, Locale locale )
		throws ParseException
	{
		NumberFormat formatter = NumberFormat.getCurrencyInstance( locale );
		// parse reads from the start of the string and may ignore trailing text. It throws
		// ParseException when no leading currency amount is found.
		Number number = formatter.parse( valString );
		return number.doubleValue();
	}
	
	/**
	 * Creates a short string from a longer string that may contain newlines
	 * and is approximate to the <code>maxlen</code> length.
	 * @param bigString the source string.
	 * @param maxlen the desired max string length; may be exceeded by up to
	 * 2 chars when a newline is replaced at the end.
	 * @return the short string.  Newlines are replaced with " - ",
	 * tabs with spaces.
	 */
	public static String createSummaryString( String bigString, int maxlen )
	{
		StringBuffer sbuf = new StringBuffer( maxlen + 3 );
		// The check happens before each append, and one append adds up to 3 chars. With maxlen 10,
		// a '\n' seen at length 9 yields length 12. The capacity maxlen + 3 covers this.
		for( int i = 0; i < bigString.length() && sbuf.length() < maxlen; i++ )
		{
			char theChar = bigString.charAt( i );
			switch( theChar )
			{
				case '\n':
					sbuf.append(" - ");
					break;
				case '\t':
					sbuf.append(" ");
					break;
				default:
					sbuf.append( theChar );
					break;

			}
		}
		return sbuf.toString();	
	}
	
	/**
	 * Pull out the filename extension for the given filename.
	 * @param filename the filename to extract the extension from (or null).
	 * @return the lower-cased filename extension w/o the dot between the filename and extension, or null if
	 * the filename <code>isStringNullEmptyOrBlank</code> or has no extension.
	 */
	public static String getFilenameExtension( String filename )
	{
		if( isStringNullEmptyOrBlank( filename ) )
		{
			return null;
		}
		
		String extension = null;
		if( filename != null )
		{
			int i = filename.lastIndexOf( '.' );
			// i > 0 rejects names starting with a dot, such as ".profile", and the upper bound
			// rejects a trailing dot. "Archive.TAR" gives "tar" and "a.b.c" gives "c".
			if( i > 0 && i < filename.length() - 1 )
			{
				extension = filename.substring( i + 1 ).toLowerCase();
			}
		}
		
		return extension;
	}

	/**
	 * Simple check for null/0-length Strings.
	 * @param s the string to test.
	 * @return <code>true</code> if <code>s</code> is null
	 * or has 0 length; <code>false</code> otherwise.
	 */
	public static boolean isStringNullOrEmpty( String s )
	{		
		return s == null || s.length() == 0;
	}
	
	/**
	 * Check for null/0-length Strings, or Strings that are blank (trim() is 0).
	 * @param s the string to test.
	 * @return <code>true</code> if <code>s</code> is null
	 * has 0 length, OR has only whitspace, <i>ie</i> Strings without
	 * any apparent content.
	 * <code>false</code> otherwise.
	 */
	public static boolean isStringNullEmptyOrBlank( String s )
	{
		// trim() drops every char at or below space, so a string of only such chars counts as
		// blank.
		return isStringNullOrEmpty( s ) || s.trim().length() == 0;
	}
	
	public static String getString( ResourceBundle bundle, String key )
	{
		if( bundle == null || key == null )
		{
			return null;
		}
		String val;
		try
		{
			// A missing key yields null here instead of an exception.
			val = bundle.getString( key );
		}
		catch( MissingResourceException e )
		{
			val = null;
		}
		return val;
	}

	/**
	 * Returns the "file:line" text between the parentheses of the stack trace
	 * line at the given level.
	 */
	public static String getFileAndLine( int stackLevel )
	{
		String stackTrace = TextUtils.getStackTraceString(new Throwable());
		// Line 0 of the trace is the Throwable header and line 1 is this method's frame, so +2
		// makes level 0 the caller. Trace lines read like "at pkg.Cls.m(File.java:12)".
		String line = TextUtils.getNthLine( stackTrace, stackLevel + 2 );
		int posOpenParen = line.lastIndexOf('(');
		int posCloseParen = line.lastIndexOf(')');
		String fileAndLine = line.substring( posOpenParen + 1, posCloseParen );		
		return fileAndLine;
	}
	
	public static String getFileAndLine()
	{
		return getFileAndLine( 1 );
	}
	
	public static String getFile()
	{
		// Level 1 skips this method's frame, so the result describes the caller of getFile.
		String fileAndLine = TextUtils.getFileAndLine( 1 );
		// "File.java:12" splits at its first colon into file and line.
		int posColon = fileAndLine.indexOf(':');
		return fileAndLine.substring(0, posColon);
	}
	
	public static String getLine()
	{
		String fileAndLine = TextUtils.getFileAndLine( 1 );
		int posColon = fileAndLine.indexOf(':');
		return fileAndLine.substring(posColon+1);
	}
	
	public static char[] getFirstChars( String[] strings )
	{
		char[] chars = null;
		if( strings != null )
		{
			chars = new char[ strings.length ];
			for( int i = 0; i < strings.length; i++ )
			{
				// Every string must be non-null and non-empty.
				chars[i] = strings[i].charAt( 0 );
			}
		}
		return chars;
	}
	
	/**
	 * Pull out tokens from a string.	 
	 * @param theString string operated upon, assumed non-null.
	 * @param delimiter the string separter.
	 * @param trim if <code>true</code>, trims off leading and trailing WS.
	 * @return the tokens.	 
	 */
	public static String[] getTokens
		(
		String theString,
		String delimiter,
		boolean trim	
		)
	{
		List list = new ArrayList();
    // Each char of delimiter is a separate delimiter, and empty tokens are dropped, so "a,,b" with
    // "," gives [a, b].
    StringTokenizer st = new StringTokenizer( theString, delimiter );
    while( st.hasMoreTokens() )
		{
      list.add(st.nextToken());
    }
      
    String[] tokens = new String[list.size()];
    for( int i = 0; i < tokens.length; i++ )
    {
			tokens[i] = (String) list.get( i );
			if( trim )
			{
				tokens[i] = tokens[i].trim();
			}
    }
            
		return tokens;
	}

	/**
	 * Replace a part of a string with another one.
	 * @param originalString the string to replace something in.
	 * @param oldFragment the piece of the string to replace.
	 * @param newFragment the replacement piece of a string.
	 * @return the resulting string after replacement.
	 */
	public static String replace
		(
		String originalString, 
		String oldFragment,
		String newFragment
		)
	{
		
		String newString = originalString;
		int lenLeftPart;
		String leftPart;
		int startRightPart;
		String rightPart;
		// Searching resumes after the inserted fragment.
		int searchStart = 0;
			
		// Attempt to replace as many as can be found.
		while(true)
		{
			lenLeftPart = newString.indexOf( oldFragment, searchStart );
			// An empty oldFragment stops at once instead of looping forever, leaving the string
			// unchanged.
			if( lenLeftPart  == -1 || oldFragment.length() == 0 )
			{
				break;
			}
			startRightPart = lenLeftPart + oldFragment.length();
			
			leftPart  = newString.substring(0, lenLeftPart );
			rightPart = newString.substring( startRightPart );
									
			newString = new StringBuffer()
				.append( leftPart )
				.append( newFragment )
				.append( rightPart )
				.toString();
			// Resuming after the inserted text keeps a newFragment that contains oldFragment from
			// being replaced again. replace("aa","a","aa") gives "aaaa" and terminates.
			searchStart = lenLeftPart + newFragment.length();
		}
		
		return newString;
	}
	
	/**
	 * Create a string from repeating chars.
	 */
	public static String getRepeatingCharString( char theChar, int length )
	{
		// A negative length throws NegativeArraySizeException; zero gives "".
		char[] chars = new char[length];
		for( int i = 0; i < length; i++ )
		{
			chars[i] = theChar;
		}
		return new String( chars );
	}
	
	/**
	 * Tests if this String looks like a valid email address.
	 * <p> A valid email address has:
	 * <ul>
	 * <li>non-null string of at least 5 chars
	 * <li>last at symbol neither first nor last char
	 * <li>last period following last @ symbol with at least 1 char between them.
	 * <li>string that does not end with a period.
	 * </ul>
	 * @return <code>true</code> if string is a valid email address.
	 */
	public static boolean isValidEmailAddressString( String address )
	{
		boolean isValidSoFar = address != null && address.length() >= 5;
		if( isValidSoFar )
		{
			int lastCharPos = address.length() - 1;			
			int atPos = address.lastIndexOf('@');
			int dotPos = address.lastIndexOf('.');
			
			isValidSoFar = atPos > 0 && atPos < lastCharPos
				&& dotPos > 0 && dotPos < lastCharPos
				// at least 1 char between at and dot.
				&& ( dotPos - atPos ) >= 2;
		}
		return isValidSoFar;
	}
	
	/**
	 * Convenience method for getting a formatted string.
	 */
	public static String getFormattedString( ResourceBundle bundle, String key, Object arg )
	{
		// The single argument fills {0}. MessageFormat treats apostrophes in the pattern as
		// quoting.
		Object[] args = new Object[] { arg };
		String formatString = bundle.getString( key );
		return MessageFormat.format( formatString,  args );		
	}
}
