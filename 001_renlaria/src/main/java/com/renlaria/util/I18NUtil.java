package com.renlaria.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.StringTokenizer;

public class I18NUtil {

	/**
     * Get Locale object for the designated spoken language and optional country code and variant, each separated by underscore.
     * @param compositeCode
     * @throws NullPointerException - if compositeCode is null
     */
    public static Locale createLocale(String compositeCode) {
    	// Unused parts stay "", e.g. "en" gives language "en" and an empty country and variant.
    	String localeElements[] = { "", "", "" };

    	StringTokenizer st = new StringTokenizer(compositeCode, "_");
    	int tokenCount = st.countTokens();
    	int index = 0;
    	while (st.hasMoreTokens() && index < 2) {
    		localeElements[index++] = st.nextToken();
    	}
    	if (tokenCount > 2) {
    		int firstUnderscore = compositeCode.indexOf("_");
    		int secondUnderscore = compositeCode.indexOf("_", firstUnderscore + 1);
    		// the variant keeps any further underscores
    		localeElements[2] = compositeCode.substring(secondUnderscore + 1);
    	}
    	return new Locale(localeElements[0], localeElements[1], localeElements[2]);
    }

    
    /**
     * Returns the Object[][] returned by the getContents() method of an instance of the class
     * defined by the given class file, or null if that fails.
     * @param classFile The File object representing the Java .class file
     */
    public static Object[][] getResourceFileContents(File classFile, String classname) {
		Object[][] theContents = null;
        try {
			Class theClass = (new FileClassLoader()).getClassFromFile(classFile);
			// Requires a public no-argument getContents method and a public no-argument
			// constructor; any failure is printed and null is returned.
			Method getContentsMethod = theClass.getMethod("getContents", null);
			Object anObj = theClass.newInstance();
			theContents = (Object[][]) getContentsMethod.invoke(anObj, null);
        } catch (ClassFormatError e) {
        	System.out.println(classFile.toString() + " not a valid Java class file\n" + e);
        } catch (InstantiationException e) {
        	System.out.println("Could not instantiate object of class " + classname + "\n" + e);
        } catch (IllegalAccessException e) {
        	System.out.println("Could not instantiate object of class " + classname + "\n" + e);
        } catch (InvocationTargetException e) {
        	System.out.println("Could not invoke getMethod() on an object of class " + classname + ".\n" + e);
        } catch (IOException e) {
        	System.out.println("Couldn't read class file " + classFile + "\n" + e);
        } catch (NoSuchMethodException e) {
        	System.out.println("Could not find 'getContents()' method in class " + classname + "\n" + e);
        }
		return theContents;
    }


    /**
     * Utility inner class for the getResourceFileContents() method.<br>
     * Useful for defining new classes at run time from class files on disk.
     */
    private static class FileClassLoader extends ClassLoader {
    
    	private static byte[] getClassBytes(File classFile) throws IOException {
    		// Class files larger than 2 GB cannot be read, because the length is cast to int.
    		byte[] retVal = new byte[(int)classFile.length()];
    		BufferedInputStream input = new BufferedInputStream(new FileInputStream(classFile));
    		try {
    			// A single read call may return fewer bytes than asked, and the count it returns
    			// is not checked.
    			input.read(retVal);
    		} finally {
    			input.close();
    		}
    		return retVal;
    	}
    
    	Class getClassFromFile(File classFile) throws ClassFormatError, IOException {
    		byte[] classBytes = getClassBytes(classFile);
    		// A null name lets the class be named by whatever the file itself declares; each call
    		// uses a fresh loader, so the same file can be defined again.
    		return defineClass(null, classBytes, 0, classBytes.length);
    	}
    
    }
}
