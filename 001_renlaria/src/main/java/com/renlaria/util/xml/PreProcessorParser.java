package com.renlaria.util.xml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.xml.utils.SAXSourceLocator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Base for SAX passes that rewrite a document onto a PrintStream. Subclasses write through
 * getPrinter and drain the gathered text with getElementData.
 */
public abstract class PreProcessorParser extends DefaultHandler
{
	// SAX related
	private PrintStream printer;
	private StringBuffer elementData = new StringBuffer();
	
	// to obtain location information to handle the errors
	private SAXParserFactory factory;
	private SAXParser saxParser;
	private SAXSourceLocator documentLocator;
	
	
	/**
	 * Setup failures are only printed, so the object is still constructed.
	 */
	public PreProcessorParser() 
	{
		try {
			
			// create SAX Parser Factory
			factory = SAXParserFactory.newInstance();
			// Namespace awareness makes the parser report local names and prefix mappings;
			// XMLDocumentIncluder relies on both.
			factory.setNamespaceAware(true);
			// No DTD or schema validation is done in this pass.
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
			throws SAXParseException, SAXException, IOException
	{
		// Any existing output file is truncated.
		FileOutputStream writer = new FileOutputStream(outFileName);
		printer = new PrintStream(writer); 
		
		mergeInXML (xmlUri, printer);
	}
		
	
	protected void mergeInXML (String xmlUri, PrintStream printer) throws SAXParseException, SAXException, IOException
	{
		try {		
			// The printer must be set before parsing, because the callbacks write through
			// getPrinter.
			setPrinter(printer);
			parseXMLFile(xmlUri);
		} catch (SAXParseException e) {
			throw(e);
		} catch (SAXException e) {
			throw(e);
		} catch (IOException e) {
			throw(e);
		}
	}


	// CONTENT HANDLER METHODS
	
	/**
		 * Receive notification of character data inside an element
		 * and add it to the current element data.
		 *
		 * @param ch The characters.
		 * @param start The start position in the character array.
		 * @param length The number of characters to use from the
		 *               character array.
		 * @see org.xml.sax.ContentHandler#characters
		 */
	
	public void characters (char ch[], int start, int length)
	{
		// Chunks accumulate until getElementData drains them.
		elementData.append(ch, start, length);
	}
		
	
	// Error handling methods
	
	/**
		 * Report a warning.
		 * @param ex exception of the warning
		 * @exception SAXParseException sax parse exception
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
		 * Report a non-recoverable error.
		 * @param ex exception of error
		 * @exception SAXParseException
		 */
	public void error(SAXParseException ex) throws SAXParseException
	{
		System.out.println("[SAX Error] "+
								getLocationString(ex)+": "+
								ex.getMessage());
		
		throw (ex);
	}
	
	/**
		 * Report a non-recoverable fatal error.
		 * @param ex exception of error
		 * @exception SAXParseException
		 */
	public void fatalError(SAXParseException ex) throws SAXParseException
	{
		System.out.println("[SAX Fatal Error] "+
								getLocationString(ex)+": "+
								ex.getMessage());
		
		throw (ex);
	}
	
	/**
		 * Return a string of location information.
		 * @param ex
		 * @return String of location information
		 */
	private String getLocationString(SAXParseException ex)
	{
		StringBuffer str = new StringBuffer();
		
		String systemId = ex.getSystemId();
		if (systemId != null) {
			int index = systemId.lastIndexOf('/');
			if (index != -1) {
				systemId = systemId.substring(index+1);
			}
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
		 * @return line number
		 */
	protected int getLineNumber() 
	{
		return documentLocator.getLineNumber();
	}
	
	
	/**
		 * Returns the current column number.
		 * @return column number
		 */
	protected int getColumnNumber() {
		return documentLocator.getColumnNumber();
	}

	/**
		 * Parse the document.
		 * @param xmlUri the uri of the file
		 * @exception SAXParseException
		 * @exception SAXException
		 * @exception IOException
		 */
	protected void parseXMLFile(String xmlUri) throws SAXParseException, SAXException, IOException
	{
		try{	
			saxParser.parse(xmlUri, this);
		} catch (SAXParseException e) {
			throw(e);
		} catch (SAXException e) {
			throw(e);
		} catch (IOException e) {
			throw(e);
		}
	}

	/**
	 * @return elementData gathered since the last call, trimmed
	 */
	public String getElementData() {
		// Trims and then clears the buffer, so each run of text is returned only once.
		String data = elementData.toString().trim();
		elementData.setLength(0);
		return data;
	}

	/**
	 * @return printer
	 */
	public PrintStream getPrinter() {
		return printer;
	}

	public void setPrinter(PrintStream printStream) {
		printer = printStream;
	}

}
