package com.renlaria.util;

import java.io.Serializable;

/**
 * This is a way of grouping together an int and a String whenever they
 * both need to be carried around in tandem.  An IntAndStringHolderList
 * can be used to carry around and manipulate more than one of these as
 * a group.<br><br>
 *
 * The primary reason for doing this instead of, say, having an array of
 * int ints and an array of String strings is when the int is sort of a
 * "code" that indicates which string is supposed to be used in what is
 * arbitrary.  I.e., the user might be allowed to select strings from a
 * list and that string might have an associated unique int code, etc. <br><br>
 *
 * The common usage for this class is in cases where you want to retrieve 
 * a list of int values and the corresponding list of associated String 
 * display values for a widget, have the user select one of them, and 
 * then act on the associated int value of the selected option.
 *
 */
public class IntAndStringHolder implements Serializable, Cloneable {

    /**
     * The int part is kept as an Integer so that "no value" can be held as null; getInt reports
     * that case as INVALID_VALUE.
     */
    private Integer integer = null;
    private String displayString = null;
    private String translationKey = null;

    /**
     * Returned by getInt when no Integer is set, so a stored Integer.MIN_VALUE cannot be told
     * apart from an unset one through getInt.
     */
    public static final int INVALID_VALUE = Integer.MIN_VALUE;
        
    public IntAndStringHolder() {
        super();
        init(null, null, null);
    }
    
    /**
     * Any argument may be null; nothing is checked or copied.
     */
    public IntAndStringHolder(Integer anInteger, String aTranslationKey, String aDisplayString) {
        super();
        init(anInteger, aTranslationKey, aDisplayString);
    }

    /**
     * The display string starts as null and is normally filled in later, for example by
     * IntAndStringHolderList.translate.
     */
    public IntAndStringHolder(int anInt, String aTranslationKey) {
        super();
        init(anInt, aTranslationKey, null);
    }

    /**
     * Clones the receiver via a call to Object.clone(), casting the result to 
     * an <code>IntAndStringHolder</code>.  A <code>null</code> is returned if 
     * a <code>CloneNotSupportedException</code> is encountered (see Object).
     * Can be overridden in subclasses.
     *
     * @return  a new instance if <code>clone()</code> works;
     *          <code>null</code> if a 
     *          <code>CloneNotSupportedException</code> is encountered 
     */    	
    public IntAndStringHolder getClone() {
    	// clone() returns a shallow copy, but the fields only hold immutable values
    	IntAndStringHolder newOne = null;
    	// Object.clone only succeeds because this class implements Cloneable; if that interface is
    	// removed, this method returns null instead of throwing.
    	try { 
    	    newOne = (IntAndStringHolder) clone();
    	} 
    	catch (CloneNotSupportedException e) { 
       	    // Indicates that this method makes no guarantees that it will succeed.  
    	}
        return newOne;
    }

    public int getInt() {
        // A null Integer maps to INVALID_VALUE rather than throwing on unboxing.
        return (getInteger() != null) ? (getInteger().intValue()) : INVALID_VALUE;
    }
    
    public void setInt(int anInt) {
        setInteger(new Integer(anInt));
    }
   
    public Integer getInteger() {
        return integer;
    }
    
    public void setInteger(Integer anInteger) {
        integer = anInteger;
    }
    
    public String getTranslationKey() {
        return translationKey;
    }
    
    public void setTranslationKey(String aTranslationKey) {
        translationKey = aTranslationKey;
    }
    
    public String getDisplayString() {
        return displayString;
    }
    
    public void setDisplayString(String aDisplayString) {
        displayString = aDisplayString;
    }

   /**
    * This returns a fairly detailed <code>String</code> representation
    * of the receiver.
    * 
    * @return  a <code>String</code> representation of the receiver
    *
    */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(              "   int:  " + getInt() + "\n");
        buf.append(              "      key:  " + getTranslationKey() + "\n");
        buf.append(              "      disp: " + getDisplayString() + "\n");
        return buf.toString(); 
    }
        
    /**
     * Every constructor goes through here; since it is protected, a subclass can override it to
     * set up its own fields, but then it runs before the subclass's field initializers.
     */
    protected void init(Integer anInteger, String aTranslationKey, String aDisplayString) {
        setInteger(anInteger);
        setTranslationKey(aTranslationKey);
        setDisplayString(aDisplayString);
    }
        
    /**
     * Boxes the int so that both init paths end in the same setters.
     */
    protected void init(int anInt, String aTranslationKey, String aDisplayString) {
        init(new Integer(anInt), aTranslationKey, aDisplayString);
    }


}
