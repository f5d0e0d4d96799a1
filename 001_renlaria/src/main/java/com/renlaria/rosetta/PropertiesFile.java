package com.renlaria.rosetta;

import com.renlaria.util.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;

/**
* Represents a Java properties file and provides methods
* to load the base and target terms.
*/

class PropertiesFile extends RosettaFile {

    /** 
     * Constructor
     */
    public PropertiesFile( String path) {
        super( path);
    }
   
    /**
    * Loads the key and value columns from the file into the KeyTranslatePair 
    * contained within TranslationTerms.
    *
    * @param aTT   changes made to KeyTranlatePair container
    */
    public void loadBaseTerms( TranslationTerms aTT) {
        // Clears the container first, so loading base terms always starts from an empty list.
        aTT.removeAllElements();
        BufferedReader readBuff = createReader();
        KeyValue kv;
        do {
            kv = getNextKeyValue( readBuff);
            // A null or empty KeyValue ends the loop, because the loop condition repeats the same
            // test.
            if ( kv != null && kv.isEmpty() == false ) {

                // The lookup happens before the add, so a non-null oldTerm means the key was
                // already present and is a duplicate.
                TranslationTerm oldTerm = aTT.getTerm( kv.key);
                TranslationTerm newTerm = new TranslationTerm( kv.key, kv.value);
                aTT.addElement( newTerm);
                if ( oldTerm != null ) {
                    System.out.println ("old term was not null");
                    // duplicate key warning
                    oldTerm.turnWarningOn( TranslationTerm.DUPLICATE_KEY_WARNING);
                    newTerm.turnWarningOn( TranslationTerm.DUPLICATE_KEY_WARNING);
                }
            }
        } while ( kv != null && kv.isEmpty() == false);
        closeReader( readBuff);
    } 

   /**
    * Loads the key and value columns from the file into the KeyTranslatePair 
    * contained within TranslationTerms.
    *
    * @param aTT   changes made to KeyTranlatePair container
    */
    public void loadTargetTerms( TranslationTerms aTT) {
        BufferedReader readBuff = createReader();
        KeyValue kv;
        // Target terms are matched to base terms by key. Unlike loadBaseTerms, this does not clear
        // the list first.
        while ( (kv = getNextKeyValue( readBuff)) != null ) {
            TranslationTerm aTtp = aTT.getTerm( kv.key);
            boolean termExistsInBaseList = aTtp != null ? true : false;
            if ( termExistsInBaseList) {
                aTtp.setTargetValue( kv.value);
                continue;
            }
                
            aTtp = new TranslationTerm();
            aTtp.setKey( kv.key);
            aTtp.setTargetValue( kv.value);
            // key only in target warning
            aTtp.turnWarningOn( TranslationTerm.TARGET_ONLY_WARNING);
            aTT.addElement( aTtp);
        }
        // Runs after all target lines are read, so flag 16 goes on every term still without a
        // target value, including base keys the target file never mentions.
        for ( int i = 0; i < aTT.size(); i++) {
            TranslationTerm aTtp = aTT.elementAt( i);
            if ( StringUtils.isEmpty( aTtp.getTargetValue()) ) {
                // missing target value warning
                aTtp.turnWarningOn( TranslationTerm.BASE_ONLY_WARNING);
            }
        }
        closeReader( readBuff);
    }
    
    public void writeBaseTerms( TranslationTerms aTT) {
        write( buildPropertiesString( aTT, true));
    }
    
    public void writeTargetTerms( TranslationTerms aTT) {
        write( buildPropertiesString( aTT, false));
    }
    
    public void write( String aStringToWrite) {
        FileWriter fw;
        try {
            fw = new FileWriter( this);
            fw.write( aStringToWrite);
            fw.close();
        } catch (IOException e) {
            reportWriteIOException( e);
        }
    }

    public BufferedReader createReader() {
        BufferedReader readBuff = null;
        try {
            // Returns null if the file cannot be opened; getNextKeyValue and closeReader then
            // read and close nothing.
            readBuff = new BufferedReader( new FileReader( this));
        } catch (IOException e) {
            System.out.println("Error in PropertiesFile.createReader(): " + e);
        } catch (NullPointerException e) {
            System.out.println("Error in PropertiesFile.createReader(): " + e);
        }
        return readBuff;
    }

    public void closeReader( BufferedReader br) {
        try { 
            if ( br != null ) {
                br.close();
            }
        } catch (IOException e) {
            System.out.println("Error in PropertiesFile.closeReader(): " + e);
        }
    }

