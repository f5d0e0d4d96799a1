/*
 * Javadoc doclet that writes an XML metrics report for the packages named to javadoc. javadoc
 * calls optionLength and validOptions before start. start opens the UTF-8 file named by -file,
 * then writes, for each package, its first-sentence text, optional comment text, a Classes element
 * built by generateClasses, and counts of interfaces, abstract classes and concrete classes.
 * generateClasses calls generateConstructors, generateMethods and generateFields for each class
 * and prints the counts they return. The class counters and showCommentText are static state
 * shared by these calls, so the counters are reset at the start of every package.
 */
package com.renlaria.util.doclets;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.ConstructorDoc;
import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.PackageDoc;
import com.sun.javadoc.RootDoc;
import com.sun.javadoc.Tag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class XMLMetricsDoclet {

  /**
   * Set to true by validOptions for -showComments or by start for -comments; when true, elements
   * also get a CommentText child. Being static, it keeps its value for the rest of the JVM's life.
   */
  private static boolean showCommentText = false;

  /**
   * Class kind counters for the current package: zeroed in start, incremented by generateClasses
   * and printed after the Classes element.
   */
  static private int abstractClassCount = 0;
  static private int concreteClassCount = 0;
  static private int interfaceCount = 0;
  static private int packageCount = 0;

  /**
   * Returns false if the output file cannot be opened, otherwise true after the whole document is
   * written and closed.
   */
  public static boolean start(RootDoc root) {
    PrintStream printStream = null;
    PackageDoc[] packages;
    ClassDoc[] classes;
    int i, j;

    // Each option row holds the option name followed by its arguments as sized by optionLength, so
    // a -file row has the file name at index 1.
    String[][] options = root.options();

    //////////////////////////////////////////////////////
    //
    //  setup processing by parsing doclet output options
    //
    //////////////////////////////////////////////////////

    for (i = 0; i < options.length; i++) {
      String[] option = options[i];
      // printStream stays null unless a -file row is present; start depends on validOptions having
      // rejected runs without one.
      if (option[0].equalsIgnoreCase("-file")) {
        String fileName = option[1];
        File xmlFile = new File(fileName);

        // open a printStream for the XML output file.
        try {
          // Any IOException here, including an unsupported encoding name, which is an IOException
          // subtype, ends the doclet with false before any XML is written.
          FileOutputStream fileOutStream = new FileOutputStream(xmlFile);
          printStream = new PrintStream(fileOutStream, false, "UTF-8");
        } catch (IOException e) {
          System.out.println(e);
          System.out.println(
              "XMLMetricsDoclet could not open XML output file (" + fileName + ")");
          return false;
        }
      } else if (option[0].equals("-comments")) {
        showCommentText = true;
      }
    }

    ////////////////////////////////////////////////////
    //
    //  begin generating output file...
    //
    ////////////////////////////////////////////////////

    printStream.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    printStream.println("<JavadocMetrics>");

    packages = root.specifiedPackages();

    printStream.println("<Packages>");
    for (int counter = 0; counter < packages.length; counter++) {
      // Zeroed before generateClasses runs, so the counts printed after the Classes element cover
      // only this package's classes.
      interfaceCount = 0;
      abstractClassCount = 0;
      concreteClassCount = 0;

      printStream.println("<Package name=\"" + packages[counter].name() + "\">");

      // handle first sentence tags
      Tag[] firstSentenceTags;
      String commentText;
      String cleanCommentText;
      firstSentenceTags = packages[counter].firstSentenceTags();
      for (j = 0; j < firstSentenceTags.length; j++) {
        printStream.println("  <FirstSentence>");
        printStream.println(
                "    " + StringHelper.escapeHTML(firstSentenceTags[j].text()));
        printStream.println("  </FirstSentence>");
      }

      commentText = packages[counter].commentText();
      cleanCommentText = StringHelper.escapeHTML(commentText);
      if (showCommentText) {
        printStream.println("  <CommentText>");
        printStream.println("    " + cleanCommentText);
        printStream.println("  </CommentText>");
      }
      // Every ClassDoc returned here lands in exactly one of the three counters inside
      // generateClasses.
      classes = packages[counter].allClasses();

      printStream.println("<Classes>");
      generateClasses(classes, printStream);
      printStream.println("</Classes>");

      printStream.println("<InterfaceCount>" + interfaceCount + "</InterfaceCount>");
      printStream.println("<AbstractClassCount>" + abstractClassCount +
                          "</AbstractClassCount>");
      printStream.println("<ConcreteClassCount>" + concreteClassCount +
                          "</ConcreteClassCount>");
      printStream.println("</Package>");
    }
    printStream.println("</Packages>");
    printStream.println("</JavadocMetrics>");

    //  close the printStream
    printStream.flush();
    // Closing the PrintStream also closes the underlying FileOutputStream.
    printStream.close();

    return true;
  }

  /**
   * isInterface is tested before isAbstract because javadoc also reports interfaces as abstract;
   * with the order swapped, interfaces would be counted as Abstract.
   */
  private static void generateClasses(ClassDoc[] classes, PrintStream printStream) {

    for (int counter = 0; counter < classes.length; counter++) {
      Tag[] firstSentenceTags;
      String classType;
      String commentText;
      String cleanCommentText;
      int constructorCount, methodCount, fieldCount;
      int j;

      if (classes[counter].isInterface()) {
        classType = "Interface";
        interfaceCount++;
      } else if (classes[counter].isAbstract()) {
        classType = "Abstract";
        abstractClassCount++;
      } else {
        classType = "Concrete";
        concreteClassCount++;
      }

      constructorCount = methodCount = fieldCount = 0;

      printStream.println("<Class type=\"" + classType + "\" name=\"" +
                          classes[counter].name() + "\">");

      firstSentenceTags = classes[counter].firstSentenceTags();
      for (j = 0; j < firstSentenceTags.length; j++) {
        printStream.println("  <FirstSentence>");
        printStream.println(
            "    " + StringHelper.escapeHTML(firstSentenceTags[j].text()));
        printStream.println("  </FirstSentence>");
      }

      commentText = classes[counter].commentText();
      cleanCommentText = StringHelper.escapeHTML(commentText);
      if (showCommentText) {
        printStream.println("  <CommentText>");
        printStream.println("    " + cleanCommentText);
        printStream.println("  </CommentText>");
      }
      // Each generator prints its own element and returns how many members it saw; the counts are
      // printed only after all three have run.
      constructorCount = generateConstructors(classes[counter], printStream);
      methodCount = generateMethods(classes[counter], printStream);
      fieldCount = generateFields(classes[counter], printStream);

      printStream.println("  <ConstructorCount>" + constructorCount +
                          "</ConstructorCount>");
      printStream.println("  <MethodCount>" + methodCount + "</MethodCount>");
      printStream.println("  <FieldCount>" + fieldCount + "</FieldCount>");
      printStream.println("</Class>");
    }
  }

  /**
   * Writes one Constructor element per constructor, with its flat signature, a space-free
   * NcssSignature and first-sentence text, and returns constructors.length.
   */
  private static int generateConstructors(ClassDoc classDoc, PrintStream printStream) {
    ConstructorDoc[] constructors;
    Tag[] firstSentenceTags;
    String commentText;
    String cleanCommentText;
    String flatSignature;
    String ncssSignature;
    String[] tokens;
    int j, k, m;
    int constructorCount;

    constructors = classDoc.constructors();
    constructorCount = constructors.length;

    printStream.println("  <Constructors>");

    for (k = 0; k < constructors.length; k++) {
      firstSentenceTags = constructors[k].firstSentenceTags();

      printStream.println("    <Constructor name = \"" + constructors[k].name() + "\">");

      flatSignature = constructors[k].flatSignature();
      printStream.println("    <FlatSignature>" + StringHelper.escapeHTML(flatSignature.trim()) +
                          "</FlatSignature>");

      // If the split yields "(int," and "String)", the loop below joins them as "(int,String)".
      tokens = StringHelper.split(flatSignature, " ");

      // join the signature tokens without the separating spaces
      ncssSignature = null;
      if (tokens.length > 0) {
        for (m = 0; m < tokens.length; m++) {
          if (m == 0) {
            ncssSignature = tokens[m];
          } else {
            ncssSignature = ncssSignature + tokens[m];
          }
        }
      } else {
        // With no tokens the flat signature is used unchanged, so ncssSignature is never null when
        // it is trimmed below.
        ncssSignature = flatSignature;
      }

      printStream.println("    <NcssSignature>" + StringHelper.escapeHTML(ncssSignature.trim()) +
                          "</NcssSignature>");

      for (j = 0; j < firstSentenceTags.length; j++) {
        printStream.println("      <FirstSentence>");
        printStream.println(
            "        " + StringHelper.escapeHTML(firstSentenceTags[j].text()));
        printStream.println("      </FirstSentence>");
      }

      commentText = constructors[k].commentText();
      cleanCommentText = StringHelper.escapeHTML(commentText);
      if (showCommentText) {
        printStream.println("  <CommentText>");
        printStream.println("    " + cleanCommentText);
        printStream.println("  </CommentText>");
      }

      printStream.println("    </Constructor>");
    }

    printStream.println("  </Constructors>");

    return constructorCount;
  }

  /**
   * methodCount is methods.length, taken before the <clinit> check, so it counts every MethodDoc
   * returned, including any skipped below.
   */
  private static int generateMethods(ClassDoc classDoc, PrintStream printStream) {
    MethodDoc[] methods;
    Tag[] firstSentenceTags;
    String commentText;
    String cleanCommentText;
    String flatSignature;
    String ncssSignature;
    String[] tokens;
    int j, k, m;
    int methodCount;

    methods = classDoc.methods();
    methodCount = methods.length;

    printStream.println("  <Methods>");

    for (k = 0; k < methods.length; k++) {

      // don't document any of the static initializers
      if (!(methods[k].name().equals("<clinit>"))) {
        firstSentenceTags = methods[k].firstSentenceTags();

        // Both return values are discarded; these calls add nothing to the output.
        methods[k].parameters();
        methods[k].paramTags();

        printStream.println("    <Method name = \"" + methods[k].name() + "\">");

        // handle flat signatures
        flatSignature = methods[k].flatSignature();
        printStream.println("    <FlatSignature>" + StringHelper.escapeHTML(flatSignature.trim()) +
                            "</FlatSignature>");

        tokens = StringHelper.split(flatSignature, " ");

        // join the signature tokens without the separating spaces
        ncssSignature = null;
        if (tokens.length > 0) {
          for (m = 0; m < tokens.length; m++) {
            if (m == 0) {
              ncssSignature = tokens[m];
            } else {
              ncssSignature = ncssSignature + tokens[m];
            }
          }
        } else {
          ncssSignature = flatSignature;
        }

        printStream.println("    <NcssSignature>" + StringHelper.escapeHTML(ncssSignature.trim()) +
                            "</NcssSignature>");

        // handle any first sentence tags for the Method
        for (j = 0; j < firstSentenceTags.length; j++) {
          printStream.println("      <FirstSentence>");
          printStream.println(
                  "          " + StringHelper.escapeHTML(firstSentenceTags[j].text()));
          printStream.println("      </FirstSentence>");

          commentText = methods[k].commentText();
          cleanCommentText = StringHelper.escapeHTML(commentText);
          if (showCommentText) {
            printStream.println("  <CommentText>");
            printStream.println("    " + cleanCommentText);
            printStream.println("  </CommentText>");
          }
        }
        printStream.println("    </Method>");
      }
    }
    printStream.println("  </Methods>");
    return methodCount;
  }

  /**
   * Writes each field's first-sentence text and then every tag as a name/value pair, and returns
   * fields.length.
   */
  private static int generateFields(ClassDoc classDoc, PrintStream printStream) {
    Tag[] firstSentenceTags;
    FieldDoc[] fields;
    Tag[] fieldTags;
    int j, k;
    int fieldCount;

    printStream.println("  <Fields>");

    fields = classDoc.fields();
    fieldCount = fields.length;

    for (j = 0; j < fields.length; j++) {
      printStream.println("    <Field name=\"" + fields[j].name() + "\">");

      // first sentence tags
      firstSentenceTags = fields[j].firstSentenceTags();
      for (k = 0; k < firstSentenceTags.length; k++) {
        String commentText;
        String cleanCommentText;

        printStream.println("     <FirstSentence>");
        printStream.println(
                "       " + StringHelper.escapeHTML(firstSentenceTags[k].text()));
        printStream.println("     </FirstSentence>");

        // As in generateMethods, CommentText is printed once per first-sentence tag, so it appears
        // only for fields that have first-sentence text.
        commentText = fields[j].commentText();
        cleanCommentText = StringHelper.escapeHTML(commentText);
        if (showCommentText) {
          printStream.println("  <CommentText>");
          printStream.println("    " + cleanCommentText);
          printStream.println("  </CommentText>");
        }
      }

      // handle tags for each of the fields
      fieldTags = fields[j].tags();
      // Each tag yields a FieldTagName holding the raw tag name, printed unescaped, and a
      // FieldTagValue holding its escaped text.
      for (k = 0; k < fieldTags.length; k++) {
        printStream.println("       <FieldTagName>");
        printStream.println("         " + fieldTags[k].name());
        printStream.println("       </FieldTagName>");

        printStream.println("       <FieldTagValue>");
        // Tag text is escaped, like the first-sentence text.
        printStream.println("          " + StringHelper.escapeHTML(fieldTags[k].text()));
        printStream.println("       </FieldTagValue>");
      }
      printStream.println("     </Field>");
    }
    printStream.println("  </Fields>");
    return fieldCount;
  }

  /**
   * This method is called to validate the options given
   * when doclet was called by javadoc
   */
  public static boolean validOptions(String options[][], DocErrorReporter reporter) {
    // Exactly one -file is accepted: a second one reports an error and returns false at once, and
    // none at all prints usage and returns false.
    boolean foundFileOption = false;

    for (int i = 0; i < options.length; i++) {
      String[] opt = options[i];
      if (opt[0].equalsIgnoreCase("-file")) {
        if (foundFileOption) {
          reporter.printError("XMLMetricsDoclet Only one '-file' option allowed.");
          return false;
        } else {
          foundFileOption = true;
        }
      } else if (opt[0].equalsIgnoreCase("-showComments")) {
        // Setting the flag here means it is already true when javadoc later calls start.
        showCommentText = true;
      }
    }
    if (!foundFileOption) {
      reporter.printError("Please specify option(s):");
      reporter.printError("\t-file [XML output filename]");
    }
    return foundFileOption;
  }

  /**
   * Returns the number of arguments for the options
   */
  public static int optionLength(String option) {
    // Lengths include the option name itself: -file takes one value and so returns 2,
    // -showComments is a bare flag and returns 1, and 0 tells javadoc the option is not one this
    // doclet knows.
    if (option.equalsIgnoreCase("-file")) {
      return 2;
    } else if (option.equalsIgnoreCase("-showComments")) {
      return 1;
    } else {
      return 0;
    }
  }
}
