package com.renlaria.util;

import javax.swing.table.TableModel;

/**
 * A table model whose rows each stand for an object with an oid and an object type.
 */
public interface OidTableModel extends TableModel {

	/**
	 * row is a row index of this table model, counted from 0.
	 */
	public String getOid(int row);

	public String[] getOids();

	public Object getObjectType(int row);

	public Object[] getObjectTypes();

}
