/*
 * Declares a single cleanup() method, with no arguments and no result, for classes to implement.
 */
package com.renlaria.gui;

public interface Cleanup {
    public void cleanup();
}
