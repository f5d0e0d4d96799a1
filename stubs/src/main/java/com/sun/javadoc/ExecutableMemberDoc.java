// Stand-in for the com.sun.javadoc API that JDK 13 removed; only the members XMLMetricsDoclet calls.
package com.sun.javadoc;

import java.util.StringJoiner;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.VariableElement;

import jdk.javadoc.doclet.DocletEnvironment;

/**
 * A constructor or method.
 */
public class ExecutableMemberDoc extends Doc {

	ExecutableMemberDoc(ExecutableElement element, DocletEnvironment env) {
		super(element, env);
	}

	/** The parameter types without their packages, as "(int, String)". */
	public String flatSignature() {
		StringJoiner signature = new StringJoiner(", ", "(", ")");
		for (VariableElement parameter : ((ExecutableElement) element).getParameters()) {
			signature.add(parameter.asType().toString().replaceAll("\\b[a-z][\\w$]*\\.", ""));
		}
		String flat = signature.toString();
		return ((ExecutableElement) element).isVarArgs() ? flat.replaceAll("\\[\\]\\)$", "...)") : flat;
	}
}
