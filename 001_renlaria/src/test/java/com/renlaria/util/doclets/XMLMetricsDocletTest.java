/*
 * Runs XMLMetricsDoclet through the system documentation tool on a small test package and checks
 * the XML file it writes. It also checks that the tool is refused when -file is missing or given
 * twice. The tool's messages are collected in output, and every assertion prints them when it
 * fails.
 */
package com.renlaria.util.doclets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Runs XMLMetricsDoclet through the javadoc stand-in (stubs/) on the test package in
 * src/test/resources/doclet/metrics: an interface, an abstract class and a concrete class.
 */
public class XMLMetricsDocletTest {

  /**
   * Receives both the tool's normal and error output, and keeps gathering it across calls within
   * one test.
   */
  private final ByteArrayOutputStream output = new ByteArrayOutputStream();

  /**
   * Puts the six fixed arguments before the given options and returns the tool's exit code, where
   * 0 means success.
   */
  private int javadoc(String... options) {
    String[] args = new String[options.length + 6];
    System.arraycopy(new String[] {"-doclet", "com.renlaria.stubs.LegacyDocletHost", "-package",
        "-sourcepath", "src/test/resources/doclet", "metrics"}, 0, args, 0, 6);
    System.arraycopy(options, 0, args, 6, options.length);
    return ToolProvider.getSystemDocumentationTool().run(null, output, output, args);
  }

  @Test
  public void writesCountsAndFirstSentences() throws Exception {
    File file = File.createTempFile("metrics", ".xml");
    // The temporary file is removed when the JVM exits.
    file.deleteOnExit();
    assertEquals(output.toString(), 0, javadoc("-file", file.getPath()));
    Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    String[][] expected = {
      {"Package[@name='metrics']/InterfaceCount", "1"},
      {"Package/AbstractClassCount", "1"},
      {"Package/ConcreteClassCount", "1"},
      {"Class[@name='Shape']/@type", "Interface"},
      {"Class[@name='Shape']/FirstSentence", "Something with an area."},
      {"Class[@name='Shape']/MethodCount", "1"},
      {"Class[@name='Shape']/FieldCount", "1"},
      {"Class[@name='Named']/@type", "Abstract"},
      {"Class[@name='Named']/ConstructorCount", "1"},
      {"Method[@name='rename']/FlatSignature", "(Map<String,Integer>)"},
      {"Class[@name='Named']/Fields/Field[@name='name']/FirstSentence", "The name."},
      {"Class[@name='Square']/@type", "Concrete"},
      {"Class[@name='Square']/ConstructorCount", "1"},
      {"Class[@name='Square']/MethodCount", "2"},
      {"Class[@name='Square']/FieldCount", "1"},
      {"Constructor[@name='Square']/FlatSignature", "(String, double)"},
      {"Constructor[@name='Square']/NcssSignature", "(String,double)"},
      {"Constructor[@name='Square']/FirstSentence", "Makes a square of the given name and side."},
      {"Class[@name='Square']//Method[@name='area']/FirstSentence",
          "Returns the <i>side</i> times the side."},
    };
    for (String[] path : expected) {
      // Each path is prefixed with "//", so it matches anywhere in the document. For example,
      // "Class[@name='Shape']/MethodCount" must yield "1". An unmatched path evaluates to "",
      // which fails the comparison.
      assertEquals(path[0], path[1],
          XPathFactory.newInstance().newXPath().evaluate("//" + path[0], xml).trim());
    }
  }

  @Test
  public void refusesMissingOrSecondFile() {
    // With no -file option the run fails and prints the usage line for -file.
    assertNotEquals(0, javadoc());
    assertTrue(output.toString(), output.toString().contains("-file [XML output filename]"));
    // Output has gathered since the first call, so this check looks at the text from both runs.
    assertNotEquals(0, javadoc("-file", "a.xml", "-file", "b.xml"));
    assertTrue(output.toString(), output.toString().contains("Only one '-file' option allowed."));
    // Neither named file may be created when the options are refused. The paths are relative to
    // the working directory.
    assertTrue(!new File("a.xml").exists() && !new File("b.xml").exists());
  }
}
