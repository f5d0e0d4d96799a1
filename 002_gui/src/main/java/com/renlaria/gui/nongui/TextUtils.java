package com.renlaria.gui.nongui;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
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

import org.apache.commons.lang.NumberUtils;
import org.apache.log4j.Logger;

/**
 * Provides static utility methods to work with text strings (and specifically
 * multi-line text strings).
 * <P>En fait, devrait etre une extension de la classe String.
 */
public class TextUtils {
    /**
     * The logger is registered under the AggregationUtils category, not the TextUtils category.
     */
    private static Logger log = Logger.getLogger(AggregationUtils.class.getName());
    

    /**
     * Simple constructor (not used).
     */
    private TextUtils() {
    }

    private static Logger getLog()
    {
        return log;
    }
    
    /**
     * Cached line separator, which remains the same throughout a single
     * program session.
     */
    private static String lineSeparator;
    /**
     * Return the platform-dependent line separator, as given by the
     * "line.separator" system property.
     * @return the system line separator.
     */
    public static String getLineSeparator() {
        // The property is read once and then reused for the rest of the session.
        if (lineSeparator == null) {
            lineSeparator = System.getProperty("line.separator");
        }
        return lineSeparator;
    }

    /**
     * Returns a particular line in a multiline string. This method scans for the
     * Nth occurrence of the NL character. The calling agent must supply
     * an index larger than or equal to 0.
     * <p>If an index is supplied that does not fall within the range of valid
     * lines for the source string, the return value in this method will be null.
     * The method also returns null if the source string itself is null.
     * @param s the string whose line must be retrieved
     * @param linenum index of the line to retrieve
     * @return the line of s at linenum. null if invalid input
     */
    public static String getNthLine(String s, int linenum) {
        String theLine = null;

        if (s != null) {
            int numLines = getNumLines(s);

            // A linenum that is at least the line count yields null.
            if (linenum < numLines) {

                int posNL;
                int posScanStart = 0;

                // Each pass skips past the next '\n'. Only the pass where i equals linenum
                // extracts text.
                for (int i = 0; i <= linenum; i++) {
                    posNL = s.indexOf('\n', posScanStart);

                    if (linenum == i) {
                        // Two adjacent newlines give an empty line. -1 means the last line has no
                        // terminating newline.
                        if (posNL == posScanStart) {
                            theLine = "";
                        } else if (posNL == -1) {
                            theLine = s.substring(posScanStart);
                        } else {
                            theLine = s.substring(posScanStart, posNL);
                        }
                    }

                    posScanStart = posNL + 1;
                }
            }
        }

        return theLine;
    }

    /**
     * Splits a string containing multiple lines and returns a string
     * array with the individual lines in it, from first to last.
     * Returns a zero-length array if the parameter string is null
     * or has zero length, but not a null array.  
     * @param s string containing multiple lines to be split
     * @return array with strings, one per line
     */
    public static String[] splitMultiLineText(String s) {
        String[] sa;

        if (s == null || s.length() == 0) {
            sa = new String[0];
        } else {
            // Line counting uses only '\n'. A "\r\n" input leaves a trailing '\r' on each line.
            int numLines = getNumLines(s);
            sa = new String[numLines];
            int posNL;
            int posScanStart = 0;

            // Example: "a\n\nb" gives {"a", "", "b"}. With "a\n" there is a single element "a",
            // and no empty element after the final newline.
            for (int i = 0; i < numLines; i++) {
                posNL = s.indexOf('\n', posScanStart);

                if (posNL == posScanStart) {
                    sa[i] = "";
                } else if (posNL == -1) {
                    sa[i] = s.substring(posScanStart);
                } else {
                    sa[i] = s.substring(posScanStart, posNL);
                }

                posScanStart = posNL + 1;
            }
        }

        return sa;
    }

    /**
     * Returns the number of lines contained by the parameter String.
     * This method counts the newline characters. If the last line is not 
     * terminated, it is counted as well.
     * @param s source string with multiple lines (or one depending on calling method)
     * @return number of lines contained by this String, 0 if null or empty
     */
    public static int getNumLines(String s) {
        int num = 0;
        int len = (s == null ? 0 : s.length());
        int posNewLine = -1;

        if (!(s == null || len == 0)) {
            for (int i = 0; i < len; i++) {
                if (s.charAt(i) == '\n') {
                    posNewLine = i;
                    num++;
                }
            }
            // A trailing fragment after the last newline counts as one more line. Example: "a\nb"
            // is 2 lines, "a\n" is 1, and "\n" is 1.
            if (posNewLine < len - 1) {
                num++;
            }
        }

        return num;
    }

