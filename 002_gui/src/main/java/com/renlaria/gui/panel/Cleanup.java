/*
 * Declares a single no-argument callback, cleanup, that returns nothing.
 */
package com.renlaria.gui.panel;

public interface Cleanup
{
	void cleanup();
}
