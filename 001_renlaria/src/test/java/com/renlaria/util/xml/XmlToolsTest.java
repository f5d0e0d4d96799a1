package com.renlaria.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.helpers.AttributesImpl;

import com.renlaria.util.ToolFixture;
import com.renlaria.util.XSLTransformer;

public class XmlToolsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Includes are merged, then the stylesheet runs with the name/value parameters. */
	@Test
	public void xmlTransformerMergesIncludesAndAppliesParameters() throws Exception {
		File dir = tmp.getRoot();
		ToolFixture.copy(dir, "in.xml");
		ToolFixture.copy(dir, "part.xml");
		ToolFixture.copy(dir, "style.xsl");
		// Arguments: input, stylesheet, temp file, output file, then name/value pairs.
		ToolFixture run = ToolFixture.run(dir, XMLTransformer.class, "in.xml", "style.xsl", "temp.xml", "out.txt", "greeting", "Hello");
		assertEquals(run.output, 0, run.exitCode);
		assertEquals("Hello: Main / Included text\n", ToolFixture.read(dir, "out.txt"));
		// The temp file holds the merged document, so the included part's element is in it.
		assertTrue(ToolFixture.read(dir, "temp.xml").contains("<part>"));

		// a missing input file, and a parameter name without a value, both end with exit 1 and a message
		run = ToolFixture.run(dir, XMLTransformer.class, "missing.xml", "style.xsl", "t2.xml", "o2.txt");
		assertEquals(1, run.exitCode);
		assertTrue(run.output, run.output.contains("XMLTransformer Terminated on Exception") && run.output.contains("missing.xml"));
		// An odd number of parameter arguments leaves "greeting" without a value and exits 1.
		assertEquals(1, ToolFixture.run(dir, XMLTransformer.class, "in.xml", "style.xsl", "t3.xml", "o3.txt", "greeting").exitCode);
	}

	/** Each htmlFile marker starts a new page named by its scheme and titled by its content. */
	@Test
	public void htmlFileSplitterWritesOnePagePerMarker() throws Exception {
		File dir = tmp.getRoot();
		ToolFixture.copy(dir, "book.xhtml");
		// Page file names come from each marker's scheme and titles from its content.
		ToolFixture run = ToolFixture.run(dir, HTMLFileSplitter.class, "book.xhtml");
		assertEquals(run.output, 0, run.exitCode);
		String page1 = ToolFixture.read(dir, "page1.html");
		String page2 = ToolFixture.read(dir, "page2.html");
		// Each page ends with </html> and a newline and holds only its own text.
		assertTrue(page1, page1.contains("First Page") && page1.contains("Page one") && page1.endsWith("</html>\n"));
		assertFalse(page1, page1.contains("Page two"));
		assertTrue(page2, page2.contains("Second Page") && page2.contains("Page two") && !page2.contains("Page one"));

		// a marker without a scheme names no page and is reported
		final AttributesImpl noScheme = new AttributesImpl();
		// Only name="htmlFile" is set, no scheme; startElement is called directly, outside any
		// parse.
		noScheme.addAttribute("", "name", "name", "CDATA", "htmlFile");
		assertTrue(ToolFixture.printedBy(() -> new HTMLFileSplitter().startElement("", "meta", "meta", noScheme))
			.contains("Missing URL for new htmlFile"));
	}

	/** A valid document reports its element count, an invalid one the error with file:line:column. */
	@Test
	public void xmlDocumentValidatorCountsValidAndLocatesInvalid() throws Exception {
		File dir = tmp.getRoot();
		// Files are processed in this order, so parts 1 to 3 belong to them; part 0 is the text
		// before the first heading.
		final String[] files = {
			ToolFixture.copy(dir, "valid.xml").getPath(), ToolFixture.copy(dir, "invalid.xml").getPath(), ToolFixture.copy(dir, "schema.xml").getPath() };
		ToolFixture.copy(dir, "note.xsd");
		String[] parts = ToolFixture.printedBy(() -> XMLDocumentValidator.main(files)).split("Processing file named ");
		assertTrue(parts[1], parts[1].contains(" contained 3 elements") && parts[1].contains("terminated normally"));
		// The error gives the file name without its directory, then line and column.
		assertTrue(parts[2], parts[2].contains("[SAX Error] invalid.xml:7:32:") && parts[2].contains("terminated on SAXParseException"));
		// schema.xml is checked against note.xsd, copied next to it.
		assertTrue(parts[3], parts[3].contains(" contained 1 elements"));
	}

	/** Element text is gathered whole, written once in order and escaped, so the temp file stays XML. */
	@Test
	public void xmlTransformerWritesWholeEscapedText() throws Exception {
		File dir = tmp.getRoot();
		ToolFixture.copy(dir, "style.xsl");
		Files.write(new File(dir, "e.xml").toPath(), "<doc><title>Tools &amp; Parts</title><i n='&quot;3&lt;' x:k='v' xmlns:x='urn:x'>a</i><note>Handle <b>with</b> care</note></doc>".getBytes());
		ToolFixture run = ToolFixture.run(dir, XMLTransformer.class, "e.xml", "style.xsl", "temp.xml", "out.txt");
		// Entities are resolved in the transformed output: "&amp;" prints as "&".
		assertEquals("none: Tools & Parts / \n", ToolFixture.read(dir, "out.txt"));
		// The temp file puts each tag and text run on its own line, the namespace declaration
		// first, attributes in double quotes, and &, " and < escaped again, so it parses as XML;
		// the declaration ends in \r\n, then a blank line.
		assertEquals("<?xml version='1.0' encoding='UTF8'?>\r\n\n<doc>\n<title>\nTools &amp; Parts\n</title>\n<i xmlns:x=\"urn:x\" n=\"&quot;3&lt;\" x:k=\"v\">\na\n</i>\n<note>\nHandle\n<b>\nwith\n</b>\ncare\n</note>\n</doc>\n",
			ToolFixture.read(dir, "temp.xml"));
	}

	/** Page text is kept whole, once and escaped, the last page ends once, a marker without URL gives its line. */
	@Test
	public void htmlFileSplitterKeepsTextEndsOnceAndLocates() throws Exception {
		File dir = tmp.getRoot();
		Files.write(new File(dir, "b.xhtml").toPath(), ("<html><body>\n<meta name='htmlFile' scheme='p.html' content='P'/>\n"
			+ "<p title='&lt;i&gt;'>Tools &amp; <b>Parts</b> here</p>\n<meta name='htmlFile' content='No URL'/>\n</body></html>").getBytes());
		ToolFixture run = ToolFixture.run(dir, HTMLFileSplitter.class, "b.xhtml");
		String page = ToolFixture.read(dir, "p.html");
		// The escaped attribute and text survive, text around <b> is split per line, and </html>
		// appears only once.
		assertTrue(page, page.contains("<p title=\"&lt;i&gt;\">Tools &amp;\n<b>Parts\n</b>\nhere\n</p>\n  <br/>") && page.indexOf("</html>") == page.lastIndexOf("</html>"));
		// The message has two spaces before the line number.
		assertTrue(run.output, run.output.contains("Missing URL for new htmlFile at line  4"));
	}

	/** With xalan, a failed transform ends with exit 1; a missing stylesheet is the tool's own exception. */
	@Test
	public void failedTransformExitsOne() throws Exception {
		File dir = tmp.getRoot();
		ToolFixture.copy(dir, "in.xml");
		ToolFixture.copy(dir, "part.xml");
		ToolFixture.copy(dir, "style.xsl");
		// A missing input to XSLTransformer exits 1.
		assertEquals(1, ToolFixture.run(dir, XSLTransformer.class, "missing.xml", "style.xsl", "out.txt").exitCode);
		// the output file, opened on the temp file, empties it before the transform reads it
		assertEquals(1, ToolFixture.run(dir, XMLTransformer.class, "in.xml", "style.xsl", "same.xml", "same.xml").exitCode);
		// a missing included document stops the run
		Files.write(new File(dir, "g.xml").toPath(), "<doc><include href='gone.xml'/></doc>".getBytes());
		// The included document does not exist.
		assertEquals(1, ToolFixture.run(dir, XMLTransformer.class, "g.xml", "style.xsl", "t.xml", "o.xml").exitCode);
		try {
			// Relative names here resolve against this JVM's working directory, not dir; the
			// missing stylesheet alone makes the constructor throw.
			new XMLTransformer("in.xml", new File(dir, "missing.xsl").getPath(), "t.xml", "o.xml", new String[0]);
			fail("no exception");
		} catch (XMLTransformerException expected) {
		}
	}
}
