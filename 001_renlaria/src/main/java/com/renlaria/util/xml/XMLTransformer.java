package com.renlaria.util.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import com.renlaria.util.XSLTransformer;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XMLTransformer {

	static final String USAGE_MSG =
			"Usage: XMLTransformer Input.xml StyleSheet.xsl TempOutfile.xml Output.xml parameters";

	/**
	 * 
	 * Processes an XML Input File, through an XSL Style Sheet and writes to
	 * an output file.
	 * 
	 * @param xmlInFileName Input XML Data File Name
	 * @param xslFileName Input XSL Style Sheet File Name
	 * @param tmpFileName Temporary Output file
	 * @param outFileName Output XML file name
	 * @param parameters parameters to be placed into the style sheet
	 * @throws XMLTransformerException
	 */
	public XMLTransformer(String xmlInFileName,
			String xslFileName,
			String tmpFileName,
			String outFileName,
			String[] parameters) throws XMLTransformerException {

		// Every checked failure is wrapped in XMLTransformerException, so callers see one
		// exception type.
		try {

			//=================================	
			// Create transformation factory
			//=================================	
			TransformerFactory tFactory = TransformerFactory.newInstance();
			// a stylesheet that cannot be read is rethrown too, where xalan would print it and
			// give a null transformer
			tFactory.setErrorListener(XSLTransformer.RETHROW_ERRORS);
			// The source location attribute is optional, so rejection is reported and the run
			// carries on.
			try {
				// Request notification of detailed source locator information
				tFactory.setAttribute("http://apache.org/xalan/features/source_location", Boolean.TRUE);
			} catch (IllegalArgumentException e) {
				// Simply report that the attribute is not supported by this processor.
				System.out.println(
				"Info: This XSLT processor does not support the "
				+ "http://apache.org/xalan/features/source_location attribute.");
			}

			//=================================	
			// Load the XSL Style Sheet
			//=================================	

			StreamSource xslStream = new StreamSource(xslFileName);
			// The style sheet is compiled before any input is read, so a bad style sheet fails
			// without writing the temporary or output file.
			Transformer transformer = tFactory.newTransformer(xslStream);
			// xalan only prints a failed transform, so errors are rethrown to the catches below
			transformer.setErrorListener(XSLTransformer.RETHROW_ERRORS);
			// Name/value pairs follow the four file name arguments
			int i = 4;
			// The whole argument array is passed in, so pairs start at index 4, after the four
			// file names. An odd count of trailing arguments makes the last name lack a value and
			// ends in an ArrayIndexOutOfBoundsException, which the catch clauses below do not
			// handle.
			while ( i < parameters.length) {
				String name = parameters[i];  i++;
				String value = parameters[i]; i++;
				transformer.setParameter(name, value);
			}

			//=================================	
			// Create the input source by processing
			// the XML file to handle includes.
			//=================================	

			XMLDocumentIncluder includer = new XMLDocumentIncluder(true);
			// Includes are resolved into the temporary file first, and that file, not the original
			// input, is what gets transformed.
			includer.processXML(xmlInFileName, tmpFileName);
			File xmlFile = new File(tmpFileName);
			StreamSource source = new StreamSource(xmlFile);

			//=================================	
			// Create the output destination
			//=================================	

			FileOutputStream outputStream = new FileOutputStream(outFileName);
			// The output stream is closed once the transform ends, whether or not it throws.
			try {
				StreamResult result = new StreamResult(outputStream);

				//=================================	
				// Now transform the xml source to the result
				//=================================	

				transformer.transform(source, result);
			} finally {
				outputStream.close();
			}


			//=================================	
			// Post Information
			//=================================	

			System.out.println(" Input File = " + xmlInFileName );
			System.out.println("   XSL File = " + xslFileName );
			System.out.println("  Temp File = " + tmpFileName );
			System.out.println("Output File = " + outFileName );


		} catch ( IOException ioe) {
			throw new XMLTransformerException(ioe);
		} catch ( TransformerConfigurationException tce ) {
			throw new XMLTransformerException(tce);
		} catch ( TransformerException te) {
			throw new XMLTransformerException(te);
		} catch ( SAXParseException spe) {
			throw new XMLTransformerException(spe);
		} catch ( SAXException se) {
			throw new XMLTransformerException(se);
		}
	}

	/**
	 * Handles the command line operation of the XMLTransformer.
	 * 
	 * @param argv command line arguments
	 */
	public static void main(String[] argv) {
		int RC = 0;
		try { 
			// Fewer than four arguments throws ArrayIndexOutOfBoundsException, which the catch
			// below reports with exit code 1.
			new XMLTransformer(argv[0],argv[1],argv[2],argv[3],argv);
			System.out.println("XMLTransformer Terminated Normally");
		} catch (Exception e) {
			System.out.println("XMLTransformer Terminated on Exception " + e.getMessage());
			RC = 1;
		}
		// Exits with 0 on success and 1 on any exception.
		System.exit(RC);
	}
}
