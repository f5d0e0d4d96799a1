/*
 * Static helpers that turn a primary message plus an optional detail or Throwable into info,
 * warning or error dialogs through TMessageDialog. Short overloads forward to fuller ones, passing
 * null for a missing detail or parent. A null detail object becomes an empty string, and a
 * Throwable becomes its stack trace text. Primary messages are read with toString, so a null one
 * throws NullPointerException.
 */
package com.renlaria.gui;

import com.renlaria.util.TextUtils;

import java.awt.Component;
import java.util.ResourceBundle;

import org.apache.log4j.Category;

public class Show
{
    /** <p>Stores logger for this class.</p> */
    private static Category logCategory =
        Category.getInstance
            (GUIUtilities.class.getName());

    /**
     * Private so the class is only used through its static methods.
     */
    private Show()
    {
    }

    private static Category getLog()
    {
        return logCategory;
    }

	public static void info(Object msgPrimary,
			                Object msgDetail,
			                Component parent)
    {
        // A null detail is shown as an empty string rather than passed on.
        TMessageDialog.showInfo(msgPrimary.toString(),
                                msgDetail != null
                 ? msgDetail.toString()
                 : "",
                 parent);
    }
    public static void info(Object msgPrimary, Component parent)
	{
        info(msgPrimary, null, parent);
    }

	public static void warn(Object msgPrimary,
                            Object msgDetail,
                            Component parent)
    {
        TMessageDialog.showWarning(msgPrimary.toString(),
                                   msgDetail != null
                 ? msgDetail.toString()
                 : "",
                 parent);
    }
    public static void warn(Object msgPrimary, Component parent)
	{
        warn(msgPrimary.toString(), null, parent);
    }

	public static void error(Object msgPrimary,
                             Throwable e,
                             Component parent)
    {
        TMessageDialog.showError(msgPrimary.toString(),
                         TextUtils.getStackTraceString(e),
                         parent);
    }
    public static void error(Throwable e, Component parent)
	{
		// The primary text is the Throwable's own message, which getMessage may return as null.
		TMessageDialog.showError(e.getMessage(),
								TextUtils.getStackTraceString(e),
								parent);
	}
    public static void error(Throwable e)
    {
        TMessageDialog.showError(e.getMessage(),
                                 TextUtils.getStackTraceString(e),
                                 null);
    }
    public static void error(Object msgPrimary, Throwable e)
	{
        error(msgPrimary, e, null);
    }
    public static void error(Object msgPrimary)
	{
		// Both nulls select the Throwable overload, since Throwable is more specific than Object,
		// so the detail comes from getStackTraceString(null) rather than an empty string.
		error(msgPrimary, null, null);
	}

	public static void error(Object msgPrimary,
			                 Object msgDetail,
                             Component parent)
    {
        TMessageDialog.showError(msgPrimary.toString(),
                          msgDetail != null
                          ? msgDetail.toString()
                          : "",
                          parent);
    }
    public static void error(Object msgPrimary, Object msgDetail)
	{
		error(msgPrimary, msgDetail, null);
	}

	public static void error
        (ResourceBundle bundle, String msg_key, Throwable e)
    {
        // If the key is absent from the bundle, getString throws MissingResourceException before
        // any dialog shows.
        String msg = bundle.getString(msg_key);
        error(msg, e);
    }
}
