/*
 * Static helpers that find the temporary and working directories and make sure a directory exists.
 */
package com.renlaria.util;

import java.io.File;
import java.io.IOException;

public class FileUtilities {

	public static File getTemporaryDirectory() throws IOException {
		// Found once by creating a throwaway file and taking its parent, then cached in tempDir,
		// so the file is created only on the first call.
		if (tempDir == null) {
			File tempFile = File.createTempFile("tracker", null);
			tempFile.deleteOnExit();
			tempDir = tempFile.getParentFile();
		}
		return tempDir;
	}


	public static String getPwd() throws IOException {
    	File currDir = new File(".");
    	return currDir.getCanonicalPath();
	}

	
	public static String getPwdNoExceptions(String errorReturnVal) {
		String pwd;
		try {
			pwd = getPwd();
		} catch (IOException e) {
			pwd = errorReturnVal;
		}
		return pwd;
	}
	
	
	public static boolean createDirectoryIfAbsent(String dirString) {
		boolean succeeded = true;
		// A null or empty path counts as success and touches nothing. A path that exists but is
		// not a directory gives false.
		if (dirString != null && dirString.length() != 0) {
			File dir = new File(dirString);
			boolean dirExists = dir.exists();
			if (dirExists) {
				if (!dir.isDirectory()) {
					succeeded = false;
				}
			} else {
				succeeded = dir.mkdirs();
			}
		}
		return succeeded;
	}
	

	private static File tempDir = null;

}
