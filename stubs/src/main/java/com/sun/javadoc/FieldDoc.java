// Stand-in for the com.sun.javadoc API that JDK 13 removed; only the members XMLMetricsDoclet calls.
package com.sun.javadoc;

import javax.lang.model.element.VariableElement;

import jdk.javadoc.doclet.DocletEnvironment;

/**
 * A field, with the block tags of its comment.
 */
public class FieldDoc extends Doc {

	FieldDoc(VariableElement element, DocletEnvironment env) {
		super(element, env);
	}

	public Tag[] tags() {
		return blockTags(null);
	}
}
