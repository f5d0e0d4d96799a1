/*
 * Holds the user preferences in a Properties object and reads and writes typed values (booleans,
 * colors, fonts, rectangles, ints) through a GUIEnabledPropertiesHelper wrapped around it. Most
 * setters fetch the current value, ask needsUpdate whether it differs, and only then write it and
 * fire a PropertyChangeEvent to registered listeners. Building from a filespec installs defaults
 * first and then loads the file over them, so keys absent from the file keep their defaults. store
 * writes the whole set back out.
 */
package com.renlaria.rosetta;

import com.renlaria.gui.GUIEnabledPropertiesHelper;
import com.renlaria.util.Utilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.log4j.Category;

public class PrefsModel {

    private static Category logCategory = Category.getInstance( PrefsModel.class.getName());

    public static final String KEY_COLOR_ENABLED = "color.enabled";
    public static final String KEY_COLOR_BASE_ONLY = "color.base_only";
    public static final String KEY_COLOR_TARGET_ONLY = "color.target_only";
    public static final String KEY_COLOR_DUPLICATE = "color.duplicate";
    public static final String KEY_TABLE_FONT = "table.font";
    public static final String KEY_FILESPEC_BASE = "filespec.base";
    public static final String KEY_FILESPEC_TARGET = "filespec.target";
    public static final String KEY_DIRSPEC_DEFAULT = "dirspec.default";
    public static final String KEY_TABLEVIEW_BOUNDS = "tableview.bounds";
    public static final String KEY_SPLASH_SCREEN_DELAY_MSECS = "splashscreen.delay.msecs";
    
    private final static int DEFAULT_FONT_SIZE = 12;
      
    private String propsFilespec;
    private Properties props;
    /**
     * Created once with the model, so listeners added later stay registered even when
     * setProperties swaps in a new Properties object; events fired from the constructors reach no
     * one, since no listener can be added before construction ends.
     */
    private PropertyChangeSupport pcs = new PropertyChangeSupport( this);
    /**
     * Always wraps the current props; setProperties replaces both together so typed reads and
     * writes never go to a stale Properties object.
     */
    private GUIEnabledPropertiesHelper propsHelper;
    
    /**
     * Constructor
     */
    public PrefsModel() {
        this( Main.getPreferencesFilespec());
    }
    
    /**
     * Constructor which takes filename
     */
    public PrefsModel( String filespec) {
        propsFilespec = filespec;
        // Order matters: defaults go into a fresh Properties first, then loadProperties overwrites
        // only the keys the file contains, and a missing file simply leaves the defaults in place.
        setToDefaults();
        loadProperties( filespec);
    }
    
    /**
     * Constructor which takes Properties
     */
    public PrefsModel( Properties pProps) {
        // No defaults are applied here, so keys missing from pProps stay missing.
        setProperties( pProps);
    }
    
    /**
     *  Access to log
     */
    private static Category getLog() {
        return logCategory;
    }
    
    public int getDefaultFontSize() {
        return DEFAULT_FONT_SIZE;
    }
    
    public boolean isColorEnabled() {
        return propsHelper.getBoolean( KEY_COLOR_ENABLED);
    }
    
    public void setColorEnabled( boolean newVal) {
        // The booleans are boxed so needsUpdate and firePropertyChange, which take objects, can
        // compare and report them.
        Boolean oldValB = Utilities.getBoolean( isColorEnabled());
        Boolean newValB = Utilities.getBoolean( newVal);
        if ( propsHelper.needsUpdate( oldValB, newValB)) {
            propsHelper.setBoolean( KEY_COLOR_ENABLED, newVal);
            pcs.firePropertyChange( KEY_COLOR_ENABLED, oldValB, newValB);
            // The repaint is skipped when Main has no view yet.
            if ( Main.getView() != null ) {
                Main.getView().repaint();
            }
        }
    }
    
