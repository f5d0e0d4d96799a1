package com.renlaria.util;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Category;

/**
 * Stores <code>IntAndStringHolder</code>s in an <code>ArrayList</code> and
 * adds enough additional functionality to provide a general-purpose,
 * indexable repository for <code>int</code> and <code>String</code>
 * combination items which can be looked up using a String- or int-based key.
 *
 *
 * @see IntAndStringHolder
 */

public class IntAndStringHolderList extends ArrayList implements Serializable {

    /**
     * <code>Category</code> used for logging purposes.
     */
    private static Category logCategory = Category.getInstance(IntAndStringHolderList.class.getName());

    /**
     * Returns the static log <code>Category</code> allocated to this class.
     *
     * @return the static log <code>Category</code> allocated to this class
     */
    private static Category getLog() {
        return logCategory;
    }


    /**
     * Creates new <code>IntAndStringHolderList</code>.
     */
    public IntAndStringHolderList() {
        super();
    }

    /**
     * Convenience constructor: creates a new IntAndStringHolderList from the
     * arrays specified.  An IllegalArgumentException is thrown if the arrays
     * are null or have unequal lengths.
     */
    public IntAndStringHolderList(int[] ints, String[] translationKeys) {
        super();
        // A null array or a length mismatch fails fast, so no half-built list is ever returned.
        if (ints == null || translationKeys == null || ints.length != translationKeys.length) {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < ints.length; i++) {
            add(new IntAndStringHolder(ints[i], translationKeys[i]));
        }
    }

    // [---- accessors: -----------------------------------------------------------------

    /**
    * Returns the IntAndStringHolder instance stored at the specified 
    * index of the ArrayList.  (<code>index</code> means what you think 
    * it does).
    *
    * @param  index the index of the item
    * @return the IntAndStringHolder instance stored at index
    */
    public IntAndStringHolder getHolder(int index) {
        // Throws ClassCastException if something other than an IntAndStringHolder has been added
        // through the inherited ArrayList methods.
        return (IntAndStringHolder) get(index);
    }

    /**
    * Returns the first IntAndStringHolder stored in the <code>IntAndStringHolderList</code> 
    * which contains the specified <code>int</code>, or <code>null</code> if not found.
    *
    * @param  anInt the <code>int</code> to look for
    * @return the <code>IntAndStringHolder</code> containing the specified <code>int</code>
    *         or <code>null</code> if not found
    */
    public IntAndStringHolder getWithInt(int anInt) {
        IntAndStringHolder match = null;
        // The loop stops at the first match, so with duplicate codes the earliest holder wins.
        // Holders with a null Integer never match, not even INVALID_VALUE.
        for (int i = 0; i < size() && match == null; i++) {
            Integer integer = getHolder(i).getInteger();
            if (integer != null) {
                if (integer.intValue() == anInt) {
                    match = getHolder(i);
                }
            }
        }
        return match;
    }

    /**
     * Allows lookup based on either display string or translation key.
     *
     * @param  aString the String to look for
     * @param  useTranslationKey true == lookup by translation key, false == display string
     * @return the IntAndStringHolder containing the specified aString or
     *         null if not found
     */
    protected IntAndStringHolder getByStringImpl(String aString, boolean useTranslationKey) {
        IntAndStringHolder match = null;
        for (int i = 0; i < size() && match == null; i++) {
            IntAndStringHolder x = getHolder(i);
            String iString = useTranslationKey ? x.getTranslationKey() : x.getDisplayString();
            // Counts how many of the two strings are null: 2 means both are null, which counts as
            // a match; 1 never matches; 0 falls through to equals. For example, looking up null
            // finds the first holder whose string is null.
            int numNulls = ((aString == null) ? 1 : 0) + ((iString == null) ? 1 : 0);
            if (numNulls == 2) {
                match = x;
            } else if ((numNulls == 0) && aString.equals(iString)) {
                match = x;
            }
        }
        return match;
    }


    /**
     * Returns the <code>IntAndStringHolder</code> stored in the
     * <code>IntAndStringHolderList</code> which contains the specified
     * translation key, or <code>null</code> if not found.
     *
     * @param  aTranslationKey the <code>String</code> to look for
     * @return the <code>IntAndStringHolder</code> containing the specified
     *         <code>aTranslationKey</code>
     */
    public IntAndStringHolder getWithTranslationKey(String aTranslationKey) {
        return getByStringImpl(aTranslationKey, true);
    }

    /**
     * Returns the <code>IntAndStringHolder</code> stored in the
     * <code>IntAndStringHolderList</code> which contains the display string,
     * or <code>null</code> if not found.
     *
     * @param  aDisplayString the <code>String</code> to look for
     * @return the <code>IntAndStringHolder</code> containing the specified
     *         <code>aDisplayString</code>
     */
    public IntAndStringHolder getWithDisplayString(String aDisplayString) {
        return getByStringImpl(aDisplayString, false);
    }

