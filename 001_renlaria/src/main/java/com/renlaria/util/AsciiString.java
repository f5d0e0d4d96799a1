package com.renlaria.util;

/**
 * Implements the <code>fromAsciiString()</code> and <code>toAsciiString()</code>
 * methods allowing for conversion to and from strings that use
 * only 7-bit characters.  Other characters are written as Unicode
 * hex escapes like "&#92;u00c5".
 *
 */
public class AsciiString {

	/**
	 * Convert a string to a 7-bit encoded one, writing every character above 127
	 * as a Unicode hex escape like "&#92;u00c5".
	 * <p>
	 * This method is a companion to the fromAsciiString(String) method.
	 *
	 * @param	value	initial string to convert
	 * @return	the 7-bit string
	 */
	public static String toAsciiString(String value) {
		StringBuffer buf = new StringBuffer();
		for (int i=0; i<value.length(); i++) {
			char c = value.charAt(i);

			// if c is an 8-bit or multi-byte character then encode it,
			// otherwise simply append it
			if (c > 127) {
				String ucode = Integer.toHexString(c);
				while (ucode.length() < 4) { ucode = "0" + ucode; } //add leading zeroes
				ucode = "\\u" + ucode;
				buf.append(ucode);
			} else {
				buf.append(c);
			}
		}
		return buf.toString();
	}

	/**
     * Return the string where all Unicode hex escapes like "&#92;u00c5" (not themselves
     * escaped) are replaced by the characters they stand for; the rest is left as it is.
     * A null input gives an empty string.
     *
     * This method is a companion to the toAsciiString(String) method.
     *
     * @param s The string to convert
     * @return The string with the escapes decoded
     */
    public static String fromAsciiString(String s) {
        if(s == null)
            return "";
        StringBuffer buf = new StringBuffer();
        int inputLength = s.length();
        for (int i = 0; i < inputLength; i++) {
            char c = s.charAt(i);
            if (c != '\\') {
                buf.append(c);
            }
            else if (i < inputLength-1 && s.charAt(i+1) == '\\') {
                // An escaped backslash is kept as it is and starts no escape.
                buf.append(c).append(c);
                i++;
            }
            else if (i+6 <= inputLength && s.substring(i+1, i+6).matches("u[0-9a-fA-F]{4}")) {
                i += 2;
                String valueString = s.substring(i, i+4);
                int value = Integer.parseInt(valueString, 16);
                buf.append((char)value);
                // The loop's own i++ makes up the total advance of 6, which covers the backslash,
                // the 'u' and the four digits.
                i += 3;
            }
            else {
                buf.append(c);
            }
        }
        return buf.toString();
    }
	
}
