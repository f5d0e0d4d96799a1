/*
 * Keeps one application object in a static field, set by the first constructor call; a second
 * construction throws IllegalStateException. Construction also loads a ResourceBundle named after
 * the last dot-separated segment of the runtime class name, which getProperty then reads. Named
 * attributes live in a map that every access locks. Up time is measured from a start time fixed
 * when the class is initialised.
 */
package com.renlaria.util;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Base class of an application; only one instance may be created.
 * The instance loads the ResourceBundle named after its simple class name.
 *
 */
public abstract class Application {

    private static Application instance;

    private ResourceBundle applicationBundle;

    private Map runtimeAttributes = new HashMap();

    /**
     * Set when the class is initialised, which can be before any constructor runs.
     */
    private static final long applicationStartTime = System.currentTimeMillis();

    public Application() {
        if (instance != null) {
            throw new IllegalStateException("Only initialize once!");
        }
        // Must come before the bundle setup, which reads the subclass name through this static
        // field.
        instance = this;
        setupApplicationBundle();
    }

    public static Application getInstance() {
        return instance;
    }

    public Object putAttribute(String attributeName, Object attribute) {
        synchronized (runtimeAttributes) {
            return runtimeAttributes.put(attributeName, attribute);
        }
    }

    public Object getAttribute(String attributeName) {
        synchronized (runtimeAttributes) {
            return runtimeAttributes.get(attributeName);
        }
    }

    /**
     * ResourceBundle.getString throws MissingResourceException when the key is absent.
     */
    public String getProperty(String key1) {
        return applicationBundle.getString(key1);
    }

    /**
     * Startup sequence.
     */
    public abstract void startUp(String args[]);

    public abstract void cleanUp();

    /**
     * @return the user ID; null by default
     */
    public String getUserID() {
        return null;
    }

    private final void setupApplicationBundle() {
        String fullResourceName = Application.instance.getClass().getName();
        // The last token wins, so com.example.MyApp gives the bundle name MyApp; a name with no
        // dot keeps the whole string.
        StringTokenizer t = new StringTokenizer(fullResourceName, ".", false);
        String resourceName = fullResourceName;
        while (t.hasMoreTokens()) {
            resourceName = t.nextToken();
        }
        try {
            applicationBundle = ResourceBundle.getBundle(resourceName);
        } catch (MissingResourceException mre) {
            throw new IllegalStateException("ResourceBundle " + resourceName + " not found.");
        }
    }

    /**
     * @return the application start time.
     */
    public static long getApplicationStartTime() {
        return applicationStartTime;
    }

    /**
     * @return the time duration between now and the application start time.
     */
    public static TimeDurationValue getApplicationUpTime() {
        long elapsed = System.currentTimeMillis() - getApplicationStartTime();
        return new TimeDurationValue(elapsed);
    }
}
