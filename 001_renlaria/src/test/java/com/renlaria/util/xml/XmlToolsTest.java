package com.renlaria.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.renlaria.util.ChildJvm;

public class XmlToolsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static final String DTD = "<?xml version=\"1.0\"?>\n<!DOCTYPE note [<!ELEMENT note (to,body)>"
		+ " <!ELEMENT to (#PCDATA)> <!ELEMENT body (#PCDATA)>]>\n";

	private File write(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), "UTF-8");
	}

	/** C1: includes are merged, then the stylesheet runs with the name/value parameters. */
	@Test
	public void xmlTransformerMergesIncludesAndAppliesParameters() throws Exception {
		write("in.xml", "<doc>\n<title>Main</title>\n<include href=\"part.xml\"/>\n</doc>\n");
		write("part.xml", "<?xml version=\"1.0\"?>\n<part>Included</part>\n");
		write("style.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
			+ "<xsl:output method=\"text\"/><xsl:param name=\"greeting\" select=\"'none'\"/>"
			+ "<xsl:template match=\"/\"><xsl:value-of select=\"$greeting\"/>|<xsl:value-of select=\"normalize-space(doc/title)\"/>"
			+ "|<xsl:value-of select=\"normalize-space(doc/part)\"/></xsl:template></xsl:stylesheet>");
		ChildJvm run = ChildJvm.run(tmp.getRoot(), XMLTransformer.class, "in.xml", "style.xsl", "temp.xml", "out.txt", "greeting", "Hello");
		assertEquals(run.output, 0, run.exitCode);
		assertEquals("Hello|Main|Included", read("out.txt"));
		assertTrue(read("temp.xml").contains("<part>"));

		// a missing input file, and a parameter name without a value, both end with exit 1 and a message
		run = ChildJvm.run(tmp.getRoot(), XMLTransformer.class, "missing.xml", "style.xsl", "t2.xml", "o2.txt");
		assertEquals(1, run.exitCode);
		assertTrue(run.output, run.output.contains("Terminated on Exception") && run.output.contains("missing.xml"));
		assertEquals(1, ChildJvm.run(tmp.getRoot(), XMLTransformer.class, "in.xml", "style.xsl", "t3.xml", "o3.txt", "greeting").exitCode);
	}

	/** C2: each htmlFile marker starts a new page named by its scheme and titled by its content. */
	@Test
	public void htmlFileSplitterWritesOnePagePerMarker() throws Exception {
		write("book.xhtml", "<html><body>\n"
			+ "<meta name=\"htmlFile\" scheme=\"page1.html\" content=\"First Page\"/>\n<p>one</p>\n"
			+ "<meta name=\"htmlFile\" scheme=\"page2.html\" content=\"Second Page\"/>\n<p>two</p>\n"
			+ "<meta name=\"htmlFile\" content=\"no scheme\"/>\n</body></html>");
		ChildJvm run = ChildJvm.run(tmp.getRoot(), HTMLFileSplitter.class, "book.xhtml");
		assertEquals(run.output, 0, run.exitCode);
		assertTrue(run.output, run.output.contains("Missing URL for new htmlFile"));
		String page1 = read("page1.html");
		String page2 = read("page2.html");
		assertTrue(page1, page1.contains("First Page") && page1.contains("one") && page1.contains("</html>"));
		assertFalse(page1, page1.contains("two"));
		assertTrue(page2, page2.contains("Second Page") && page2.contains("two") && !page2.contains("one"));
	}

	/** C3: a valid document reports its element count, an invalid one the error with file:line:column. */
	@Test
	public void xmlDocumentValidatorCountsValidAndLocatesInvalid() throws Exception {
		write("good.xml", DTD + "<note><to>Ann</to><body>Hi</body></note>");
		write("bad.xml", DTD + "<note><body>Hi</body></note>");
		write("note.xsd", "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"><xs:element name=\"note\" type=\"xs:string\"/></xs:schema>");
		write("s.xml", "<note xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"note.xsd\">x</note>");
		String root = tmp.getRoot() + "/";
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			XMLDocumentValidator.main(new String[] { root + "good.xml", root + "bad.xml", root + "s.xml" });
		} finally {
			System.setOut(out);
		}
		String[] parts = buf.toString().split("Processing file named ");
		assertTrue(parts[1], parts[1].contains(" contained 3 elements") && parts[1].contains("terminated normally"));
		assertTrue(parts[2], parts[2].contains("[SAX Error] bad.xml:3:29:") && parts[2].contains("terminated on SAXParseException"));
		assertTrue(parts[3], parts[3].contains(" contained 1 elements"));
	}
}