    private void setPropertyColor( String propertyKey, Color oldVal, Color newVal) {
        if ( propsHelper.needsUpdate( oldVal, newVal)) {
            propsHelper.setColor( propertyKey, newVal);
            pcs.firePropertyChange( propertyKey, oldVal, newVal);
        }
    }

    public Color getDuplicateKeyColor() {
        return propsHelper.getColor( KEY_COLOR_DUPLICATE);
    }
    
    public void setDuplicateKeyColor( Color newVal) {
        setPropertyColor( KEY_COLOR_DUPLICATE, getDuplicateKeyColor(), newVal);
    }
    
    public Color getBaseOnlyColor() {
        return propsHelper.getColor( KEY_COLOR_BASE_ONLY);
    }
    
    public void setBaseOnlyColor( Color newVal) {
        setPropertyColor( KEY_COLOR_BASE_ONLY, getBaseOnlyColor(), newVal);
    }
        
    public Color getTargetOnlyColor() {
        return propsHelper.getColor( KEY_COLOR_TARGET_ONLY);
    }

    public void setTargetOnlyColor( Color newVal) {
        setPropertyColor( KEY_COLOR_TARGET_ONLY, getTargetOnlyColor(), newVal);
    }
        
    public Font getTableFont() {
        return propsHelper.getFont( KEY_TABLE_FONT);
    }
    
    public void setTableFont( Font newVal) {
        // The old font is read before the write so the event carries the previous value.
        Object oldVal = getTableFont();
        if ( propsHelper.needsUpdate(oldVal, newVal)) {
            propsHelper.setFont( KEY_TABLE_FONT, newVal);
            pcs.firePropertyChange( KEY_TABLE_FONT, oldVal, newVal);
        }
    }
    
    public String getTableFontTypeface() {
        Font font = getTableFont();
        return ((font == null) ? null : font.getFontName());
    }
    
    /**
     * The current size is kept, or DEFAULT_FONT_SIZE when there is no font, and the style is
     * always PLAIN; e.g. a 14 point font given the typeface "Serif" becomes Serif, plain, 14.
     */
    public void setTableFontTypeface( String newVal) {
        Object oldVal = getTableFontTypeface();
        if ( propsHelper.needsUpdate( oldVal, newVal)) {
            Font font = getTableFont();
            int size = font != null ? font.getSize() : DEFAULT_FONT_SIZE;
            Font newFont = new Font( newVal, Font.PLAIN, size);
            setTableFont( newFont);
        }
    }
    
    public int getTableFontSize() {
        Font font = getTableFont();
        return (font == null) ? DEFAULT_FONT_SIZE : font.getSize();
    }
    
    public void setTableFontSize( int n) {
        // Sizes are boxed for needsUpdate; the current size is 12 when no font is set. Example:
        // current font Dialog 12 and n = 16 differ, so a plain 16 point font with the same font
        // name is stored; with no font the name "dialog" is used.
        Object oldVal = new Integer( getTableFontSize());
        Integer newVal = new Integer( n);
        if ( propsHelper.needsUpdate( oldVal, newVal)) {
            Font font = getTableFont();
            String name = font != null ? font.getFontName() : "dialog";
            Font newFont = new Font( name, Font.PLAIN, n);
            setTableFont( newFont);
        }
    }
        
    public String getBaseFilespec() {
        return props.getProperty( KEY_FILESPEC_BASE);
    }
    
    public void setBaseFilespec( String newVal) {
        // The path is made absolute before the comparison, so a relative and an absolute spelling
        // of the same file do not count as a change.
        newVal = new File ( newVal).getAbsolutePath();
        Object oldVal = getBaseFilespec();
        if ( propsHelper.needsUpdate( oldVal, newVal)) {
            props.setProperty( KEY_FILESPEC_BASE, newVal);
            pcs.firePropertyChange( KEY_FILESPEC_BASE, oldVal, newVal);
        }
    }
    
    public String getTargetFilespec() {
        return props.getProperty( KEY_FILESPEC_TARGET);
    }
    
