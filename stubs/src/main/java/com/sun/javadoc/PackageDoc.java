// Stand-in for the com.sun.javadoc API that JDK 13 removed; only the members XMLMetricsDoclet calls.
package com.sun.javadoc;

import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.Element;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.ElementFilter;

import jdk.javadoc.doclet.DocletEnvironment;

/**
 * A package named on the javadoc command line.
 */
public class PackageDoc extends Doc {

	PackageDoc(PackageElement element, DocletEnvironment env) {
		super(element, env);
	}

	@Override
	public String name() {
		return ((PackageElement) element).getQualifiedName().toString();
	}

	/** The included classes and interfaces of the package, nested ones after the class holding them. */
	public ClassDoc[] allClasses() {
		List<ClassDoc> classes = new ArrayList<>();
		addClasses(element, classes);
		return classes.toArray(new ClassDoc[0]);
	}

	private void addClasses(Element outer, List<ClassDoc> classes) {
		for (TypeElement type : ElementFilter.typesIn(outer.getEnclosedElements())) {
			if (env.isIncluded(type)) {
				classes.add(new ClassDoc(type, env));
				addClasses(type, classes);
			}
		}
	}
}
