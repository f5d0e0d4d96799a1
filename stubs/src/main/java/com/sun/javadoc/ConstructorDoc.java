// Stand-in for the com.sun.javadoc API that JDK 13 removed; only the members XMLMetricsDoclet calls.
package com.sun.javadoc;

import javax.lang.model.element.ExecutableElement;

import jdk.javadoc.doclet.DocletEnvironment;

/**
 * A constructor, named after its class.
 */
public class ConstructorDoc extends ExecutableMemberDoc {

	ConstructorDoc(ExecutableElement element, DocletEnvironment env) {
		super(element, env);
	}

	@Override
	public String name() {
		return element.getEnclosingElement().getSimpleName().toString();
	}
}
