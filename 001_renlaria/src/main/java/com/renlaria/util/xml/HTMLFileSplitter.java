package com.renlaria.util.xml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import com.renlaria.util.doclets.StringHelper;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xml.utils.SAXSourceLocator;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Copies a parsed HTML document into several output pages. Each meta element with name "htmlFile"
 * starts a new page: its scheme attribute gives the file name and its content attribute the title.
 * Content before the first such meta is dropped, because printer is still null then.
 */
public class HTMLFileSplitter extends DefaultHandler
{
	// SAX
	private FileOutputStream writer;
	private PrintStream printer = null;
	private StringBuffer elementData = new StringBuffer();
	
	// HTML Related
	private int metaTagCounter = 0;
	
	
	// to obtain location information to handle the errors
	private SAXParserFactory factory;
	private SAXParser saxParser;
	private SAXSourceLocator documentLocator;
	
	/**
	 * Default constructor.  
	 */
	public HTMLFileSplitter()
	{
		// Setup failures are only printed, so the object is still constructed.
		try {
			
			// create SAX Parser Factory
			factory = SAXParserFactory.newInstance();
			// Namespace awareness makes the parser fill localName, which startElement and
			// endElement compare against "meta", "body" and "html".
			factory.setNamespaceAware(true);
			factory.setValidating(false);
			
			// obtain SAX parser
			saxParser = factory.newSAXParser();
			
			// create the document locator for storing locator information
			documentLocator = new SAXSourceLocator();
			
			// set the documentLocator
			setDocumentLocator(documentLocator);
		}  catch (SAXException se) {
			if (se.getException() != null) {
				se.getException().printStackTrace(System.err);
			} else {
				se.printStackTrace(System.err);
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

	
	}		
	
	
	/**
	 * Closes any open page first, so every page gets its footer. An existing file of the same name
	 * is overwritten, and the title is escaped before it is written.
	 */
	public void createHtmlFile(String htmlFileName, String title) throws IOException
	{
		if (printer != null) {
			closeHtmlFile();
		}
		
		System.out.println("HTMLFileSplitter: Creating file named " + htmlFileName);
		
		writer = new FileOutputStream(htmlFileName);
		printer = new PrintStream(writer);
		
		printer.println("<html>");
		printer.println("  <head>");
		printer.println("    <title>");
		printer.println("      " + StringHelper.escapeHTML(title));
		printer.println("    </title>");
		printer.println("  </head>");
		printer.println("");
		printer.println("  <body>");
		printer.println("");
		
	}
	
	/**
	 * Writes the footer and closes both streams. The fields are then nulled, so a second call does
	 * nothing; endDocument relies on that.
	 */
	public void closeHtmlFile()
	{
		if (printer != null) {
			printer.println("  <br/>");
			printer.println("  <div align=\"center\">");
			printer.println("    <input type=\"button\" name=\"back\" value=\"Back\" onClick=\"history.go(-1)\">");
			printer.println("  </div>");
			printer.println("  </body>");
			printer.println("</html>");
			printer.flush();
			printer.close();
			
			try {
				writer.flush();
				writer.close();
			} catch (IOException e) {
				System.out.println( e.getMessage());
			}
			
			// With printer null, all content is skipped until the next htmlFile meta opens a page.
			printer = null;
			writer = null;
		} 
	}
	
	// CONTENT HANDLER METHODS
	
	public void characters (char ch[], int start, int length)
	{
		// Text can arrive in several chunks, so it is gathered here and written at the next start
		// or end tag.
		elementData.append(ch, start, length);
	}
	
	/**
	 * Keeps the parser's locator, so the line numbers follow the parse.
	 * @param locator the parser's locator
	 */
	public void setDocumentLocator(Locator locator) {
		documentLocator = new SAXSourceLocator(locator);
	}
	
	
	// Error handling methods
	/**
	 * Report a warning.
	 * @param ex exception of throw
	 * @exception SAXParseException
	 */
	public void warning(SAXParseException ex) throws SAXParseException {
		System.out.println("[SAX Warning] "+
								getLocationString(ex)+": "+
								ex.getMessage());
		
		// Rethrowing makes even a warning abort the parse.
		throw (ex);
	}
	
	/**
	 * Report a non-recoverable error.
	 * @param ex exception of throw
	 * @exception SAXParseException
	 */
	public void error(SAXParseException ex) throws SAXParseException {
		System.out.println("[SAX Error] "+
								getLocationString(ex)+": "+
								ex.getMessage());
		
		throw (ex);
	}
	
	/**
	 * Report a non-recoverable fatal error.
	 * @param ex exception of throw
	 * @exception SAXParseException
	 */
	public void fatalError(SAXParseException ex) throws SAXParseException {
		System.out.println("[SAX Fatal Error] "+
								getLocationString(ex)+": "+
								ex.getMessage());
		
		throw (ex);
	}
	
	/**
	 * Return a string of location information.
	 * @param ex exceptoin of throw
	 * @return location of exception
	 */
	private String getLocationString(SAXParseException ex)
	{
		StringBuffer str = new StringBuffer();
		
		String systemId = ex.getSystemId();
		if (systemId != null) {
			int index = systemId.lastIndexOf('/');
			if (index != -1)
				systemId = systemId.substring(index+1);
			str.append(systemId);
		}
		str.append(':');
		str.append(ex.getLineNumber());
		str.append(':');
		str.append(ex.getColumnNumber());
		
		return str.toString();
		
	}
	
	/**
	 * Returns the current line number.
	 * @return current line number
	 */
	protected int getLineNumber() {
		return documentLocator.getLineNumber();
	}
	
	/**
	 * Returns the current column number.
	 * @return current column number
	 */
	protected int getColumnNumber() {
		return documentLocator.getColumnNumber();
	}
	
	
	public void parseHtmlDocument(String htmlUri) throws SAXParseException, SAXException, IOException
	{
		try {
			saxParser.parse(htmlUri, this);
		} catch (SAXParseException e) {
			throw(e);
		} catch (SAXException e) {
			throw(e);
		} catch (IOException e) {
			throw(e);
		}
	}
	
	/**
	 * Receive notification of the beginning of a document.
	 *
	 * @see org.xml.sax.ContentHandler#startDocument
	 */
	public void startDocument () {
		
	}
	
	
	/**
	 * Receive notification of the end of a document.
	 *
	 * @see org.xml.sax.ContentHandler#endDocument
	 */
	public void endDocument () {
		// Closes the last page; no other step writes its footer.
		closeHtmlFile();
	}
	
	
	/**
	 * Receive notification of the beginning of an element.
	 *
	 * @param nameSpace The element's Namespace URI, or the empty string if the
	 *        element has no Namespace or if Namespace 
	 *        processing is not being performed.
	 * @param localName The element's local name, or the empty string if
	 *        Namespace processing is not being performed.
	 * @param name The element's qualified name, or the empty string if
	 *        qualified names are not available.
	 * @param attrs The attributes attached to the element.  If there are
	 *        no attributes, it shall be an empty Attributes object.
	 * @see org.xml.sax.ContentHandler#startElement
	 */
	public void startElement( String nameSpace, String localName, String name, Attributes attrs)
	{
		String text;
		
		try {
			// the text before this element
			printElementData();
			// The tag is built before the meta test because ordinary meta tags are still copied.
			text = generateStartElement (name, attrs);
			
			// An htmlFile meta is never copied into any page; it only switches files.
			if (localName.equalsIgnoreCase("meta")) {
				String elementName = attrs.getValue("name");
				if (elementName != null && elementName.equalsIgnoreCase("htmlFile")) {
					String url = attrs.getValue("scheme");
					String titleValue = attrs.getValue("content");
					if (url != null) {
						if (titleValue != null) {
							// If the file cannot be created, the previous page is already closed
							// and printer is null, so content is skipped until the next htmlFile
							// meta.
							createHtmlFile(url, titleValue);
						} else {
							System.out.println("HTMLFileSplitter: Missing Title for new htmlFile at line" + 
								getLineNumber()); 
						}
					} else {
						System.out.println("HTMLFileSplitter: Missing URL for new htmlFile at line  " +
							getLineNumber());
					}
				} else {
					if (printer != null) {
						printer.print(text);
					}
				}
				
			} else {
				if (printer != null) {
					printer.print(text);
				}
			}
		} catch (Exception e) {
			// Errors are printed per element and parsing continues.
			e.printStackTrace();
		}
		
		
	}
	
	
	/**   
	* Receive notification of the end of an element.
	*
	* @param nameSpace The element's Namespace URI, or the empty string if the
	*        element has no Namespace or if Namespace 
	*        processing is not being performed.
	* @param localName The element's local name, or the empty string if
	*        Namespace processing is not being performed.
	* @param name The element's qualified name, or the empty string if
	*        qualified names are not available.
	* @see org.xml.sax.ContentHandler#endElement
	*/
	public void endElement( String nameSpace, String localName, String name)
	{
		String text;
		try {
			// print the element data
			printElementData();
			// each page writes its own end of body and html
			if (! localName.equalsIgnoreCase("meta") && ! localName.equalsIgnoreCase("body")
					&& ! localName.equalsIgnoreCase("html")) {
				if (printer != null) {
					// print the closing element
					text = new String ("</" + name + ">");
					printer.println (text);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Receive notification of ignorable whitespace in element content.
	 * <p>
	 * Validating Parsers must use this method to report each chunk
	 * of whitespace in element content (see the W3C XML 1.0
	 * recommendation, section 2.10): non-validating parsers may also
	 * use this method if they are capable of parsing and using
	 * content models.</p>
	 *
	 * <p>
	 * SAX parsers may return all contiguous whitespace in a single character
	 * callback, or they may split it into several calls to this method.
	 * The application must not attempt
	 * to read the array outside of the specified range.</p>
	 *
	 * @param ch The characters from the XML document.
	 * @param start The start position in the array.
	 * @param length The number of characters to read from the array.
	 * @see #characters
	 */
	public void ignorableWhitespace(char[] ch, int start, int length) 
	{
		String block = null;
		// A zero-length call writes nothing.
		if (length > 0) {
			block = new String (ch, start, length); 
		}
		
		if (printer != null && block != null) {
			printer.print(block);
			System.out.print(block);
		}
	}
	
	
	private String generateStartElement (String name, Attributes attrs)
	{
		String text;
		text = new String ("<" + name);
		String attribute;
		String value;
		int valueLength, valueIndex;
		
		// add each attribute  
		valueLength = 0;
		valueIndex = 0;
		// Local names drop prefixes, e.g. xml:lang is written as lang. Values are escaped.
		for (int idx = 0; idx < attrs.getLength(); idx++) {
			attribute = attrs.getLocalName (idx);
			value = attrs.getValue(idx);
			valueLength = value.length();
			
			text = text + " " + attribute  + "=\"" + StringHelper.escapeHTML(value) + "\"";
		}
		
		text = text + ">";
		
		return text;
	}
	
	
	/**
	 * Returns the trimmed text and empties the buffer, so each run of text is written once.
	 * Whitespace-only text becomes empty and is skipped by printElementData.
	 */
	public String getElementData() {
		String data = elementData.toString().trim();
		elementData.setLength(0);
		return data;
	}
	
	private void printElementData()
	{
		String data = getElementData();
		if (printer != null && data.length() > 0) {
			printer.println (StringHelper.escapeHTML(data));
		}
	}
	
	
	public PrintStream getPrinter() {
		return printer;
	}
	
	public void setPrinter(PrintStream printStream) {
		printer = printStream;
	}
	
	public static void main( String argv[] )
	{
		int finalExitCode = 0;
		try  {
			HTMLFileSplitter splitter = new HTMLFileSplitter();
			// The first argument is required. Without it the exception is caught below and the
			// exit code is 1.
			splitter.parseHtmlDocument(argv[0]);
			System.out.println("HTMLFileSplitter Terminated Normally");
		} catch (Exception e) {
			System.out.println("HTMLFileSplitter Terminated on Exception " + e.getMessage() );
			finalExitCode = 1;
		}
		
		// The exit code is 0 on success and 1 on any exception.
		System.exit (finalExitCode);
	}
	
}
