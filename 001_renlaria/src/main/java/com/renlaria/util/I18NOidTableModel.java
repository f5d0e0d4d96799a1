/*
 * Translates headings and string values through the inherited wrapper logic, while the oid and
 * object-type queries pass straight through to the wrapped model. The constructors take an
 * OidTableModel, which getOriginalOidModel casts back to reach those queries.
 */
package com.renlaria.util;

import java.io.Serializable;

import org.apache.log4j.Category;

public class I18NOidTableModel extends DefaultI18NTableModel implements OidTableModel, Serializable {
	/**
	 * The class object is looked up once and cached in i18nOidTableModelClass to name this class's
	 * logger.
	 */
	private static Category logCategory = Category.getInstance((I18NOidTableModel.i18nOidTableModelClass == null ? (I18NOidTableModel.i18nOidTableModelClass = classForName("com.renlaria.util.I18NOidTableModel")) : I18NOidTableModel.i18nOidTableModelClass).getName());

	public I18NOidTableModel(OidTableModel theOidTableModel, String[] theHeadingBundleClassNames, String[] theDataBundleClassNames) {
		super(theOidTableModel, theHeadingBundleClassNames, theDataBundleClassNames);
	}

	
	public I18NOidTableModel(OidTableModel theOidTableModel, String theHeadingBundleClassName, String[] theDataBundleClassNames) {
		super(theOidTableModel, theHeadingBundleClassName, theDataBundleClassNames);
	}

	
	private static Category getLog() {
		return logCategory;
	}

	
	public Object getObjectType(int row) {
		return this.getOriginalOidModel().getObjectType(row);
	}


	public Object[] getObjectTypes() {
		return this.getOriginalOidModel().getObjectTypes();
	}


	public String getOid(int row) {
		return this.getOriginalOidModel().getOid(row);
	}


	public String[] getOids() {
		return this.getOriginalOidModel().getOids();
	}


	protected OidTableModel getOriginalOidModel() {
		// Throws ClassCastException if the wrapped model has been replaced by one that is not an
		// OidTableModel.
		return (OidTableModel) this.getOriginalModel();
	}
	
	
	/**
	 * Column names come from getColumnName, so the listing shows translated headings after
	 * localize has run and the raw names before.
	 */
	public String toString() {
		StringBuffer sbuf = new StringBuffer();
		
		sbuf.append(
			this.getClass().getName() + ":\n" +
			"   Rows:    " + this.getRowCount() + "\n" +
			"   Columns (" + this.getColumnCount() + "):\n");
		
		for (int i = 0 ; i < this.getColumnCount(); i++) {
			sbuf.append("      " + this.getColumnName(i) + "\n");
		}
		
		return sbuf.toString();
	}


	static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Turns the checked exception into an error so the static logger initialiser needs no
            // try block.
            throw new NoClassDefFoundError(ex.getMessage());
        }
	}


	static Class i18nOidTableModelClass;

}
