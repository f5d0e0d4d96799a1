/*
 * Static helpers over JDOM: one loads a classpath resource into a Document with a non-validating
 * SAXBuilder, and the others search a parent's direct children by element name, optionally
 * matching a "name" attribute. Lookups return null or false when nothing matches.
 */
package com.renlaria.util.xml;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class JDOMUtility {
   private JDOMUtility() {}

   public static Document getDocument(String resourceName) {
      // Class.getResource resolves a name without a leading "/" relative to this class's package.
      URL url = JDOMUtility.class.getResource(resourceName);
      Document doc = null;
      SAXBuilder builder = new SAXBuilder(false);
      try {
         doc = builder.build(url);
      } catch (JDOMException ex) {
         // The stack trace is copied into the message so the unchecked RuntimeException still
         // carries the parse failure details.
         StringWriter sw = new StringWriter();
         PrintWriter pw = new PrintWriter(sw);
         ex.printStackTrace(pw);
         String message = ex.getMessage() + "\n" + sw.toString();
         throw new RuntimeException(message);
      } 

      return doc;
   }

   public static Element getRootElement(Document doc) {
      Element rootEl = doc.getRootElement();
      return rootEl;
   }

   public static boolean containsNamedElement(Element theParentHandle, String elementName) {
      List childElementList = theParentHandle.getChildren(elementName);
      // getChildren sees only direct children, so grandchildren with this name do not count.
      if (childElementList.size() == 0) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Returns the first direct child named elementName whose "name" attribute equals elementValue.
    * Each such child must have a "name" attribute, since its value is read without a null check.
    */
   public static Element getElementByName(Element theParentHandle, String elementName, String elementValue) {
      Element childHandle;
      List childElementList = theParentHandle.getChildren(elementName);
      String tempName;

      for (Iterator iterator = childElementList.iterator(); iterator.hasNext(); ) {
         childHandle = (Element) iterator.next();
         Attribute childNameAtr = childHandle.getAttribute("name");
         tempName = childNameAtr.getValue();
         if (tempName.equals(elementValue)) {
            return childHandle;
         }
      }

      return null;
   }

   public static Element getElement(Element theParentHandle, String elementName) {
      Element childHandle;
      List childElementList = theParentHandle.getChildren(elementName);
      Iterator iterator = childElementList.iterator();
      // Only the first matching child is returned, in document order.
      if (iterator.hasNext()) {
         childHandle = (Element) iterator.next();
      } else {
         return null;
      }
      return childHandle;
   }
}