    /**
     * Translates the display strings stored in the receiver using the bundle 
     * specified.
     *
     * @param   bundle a <code>ResourceBundle</code> to use for translation
     */
    public void translate(ResourceBundle bundle) {
    	for (int i = 0; i < size(); i++) {
            String key = getHolder(i).getTranslationKey();
            // getString throws MissingResourceException for any key that is absent, and fails on a
            // null key. The holders before the failing one are already translated when that
            // happens.
            String value = bundle.getString(key);
            getHolder(i).setDisplayString(value);
    	}
    }

    /**
     * Returns an array containing the int values contained in this list.  
     * Can be overridden in subclasses.
     *
     * @return  an array containing the int values stored in this list.
     */    
    public int[] getInts() {
        int[] ia = new int[size()];
        for (int i = 0; i < ia.length; i++) {
        	// A holder with no Integer contributes INVALID_VALUE to the array.
        	ia[i] = getHolder(i).getInt();
        }
        return ia;
    }
    
    /**
     * Returns an array containing the translation keys contained in this list.  
     * Can be overridden in subclasses.
     *
     * @return  an array containing the String translation keys stored in this list.
     */    
    public String[] getTranslationKeys() {
        String[] keys = new String[size()];
        for (int i = 0; i < keys.length; i++) {
        	keys[i] = getHolder(i).getTranslationKey();
        }
        return keys;
    }
    
    /**
     * Returns an array containing the IntAndStringHolder display Strings contained in this list.
     * Can be overridden in subclasses.
     *
     * @return  an array containing the String display strings stored in this list.
     */    
    public String[] getDisplayStrings() {
        String[] strings = new String[size()];
        for (int i = 0; i < strings.length; i++) {
        	strings[i] = getHolder(i).getDisplayString();
        }
        return strings;
    }

    /**
     * Returns the display string for the first <code>IntAndStringHolder</code> 
     * that has the specified int value, or <code>null</code> if there's no 
     * such value. 
     *
     * @param   n the <code>int</code> to look for
     * @return  a <code>String</code> (display string) which was associated with 
     *          the specified <code>int</code>, or <code>null</code> if there is none
     */
    public String getDisplayStringWithInt(int n) {
        IntAndStringHolder h = getWithInt(n);
        return ( h != null ) ? h.getDisplayString() : null;
    }
    
    /**
     * Returns the display string for the <code>IntAndStringHolder</code> 
     * that has the int value specified by the <code>Integer</code>, or 
     * <code>null</code> if there's no such value.  Convenience front-end to 
     * <code>getDisplayStringWithInt</code>.
     *
     * @param   integer the <code>Integer</code> to get the display string associated with
     * @return  a <code>String</code> (display string) which was associated with 
     *          the specified <code>Integer</code>, or <code>null</code> if there is none
     */
    public String getDisplayStringWithInteger(Integer integer) {
    	// Auto-unboxing makes a null argument throw NullPointerException here instead of returning
    	// null.
    	return getDisplayStringWithInt(integer);
    }

    /**
     * Returns the translation key for the first <code>IntAndStringHolder</code> 
     * that has the specified int value, or <code>null</code> if there's no 
     * such value.
     *
     * @param   n the <code>int</code> to look for
     * @return  a <code>String</code> (translation key) which was associated with 
     *          the related <code>int</code>, or <code>null</code> if there is none
     */
    public String getTranslationKeyWithInt(int n) {
        IntAndStringHolder h = getWithInt(n);
        return ( h != null ) ? h.getTranslationKey() : null;
    }

    /**
     * Returns the translation key for the <code>IntAndStringHolder</code> 
     * that has the int value specified by the <code>Integer</code>, or 
     * <code>null</code> if there's no such value.  Convenience front-end to 
     * <code>getTranslationKeyWithInt</code>.
     *
     * @param   integer the <code>Integer</code> to get the translation key associated with
     * @return  a <code>String</code> (translation key) which was associated with 
     *          the specified <code>Integer</code>, or <code>null</code> if there is none
     */
    public String getTranslationKeyWithInteger(Integer integer) {
    	// As with the display string variant, a null Integer throws on unboxing.
    	return getTranslationKeyWithInt(integer);
    }
    
