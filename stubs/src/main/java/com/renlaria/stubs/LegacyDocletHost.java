// Stand-in for the com.sun.javadoc API that JDK 13 removed: the doclet that the JDK 17 javadoc tool loads
// (-doclet com.renlaria.stubs.LegacyDocletHost) to host the old-API XMLMetricsDoclet.
package com.renlaria.stubs;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.lang.model.SourceVersion;

import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.RootDoc;

import jdk.javadoc.doclet.Doclet;
import jdk.javadoc.doclet.DocletEnvironment;
import jdk.javadoc.doclet.Reporter;

/**
 * Hands the legacy doclet its options through its static optionLength and validOptions, then calls
 * its static start with a RootDoc of the packages named on the command line.
 */
public class LegacyDocletHost implements Doclet {

	/** The legacy doclet, loaded by name from the doclet path so that stubs does not depend on it. */
	static final String LEGACY_DOCLET = "com.renlaria.util.doclets.XMLMetricsDoclet";

	/** The options the legacy doclet takes; optionLength gives each one's length. */
	static final String[] LEGACY_OPTIONS = { "-file", "-showComments" };

	private Reporter reporter;
	private final List<String[]> options = new ArrayList<>();

	@Override
	public void init(Locale locale, Reporter reporter) {
		this.reporter = reporter;
	}

	@Override
	public String getName() {
		return LEGACY_DOCLET;
	}

	@Override
	public SourceVersion getSupportedSourceVersion() {
		return SourceVersion.latest();
	}

	@Override
	public Set<? extends Option> getSupportedOptions() {
		Set<Option> supported = new HashSet<>();
		for (String name : LEGACY_OPTIONS) {
			supported.add(new Option() {
				public int getArgumentCount() {
					return (Integer) callLegacy("optionLength", name) - 1;
				}
				public String getDescription() {
					return "option of " + LEGACY_DOCLET;
				}
				public Kind getKind() {
					return Kind.STANDARD;
				}
				public List<String> getNames() {
					return List.of(name);
				}
				public String getParameters() {
					return "";
				}
				public boolean process(String option, List<String> arguments) {
					List<String> words = new ArrayList<>(arguments);
					words.add(0, option);
					options.add(words.toArray(new String[0]));
					return true;
				}
			});
		}
		return supported;
	}

	@Override
	public boolean run(DocletEnvironment env) {
		String[][] legacyOptions = options.toArray(new String[0][]);
		return (Boolean) callLegacy("validOptions", legacyOptions, new DocErrorReporter(reporter))
				&& (Boolean) callLegacy("start", new RootDoc(legacyOptions, env));
	}

	private static Object callLegacy(String methodName, Object... args) {
		try {
			for (Method method : Class.forName(LEGACY_DOCLET).getMethods()) {
				if (method.getName().equals(methodName)) {
					return method.invoke(null, args);
				}
			}
			throw new NoSuchMethodException(LEGACY_DOCLET + "." + methodName);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