    /**
     * Return a string with all the strings in the parameter array, each
     * followed by a newline character.
     * This method is the reverse operation of <CODE>splitMultiLineText</CODE>.
     * @param lines to be combined in a string with newlines
     * @see #splitMultiLineText
     */
    public static String joinMultiLineText(String[] lines) {
        String sRet;

        if (lines == null || lines.length == 0) {
            sRet = "";
        } else {
            StringBuffer sbuf = new StringBuffer();
            int numLines = lines.length;

            for (int i = 0; i < numLines; i++) {
                sbuf.append(lines[i]);
                // Every line, including the last, is followed by '\n'. Splitting the result gives
                // back the same array.
                sbuf.append("\n");
            }

            sRet = sbuf.toString();
        }

        return sRet;
    }

    /**
     * Removes or replaces characters found in a source string by another
     * string.
     * @param theString string to have characters replaced
     * @param charsToRemove characters to replace (remove)
     * @param stringToReplace string to insert in place of each removed character.
     * If null, the characters are simply removed.
     * @return new string with replaced characters
     */
    public static String replace(String theString, char[] charsToRemove,
        String stringToReplace) {
        String ret;

        if (theString == null || theString.length() == 0 ||
            charsToRemove == null || charsToRemove.length == 0) {
            ret = theString;
        } else {
            StringBuffer sbuf = new StringBuffer();
            char ch;

            for (int i = 0; i < theString.length(); i++) {
                ch = theString.charAt(i);

                // Each matching character is replaced by the whole replacement string, not
                // character for character.
                if (charInSet(ch, charsToRemove)) {
                    if (stringToReplace != null) {
                        sbuf.append(stringToReplace);
                    }
                } else {
                    sbuf.append(ch);
                }
            }

            ret = sbuf.toString();
        }

        return ret;
    }

    /**
     * Tells whether a character is in a set of characters
     * @param theChar character to investigate
     * @param testChars character set to search
     * @return True if the character is contained by the character set
     */
    public static boolean charInSet(char theChar, char[] testChars) {
        boolean found = false;

        // The loop stops at the first match. testChars must not be null.
        for (int i = 0; i < testChars.length && !found; i++) {
            if (theChar == testChars[i]) {
                found = true;
            }
        }

        return found;
    }

    /**
     * Return a String with the stack trace of a given Throwable object.
     * @param e exception containing stack trace
     * @return empty string if exception was null
     * @see #getStackTraceString
     */
    public static String getStackTraceString(Throwable e) {
        String s;

        if (e == null) {
            s = "";
        } else {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            pw.close(); // practically a non-operation on StringWriter, but is the correct API
            s = sw.toString();
        }

        return s;
    }

    /**
     * Return a String with the stack trace at the point of the call.
     */
    public static String getStackTraceString() {
        // The message appears in the first line of the trace. The frames begin at this method.
        return TextUtils.getStackTraceString(new Exception("Stack dump:"));
    }

    /**
     * Takes the toString of two objects and combine them in a multiline
     * fashion. A blank line gets inserted between the two objects'
     * string.
     * @param o1 string 1
     * @param o2 string 2
     * @return combined string
     */
    public static String getCombinedMessage(Object o1, Object o2) {
        String s1 = (o1 == null ? null : o1.toString());
        String s2 = (o2 == null ? null : o2.toString());
        boolean has1 = (s1 != null && s1.length() > 0);
        boolean has2 = (s2 != null && s2.length() > 0);

        StringBuffer buf = new StringBuffer();

        if (has1) {
            buf.append(s1);
            buf.append("\n");
        }

        // A blank line separates the two texts only when both are non-empty. A null or empty pair
        // yields "".
        if (has1 && has2) {
            buf.append("\n");
        }

        if (has2) {
            buf.append(s2);
            buf.append("\n");
        }

        return buf.toString();
    }

