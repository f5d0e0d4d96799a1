package com.renlaria.rosetta;

import com.renlaria.gui.TMessageDialog;
import com.renlaria.util.TextUtils;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Models the Java source of a ListResourceBundle subclass. Its contents array holds rows such as
 * {"KEY", "text"} or {KEY, "text"}, where KEY is a String constant of the class.
 *
 * @see RosettaFile
 * @see ClassFile
 */
class JavaFile extends RosettaFile {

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
		// A base load has already emptied the terms, so an unreadable file leaves none.
		if (rows == null) {
			String msg = TextUtils.getFormattedString(RosettaRes.getBundle(), "FILE_ERROR_WHILE_IMPORTING", getFullClassname());
			TMessageDialog.showError(msg, (String) null, Main.getView());
			return;
		}
		for (int i = 0; i < rows.length; i++) {
			// The lookup comes before the add, so on a base load a found term means the key
			// appeared earlier, and both copies are flagged.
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
		// Runs only for target loads. It flags every term whose target is still empty, including
		// one that the file itself left empty.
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
		List tokens = new ArrayList();
		try {
			FileReader in = new FileReader(this);
			StringBuffer buf = new StringBuffer();
			for (int c; (c = in.read()) != -1;) {
				buf.append((char) c);
			}
			in.close();
			// The tokenizer undoes escapes; doubled, backslash-u escapes stay, as the terms hold them.
			StreamTokenizer st = new StreamTokenizer(new StringReader(TextUtils.replace(buf.toString(), "\\u", "\\\\u")));
			// Underscore is not a word character by default. Digits and dots already continue a
			// word, so KEY_NAME and a dotted package name each stay one token.
			st.wordChars('_', '_');
			// '/' is a comment character by default. Making it ordinary lets the two comment
			// styles below handle comments.
			st.ordinaryChar('/');
			st.slashSlashComments(true);
			st.slashStarComments(true);
			while (st.nextToken() != StreamTokenizer.TT_EOF) {
				// One-character tokens stay as they are, and quoted strings keep a leading quote
				// to tell them from words: {"A", "x"} gives {, "A, ",", "x, }.
				tokens.add((st.sval == null) ? "" + (char) st.ttype : (st.ttype == '"') ? '"' + st.sval : st.sval);
			}
		} catch (IOException e) {
			return null;
		}
		// Blanks for the look-ahead past the last token
		for (int i = 0; i < 6; i++) {
			tokens.add("");
		}
		String[] t = (String[]) tokens.toArray(new String[tokens.size()]);
		HashMap constants = new HashMap();
		int start = -1;
		// The look-ahead reaches t[i + 5], and the six blanks keep every index in range.
		for (int i = 0; i < t.length - 6; i++) {
			// Joined pairs such as "static final" match a constant declaration at the token after
			// any access modifier.
			String modifiers = t[i] + " " + t[i + 1];
			if (t[i].equals("package") && t[i + 2].equals(";")) {
				setPackageName(t[i + 1]);
			} else if ((modifiers.equals("static final") || modifiers.equals("final static")) && t[i + 2].equals("String")
				&& t[i + 4].equals("=") && t[i + 5].startsWith("\"")) {
				// Only a constant set to one literal is recorded, without its quote. A later
				// declaration of the same name overwrites it.
				constants.put(t[i + 3], t[i + 5].substring(1));
			} else if (start == -1 && t[i].equals("contents") && t[i + 1].equals("=") && t[i + 2].equals("{")) {
				// Only the first contents array counts.
				start = i + 3;
			}
		}
		if (start == -1) {
			return null;
		}
		List rows = new ArrayList();
		// A row is { key , "value" } with an optional comma, so the step is 6 or 5. The closing }
		// or any other shape, such as "a" + "b", ends the rows.
		for (int i = start; t[i].equals("{") && t[i + 2].equals(",") && t[i + 3].startsWith("\"") && t[i + 4].equals("}");
			i += t[i + 5].equals(",") ? 6 : 5) {
			// A quoted key loses its quote. A name that is not a known constant is kept as
			// written.
			String key = t[i + 1].startsWith("\"") ? t[i + 1].substring(1) : (String) constants.get(t[i + 1]);
			rows.add(new String[] {(key != null) ? key : t[i + 1], t[i + 3].substring(1)});
		}
		// An array with no rows gives an empty result, not null.
		return (String[][]) rows.toArray(new String[rows.size()][]);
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
			// Base output keeps keyed terms with empty values and writes them as "". Target output
			// leaves them out.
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
	 * Escapes quotes, line breaks and every backslash that does not start a backslash-u escape.
	 */
	static String escape(String value) {
		return value.replaceAll("\\\\(?!u[0-9a-fA-F]{4})|\"", "\\\\$0").replace("\n", "\\n").replace("\r", "\\r");
	}
}
