package com.renlaria.util.doclets;

import java.util.StringTokenizer;

/**
 * String helpers for the doclets.
 */
public class StringHelper {

  /**
   * Returns the text with the characters that HTML and XML treat specially replaced by entities.
   */
  public static String escapeHTML(String text) {
    // The ampersand must be replaced first. Done later, it would turn the entities just added into
    // "&amp;lt;" and the like.
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;");
  }

  /**
   * Returns the tokens of the text between the delimiter characters; none for empty text.
   */
  public static String[] split(String text, String delimiters) {
    // Runs of delimiters give no empty tokens, so "a,,b" split on "," gives two tokens.
    StringTokenizer tokenizer = new StringTokenizer(text, delimiters);
    String[] tokens = new String[tokenizer.countTokens()];
    for (int i = 0; i < tokens.length; i++) {
      tokens[i] = tokenizer.nextToken();
    }
    return tokens;
  }
}
