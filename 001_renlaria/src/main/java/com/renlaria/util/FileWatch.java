package com.renlaria.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Waits for a file to appear with a given String pattern OR TIMES OUT!
 * Exit codes of 0, success, and 1, failure.
 */
public class FileWatch {

	/**
	 * Takes four arguments; a missing or bad argument prints the usage and exits with 1, and a
	 * failed watch also exits with 1.
	 */
	public static void main (String options[]) throws Exception {
		// Defaults:
		String fileName = null;
		String pattern = null;
		String timeOut = null;
		boolean fileWait = false;

		// Get data from command line options
		try {
			fileName = options[0];
			pattern = options[1];
			timeOut = options[2];
			// Any text other than "true", ignoring case, means do not wait.
			fileWait = Boolean.valueOf(options[3]).booleanValue();
		} catch (Exception e) {
			displayHelp();
			System.exit(1);
		}
		
		FileWatch watcher = new FileWatch(fileWait);
		boolean found = watcher.watchFile(fileName, pattern, timeOut);
		if (!found) {
			System.exit(1);
		}
	}

	
	public FileWatch(final boolean waitForFile) {
		super();
		this.fileWait = waitForFile;
	}
	
	
	public boolean watchFile (final String fileName, final String pattern, final String timeOut) throws Exception {
		boolean matchFound = false;
		final long startTime = System.currentTimeMillis();
		// The timeout is in seconds, e.g. "180" gives an end 180000 ms after the start;
		// non-numeric text throws NumberFormatException.
		final long endTime = startTime + (Long.parseLong(timeOut) * 1000);
		File theFile = new File(fileName);

		// Wait for the file to exist
		if (! theFile.exists()) {
			if (this.fileWait) {
				System.out.println("Waiting for file");

				// Wait until timeout has expired for the file to be created
				while (System.currentTimeMillis() < endTime) {
					if (!theFile.exists()) {
						// Wait for the file to exist
						Thread.currentThread();
						Thread.sleep(2000);
					} else {
						break;
					}
				}

				if (theFile.exists()) {
					System.out.println("Found the file");
				}
			}

			if (! theFile.exists()) { 
				System.out.println("The file \"" + fileName + "\" could not be found");
				// Exit -- the file doesn't exist
				return false;
			}
		}

		// Create FileReader & BufferedReader to read the files contents
		BufferedReader reader = null;
		try {
			FileReader fileReader = new FileReader(theFile);
			reader = new BufferedReader(fileReader);
		} catch (IOException ioe) {
			System.out.println(ioe);
			return false;
		}

		// Spin through the log looking for the pattern
		int sleepInterval = 10;

		System.out.println("Parsing the file");

		// Matching is done one line at a time, so a pattern split across lines is never found; the
		// same reader keeps reading lines appended to the file later.
		while (System.currentTimeMillis() < endTime) {
			// Check to determine if the pattern matched yet
			if (matchFound) {
				break;
			}

			// Read the next line of text
			try {
				String line = reader.readLine();

				// readLine returns null at the current end of the file
				// Increase the sleep interval if the line is null
				if (line == null) {
					// Increase sleepInterval to 2 seconds
					sleepInterval = 2000;
				} else {
					// reset sleepInterval back to 10 ms
					sleepInterval = 10;
				}

				if ((line != null) && (line.indexOf(pattern) != -1)) {
					System.out.println("Pattern found");
					matchFound = true;
				} else if (line == null) {
					// Sleep at the end of the file to release CPU
					Thread.currentThread();
					Thread.sleep(sleepInterval);
				}
			} catch (Exception e) {
				System.out.println(e);
				throw e;
			}
		}

		if (!matchFound) {
			System.out.println("Timed out");
		}

		return matchFound;
	}
	
	
	private static void displayHelp() {
		System.out.println("Usage: java FileWatch [fileName] [pattern] [timeOut (seconds)] [waitForFile(true/false)]");
		System.out.println("\nExample:\n    java com.renlaria.util.FileWatch build/output/server.log \"JBoss started in\" 180 true");
	}


	private boolean fileWait;

}
