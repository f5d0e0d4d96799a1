// Stand-in for the com.sun.javadoc API that JDK 13 removed; only the members XMLMetricsDoclet calls.
package com.sun.javadoc;

import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.ElementFilter;

import jdk.javadoc.doclet.DocletEnvironment;

/**
 * A class or interface, with its included constructors, methods and fields.
 */
public class ClassDoc extends Doc {

	ClassDoc(TypeElement element, DocletEnvironment env) {
		super(element, env);
	}

	/** The name without the package, as "Outer.Inner" for a nested class. */
	@Override
	public String name() {
		String name = ((TypeElement) element).getQualifiedName().toString();
		String pkg = env.getElementUtils().getPackageOf(element).getQualifiedName().toString();
		return pkg.isEmpty() ? name : name.substring(pkg.length() + 1);
	}

	public boolean isInterface() {
		return element.getKind().isInterface();
	}

	public boolean isAbstract() {
		return element.getModifiers().contains(Modifier.ABSTRACT);
	}

	public ConstructorDoc[] constructors() {
		return ElementFilter.constructorsIn(element.getEnclosedElements()).stream().filter(env::isIncluded)
				.map(c -> new ConstructorDoc(c, env)).toArray(ConstructorDoc[]::new);
	}

	public MethodDoc[] methods() {
		return ElementFilter.methodsIn(element.getEnclosedElements()).stream().filter(env::isIncluded)
				.map(m -> new MethodDoc(m, env)).toArray(MethodDoc[]::new);
	}

	public FieldDoc[] fields() {
		return ElementFilter.fieldsIn(element.getEnclosedElements()).stream().filter(env::isIncluded)
				.map(f -> new FieldDoc(f, env)).toArray(FieldDoc[]::new);
	}
}
