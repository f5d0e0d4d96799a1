/*
 * Represents a file of translation terms as a java.io.File whose class name is taken from the file
 * name, minus its extension, at construction. An optional package name set later combines with it
 * into a full class name. Subclasses supply loading and writing of base and target terms to and
 * from TranslationTerms, and can report write failures through a localized error dialog.
 */
package com.renlaria.rosetta;

import com.renlaria.gui.TMessageDialog;
import com.renlaria.util.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

abstract class RosettaFile extends File {

    private String classname;
    private String packageName;
    
    private ResourceBundle rBundle = RosettaRes.getBundle();
    /**
     * The platform line separator, which subclasses append when building file text.
     */
    public static String newline = System.getProperty( "line.separator");

    /**
     * Constructor
     */
    public RosettaFile( String aPathname) {
        super( aPathname);
        this.classname = extractClassname();
    }
    
    /* Accessors */
    
    public String getClassname() {
        return classname;
    }
    
    public String getPackageName() {
        return packageName;
    }
    
    public void setPackageName( String name) {
        packageName = name;
    }
    
    public String getFullClassname() {
        // Example: package "com.x" and file "Res.properties" give "com.x.Res"; with no package set
        // the result is just "Res".
        return packageName != null 
            ? packageName + "." + classname
            : classname;
    }

    /**
     * Returns just the filename, stripped of extension
     */
    public String extractClassname() {
        String filename = getName();
        if ( filename != null ) {
        
            // The extension is stripped only when the last dot is neither the first nor the last
            // character: "Res.properties" gives "Res", "a.b.c" gives "a.b", and ".hidden" or
            // "name." come back unchanged.
            int extIndex = filename.lastIndexOf( '.');
            if ( extIndex > 0 && extIndex < filename.length()-1 ) {
                return filename.substring( 0, extIndex);
            } else
                return filename;
        }
        return null;
    }

    
    /**
     * Loads the key and value columns from the file into the KeyTranslatePair 
     * contained within TranslationTerms.
     *
     * @param aTT   changes made to KeyTranlatePair container
     */
    public abstract void loadBaseTerms( TranslationTerms aTT);
    public abstract void loadTargetTerms( TranslationTerms aTT);

    public abstract void writeBaseTerms( TranslationTerms aTT); 
    public abstract void writeTargetTerms( TranslationTerms aTT); 

    /**
     * Reports write exception by displaying error message
     */
    protected void reportWriteIOException( IOException ioe) {
        // The message is taken from the resource bundle with this file's name filled in, then
        // shown with the exception over Main's view.
        String msg = TextUtils.getFormattedString( 
            rBundle,
            "FILE_ERROR_TRYING_TO_WRITE_TO_FILE",
            getName());
        TMessageDialog.showError( msg, ioe, Main.getView());
    }
}
