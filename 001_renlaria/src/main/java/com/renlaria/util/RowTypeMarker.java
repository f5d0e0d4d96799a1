package com.renlaria.util;

/**
 * Marks the type of a table row.
 */
public interface RowTypeMarker {
}