    /**
     * Returns the next key=value pair read from the buffer.  Automatically skips
     * comments until it finds the next one to return. If the line has "\"
     * at the end, automatically appends the line to the next line until there is 
     * nothing left.
     * 
     * @param readBuff Input BufferedReader object from which to read line
     * @return The next key value pair
     */
    protected KeyValue getNextKeyValue( BufferedReader readBuff) {
        if ( readBuff == null ) {
            return null;
        }
        KeyValue retKv = new KeyValue();
        // Keeps reading lines until one yields a key, so comment, blank and malformed lines are
        // skipped.
        while ( retKv.key == null ) {
            String line = null;
            try {
                String oneLine = null;
                boolean moreToCome = false;
                do {
                    oneLine = readBuff.readLine();
                    moreToCome = false;
                    if ( oneLine != null ) {
                        int oneLineLen = oneLine.length();
                        if ( oneLineLen > 0 
                            && oneLine.charAt( oneLineLen - 1) == '\\' ) {
                            moreToCome = true;
                        }
                        if ( moreToCome ) {
                            oneLine = oneLine.substring( 0, oneLineLen - 1);
                        }
                        if ( line == null ) {
                            line = oneLine;
                        } else {
                            // A continued line's leading blanks are dropped, as in the properties format.
                            line = line + StringUtils.stripStart( oneLine, " \t\f");
                        }
                    }
                } while ( moreToCome);
            } catch ( IOException ioe) {
                return null;
            } 
            // Null only at end of file, which ends the caller's loop.
            if ( line == null ) {
                return null;
            }
            KeyValue kv = parseLine( line);
            if ( kv.key != null ) {
                retKv.key = kv.key;
            }
            if ( kv.value != null ) {
                retKv.value = kv.value;
            }
        }
        return retKv;
    }
    
    /** 
    * Parses a single line (key=value) string to the KeyValue object that is returned.
    * @param aLine String to be parsed
    * @return the KeyValue object created using the parsed line
    */
    protected KeyValue parseLine( String aLine) {
        String line = new String( aLine);
        line = line.trim();
        // A blank line returns a KeyValue with no key, so the caller reads on.
        if ( line == null || line.equals( "")) {
            return new KeyValue();
        }
        String key = null, value = null;
        int posEqual;

        // Find the comment character (#) if it exists.  If that is the first
        // non-whitespace character, return an empty KeyValue oject.
        int posHash = line.indexOf( '#');
        if ( posHash >= 0 ) {
            // Need to know whether or not the first character is whitspace
            boolean foundWhiteSpace = true;
            // Scans only up to the first '#'. The line is already trimmed, so the loop only passes
            // when '#' is at position 0; a '#' later keeps the line, and its text stays part of
            // the value.
            for ( int i = 0; i < posHash && foundWhiteSpace; i++) {
                if ( Character.isWhitespace( line.charAt( i)) == false ) {
                    foundWhiteSpace = false;
                }
            }
            // If comment string was first, kill the line
            if ( foundWhiteSpace ) {
                line = null;
            }
        }
            
        // Else, if the line has something left (that wasn't a comment)
        if ( line != null ) {
            // Check to see if line has a field separator
            posEqual = line.indexOf( '=');
            // If it does not have '=', alert them that file format was not as expected. Do not freak out ...
            if ( posEqual < 1 ) {
                System.out.println ( 
                      "Line was not a comment and was not formatted properly in key=value format.\r\n"
                    + "Line: " + line + "\r\n");
                line = null;
            } else {
                // Else, is in key=value format
                key = line.substring( 0, posEqual).trim();
                // Always true once '=' is found, so "k=" gives the value "" rather than null.
                if ( line.length() > posEqual ) {
                    value = line.substring( posEqual + 1).trim();
                }

            }
        }
        return new KeyValue( key, value);
    
    } 

   /**
    * Builds a properties string from the contents of the key/value pair,
    * which consists of the property name in the left column and value in the
    * right column
    *
    * @param aTT  KeyTranlatePair container put into String form
    * @return     properties string
    */
    public String buildPropertiesString( TranslationTerms aTT, boolean useBaseValue) {
        
        StringBuffer sbuf = new StringBuffer();
        for ( int i = 0; i < aTT.size(); i++) {
            TranslationTerm aTtp = aTT.elementAt( i);
            String propKey = aTtp.getKey();
            boolean keyOk = TextUtils.isStringNullEmptyOrBlank( propKey) == false;
            // Target output leaves out terms with an empty target value, while base output keeps
            // every term with a key and writes "key = " when its value is empty.
            if ( useBaseValue == false ) {
                String propTargetVal = aTtp.getTargetValue();
                boolean targetValOk = StringUtils.isEmpty( propTargetVal) == false;
                if ( keyOk && targetValOk ) {
                    // Values are written raw, without escaping, so a value that had line
                    // continuations in the file is written back as one joined line.
                    sbuf.append( 
                        propKey
                        + " = "
                        + propTargetVal
                        + newline);
                }
            } else {
                String propBaseVal = aTtp.getBaseValue();
                boolean baseValOk = StringUtils.isEmpty( propBaseVal) == false;
                if ( keyOk ) {
                    if ( baseValOk ) {
                        sbuf.append( 
                            propKey
                            + " = "
                            + propBaseVal
                            + newline);
                    } else {
                        sbuf.append( 
                            propKey
                            + " = "
                            + newline);
                    }
                }                    
            }
            
        }
        return sbuf.toString();
    }
}
