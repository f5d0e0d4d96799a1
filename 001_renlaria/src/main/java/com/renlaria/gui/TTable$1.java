/*
 * An empty class with no fields, methods or behaviour of its own.
 */
package com.renlaria.gui;

class TTable$1 {}
