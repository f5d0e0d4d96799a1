/*
 * Looks up localized text in a resource bundle. The default bundle com.renlaria.gui.gui loads when
 * the class initializes, and setBundle can install another bundle, which text and getBundle then
 * use instead. validateBundle checks a candidate bundle against the default bundle's keys.
 */
package com.renlaria.gui;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class I18N2 {

    /**
     * getBundle throws MissingResourceException when the bundle cannot be found, which makes this
     * class fail to initialize.
     */
    private static ResourceBundle defaultBundle =
            ResourceBundle.getBundle("com.renlaria.gui.gui");

    // Bundle set through setBundle; when null, the default bundle is used.
    private static ResourceBundle newBundle = null;


    public static String text(String key) {
        try {
            //use the default bundle unless another bundle has been set
            if (newBundle == null) {
                return(defaultBundle.getString(key));
            }
        return(newBundle.getString(key));
        } catch (MissingResourceException mre) {
            System.out.println("mre = " + mre);
            return "Unknown Bundle Key";
        }
    }


    public static ResourceBundle getBundle() {
        if (newBundle == null) {
            return defaultBundle;
        }
        return newBundle;
    }

    public static ResourceBundle getSystemDefaultBundle()
    {
        return defaultBundle;
    }

    //returns true iff every key in the default bundle is in aBundle
    public static boolean validateBundle(ResourceBundle aBundle)
    {
        boolean validBundle = true;
        // Each default key is searched for by scanning all of aBundle's keys. Extra keys in
        // aBundle do not affect the result, and every missing key is printed.
        Enumeration e = defaultBundle.getKeys();
        while (e.hasMoreElements()) {
            String targetKey = (String)e.nextElement();
            boolean found = false;
            Enumeration f = aBundle.getKeys();
            while (f.hasMoreElements()) {
                if (targetKey.equals(f.nextElement())) {
                    found = true;
                }
            }
            if (!found) {
                System.out.println("Key not found in bundle = " + targetKey);
                validBundle = false;
            }
        }
        return(validBundle);
    }

    public static void setBundle(ResourceBundle aBundle) {
        // Passing null goes back to the default bundle.
        newBundle = aBundle;
    }

}
