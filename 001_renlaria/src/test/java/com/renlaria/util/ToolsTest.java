package com.renlaria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ToolsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static final String STYLE = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
		+ "<xsl:output method=\"text\"/><xsl:param name=\"p\" select=\"'none'\"/>"
		+ "<xsl:template match=\"/\"><xsl:value-of select=\"$p\"/>:<xsl:value-of select=\"a/b\"/></xsl:template></xsl:stylesheet>";

	private File write(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	/** C4: the transform result is written to the output file; a wrong argument count prints usage. */
	@Test
	public void xslTransformerWritesResultOrUsage() throws Exception {
		File in = write("in.xml", "<a><b>text</b></a>");
		File style = write("style.xsl", STYLE);
		ChildJvm run = ChildJvm.run(tmp.getRoot(), XSLTransformer.class, "in.xml", "style.xsl", "out.txt");
		assertEquals(run.output, 0, run.exitCode);
		assertEquals("none:text", read(new File(tmp.getRoot(), "out.txt")));
		run = ChildJvm.run(tmp.getRoot(), XSLTransformer.class, "in.xml", "style.xsl");
		assertEquals(1, run.exitCode);
		assertTrue(run.output, run.output.contains("usage: java com.renlaria.util.XSLTransformer XMLFile XSLFile outputFile"));

		// parameters reach the stylesheet; a missing stylesheet is reported as a RuntimeException
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XSLTransformer.TransformXMLUsingStylesheet(in, style, out, new XSLParameter[] { new XSLParameter("p", "given") });
		assertEquals("given:text", out.toString("UTF-8"));
		try {
			XSLTransformer.TransformXMLUsingStylesheet(in, new File(tmp.getRoot(), "missing.xsl"), out);
			throw new AssertionError("no exception");
		} catch (RuntimeException expected) {
		}
	}

	/** C5: a line with the pattern appended later gives exit 0; a time-out gives exit 1. */
	@Test(timeout = 60000)
	public void fileWatchFindsAppendedPatternOrTimesOut() throws Exception {
		final File log = write("server.log", "starting\n");
		Thread appender = new Thread() {
			public void run() {
				try {
					Thread.sleep(1500);
					Files.write(log.toPath(), "server READY\n".getBytes(), StandardOpenOption.APPEND);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		appender.start();
		ChildJvm run = ChildJvm.run(tmp.getRoot(), FileWatch.class, "server.log", "READY", "20", "false");
		appender.join();
		assertEquals(run.output, 0, run.exitCode);
		assertTrue(run.output, run.output.contains("Pattern found"));
		run = ChildJvm.run(tmp.getRoot(), FileWatch.class, "server.log", "NEVER", "1", "false");
		assertEquals(1, run.exitCode);
		assertTrue(run.output, run.output.contains("Timed out"));
	}

	/** The rules FileWatch rests on: a missing file fails at once unless waitForFile, usage on bad arguments. */
	@Test(timeout = 60000)
	public void fileWatchMissingFileWaitAndUsage() throws Exception {
		final File later = new File(tmp.getRoot(), "later.log");
		assertFalse(new FileWatch(false).watchFile(later.getPath(), "UP", "5"));
		Thread creator = new Thread() {
			public void run() {
				try {
					Thread.sleep(500);
					Files.write(later.toPath(), "UP\n".getBytes());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		creator.start();
		assertTrue(new FileWatch(true).watchFile(later.getPath(), "UP", "10"));
		ChildJvm run = ChildJvm.run(tmp.getRoot(), FileWatch.class, "server.log", "READY");
		assertEquals(1, run.exitCode);
		assertTrue(run.output, run.output.startsWith("Usage: java FileWatch"));
	}

	/** C6: the given msec shown in days, hours, minutes, seconds, msec, plain and rounded. */
	@Test
	public void timeDurationFormatterPrintsPlainAndRounded() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			TimeDurationFormatter.main(new String[] { "90061501" });
		} finally {
			System.setOut(old);
		}
		String[] parts = buf.toString().split("Rounded:");
		assertTrue(parts[0], parts[0].contains("Full:        1 days, 1 hours, 1 minutes, 1 seconds, 501 msec"));
		assertTrue(parts[0], parts[0].contains("Second:      1 days, 1 hours, 1 minutes, 1 seconds\n"));
		assertTrue(parts[1], parts[1].contains("Second:      1 days, 1 hours, 1 minutes, 2 seconds"));
	}
}
