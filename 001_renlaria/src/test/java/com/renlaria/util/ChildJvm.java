package com.renlaria.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a tool's main() in its own JVM, as a user does from the command line, so that its
 * System.exit code can be checked.
 */
public class ChildJvm {

	public int exitCode;
	public String output;

	public static ChildJvm run(File dir, Class mainClass, String... args) throws Exception {
		List cmd = new ArrayList(Arrays.asList(new String[] {
			System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), mainClass.getName() }));
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = p.getInputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			throw new AssertionError(mainClass.getName() + " did not end");
		}
		ChildJvm r = new ChildJvm();
		r.exitCode = p.exitValue();
		r.output = out.toString();
		return r;
	}
}
