/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.renlaria.gui;

class TableSorter$1 {}