    /**
     * Takes an array of Strings and translates all of them using the passed
     * ResourceBundle. The array returned is sorted in the same order as the
     * input array, since this iterates over keys, not values.
     * @param keys keys from which to get values
     * @param bundle resource bundle
     * @return String array of values obtained from the ResourceBundle.
     */
    public static String[] getTranslations(String[] keys, ResourceBundle bundle) {
        int numStrings = keys.length;
        String[] values = new String[numStrings];

        String key;

        for (int i = 0; i < numStrings; i++) {
            key = keys[i];

            try {
                values[i] = bundle.getString(key);
            } catch (NullPointerException e) {
                getLog().error("Null pointer exception on key: " + key +
                    ", bundle: " + bundle);
                throw e;
            }
        }

        return values;
    }

    /**
     * Returns a string representation of the passed Object array.
     * <BR>
     * Generally used for debugging.
     * <BR>
     * It uses the toString method of the elements.
     * @param array
     * @return String representation of array.
     */
    public static String arrayToString(Object[] array) {
        String str = null;

        if (array == null) {
            str = "Array is null.";
        } else if (array.length == 0) {
            str = "Array is empty.";
        } else {
            StringBuffer buf = new StringBuffer();

            String s;

            for (int i = 0; i < array.length; i++) {
                s = (array[i] == null ? "[null]" : array[i].toString());
                buf.append(s + "\n");
            }

            str = buf.toString();
        }

        return str;
    }

    /**
     * Returns an array of CollationKey objects that can be sorted in a
     * cultural-dependant order. Convenience method.
     * @param strings
     * @param locale
     * @return Array of collation keys to sort.
     */
    public static CollationKey[] getCollationKeys(String[] strings, Locale locale) {
        Collator collator = Collator.getInstance(locale);
        CollationKey[] keys = new CollationKey[strings.length];

        for (int i = 0; i < strings.length; i++) {
            keys[i] = collator.getCollationKey(strings[i]);
        }

        return keys;
    }

    /**
     * Returns an array of CollationKey objects that can be sorted in a
     * cultural-dependant order, using the default locale. Convenience method.
     * @param strings
     * @return Array of collation keys to sort.
     */
    public static CollationKey[] getCollationKeys(String[] strings) {
        return TextUtils.getCollationKeys(strings, Locale.getDefault());
    }

    /**
     * Sorts the passed string array in a cultural-dependant sort, using the
     * locale sorting rules, unlike the sorting obtained with
     * java.lang.String.compareTo.
     * @param strings
     * @param locale
     * @see java.text.Collator
     */
    public static void sortStringsLocaleSensitive(String[] strings, Locale locale) {
        CollationKey[] keys = TextUtils.getCollationKeys(strings, locale);
        // CollationKey ordering follows the collator's locale rules. The source strings are then
        // written back into the caller's array in sorted order.
        Arrays.sort(keys);

        for (int i = 0; i < keys.length; i++) {
            strings[i] = keys[i].getSourceString();
        }
    }

    /**
     * Sorts the passed string array in a cultural-dependant sort, using
     * the default locale.
     * @param strings
     */
    public static void sortStringsLocaleSensitive(String[] strings) {
        TextUtils.sortStringsLocaleSensitive(strings, Locale.getDefault());
    }

    /**
     * Returns the passed String array, completed with a prefix. A convenience
     * routine intended for use when setting localization prefices, used to avoid
     * duplicating the interface.
     * @param array
     * @param prefix
     * @return The passed array, prefixed with the supplied prefix
     */
    public static String[] getPrefixizedArray(String[] array, String prefix) {
        String[] ret = null;

        if (array != null) {
            ret = new String[array.length];

            for (int i = 0; i < array.length; i++) {
                // A null prefix or element is rendered as the text "null" by string concatenation.
                ret[i] = prefix + array[i];
            }
        }

        return ret;
    }

    /**
     * Parse a currency amount in the currency format of the given locale.
     * @param valString String value to parse. Cannot be empty or null
     * @param currencyCode currency code (not used)
     * @param locale locale whose currency format is used
     * @return value of parameter converted to a double
     */
    public static double parseCurrencyAmount(String valString,
        String currencyCode, Locale locale) throws ParseException {
        // The currency code is ignored; the locale's currency format decides what parses.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
        Number number = formatter.parse(valString);

        return number.doubleValue();
    }