    /**
     * Returns the <code>int</code> associated with the display string 
     * <code>s</code> or <code>IntAndStringHolder.INVALID_VALUE</code> if there
     * is none.
     *
     * @param   displayString the display <code>String</code> to look for
     * @return  the <code>int</code> associated with the display string s
     *          or <code>IntAndStringHolder.INVALID_VALUE</code> if there is none
     */
    public int getIntWithDisplayString(String displayString) {
        IntAndStringHolder h = getWithDisplayString(displayString);
        // Lookup is by exact display string, so it only works after translate or setDisplayString
        // has filled the strings in.
        return ( h != null ) ? h.getInt() : IntAndStringHolder.INVALID_VALUE;
    }

    /**
     * @param   code the integer code of the <code>IntAndStringHolder</code> to look for
     * @return  the index of the first matching holder or <code>-1</code> if there is none
     */
    public int getIndexWithIntegerCode(Integer code) {
    	int index = -1;
    	for (int i = 0; i < size(); i++) {
    		// A holder whose Integer is null throws NullPointerException here. Comparing with
    		// equals means a null code never matches a non-null Integer.
    		if (getHolder(i).getInteger().equals(code)) {
    			index = i;
    			break;
    		}
    	}
    	return index;
    }

    /**
    * Rearrange contents of this list into alphabetical order
    * based upon display String, leaving the first item, if there is one,
    * in a special position; i.e., at the beginning, (if the index of the
    * matching Integer is 0, it will be left there).
    *
    * @param locale is the locale to use, generally Locale.getDefault()
    * @param firstItemCode is an optional code of the item to be kept first.
    * <b>Note:</b> <b>null is a valid value for firstItemCode</b>, allowing you
    * to define a method which you can call unconditionally.
    */
    public void sortByDisplayString(Locale locale, Integer firstItemCode) {
        int startSortingHere = 0;
        if (firstItemCode != null) {
            // The pinned item is moved to position 0 and is then kept out of the sort. For
            // example, with codes [5, 9, 2] and firstItemCode 9, the list becomes [9, 5, 2] and
            // sorting starts at index 1.
            int index = getIndexWithIntegerCode(firstItemCode);
            if (index > 0) {
                swap(0, index);
            }
            // An index of 0 means the item is already in place but must still be skipped; -1 means
            // no match, so everything is sorted.
            if (index >= 0) {
                startSortingHere++;
            }
        }
        Collator collator = Collator.getInstance(locale);
        // A selection-style O(n²) swap sort: after each outer pass, position i holds the smallest
        // remaining string by the collator. It is not stable.
        for (int i = startSortingHere; i < size() - 1; i++) {
            for (int j = i + 1; j < size(); j++) {
                String si = getHolder(i).getDisplayString();
                String sj = getHolder(j).getDisplayString();
                // Collator.compare does not accept null, so every display string must be set
                // before sorting.
                if (collator.compare(si, sj) > 0) {
                    swap(i, j);
                }
            }
        }
    }

    /**
     * Alphabetically sort the display strings in the receiver.
     *
     * @param     locale a <code>Locale</code> object
     * @see       #sortByDisplayString(Locale, Integer)
     */
    public void sortByDisplayString(Locale locale) {
        sortByDisplayString(locale, null);
    }

    public void sortByDisplayString() {
        sortByDisplayString(Locale.getDefault(), null);
    }

    public String[] getDisplayStrings(int[] codes) {
        // Codes with no match give null entries; a null codes array throws.
        String[] strings = new String[codes.length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = getDisplayStringWithInt(codes[i]);
        }
        return strings;
    }

    /**
     * Creates a new clone of the <code>IntAndStringHolderList</code> and 
     * <code>IntAndStringHolder</code>s inserted into the clone are also clones of 
     * the <code>IntAndStringHolder</code>s in the <code>List</code> being cloned.
     *
     * @return a deep clone of the receiver.
     */
    public IntAndStringHolderList getClone() {
        IntAndStringHolderList newList = new IntAndStringHolderList();
        for (int i = 0; i < size(); i++) {
            IntAndStringHolder h = getHolder(i);
            // Each element is cloned with getClone, so changing a holder in the copy does not
            // affect the original list.
            newList.add(h.getClone());
        }
        return newList;
    }
    	
    /**
     * Swaps two list positions.
     *
     * @param   index1    The index of one object.
     * @param   index2    The index of the other object.
     */
    protected void swap(int index1, int index2) {
        // Both elements are read before either position is written, so the second set cannot
        // overwrite a value that is still needed.
        IntAndStringHolder h1 = getHolder(index1);
        IntAndStringHolder h2 = getHolder(index2);
        set(index2, h1);
        set(index1, h2);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getClass().getName());
        buf.append(":  size = " + size()+ "\n");
        for (int i = 0; i < size(); i++) {
            IntAndStringHolder h = getHolder(i);
            buf.append("   ").append(i).append(": ").append(h).append("\n");
        }
        return buf.toString(); 
    }

}
