package com.renlaria.util.xml;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xml.utils.SAXSourceLocator;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses with DTD and XML Schema validation and counts elements. Every warning or error is printed
 * with its location and then ends the parse.
 */
public class XMLDocumentValidator extends DefaultHandler {
	
	// SAX related
	private int elementCount = 0;
	private String elementData;
	
	// to obtain location information to handle the errors
	private SAXParserFactory factory;
	private SAXParser saxParser;
	private SAXSourceLocator documentLocator;
	
	
	public XMLDocumentValidator() throws XMLValidationException
	{
		// init all member variables
		elementCount = 0;
		try {
			
			// create SAX Parser Factory
			factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setValidating(true);
			// These are Xerces feature names. A parser that does not recognise them throws a
			// SAXException, which the constructor turns into XMLValidationException.
			factory.setFeature("http://apache.org/xml/features/validation/schema", true);
			factory.setFeature("http://apache.org/xml/features/validation/schema-full-checking", true);
			// The parser may go on after a fatal error, but fatalError below still throws, so the
			// parse ends at the first one.
			factory.setFeature("http://apache.org/xml/features/continue-after-fatal-error", true);
			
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
			// Unlike the other parsers here, setup failures are thrown, so no validator exists
			// without a working parser.
			throw new XMLValidationException(se);
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace(System.err);
			throw new XMLValidationException(pce);
		}
		
	}  	// ctor
	

	// CONTENT HANDLER METHODS
	
	/**
		 * Receive notification of character data inside an element
		 * and keep it as the current element data.
		 *
		 * @param ch The characters.
		 * @param start The start position in the character array.
		 * @param length The number of characters to use from the
		 *               character array.
		 * @see org.xml.sax.ContentHandler#characters
		 */
	public void characters (char ch[], int start, int length)
	{
		// Only the latest chunk is kept, and it replaces earlier chunks. A zero-length call stores
		// null.
		String content = null;
		if (length > 0) {
			content = new String(ch, start, length);
		}
		elementData = content;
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
	}
	
	
	/**
		 * Receive notification of the beginning of a document.
		 *
		 * @see org.xml.sax.ContentHandler#startDocument
		 */
	public void startDocument ()
	{
	}
	
	
	/**
		 * Receive notification of the end of a document.
		 *
		 * @see org.xml.sax.ContentHandler#endDocument
		 */
	public void endDocument ()
	{
	}
	
	
	/**
		 * Receive notification of the beginning of an element.
		 *
		 * @param uri The element's Namespace URI, or the empty string if the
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
	public void startElement(String uri, String localName, String name, Attributes attrs)
	{
		// Counts every start tag, including the root.
		elementCount++;
	}
	
	
	/**
		 * Receive notification of the end of an element.
		 *
		 * @param uri The element's Namespace URI, or the empty string if the
		 *        element has no Namespace or if Namespace 
		 *        processing is not being performed.
		 * @param localName The element's local name, or the empty string if
		 *        Namespace processing is not being performed.
		 * @param name The element's qualified name, or the empty string if
		 *        qualified names are not available.
		 * @param attrs The attributes attached to the element.
		 */
	public void endElement(String uri, String localName, String name, Attributes attrs)
	{
	}
	
	// Error handling methods
	
