/*
 * Column-visibility helper for CxFilterTable that re-declares two lookups from
 * ColumnVisibilityHelper, each returning the superclass result unchanged.
 */
package com.renlaria.gui.filtertable;

import com.renlaria.gui.table.ColumnVisibilityHelper;

import java.util.Set;

import javax.swing.JTable;

public class MyColumnVisibilityHelper extends ColumnVisibilityHelper {

    public MyColumnVisibilityHelper(JTable table) {
        super(table);
    }


    public String[] getVisibleColumnNames() {
        return super.getVisibleColumnNames();
    }


    public Set getAllColumnNames() {
        return super.getAllColumnNames();
    }

}