    /**
     * Get a summary of a bigger string.
     * Replaces each newline character by a " - " separator and each tab
     * by a space.
     * @param bigString string to summarize
     * @param maxlen length at which the summary stops growing
     */
    public static String createSummaryString(String bigString, int maxlen) {
        StringBuffer sbuf = new StringBuffer(maxlen + 3);
        char theChar;
        int i = 0;

        // The length is checked before each append, and a newline adds 3 characters. The result
        // can therefore exceed maxlen by up to 2, which the initial capacity of maxlen + 3 covers.
        while (i < bigString.length() && (sbuf.length() < maxlen)) {
            theChar = bigString.charAt(i);

            switch (theChar) {
            case '\t':
                sbuf.append(" ");

                break;

            case '\n':
                sbuf.append(" - ");

                break;

            default:
                sbuf.append(theChar);
            }

            i++;
        }

        return sbuf.toString();
    }

    /**
     * Return a string having the filename extension of a file.
     * The filename extension is the part of the filename after the
     * last occurrence of the "." character (period).
     * <p>If the parameter is an empty or blank string, or null, this method returns null.
     * @param filename filename from which the extension must be retrieved
     * @return file extension in lower case, or null if there is no extension
     */
    public static String getFilenameExtension(String filename) {
        if (isStringNullEmptyOrBlank(filename)) {
            return null;
        }

        String extension = null;

        if (filename != null) {
            int i = filename.lastIndexOf('.');

            // A dot at position 0 or at the end yields null. Example: ".profile" and "file." have
            // no extension, while "a.TXT" gives "txt".
            if ((i > 0) && (i < (filename.length() - 1))) {
                extension = filename.substring(i + 1).toLowerCase();
            }
        }

        return extension;
    }

    /**
     * @param s
     * @return True if the string is null or empty
     */
    public static boolean isStringNullOrEmpty(String s) {
        return (s == null || s.length() == 0);
    }

    /**
     * @param s
     * @return True if the string is null, empty, or has only white spaces
     */
    public static boolean isStringNullEmptyOrBlank(String s) {
        return (isStringNullOrEmpty(s) || s.trim().length() == 0);
    }

    public static String getString(ResourceBundle bundle, String key) {
        String val;

        if ((bundle == null) || (key == null)) {
            val = null;
        } else {
            try {
                // A missing key maps to null instead of propagating MissingResourceException.
                val = bundle.getString(key);
            } catch (MissingResourceException e) {
                val = null;
            }
        }

        return val;
    }

    public static Integer getInteger(ResourceBundle bundle, String key) {
        Integer result = null;

        String s = getString(bundle, key);

        if (s != null) {
            try {
                // Unparsable text is logged and yields null.
                result = NumberUtils.createInteger(s);
            } catch (NumberFormatException e) {
                getLog().error("Error parsing numeric string: " + s);
            }
        }

        return result;
    }

    /**
     * Attempts to return the file and line number of the calling agent.
     * @param stackLevel 1 for grabbing caller location, 2 for grand-caller, etc.
     * @return a String of the calling agent's file and line number from where
     * this method was called.
     */
    public static String getFileAndLine(int stackLevel) {
        String stackTrace = TextUtils.getStackTraceString(new Throwable());

        // stackLevel+2, in case method potentially calls this from getFile/Line
        String line = TextUtils.getNthLine(stackTrace, stackLevel + 2);
        int posOpenParen = line.lastIndexOf('(');
        int posCloseParen = line.lastIndexOf(')');
        // The text between the last parentheses of a frame line has the form "File.java:123".
        String fileAndLine = line.substring(posOpenParen + 1, posCloseParen);

        return fileAndLine;
    }
    
    /**
     * Get file and line number of calling agent of this method  
     * <BR>Calls <B>getFileAndLine(int stackLevel)</B> with a stack level of 1
     * in order for getFileAndLine to determine the location of this method's
     * caller.
     * @return a String of the calling agent's file and line number from where
     * this method was called.
     */
    public static String getFileAndLine() {
        return TextUtils.getFileAndLine(1);
    }

