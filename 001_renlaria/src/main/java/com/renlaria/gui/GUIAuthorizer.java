/*
 * Declares one yes-or-no check, isAllowed(), for implementations to answer.
 */
package com.renlaria.gui;

public interface GUIAuthorizer {
  boolean isAllowed();
}
