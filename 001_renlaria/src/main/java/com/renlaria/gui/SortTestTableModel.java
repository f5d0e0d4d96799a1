/*
 * Serves a fixed table of six rows and six columns of sample strings, integers, longs, dates,
 * floats and doubles for exercising table sorting. getValueAt picks the static array by column and
 * indexes it by row. getColumnClass returns each column's Class object so a table can choose a
 * matching renderer and comparison. Those Class objects are looked up by name once, during static
 * initialization, and cached in static fields.
 */
package com.renlaria.gui;

import com.renlaria.util.DateTimeUtils;

import java.util.Date;

import javax.swing.table.AbstractTableModel;

class SortTestTableModel
    extends AbstractTableModel
{
    private static String[] colNames = {"Strings",
                                        "Integers",
                                        "Longs",
                                        "Dates",
                                        "Floats",
                                        "Doubles"
    };


    /**
     * Each entry loads its class only if the cache field is still null and stores the result
     * there. The qualified names permit these forward references, and because the cache fields
     * declared below have no initializers, the values stored here are not overwritten when those
     * declarations are reached.
     */
    private static Class[] colClasses = {
        SortTestTableModel.stringClass == null
        ? (SortTestTableModel.stringClass = classForName("java.lang.String"))
        : SortTestTableModel.stringClass,
        SortTestTableModel.integerClass == null
        ? (SortTestTableModel.integerClass = classForName("java.lang.Integer"))
        : SortTestTableModel.integerClass,
        SortTestTableModel.longClass == null
        ? (SortTestTableModel.longClass = classForName("java.lang.Long"))
        : SortTestTableModel.longClass,
        SortTestTableModel.dateClass == null
        ? (SortTestTableModel.dateClass = classForName("java.util.Date"))
          : SortTestTableModel.dateClass,
        SortTestTableModel.floatClass == null
        ? (SortTestTableModel.floatClass = classForName("java.lang.Float"))
          : SortTestTableModel.floatClass,
        SortTestTableModel.doubleClass == null
        ? (SortTestTableModel.doubleClass = classForName("java.lang.Double"))
          : SortTestTableModel.doubleClass
    };


    /**
     * Equals the length of every data array below; a row index of 6 or more makes getValueAt throw
     * ArrayIndexOutOfBoundsException.
     */
    final static int NUMROWS = 6;
    /**
     * Every column ends with a null row, so sorting also shows where empty cells go; here 100
     * appears twice to test equal keys.
     */
    static Integer[] integers = {new Integer(100),
                                 new Integer(0),
                                 new Integer(1),
                                 new Integer(100),
                                 new Integer(-50),
                                 null
    };

    static Long[] longs = {new Long(-50),
                           new Long(0),
                           new Long(1),
                           new Long(100),
                           new Long(100),
                           null
    };

    static Float[] floats = {new Float(0),
                             new Float(-100),
                             new Float(.12),
                             new Float(-50),
                             new Float(100),
                             null
    };

    static Double[] doubles = {new Double(-100),
                               new Double(.12),
                               new Double(0),
                               new Double(100),
                               new Double(-50),
                               null
    };

    /**
     * The strings differ only by letter case, spacing or a leading space, so their sorted order
     * shows how string comparison treats those differences.
     */
    static String[] strings = {"aaa",
                               " aaa",
                               "aa z",
                               "ZZZ",
                               "AAA",
                               null
    };

    static Date[] dates = {
        DateTimeUtils.createDate(2000, 1, 1),
        DateTimeUtils.createDate(2000, 2, 1),
        DateTimeUtils.createDate(1999, 12, 31),
        DateTimeUtils.createDate(1776, 7, 4),
        DateTimeUtils.createDate(1944, 6,  6),
        null
    };



      // Cached Class objects for the column classes.


     static Class stringClass;
     static Class integerClass;
     static Class longClass;
     static Class dateClass;
     static Class floatClass;
     static Class doubleClass;


     public Object getValueAt(int row, int col)
     {
         Object retobj = null; 
	 // A column outside 0 to 5 matches no case and yields null.
	 switch (col) {
             case 0 : retobj = strings[row]; break;
             case 1 : retobj = integers[row]; break;
             case 2 : retobj = longs[row]; break;
             case 3 : retobj = dates[row]; break;
             case 4 : retobj = floats[row]; break;
             case 5 : retobj = doubles[row]; break;
         }
         return retobj;
    }


    public int getColumnCount()
    {
        return colNames.length;
    }


    public String getColumnName(int col)
    {
        return colNames[col];
    }


    public int getRowCount()
    {
        return NUMROWS;
    }


    public Class getColumnClass(int col)
    {
        return colClasses[col];
    }


    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, which is unchecked, so the
     * lookup can run inside the static field initializer above.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }


      
}