    /**
     * Get the calling agent's filename
     * @return name of calling agent's file (not including the full path)
     */
    public static String getFile() {
        String fileAndLine = TextUtils.getFileAndLine(1);
        int posColon = fileAndLine.indexOf(':');

        return fileAndLine.substring(0, posColon);
    }

    /**
     * Get the calling agent's line number.
     * @return line number
     */
    public static String getLine() {
        String fileAndLine = TextUtils.getFileAndLine(1);
        int posColon = fileAndLine.indexOf(':');

        return fileAndLine.substring(posColon + 1);
    }
    
    
    /**
     * Returns a char array with the first char of each element of the 
     * supplied String array.
     * @param strings source string array
     * @return array of chars with the first character of each string
     */
    public static char[] getFirstChars(String[] strings) {
        char[] chars = null;
        
        if(strings != null) {
            chars = new char[strings.length];
            for(int i = 0; i < strings.length; i++) {
                // Every element must be non-empty, since charAt(0) is taken.
                chars[i] = strings[i].charAt(0);
            }
        }
        
        return chars;
    }
    
    public static String[] getTokens(String theString, String delimiter, 
        boolean trim) {
        List list = new ArrayList();
        // StringTokenizer treats each character of delimiter as a separator and skips empty
        // tokens. Example: "a,,b" with "," gives {"a", "b"}.
        StringTokenizer st = new StringTokenizer(theString, delimiter);
        while(st.hasMoreTokens()) {
            list.add(st.nextToken());
        }
        
        String[] tokens = new String[list.size()];
        for(int i = 0; i < tokens.length; i++) {
            tokens[i] = (String) list.get(i);
            if(trim) {
                tokens[i] = tokens[i].trim();
            }
        }
        
        return tokens;
    }
    
    
    /**
     * Replaces fragments in a string by other fragments.
     * If the first fragment occurs in the target string more
     * than once, all the occurrences of the first fragment
     * are replaced. The search is repeated over the whole string,
     * including the newly-inserted fragments, unless the replacing
     * fragment contains the replaced one; the search then resumes after
     * each inserted fragment. An empty fragment to replace changes nothing.
     * @param originalString source string
     * @param oldFragment character sequence to replace
     * @param newFragment replacing string
     * @return newly-constructed string having supplied substring replaced
     * by new character sequence.
     */
    public static String replace(String originalString, String oldFragment, String newFragment) {
        String newString = originalString;
        int index;

        int startRightPart;
        String leftPart, rightPart;
        // Each pass searches from the start of the rebuilt string. A newFragment that contains
        // oldFragment is skipped over instead.
        int from = 0;
        boolean selfMatching = String.valueOf(newFragment).indexOf(oldFragment) != -1;
        while (oldFragment.length() > 0 && (index = newString.indexOf(oldFragment, from)) != -1) {
            startRightPart = index + oldFragment.length();
            leftPart = newString.substring(0, index);
            rightPart = newString.substring(startRightPart);
            newString = leftPart + newFragment + rightPart;
            if (selfMatching) {
                from = newString.length() - rightPart.length();
            }
        }

        return (newString);
    }
    
    /**
     * Return a string containing the supplied character repeated the supplied 
     * number of times.
     * @param theChar character to repeat
     * @param length length of character repetition
     * @return character-repeating string
     */
    public static String getRepeatingCharString(char theChar, int length) {
        char[] chars = new char[length];
        for(int i = 0; i < length; i++) {
            chars[i] = theChar;
        }
        
        return new String(chars);
    }
    
    /**
     * Tests whether a String is a valid email address representation.
     * The test is made as follows:
     * <li>length of string is at least 5</li>
     * <li>position of last "@" is after the first character and before the last one</li>
     * <li>last "." is before the last character and at least two characters after the last "@"</li>
     * @param address string to test for validity as email address
     * @return true if a valid Internet address
     */
    public static boolean isValidEmailAddressString(String address) {
        boolean isValidSoFar = (address != null && address.length() >= 5);

        if (isValidSoFar) {
            int lastCharPos = address.length() - 1;
            int atPos = address.lastIndexOf('@');
            int dotPos = address.lastIndexOf('.');

            // Only the last '@' and the last '.' are examined. Other characters are not checked.
            isValidSoFar = (atPos > 0 && atPos < lastCharPos)
                && (dotPos > 0 && dotPos < lastCharPos)
                && (dotPos - atPos >= 2);
        }

        return isValidSoFar;
    }
    
