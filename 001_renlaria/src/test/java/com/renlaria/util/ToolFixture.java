package com.renlaria.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a command-line tool as a user does: on the sample files of src/test/resources/tools,
 * its main() in a JVM of its own (so its exit code can be read) or in this one with the
 * printed output caught.
 */
public class ToolFixture {

	/**
	 * Only run fills these fields.
	 */
	public int exitCode;
	public String output;

	/** Copies a sample file into the directory. */
	public static File copy(File dir, String name) throws Exception {
		File f = new File(dir, name);
		// Files.copy without REPLACE_EXISTING fails if the target exists, so each sample is copied
		// at most once per directory.
		Files.copy(ToolFixture.class.getResourceAsStream("/tools/" + name), f.toPath());
		return f;
	}

	public static String read(File dir, String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
	}

	public static ToolFixture run(File dir, Class mainClass, String... args) throws Exception {
		// Same java executable and class path as this JVM, so the child sees the same classes and
		// sample resources.
		List cmd = new ArrayList(Arrays.asList(new String[] {
			System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), mainClass.getName() }));
		cmd.addAll(Arrays.asList(args));
		// Stderr is merged into stdout so one reader drains both; reading to end of stream before
		// waitFor keeps the child from blocking on a full pipe.
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = p.getInputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		// The 60-second limit applies only after output has ended; a child still running then is
		// killed and the test fails.
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			throw new AssertionError(mainClass.getName() + " did not end");
		}
		ToolFixture r = new ToolFixture();
		r.exitCode = p.exitValue();
		// Decoded with the platform default charset.
		r.output = out.toString();
		return r;
	}

	/** Runs a main() that does not call System.exit and returns what it printed. */
	public static String printedBy(Runnable main) {
		// System.out is swapped for the whole JVM, so output from other threads meanwhile is
		// caught too; finally restores it even when main throws.
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			main.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString();
	}
}
