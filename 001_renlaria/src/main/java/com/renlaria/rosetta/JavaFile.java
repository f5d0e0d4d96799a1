package com.renlaria.rosetta;

import com.renlaria.gui.TMessageDialog;
import com.renlaria.util.TextUtils;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Models the Java source of a ListResourceBundle subclass. Its contents array holds rows such as
 * {"KEY", "text"} or {KEY, "text"}, where KEY is a String constant of the class.
 *
 * @see RosettaFile
 * @see ClassFile
 */
class JavaFile extends RosettaFile {

	private static final String LITERAL = "\"([^\"\\\\]*+(?:\\\\.[^\"\\\\]*+)*+)\"";
	private static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);
	private static final Pattern CONSTANT = Pattern.compile("(?:static\\s+final|final\\s+static)\\s+String\\s+(\\w+)\\s*=\\s*" + LITERAL);
	private static final Pattern CONTENTS = Pattern.compile("contents\\s*=\\s*\\{");
	/** One row of the contents array, after any blanks and comments. */
	private static final Pattern ROW = Pattern.compile("\\G(?:\\s|//[^\\n]*|/\\*(?s:.*?)\\*/)*\\{\\s*(?:" + LITERAL + "|(\\w+))\\s*,\\s*" + LITERAL + "\\s*\\}\\s*,?");

	public JavaFile(String filespec) {
		super(filespec);
	}

	public void loadBaseTerms(TranslationTerms terms) {
		// Empty the list; loading a file unconditionally initializes it.
		terms.removeAllElements();
		load(terms, true);
	}

	public void loadTargetTerms(TranslationTerms terms) {
		load(terms, false);
	}

	/**
	 * Loads the rows as ClassFile does: base rows are appended with duplicate keys flagged; target
	 * rows fill the terms of their key or are added as target only, then every term left without a
	 * target value is flagged as base only.
	 */
	protected void load(TranslationTerms terms, boolean base) {
		String[][] rows = readContents();
		if (rows == null) {
			String msg = TextUtils.getFormattedString(RosettaRes.getBundle(), "FILE_ERROR_WHILE_IMPORTING", getFullClassname());
			TMessageDialog.showError(msg, (String) null, Main.getView());
			return;
		}
		for (int i = 0; i < rows.length; i++) {
			TranslationTerm term = terms.getTerm(rows[i][0]);
			if (base) {
				TranslationTerm newTerm = new TranslationTerm(rows[i][0], rows[i][1]);
				terms.addElement(newTerm);
				if (term != null) {
					term.turnWarningOn(TranslationTerm.DUPLICATE_KEY_WARNING);
					newTerm.turnWarningOn(TranslationTerm.DUPLICATE_KEY_WARNING);
				}
			} else if (term != null) {
				term.setTargetValue(rows[i][1]);
			} else {
				term = new TranslationTerm();
				term.setKey(rows[i][0]);
				term.setTargetValue(rows[i][1]);
				term.turnWarningOn(TranslationTerm.TARGET_ONLY_WARNING);
				terms.addElement(term);
			}
		}
		for (int i = 0; !base && i < terms.size(); i++) {
			if (StringUtils.isEmpty(terms.elementAt(i).getTargetValue())) {
				terms.elementAt(i).turnWarningOn(TranslationTerm.BASE_ONLY_WARNING);
			}
		}
	}

	/**
	 * Returns the key and value of each row of the contents array, or null when the file cannot
	 * be read or has no contents array. The package line, if any, sets the package name.
	 */
	protected String[][] readContents() {
		String source;
		try {
			source = new String(Files.readAllBytes(toPath()));
		} catch (IOException e) {
			return null;
		}
		Matcher m = PACKAGE.matcher(source);
		if (m.find()) {
			setPackageName(m.group(1));
		}
		Map<String, String> constants = new HashMap<String, String>();
		for (m = CONSTANT.matcher(source); m.find();) {
			constants.put(m.group(1), unescape(m.group(2)));
		}
		m = CONTENTS.matcher(source);
		if (!m.find()) {
			return null;
		}
		List<String[]> rows = new ArrayList<String[]>();
		for (m = ROW.matcher(source).region(m.end(), source.length()); m.find();) {
			String key = (m.group(1) != null) ? unescape(m.group(1)) : constants.getOrDefault(m.group(2), m.group(2));
			rows.add(new String[] {key, unescape(m.group(3))});
		}
		return rows.toArray(new String[rows.size()][]);
	}

	public void writeBaseTerms(TranslationTerms terms) {
		write(terms, true);
	}

	public void writeTargetTerms(TranslationTerms terms) {
		write(terms, false);
	}

	/**
	 * Writes a compilable ListResourceBundle source named after the file, with the same choice of
	 * terms as PropertiesFile.buildPropertiesString: for the base every term with a key, for the
	 * target every term with a key and a target value.
	 */
	protected void write(TranslationTerms terms, boolean useBaseValue) {
		StringBuffer sbuf = new StringBuffer();
		if (getPackageName() != null) {
			sbuf.append("package " + getPackageName() + ";" + newline + newline);
		}
		sbuf.append("import java.util.ListResourceBundle;" + newline + newline
			+ "public class " + getClassname() + " extends ListResourceBundle" + newline + "{" + newline
			+ "\tpublic Object[][] getContents()" + newline + "\t{" + newline
			+ "\t\treturn contents;" + newline + "\t}" + newline + newline
			+ "\tprivate static final Object[][] contents =" + newline + "\t{" + newline);
		for (int i = 0; i < terms.size(); i++) {
			TranslationTerm term = terms.elementAt(i);
			String value = useBaseValue ? term.getBaseValue() : term.getTargetValue();
			if (!TextUtils.isStringNullEmptyOrBlank(term.getKey()) && (useBaseValue || !StringUtils.isEmpty(value))) {
				sbuf.append("\t\t{\"" + escape(term.getKey()) + "\", \"" + escape(StringUtils.defaultString(value)) + "\"}," + newline);
			}
		}
		sbuf.append("\t};" + newline + "}" + newline);
		try {
			FileWriter fw = new FileWriter(this);
			fw.write(sbuf.toString());
			fw.close();
		} catch (IOException e) {
			reportWriteIOException(e);
		}
	}

	/**
	 * Undoes the escapes of a Java string literal, except the backslash-u escapes, which stay as
	 * they are: the terms keep non-ASCII text in that form.
	 */
	static String unescape(String literal) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < literal.length(); i++) {
			char c = literal.charAt(i);
			if (c == '\\' && literal.charAt(i + 1) != 'u') {
				c = literal.charAt(++i);
				int pos = "btnfr".indexOf(c);
				c = (pos == -1) ? c : "\b\t\n\f\r".charAt(pos);
			}
			buf.append(c);
		}
		return buf.toString();
	}

	/**
	 * Escapes quotes, line breaks and every backslash that does not start a backslash-u escape.
	 */
	static String escape(String value) {
		return value.replaceAll("\\\\(?!u[0-9a-fA-F]{4})|\"", "\\\\$0").replace("\n", "\\n").replace("\r", "\\r");
	}
}