	/**
		 * Report a warning.
		 *
		 * @param ex The warning information encapsulated in a
		 *                  SAX parse exception.
		 * @exception SAXParseException the reported exception
		 * @see org.xml.sax.ErrorHandler#warning
		 */
	public void warning(SAXParseException ex) throws SAXParseException
	{
		System.out.println("[SAX Warning] "+
								getLocationString(ex)+": "+
								ex.getMessage());
		
		// Rethrowing makes even a warning abort the parse.
		throw (ex);
	}
	
	
	/**
		 * Report a error
		 *
		 * @param ex The error information encapsulated in a
		 *                  SAX parse exception.
		 * @exception SAXParseException the reported exception
		 * @see org.xml.sax.ErrorHandler#error
		 */
	public void error(SAXParseException ex) throws SAXParseException
	{
		System.out.println("[SAX Error] "+
								getLocationString(ex)+": "+
								ex.getMessage());
		
		throw (ex);
	}
	
	
	/**
		 * Report a fatal error.
		 *
		 * @param ex The error information encapsulated in a
		 *                  SAX parse exception.
		 * @exception SAXParseException the reported exception
		 * @see org.xml.sax.ErrorHandler#fatalError
		 */
	public void fatalError(SAXParseException ex) throws SAXParseException
	{
		System.out.println("[Fatal Error] "+
								getLocationString(ex)+": "+
								ex.getMessage());
		
		throw (ex);
	}

	
	/**
		 * Returns a string of location information.
		 * @param ex
		 * @return string of location information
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
		 */
	protected int getLineNumber() 
	{
		return documentLocator.getLineNumber();
	}
	
	
	/**
		 * Returns the current column number.
		 */
	protected int getColumnNumber() {
		return documentLocator.getColumnNumber();
	}

	public void parseXMLFile(File xmlFile) 
		throws SAXParseException, SAXException, IOException
	{
		try{
			// Parses a local file; parseXMLUri below takes a URI string instead.
			saxParser.parse(xmlFile,this);
		} catch (SAXParseException e) {
			throw(e);
		} catch (SAXException e) {
			throw(e);
		} catch (IOException e) {
			throw(e);
		}
	}
	
	public void parseXMLUri(String xmlUri) 
		throws SAXParseException, SAXException, IOException
	{
		try{
			saxParser.parse(xmlUri,this);
		} catch (SAXParseException e) {
			throw(e);
		} catch (SAXException e) {
			throw(e);
		} catch (IOException e) {
			throw(e);
		}
	}

	/**
	 * Validates each named file with a fresh validator. A failure is printed and the loop goes on
	 * with the next file.
	 */
	public static void main( String argv[] )
	{
		
		/**
			* We only test the cases where document file names 
			* are given.
			*/
		Date startTime, endTime;
		float timeDiff;
		
		// check to see if we have command line arguments
		if (argv.length == 0) {
			System.out.println("Usage:  java javadoc.XMLDocumentValidator FileName1.xml FileName2.xml ...");
		} else {
			for (int i = 0; i < argv.length; i++)  {
				try {
					System.out.println("Processing file named " + argv[i]);
					XMLDocumentValidator handler = new XMLDocumentValidator();
					
					// initialize element count
					handler.elementCount = 0;
					
					// mark beginning time and parse file
					startTime = new Date();
					handler.parseXMLFile(new File(argv[i]));
					endTime = new Date();
							
					// Milliseconds converted to seconds, e.g. 1500 ms gives 1.5.
					timeDiff = ((float) (endTime.getTime() - startTime.getTime())/(float) 1000);
					System.out.println(" contained " + handler.elementCount + " elements" );
					System.out.println("XMLDocumentValidator took " + timeDiff + " seconds");
					System.out.println();
					
					System.out.println("XMLDocumentValidator terminated normally");
				} catch (SAXParseException e) {
					e.printStackTrace(System.err);
					System.out.println("XMLDocumentValidator terminated on SAXParseException");
				} catch (SAXException e) {
					e.printStackTrace(System.err);
					System.out.println("XMLDocumentValidator terminated on SAXException");
				} catch (IOException e) {
					e.printStackTrace(System.err);
					System.out.println("XMLDocumentValidator terminated on IOException");
				} catch (Exception e) {
					System.out.println("XMLDocumentValidator terminated on other exception");
					e.printStackTrace();
				}
			}
		}  // else
	}

	public int getElementCount() {
		return elementCount;
	}

	/**
	 * Returns the last characters chunk, or null if the last chunk was empty or none arrived.
	 */
	public String getElementData() {
		return elementData;
	}

}