    public void setTargetFilespec( String newVal) {
        newVal = new File ( newVal).getAbsolutePath();
        Object oldVal = getTargetFilespec();
        if ( propsHelper.needsUpdate( oldVal, newVal)) {
            props.setProperty( KEY_FILESPEC_TARGET, newVal);
            pcs.firePropertyChange( KEY_FILESPEC_TARGET, oldVal, newVal);
        }
    }
    
    public String getDefaultDirspec() {
        return props.getProperty( KEY_DIRSPEC_DEFAULT);
    }
    
    public void setDefaultDirspec( String newVal) {
        // Unlike the file specs, the directory is stored exactly as given, not made absolute.
        Object oldVal = getDefaultDirspec();
        if ( propsHelper.needsUpdate( oldVal, newVal)) {
            props.setProperty( KEY_DIRSPEC_DEFAULT, newVal);
            pcs.firePropertyChange( KEY_DIRSPEC_DEFAULT, oldVal, newVal);
        }
    }
    
    public Rectangle getTableViewBounds() {
        return propsHelper.getRectangle( KEY_TABLEVIEW_BOUNDS);
    }
    
    public void setTableViewBounds( Rectangle newVal) {
        Object oldVal = getTableViewBounds();
        if ( propsHelper.needsUpdate( oldVal, newVal)) {
            propsHelper.setRectangle( KEY_TABLEVIEW_BOUNDS, newVal);
            pcs.firePropertyChange( KEY_TABLEVIEW_BOUNDS, oldVal, newVal);
        }
    }
    
    public int getSplashScreenDelay() {
        return propsHelper.getInt( KEY_SPLASH_SCREEN_DELAY_MSECS);
    }
    
    public void setSplashScreenDelay( int delay_msecs) {
        // Written without comparison and without firing an event, so listeners never hear of delay
        // changes.
        propsHelper.setInt( KEY_SPLASH_SCREEN_DELAY_MSECS, delay_msecs);
    }

    /**
    * Sets up the Properties object with default values. 
    */
    protected void setToDefaults() {
        // Replacing props first makes each following setter write into the new, empty object; any
        // loaded values are discarded, while listeners remain attached to pcs.
        setProperties( new Properties());
        setColorEnabled( true);
        setDuplicateKeyColor( new Color( 255, 153, 153));
        setBaseOnlyColor( new Color( 153, 255, 153));
        setTargetOnlyColor( new Color ( 255, 203, 101));
        setTableFontTypeface( "Dialog");
        setTableFontSize( DEFAULT_FONT_SIZE);
        setTableViewBounds( new Rectangle( 0, 0, 750, 650));
        setSplashScreenDelay( 2000);
    }
    
    /**
     * Caller provide an already loaded properties file
     *
     * @param aProperties Properties that were already loaded by caller
     */
    public void setProperties( Properties aProperties) {
        props = aProperties;
        propsHelper = new GUIEnabledPropertiesHelper( props);
    }

    /**
     * Adds property change listener
     */
    public void addPropertyChangeListener( PropertyChangeListener listener) {
        pcs.addPropertyChangeListener( listener);
    }
    
    /**
     * Load properties from the specified file
     */
    protected void loadProperties( String filespec) {
        InputStream is = null;
        try {
            is = new FileInputStream( filespec);
            // Any IOException, including a file that does not exist, is only logged at debug level
            // and props keeps whatever it held before.
            props.load( is);
            if ( is != null ) {
                is.close();
            }
        } catch ( java.io.IOException e) {
            getLog().debug( e);
        }
    }
    
    /** 
     * Stores the properties object
     */
    public void store( String filespec) {
        OutputStream out = null;
        try {
            out = new FileOutputStream( filespec);
            // On failure only the file name is logged at debug level; callers get no exception or
            // return value telling them the write failed.
            props.store( out, null);
            out.close();
            out = null;
        } catch ( IOException e) {
            getLog().debug( new StringBuffer()
                .append( "Error writing to properties file: ")
                .append( filespec)
                .toString());
        }
    }
}
