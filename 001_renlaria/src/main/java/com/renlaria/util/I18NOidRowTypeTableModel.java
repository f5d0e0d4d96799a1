/*
 * Adds a RowTypeMarker per row to the translating oid table model, kept in an array given at
 * construction and indexed by row.
 */
package com.renlaria.util;

public class I18NOidRowTypeTableModel extends I18NOidTableModel implements RowTypeTableModel {

	public I18NOidRowTypeTableModel(OidTableModel theOidTableModel, String[] theHeadingBundleClassNames, String[] theDataBundleClassNames, RowTypeMarker[] theRowTypes) {
		super(theOidTableModel, theHeadingBundleClassNames, theDataBundleClassNames);
		rowTypes = theRowTypes;
	}


	public I18NOidRowTypeTableModel(OidTableModel theOidTableModel, String theHeadingBundleClassName, String[] theDataBundleClassNames, RowTypeMarker[] theRowTypes) {
		super(theOidTableModel, theHeadingBundleClassName, theDataBundleClassNames);
		rowTypes = theRowTypes;
	}


	public RowTypeMarker getRowType(int row) {
		// The array is stored as given and never checked against the row count, so a row beyond
		// its length throws ArrayIndexOutOfBoundsException.
		return rowTypes[row];
	}
	
	
	public RowTypeMarker[] getRowTypes() {
		return rowTypes;
	}


	private RowTypeMarker[] rowTypes;
	
}
