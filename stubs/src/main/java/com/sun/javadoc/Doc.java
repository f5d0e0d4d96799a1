// Stand-in for the com.sun.javadoc API that JDK 13 removed; only the members XMLMetricsDoclet calls.
package com.sun.javadoc;

import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.Element;

import com.sun.source.doctree.BlockTagTree;
import com.sun.source.doctree.DocCommentTree;
import com.sun.source.doctree.DocTree;
import com.sun.source.doctree.InlineTagTree;

import jdk.javadoc.doclet.DocletEnvironment;

/**
 * An element and its documentation comment, read through the javadoc tool's DocTrees.
 */
public class Doc {

	final Element element;
	final DocletEnvironment env;

	Doc(Element element, DocletEnvironment env) {
		this.element = element;
		this.env = env;
	}

	public String name() {
		return element.getSimpleName().toString();
	}

	/** The main description, without block tags; inline tags as written. */
	public String commentText() {
		StringBuilder text = new StringBuilder();
		if (comment() != null) {
			comment().getFullBody().forEach(text::append);
		}
		return text.toString();
	}

	/** The first sentence as "Text" tags with the inline tags between them. */
	public Tag[] firstSentenceTags() {
		List<Tag> tags = new ArrayList<>();
		StringBuilder text = new StringBuilder();
		for (DocTree tree : comment() == null ? List.<DocTree>of() : comment().getFirstSentence()) {
			if (tree instanceof InlineTagTree) {
				if (text.length() > 0) {
					tags.add(new Tag("Text", text.toString()));
					text.setLength(0);
				}
				String name = ((InlineTagTree) tree).getTagName();
				String s = tree.toString();
				tags.add(new Tag("@" + name, s.substring(name.length() + 2, s.length() - 1).trim()));
			} else {
				text.append(tree);
			}
		}
		if (text.length() > 0) {
			tags.add(new Tag("Text", text.toString()));
		}
		return tags.toArray(new Tag[0]);
	}

	/** The block tags of the given name (as "@param"), or all of them when name is null. */
	Tag[] blockTags(String name) {
		List<Tag> tags = new ArrayList<>();
		for (DocTree tree : comment() == null ? List.<DocTree>of() : comment().getBlockTags()) {
			String tagName = "@" + ((BlockTagTree) tree).getTagName();
			if (name == null || name.equals(tagName)) {
				tags.add(new Tag(tagName, tree.toString().substring(tagName.length()).trim()));
			}
		}
		return tags.toArray(new Tag[0]);
	}

	private DocCommentTree comment() {
		return env.getDocTrees().getDocCommentTree(element);
	}
}
