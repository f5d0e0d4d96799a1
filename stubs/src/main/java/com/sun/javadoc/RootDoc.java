// Stand-in for the com.sun.javadoc API that JDK 13 removed; only the members XMLMetricsDoclet calls.
package com.sun.javadoc;

import javax.lang.model.util.ElementFilter;

import jdk.javadoc.doclet.DocletEnvironment;

/**
 * The doclet's options and the packages named on the javadoc command line.
 */
public class RootDoc {

	private final String[][] options;
	private final DocletEnvironment env;

	/**
	 * Unlike the removed RootDoc, this reports no errors itself.
	 */
	public RootDoc(String[][] options, DocletEnvironment env) {
		this.options = options;
		this.env = env;
	}

	public String[][] options() {
		return options;
	}

	public PackageDoc[] specifiedPackages() {
		return ElementFilter.packagesIn(env.getSpecifiedElements()).stream()
				.map(p -> new PackageDoc(p, env)).toArray(PackageDoc[]::new);
	}
}
