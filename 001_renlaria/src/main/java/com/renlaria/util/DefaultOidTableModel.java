/*
 * A read-only DefaultTableModel that also keeps per-row oid strings and object types and optional
 * per-column classes in parallel arrays beside the table data. Column classes must be set after
 * the data is in place, because setColumnClasses checks their count against getColumnCount. When
 * no column classes are set, every column reports String.
 */
package com.renlaria.util;

import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Category;

public class DefaultOidTableModel extends DefaultTableModel implements OidTableModel {
	/**
	 * The class object is looked up once through classForName and cached in
	 * defaultOidTableModelClass, then its name names the logger.
	 */
	private static Category logCategory = Category.getInstance((DefaultOidTableModel.defaultOidTableModelClass == null ? (DefaultOidTableModel.defaultOidTableModelClass = classForName("com.renlaria.util.DefaultOidTableModel")) : DefaultOidTableModel.defaultOidTableModelClass).getName());

	/**
	 * Null means every column reports String; otherwise there is one entry per column, indexed by
	 * column.
	 */
	private Class[] columnClasses;
	/**
	 * Indexed by row, but the length is never checked against the row count.
	 */
	private String[] oids;
	private Object[] objectTypes;
	
	
	public DefaultOidTableModel() {
		super();
	}

	
	public DefaultOidTableModel(Object[][] tableData, Object[] columnNames) {
		super(tableData, columnNames);
	}


	public DefaultOidTableModel(Object[][] tableData, Object[] columnNames, Class[] pColumnClasses) {
		// Calls the two-argument constructor first so the columns exist before setColumnClasses
		// counts them.
		this(tableData, columnNames);
		this.setColumnClasses(pColumnClasses);
	}

	
	public DefaultOidTableModel(Object[][] tableData, Object[] columnNames, Class[] pColumnClasses, String[] pOids) {
		this(tableData, columnNames, pColumnClasses);
		this.setOids(pOids);
	}

	
	public DefaultOidTableModel(Object[][] tableData, Object[] columnNames, Class[] pColumnClasses, String[] pOids, Object[] pObjectTypes) {
		this(tableData, columnNames, pColumnClasses, pOids);
		this.setObjectTypes(pObjectTypes);
	}

	
	/**
	 * Cells are not editable.
	 */
	public boolean isCellEditable(int row, int col) {
		return false;
	}
	

	public Class getColumnClass(int col) {
		boolean useArray = this.columnClasses != null;
		Class c;
		if (useArray) {
			// No bounds check: a column beyond the array's length throws
			// ArrayIndexOutOfBoundsException.
			c = this.columnClasses[col];
		} else {
			// The String class is looked up on first use and cached in stringClass for later
			// calls.
			if (stringClass == null) {
				c = classForName("java.lang.String");
				stringClass = c;
			} else {
				c = stringClass;
			}
		}
		return c;
	}

	
	public void setColumnClasses(Class[] theColumnClasses) {
		// A null array throws NullPointerException here, before the count check.
		int paramSize = theColumnClasses.length;
		int numCols = this.getColumnCount();
		// For example, a table with 3 columns and 2 classes logs this message and throws, and the
		// earlier columnClasses stay as they were.
		if (paramSize != numCols) {
			String msg = "Number of table columns does not equal number of class types passed to setcolumnClasses().\n\nNumber of columns:        " + numCols + "\nNumber of classes passed: " + paramSize + "\n\n";
			getLog().error(msg);
			throw new IllegalArgumentException(msg);
		} else {
			this.columnClasses = theColumnClasses;
		}
	}


	private static Category getLog() {
		return logCategory;
	}

	
	public Object getObjectType(int row) {
		// Returns null when no types are set, but a row beyond the array's length throws.
		return this.objectTypes != null ? this.objectTypes[row] : null;
	}


	public Object[] getObjectTypes() {
		return this.objectTypes;
	}

	
	public void setObjectTypes(Object[] theObjectTypes) {
		this.objectTypes = theObjectTypes;
	}

	
	public String getOid(int row) {
		// Unlike getObjectType, an out-of-range row returns null: with 2 oids, row 5 gives null.
		boolean useOidsArray = this.oids != null && 0 <= row && row < this.oids.length; 
		return useOidsArray ? this.oids[row] : null;
	}


	public String[] getOids() {
		return this.oids;
	}

	
	public void setOids(String[] theOids) {
		this.oids = theOids;
	}

	
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Turns the checked exception into an error, so the static initialisers that call this
            // need no try block.
            throw new NoClassDefFoundError(ex.getMessage());
        }
	}


	static Class defaultOidTableModelClass;
	static Class stringClass;

}
