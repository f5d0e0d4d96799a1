package com.renlaria.util.xml;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import com.renlaria.util.doclets.StringHelper;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Copies an XML document to the output and replaces every include element with the content of the
 * document named by its href attribute, at any depth.
 */
public class XMLDocumentIncluder extends PreProcessorParser
{
	public static final int THIS_IS_A_TEST = 1;

	// XML Related
	private Vector redefinedUrls = new Vector();
	private String encoding = "UTF8";
	private boolean firstTime = false;
	// namespace declarations for the next start tag
	private StringBuffer prefixMappings = new StringBuffer();

	/**
		 * Default Constructor
		 * @param saveIt if this is the first time then we will 
		 * 	preprocess the xml declaration element
		 */
	public XMLDocumentIncluder(boolean saveIt)
	{
		firstTime = saveIt;
	}

	/**
		 * Parses the specified URI and writes the result
		 * to the given output file.
		 * 
		 * @param xmlUri uri to document
		 * @param outFileName output file
		 * @exception SAXParseException parser exception
		 * @exception SAXException sax exception
		 * @exception IOException i/o exception
		 */
	public void processXML (String xmlUri, String outFileName)
		throws FileNotFoundException, IOException, SAXParseException, SAXException
	{
		try { 
			FileOutputStream writer = new FileOutputStream(outFileName);
			// The stream encodes as UTF-8 to match the declaration written in startDocument.
			PrintStream printer = new PrintStream(writer, false, "UTF-8"); 
	
			mergeInXML (xmlUri, printer);
		} catch (SAXParseException e) {
			throw(e);
		} catch (SAXException e) {
			throw(e);
		} catch (FileNotFoundException e) {
			throw(e);
		} catch (IOException e) {
			throw(e);
		}
	}

	protected void mergeInXML (String xmlUri, PrintStream printer) 
		throws SAXParseException, SAXException, IOException
	{
		//  pass the flag on; it is cleared once the declaration is written
		try {
			// Each document gets its own includer and buffers. The first parser receives the
			// caller's flag and clears it in startDocument. Nested includes are created after
			// that, so only the outermost document writes the declaration.
			XMLDocumentIncluder parser = new XMLDocumentIncluder(firstTime);
			parser.setPrinter(printer);
			parser.parseXMLFile(xmlUri);
		} catch (SAXParseException e) {
			throw(e);
		} catch (SAXException e) {
			throw(e);
		} catch (IOException e) {
			throw(e);
		}
	}


	public void startDocument () {
		// ok if this is the first time then process <?xml declaration>
		if (firstTime) {
			// The declaration is written at most once per output.
			getPrinter().println("<?xml version='1.0' encoding='" + encoding + "'?>\r\n");
			firstTime = false;
		}
	}
	

	public void endDocument ()
	{
		// The stream is flushed, not closed, because it is shared with the including document.
		getPrinter().flush();
	}

	public void startPrefixMapping( String prefix, String uri)
	{
		// Declarations reported before a start tag are kept for that tag. For example, prefix "x"
		// with uri "u" gives  xmlns:x="u", and an empty prefix gives a default xmlns.
		prefixMappings.append(" xmlns" + (prefix.length() > 0 ? ":" + prefix : "") + "=\"" + StringHelper.escapeHTML(uri) + "\"");
	}

	public void startElement( String nameSpace, String localName, String name, Attributes attrs)
	{
		String text;

		try {
			// the parent's text before this element
			printElementData();
			text = generateStartElement(name, attrs);
			// The include element is never copied. Without an href it produces no output at all.
			if (localName.equals("include")) {
				String url = attrs.getValue("href");
				if (url != null) {
					System.out.println("include href URL: " + url);
					mergeInXML (url, getPrinter());
				}
			} else {
				getPrinter().println(text);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Rethrowing unchecked makes a failing include end the whole parse.
			throw new RuntimeException(e);
		}


	}

	public void endElement( String nameSpace, String localName, String name)
	{
		String text;
		try {
			// print the element data
			if (! localName.equals("include")) {
				printElementData();

				// print the closing element
				text = new String("</" + name + ">");
				getPrinter().println(text);
			}
		} catch (Exception e ) {
			e.printStackTrace();
		}

	}

	private String generateStartElement (String name, Attributes attrs)
	{
		String text;
		// Pending namespace declarations are attached to this tag, then cleared so they appear
		// only here.
		text = new String("<" + name + prefixMappings);
		prefixMappings.setLength(0);
		String attribute;
		String value;
		int valueLength, valueIndex;

		// add each attribute
		valueLength = 0;
		valueIndex = 0;
		for (int idx = 0; idx < attrs.getLength(); idx++) {
			// Qualified names keep their prefixes, so the namespace declarations above still
			// apply.
			attribute = attrs.getQName(idx);
			value = attrs.getValue(idx);
			valueLength = value.length();

			text = text + " " + attribute + "=\"" + StringHelper.escapeHTML(value) + "\"";
		}

		text = text + ">";

		return text;
	}

	private void printElementData()
	{
		String data = getElementData();
		if (data.length() > 0) {
			getPrinter().println(StringHelper.escapeHTML(data));
		}
	}

}
