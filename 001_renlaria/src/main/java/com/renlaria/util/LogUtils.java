package com.renlaria.util;

import java.io.File;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.log4j.Category;
import org.apache.log4j.PropertyConfigurator;

public class LogUtils {

    /** Creates new LogUtils */
    private LogUtils() {
    }

    public static boolean initLogging(String configBundleName) {
        boolean succeeded = true;
        // The log directory is resolved, and the logdir property possibly rewritten, before
        // configuration, so the properties can refer to ${logdir}.
        String logDir = setupLogDir();
        try {
            ResourceBundle logProps = ResourceBundle.getBundle(configBundleName);
            Properties props = AggregationUtils.getPropertiesFromResourceBundle(logProps);
            PropertyConfigurator.configure(props);
            Category.getInstance(LogUtils.class.getName()).info("Logging successfully initialized.  Log Directory = " + logDir);
        } catch (MissingResourceException e) {
            succeeded = false;
        }
        if (!succeeded) {
            System.err.println("Failure initializing logging.  Log Directory = " + logDir);
        }
        return succeeded;
    }

    protected static String setupLogDir() {

        // If logdir is absent or empty, this returns null, the fallback is skipped, and nothing is
        // printed.
        String logDir = System.getProperty("logdir");

        // See if the log directory was specified through the JVM property
        // "logdir".  Our strategy is to prefer the specified directory but
        // to use the user.dir directory instead if problems are encountered with
        // the specified directory.
        //
        if (logDir != null && logDir.length() > 0) {

            // create directory if it does not exist.
            boolean mkdirSucceeded = FileUtilities.createDirectoryIfAbsent(logDir);

            // Test whether or not we can write into the directory.
            //
            File fileServerDirCurrent = new File(logDir);
            // canWrite is also false when the path does not exist, so a failed mkdir also triggers
            // the fallback.
            boolean isWritable = fileServerDirCurrent.canWrite();

            // On failure, fall back to the directory "user.dir" if it is writable
            if (!mkdirSucceeded || !isWritable) {

                String msg = "Log directory specified (" + logDir + ") cannot be used.  ";
                System.out.println(msg);

                String dirUserHome = System.getProperty("user.dir");
                File fileUserHome = new File(dirUserHome);

                if (fileUserHome.isDirectory() && fileUserHome.canWrite()) {
                    // The system property is updated as well, so log4j configuration that
                    // substitutes ${logdir} picks up the fallback directory.
                    System.setProperty("logdir", dirUserHome);
                    logDir = dirUserHome;
                    msg = "Using user directory (" + dirUserHome + ") instead.";
                    System.out.println(msg);
                } else {
                    // A null return tells the caller that no usable directory was found; the
                    // message names user.dir despite its wording.
                    logDir = null;
                    msg = "user.home directory (" + dirUserHome + ") " + "is not available for writing.";
                    System.out.println(msg);
                }
            }
        }
        return logDir;
    }

}