    public static String getFormattedString(ResourceBundle bundle, String key,
        Object arg) {
        Object[] args = {arg};
        String formatString = bundle.getString(key);
        
        // The bundle text uses MessageFormat placeholders such as {0}.
        return MessageFormat.format(formatString, args);
    }

    public static String getFormattedString(ResourceBundle bundle, String key,
        Object arg0, Object arg1) {
        Object[] args = { arg0, arg1 };
        String formatString = bundle.getString(key);
        
        return MessageFormat.format(formatString, args);
    }

    
    
    /**
     * Get a two-dimensional String array, dimensioned for the size of the
     * file. The number of columns must be on the first line.
     * Each following line is one entry; the entries fill the array row
     * by row.
     * 
     * @param filespec full path to file from which to read strings
     * @return a string array having the given number of columns and as many
     * rows as there are complete rows of entries in the file.
     */
    public static String[][] get2DStringArray(String filespec)
        throws NumberFormatException, FileNotFoundException, IOException 
    {
        String[][] array = (String[][]) null;
        
        BufferedReader reader = new BufferedReader(new FileReader(filespec));
        String line = reader.readLine();
        
        // The first line must hold the column count as an integer.
        int numColumns = Integer.parseInt(line);
        int numStrings = 0;
        
        while((line = reader.readLine())!= null) {
            numStrings++;
        }
        // Integer division: example, 7 entries over 3 columns give 2 rows.
        int numRows = numStrings / numColumns;
        
        reader.close();
        // The file is read a second time, skipping the header, to fill the array row by row.
        reader = new BufferedReader(new FileReader(filespec));
        reader.readLine(); //read and ignore first line
        array = new String[numRows][numColumns];
        
        int row, col;
        int count = 0;
        while(count < numRows * numColumns && (line = reader.readLine())!= null) {
            row = count / numColumns;
            col = count % numColumns;
            array[row][col] = line;
            count++;
        }
        reader.close();
        
        return array;
    }
    
    /**
     * Dump an object two-dimensional array in the form of a debug string.
     * @param array table to dump
     * @return String enumerating all entries in that array. The generic "null"
     * is output for any null entry.
     */
    public static String dump2DArray(Object[][] array) {
        StringBuffer sbuf = new StringBuffer();
        
        Object[] oa;
        Object o;
        for(int i = 0; i < array.length; i++) {
            oa = array[i];
            for(int j = 0; j < oa.length; j++) {
                // Rows may have different lengths; each is iterated by its own length.
                o = array[i][j];
                sbuf.append("[" + i + "][" + j + "]: [" + o + "]\n");
            }
        }
        
        return sbuf.toString();
        
    }
    
    /**
     * Returns a list of strings considering each line of a file as
     * a list element.<BR>
     * @param filespec full path to file from which to read strings. Cannot be null.
     * @return List whose items are lines from file. Empty if no lines in file.
     * @throws FileNotFoundException if the file could not be opened.
     * @throws IOException if there was a read problem.
     */
    public static List getStringListFromFile(String filespec)
        throws FileNotFoundException, IOException 
    {
        List list = new ArrayList();
        
        BufferedReader reader = new BufferedReader(new FileReader(filespec));
        String line;
        while((line = reader.readLine())!= null) {
            list.add(line);
        }
        reader.close();
        
        return list;
    }
    
    /**
     * Returns an array of strings considering each line of a file as
     * a string array entry.
     * @param filespec full path to file from which to read strings. Cannot be null
     * @return String array whose n-th item is line n from file. Empty if no
     * lines in file.
     * @throws FileNotFoundException if the file could not be opened.
     * @throws IOException if there was a read problem.
     */
    public static String[] getStringArrayFromFile(String filespec)
        throws FileNotFoundException, IOException {
        List list = getStringListFromFile(filespec);
        String[] strings = null;
        if(list != null) {
            // The list is built in file order, so element n is line n.
            strings = (String[]) list.toArray(new String[0]);
        }
        
        return strings;
    }
}
