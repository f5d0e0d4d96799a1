package com.renlaria.gui;

import com.renlaria.util.AggregationUtils;
import com.renlaria.util.TextUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

/**
 * Class Mementos.
 * <P>Title: FGMUtil</P>
 * <P>Description: A Class containing static methods for creating strings for
 * the states of selected classes; mementos for GUI-oriented classes.
 * These strings can then be stored and retrieved (for example, for the
 * purpose of serializing the state of GUIs to preferences storage).</P>
 *
 */

public class Mementos 
{
    /**
     * Create a memento for the given font.
     *
     * @param font The font for which the memento is to be created.
     * @return A memento corresponding to the given font.
     */
    public static String getMemento( Font font )
    {
        // Fields are joined with commas in the order name, style, size, which is the order getFont
        // reads them back; a font named "Dialog", bold, 12 point gives "Dialog,1,12". A typeface
        // name that itself contains a comma would not read back as the same font.
        return
            new StringBuffer()
                .append( font.getName() ).append( "," )
                .append( font.getStyle() ).append( "," )
                .append( font.getSize() )
            .toString();
    }

    /**
     * Create a font based on the given memento. The memento must specify
     * the typeface, style, and size of the desired font; otherwise, an
     * IllegalArgumentException is thrown. If the given memento contains extra
     * data after the font size, that data is ignored.
     *
     * @param memento The memento to interpret as a font memento.
     * @return The font corresponding to the given memento, or null if the
     * given memento is null, empty, or whitespace-only.
     * @exception IllegalArgumentException Thrown if the given memento is
     * is non-null, non-empty, and not whitespace-only, but does not specify
     * typeface, style, and size.
     * @exception NumberFormatException Thrown if the memento contains an
     * invalid font style or size.
     */
    public static Font getFont( String memento ) throws NumberFormatException
    {
        if ( TextUtils.isStringNullEmptyOrBlank( memento ) )
            return null;

        Font font = null;

        // Tokens are split on commas only, so a memento with fewer than three fields is rejected
        // below, and any fields after the third are ignored.
        String[] tokens = TextUtils.getTokens( memento, "," , true );

        if ( tokens.length < 3 )
        {
            throw new IllegalArgumentException(
                new StringBuffer()
                    .append( "Font memento should specify typeface, style, and string: " )
                    .append( memento )
                .toString() );
        }

        String typeface = tokens[0];
        String styleString = tokens[1];
        String sizeString  = tokens[2];

        // Integer.decode also accepts hex ("0x0C") and a leading zero means octal, so "012" reads
        // as size 10, not 12.
        int size = Integer.decode( sizeString ).intValue();
        // The style is passed to Font unchecked; any integer that decodes is accepted here.
        int style = Integer.decode( styleString ).intValue();

        return new Font( typeface, style, size );
    }

    /**
     * Create a memento for the given color.
     *
     * @param color The color for which the memento is to be created.
     * @return A memento corresponding to the given color.
     */
    public static String getMemento( Color color )
    {
        // Only red, green and blue are stored; alpha is dropped, so a translucent color reads back
        // as opaque.
        int[] components =
        {
            color.getRed(),
            color.getGreen(),
            color.getBlue()
        };

        return AggregationUtils.createStringFromIntArray( components );
    }

    /**
     * Create a color based on the given memento. The memento must specify
     * the color components red, green, and blue; otherwise, null is
     * returned. If the given memento contains extra
     * data after the component values, that data is ignored.
     *
     * @param memento The memento to interpret as a color memento.
     * @return The color corresponding to the given memento, or null if the
     * given memento is null, empty, or whitespace-only.
     */
    public static Color getColor( String memento )
    {
        if ( TextUtils.isStringNullEmptyOrBlank( memento ) )
            return null;
        
        // Unlike getFont, a short or unparsable memento gives null here instead of an exception.
        int[] components = AggregationUtils.createIntArrayFromString(memento);
        Color color = null;

        // Fewer than three values gives null; extra values beyond the third are ignored.
        if ( components != null && components.length >= 3 )
        {
            int red = components[0];
            int green = components[1];
            int blue = components[2];

            // The Color constructor throws IllegalArgumentException if any component is outside 0
            // to 255.
            color = new Color( red, green, blue );
        }
        return color;
    }

    /**
     * Create a memento for the given rectangle.
     *
     * @param rec The rectangle for which the memento is to be created.
     * @return A memento corresponding to the given rectangle.
     */
    public static String getMemento( Rectangle rec )
    {
        // The order x, y, width, height must match the order getRectangle reads back.
        int[] components =
        {
            rec.x, rec.y, rec.width, rec.height
        };

        return AggregationUtils.createStringFromIntArray( components );
    }

    /**
     * Create a rectangle based on the given memento. The memento must specify
     * the x, y, width, and height of the desired rectangle; otherwise,
     * null is returned. If the given memento contains extra
     * data after the height value, that data is ignored.
     *
     * @param memento The memento to interpret as a rectangle memento.
     * @return The rectangle corresponding to the given memento, or null
     * if the given memento is null, empty, or whitespace-only.
     */
    public static Rectangle getRectangle( String memento )
    {
        if ( TextUtils.isStringNullEmptyOrBlank( memento ) )
            return null;

        int[] components = AggregationUtils.createIntArrayFromString(memento);
        Rectangle rec = null;

        // Fewer than four values gives null, so callers must handle a missing rectangle.
        if ( components != null && components.length >= 4 )
        {
            int x = components[0];
            int y = components[1];
            int width = components[2];
            int height = components[3];

            rec = new Rectangle( x, y, width, height );
        }
        return rec;
    }
}
