package com.renlaria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ToolsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Writes the text to the file after the delay, from another thread. */
	private static Thread writeLater(final File f, final String text, final StandardOpenOption... how) {
		// Sleeps 1500 ms so the write lands after the watcher has started; a failure ends only
		// this thread, not the test.
		Thread t = new Thread() {
			public void run() {
				try {
					Thread.sleep(1500);
					// With no options Files.write creates or truncates the file; APPEND keeps the
					// existing lines.
					Files.write(f.toPath(), text.getBytes(), how);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		t.start();
		return t;
	}

	/** The transform result is written to the output file; a wrong argument count prints usage. */
	@Test
	public void xslTransformerWritesResultOrUsage() throws Exception {
		File dir = tmp.getRoot();
		File in = ToolFixture.copy(dir, "in.xml");
		File style = ToolFixture.copy(dir, "style.xsl");
		ToolFixture run = ToolFixture.run(dir, XSLTransformer.class, "in.xml", "style.xsl", "out.txt");
		// The tool's output is the failure message, so a failing run shows what it printed.
		assertEquals(run.output, 0, run.exitCode);
		// out.txt is resolved against dir because run makes dir the child's working directory.
		assertEquals("none: Main / \n", ToolFixture.read(dir, "out.txt"));
		// Two arguments instead of three give the usage text and exit 1.
		run = ToolFixture.run(dir, XSLTransformer.class, "in.xml", "style.xsl");
		assertEquals(1, run.exitCode);
		assertTrue(run.output, run.output.contains("usage: java com.renlaria.util.XSLTransformer XMLFile XSLFile outputFile"));

		// parameters reach the stylesheet; a missing stylesheet is reported as a RuntimeException with its cause
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The greeting parameter replaces the "none" the stylesheet prints without it.
		XSLTransformer.TransformXMLUsingStylesheet(in, style, out, new XSLParameter[] { new XSLParameter("greeting", "Hi") });
		assertEquals("Hi: Main / \n", out.toString("UTF-8"));
		try {
			XSLTransformer.TransformXMLUsingStylesheet(in, new File(dir, "missing.xsl"), out);
			throw new AssertionError("no exception");
		} catch (RuntimeException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("FileNotFoundException"));
		}
	}

	/** A line with the pattern appended later gives exit 0; a time-out gives exit 1. */
	@Test(timeout = 60000)
	public void fileWatchFindsAppendedPatternOrTimesOut() throws Exception {
		File dir = tmp.getRoot();
		File log = new File(dir, "server.log");
		Files.write(log.toPath(), "starting\n".getBytes());
		// The pattern is appended 1500 ms after the watcher starts, well inside its limit of "20".
		Thread appender = writeLater(log, "server READY\n", StandardOpenOption.APPEND);
		ToolFixture run = ToolFixture.run(dir, FileWatch.class, "server.log", "READY", "20", "false");
		// Joined so the appender is done before the second run reads the same file.
		appender.join();
		assertEquals(run.output, 0, run.exitCode);
		assertTrue(run.output, run.output.contains("Pattern found"));
		run = ToolFixture.run(dir, FileWatch.class, "server.log", "NEVER", "1", "false");
		assertEquals(1, run.exitCode);
		assertTrue(run.output, run.output.contains("Timed out"));
	}

	/** The rules FileWatch rests on: a missing file fails at once unless waitForFile; usage on too few arguments. */
	@Test(timeout = 60000)
	public void fileWatchMissingFileWaitAndUsage() throws Exception {
		File later = new File(tmp.getRoot(), "later.log");
		assertFalse(new FileWatch(false).watchFile(later.getPath(), "UP", "5"));
		// The file appears 1500 ms later; with waitForFile true, watchFile waits for it instead of
		// failing.
		writeLater(later, "UP\n");
		assertTrue(new FileWatch(true).watchFile(later.getPath(), "UP", "10"));
		// Two arguments are too few and give the usage text.
		ToolFixture run = ToolFixture.run(tmp.getRoot(), FileWatch.class, "later.log", "UP");
		assertEquals(1, run.exitCode);
		assertTrue(run.output, run.output.startsWith("Usage: java FileWatch"));
	}

	/** No sleep after each line read, so a long log's last line is found in time. */
	@Test(timeout = 60000)
	public void fileWatchReadsLongLogInTime() throws Exception {
		File log = tmp.newFile("long.log");
		Files.write(log.toPath(), (new String(new char[1500]).replace("\0", "line\n") + "UP\n").getBytes());
		assertTrue(new FileWatch(false).watchFile(log.getPath(), "UP", "3"));
	}

	/** The given msec shown in days, hours, minutes, seconds, msec, plain and rounded. */
	@Test
	public void timeDurationFormatterPrintsPlainAndRounded() {
		// 90061501 = 86400000 + 3600000 + 60000 + 1000 + 501, one of each field plus 501 msec;
		// splitting at "Rounded:" parts the plain block from the rounded one.
		String[] parts = ToolFixture.printedBy(() -> TimeDurationFormatter.main(new String[] { "90061501" })).split("Rounded:");
		assertTrue(parts[0], parts[0].contains("Full:        1 days, 1 hours, 1 minutes, 1 seconds, 501 msec"));
		// The trailing \n shows the plain seconds line stops at seconds; the rounded one turns 1 s
		// 501 msec into 2 s.
		assertTrue(parts[0], parts[0].contains("Second:      1 days, 1 hours, 1 minutes, 1 seconds\n"));
		assertTrue(parts[1], parts[1].contains("Second:      1 days, 1 hours, 1 minutes, 2 seconds"));
	}
}
