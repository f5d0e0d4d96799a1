/*
 * Authorizer that grants every request; all instances compare equal, so they share one constant
 * hash code.
 */
package com.renlaria.gui;

/**
 * authorizer that always allows.
 */
class DefaultGUIAuthorizer implements GUIAuthorizer {
   public boolean isAllowed() {
      return true;
   }
   
   public boolean equals(Object o) {
      return o instanceof DefaultGUIAuthorizer;
   }
   
   public int hashCode() {
      return 1;
   }
}
