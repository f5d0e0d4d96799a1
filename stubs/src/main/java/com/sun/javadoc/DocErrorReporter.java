// Stand-in for the com.sun.javadoc API that JDK 13 removed; only the members XMLMetricsDoclet calls.
package com.sun.javadoc;

import javax.tools.Diagnostic;

import jdk.javadoc.doclet.Reporter;

/**
 * Reports a doclet's errors through the javadoc tool's Reporter.
 */
public class DocErrorReporter {

	private final Reporter reporter;

	public DocErrorReporter(Reporter reporter) {
		this.reporter = reporter;
	}

	/**
	 * Unlike the removed interface, there is no warning or notice method.
	 */
	public void printError(String msg) {
		reporter.print(Diagnostic.Kind.ERROR, msg);
	}
}
