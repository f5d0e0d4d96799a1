package com.renlaria.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Category;

/*****************************************************************************

 <code>com.renlaria.util.XSLTransformer</code> is a utility class for transforming 
 XML (input) files using XSL-T engine.<br>
 The transformation methods are static and the transformation is done on the fly.
 You can also execute this as a command line utility using the "main" method.
 
 <pre>
 	usage: java com.renlaria.util.XSLTransformer XMLFile XSLFile OutputFile
 </pre>
 
*****************************************************************************/

public class XSLTransformer {

	/***********************************************************************
	Error listener that prints warnings and rethrows errors, since xalan's own
	listener only prints a failed transform.
	***********************************************************************/
	public static final ErrorListener RETHROW_ERRORS = new ErrorListener() {
		public void warning(TransformerException e) {
			System.err.println(e.getMessageAndLocation());
		}
		public void error(TransformerException e) throws TransformerException {
			throw e;
		}
		public void fatalError(TransformerException e) throws TransformerException {
			throw e;
		}
	};

	/***********************************************************************
	Class instance of logging object for this class.
	***********************************************************************/
	private static Category logCategory = 
		Category.getInstance(XSLTransformer.class.getName ());

	/***********************************************************************
	Accessor to return logging Category ojbect for setting log levels, adding
	appender, etc.
	@return	Category object for logging.
	***********************************************************************/
	private static Category getLog() {
		return logCategory;
	}

	/*************************************************************************
	 * Transform the XML input file using the specified stylesheet and write
	 * the output to an <BR>
	 * OuputStream<BR>
	 * <BR>
	 * TransformXMLUsingStylesheet(xmlFile, xsltFile, resultOutputStream )<BR>
	 * 
	 * @param inputFile
	 *            The input XML file
	 * @param stylesheet
	 *            The XSL stylesheet
	 * @param outputStream
	 *            Results of the transformation will be written to this stream
	 ******************************************************************************/
	public static void TransformXMLUsingStylesheet(
		File inputFile,
		File stylesheet,
		OutputStream outputStream) {
		TransformXMLUsingStylesheet(inputFile, stylesheet, outputStream, null);				
	}
	
	/*************************************************************************
	 * Transform the XML input file using the specified stylesheet and write
	 * the output to an <BR>
	 * OuputStream<BR>
	 * <BR>
	 * TransformXMLUsingStylesheet(xmlFile, xsltFile, resultOutputStream, parameters )<BR>
	 * 
	 * @param inputFile
	 *            The input XML file
	 * @param stylesheet
	 *            The XSL stylesheet
	 * @param outputStream
	 *            Results of the transformation will be written to this stream
	 * @param parameters
	 *            Parameters (key-value) to pass to the stylesheet
	 ******************************************************************************/
	public static void TransformXMLUsingStylesheet(
		File inputFile,
		File stylesheet,
		OutputStream outputStream,
		XSLParameter [] parameters) {

		try {
			// A new factory is made on every call, so no transformer state carries over between
			// calls.
			TransformerFactory tFactory = TransformerFactory.newInstance();
			// a stylesheet that cannot be read is rethrown too, where xalan would print it and
			// give a null transformer
			tFactory.setErrorListener(RETHROW_ERRORS);
			// Some TransformerFactory implementations reject this attribute; the transform then
			// goes ahead without it.
			try {
				// Block external DTDs and entities in the input documents
				tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			} catch (IllegalArgumentException ignore) {
				// attribute not supported by this transformer implementation
			}
			Transformer transformer = tFactory.newTransformer(new StreamSource(
				stylesheet));
			// xalan only prints a failed transform, so errors are rethrown to the catch below
			transformer.setErrorListener(RETHROW_ERRORS);

			// A null parameter array means the stylesheet runs with its own defaults.
			if( parameters != null)
				for( int i=0; i<parameters.length; i++)
					transformer.setParameter( parameters[i].getName(), parameters[i].getValue() );

			// The output stream is written but never closed here; closing it is left to the
			// caller.
			transformer.transform(
				new StreamSource(inputFile),
				new StreamResult(outputStream));
		} catch (Exception ex) {
			// Every failure, including errors in the stylesheet or the input, is rethrown as an
			// unchecked RuntimeException carrying the original message.
			System.err.println(ex);
			throw new RuntimeException(
				"ERROR: Unable to create SAX parser: "
					+ ex.getMessage());
		}
	}

	/*************************************************************************
	 * Command line entry point: transforms the XML file given as the first
	 * argument with the stylesheet given as the second and writes the
	 * result to the file given as the third.
	 * 
	 * @param args
	 *            XMLFile XSLFile outputFile
	 ******************************************************************************/
	public static void main(String[] args) {

		// Exactly three arguments are required; any other count prints usage and exits with status
		// 1.
		if (args.length != 3) {
			System.err.println(
				"usage: java " + XSLTransformer.class.getName() + " XMLFile XSLFile outputFile");
			System.exit(1);
		}

		try {
			File xmlFile = new File(args[0]);
			File xsltFile = new File(args[1]);
			File resultFile = new File(args[2]);

			// This creates or truncates the output file before the transform runs, so a failed
			// transform can leave it empty or partly written.
			FileOutputStream resultOutputStream =
				new FileOutputStream(resultFile);
			TransformXMLUsingStylesheet(xmlFile, xsltFile, resultOutputStream);
		} catch (Exception e) {
			System.err.println(e.getMessage());
			getLog().error("", e);
			System.exit(1);
		}

		// Exit status 0 is reached only when no exception occurred.
		System.exit(0);
	}

}
