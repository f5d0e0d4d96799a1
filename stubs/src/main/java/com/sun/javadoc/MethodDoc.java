// Stand-in for the com.sun.javadoc API that JDK 13 removed; only the members XMLMetricsDoclet calls.
package com.sun.javadoc;

import java.util.List;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.VariableElement;

import jdk.javadoc.doclet.DocletEnvironment;

/**
 * A method.
 */
public class MethodDoc extends ExecutableMemberDoc {

	MethodDoc(ExecutableElement element, DocletEnvironment env) {
		super(element, env);
	}

	/**
	 * Gives elements, where the removed API gives Parameter[].
	 */
	public List<? extends VariableElement> parameters() {
		return ((ExecutableElement) element).getParameters();
	}

	public Tag[] paramTags() {
		return blockTags("@param");
	}
}
