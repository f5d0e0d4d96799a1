package com.renlaria.util;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * <code>TableModel</code> which displays the contents of a <code>Map</code>.
 */
public class MapTableModel extends AbstractTableModel {

    /**
     * The <code>Map</code> whose contents are to be displayed
     * in the table.
     */
    private Map theMap;

    /**
     * The <code>Set</code> of key-value pairs which will be
     * displayed in the table.
     *
     * It is a view of <code>theMap</code>; row offsets index into
     * this <code>Set</code>.
     */
    private Set entrySet;

    /** User-friendly name for key column. */
    public static int KEY_COLUMN = 0;

    /** User-friendly name for value column. */
    public static int VALUE_COLUMN = 1;

    /** Public constructor which makes one of these objects. */
    public MapTableModel(Map aMap)  {
        super();
        // The map is held by reference, not copied, so outside changes show up in the table, but
        // listeners are not notified of them.
        theMap = aMap;

        // keep a reference to the entry Set of the Map
        //
        entrySet = theMap.entrySet();
    }

    /** Returns the <code>Map</code> size. */
    public int getRowCount() {
        return theMap.size();
    }

    /** Returns the number of columns:  Always 2. */
    public int getColumnCount() {
        return 2;
    }

    public String getColumnName(int col) {
        return (col == KEY_COLUMN ? "Key" : "Value");
    }

    public boolean isCellEditable(int row, int col) {
        return true;
    }

   /**
    * Returns a <code>Map.Entry</code> based on the <code>Map.Entry</code> in the
    * <code>Map</code> at the location which we want to display in
    * the <code>JTable</code> row of interest.
    *
    * @param offset the offset in the <code>theMap</code> <code>Set</code>
    *               corresponding to the desired <code>Map.Entry</code>
    * @return the desired <code>Map.Entry</code>
    */
    public Map.Entry getMapEntry(int offset) {
        // Builds a new array on every call, making each cell access O(n); offsets beyond size
        // throw ArrayIndexOutOfBoundsException.
        return (Map.Entry) (entrySet.toArray()[offset]);
    }

    public Object getValueAt(int row, int col) {
        return (col == KEY_COLUMN) ? getKey(row) : getValue(row);
    }

    /**
    * Handles keys and values appropriately.
    *
    * Assumes that <code>row</code> corresponds to an index in the
    * <code>entrySet</code> used for this <code>MapTableModel</code>.
    *
    * We ignore changes which aren't really changes, avoiding somewhat
    * the offense due to modifying the keys in the underlying
    * <code>Map</code> through a view of the <code>Map</code> through a
    * <code>MapTableModel</code>.  Read the documentation on a <code>Map</code>
    * to understand the implications of modifying the keys in a <code>Map</code>.
    *
    * (<b>Note:</b> Should detection of keys which are the same as an
    * old key be changed to be case-independent?)
    *
    * When a key is simply changed (without affecting uniqueness), the
    * key/value pair is removed from <code>theMap</code> and re-added.  When
    * the key/value pair is changed such that it won't be unique when added,
    * the change is ignored and the underlying, unchanged row of data is kept.
    */
    public void setValueAt(Object o, int row, int col) {
        if (col == KEY_COLUMN) {
            String oldKey = getKey(row);
            String newKey = o.toString();
            // Setting the same key is a no-op, so the recursive call below ends after one level.
            if (!newKey.equals(oldKey)) {
                // A key used by a different row rejects the edit; the row keeps its old key.
                boolean keyAlreadyInUse = getMap().containsKey(newKey);
                if (keyAlreadyInUse) {
                    // reject the key change by keeping the old key
                    setValueAt(oldKey, row, col);
                } else {
                    // The value is read before the remove, because the row offset no longer maps
                    // to this entry afterwards.
                    Object value = getValueAt(row, VALUE_COLUMN);
                    // re-add the value under the edited key
                    getMap().remove(oldKey);
                    getMap().put(newKey, value);
                    // The whole table is refreshed, because re-inserting can move any entry to a
                    // different row.
                    fireTableDataChanged();
                }
            }
        } else {
            String key = getKey(row);
            // Replacing a value for an existing key leaves the entry order unchanged; no event is
            // fired here.
            getMap().put(key, o);
        }
    }

    /**
     * Returns the key for a <code>Map.Entry</code> at the offset specified
     * within <code>entrySet</code>.
     *
     * @param offset the offset in the <code>entrySet</code>
     * corresponding to the desired <code>Map.Entry</code>
     * @return the key of the desired <code>Map.Entry</code>
     */
    public String getKey(int offset) {
        // Assumes String keys; any other key type throws ClassCastException.
        return (String) getMapEntry(offset).getKey();
    }

    /**
     * Returns the value for a <code>Map.Entry</code> at the offset specified
     * within <code>entrySet</code>.
     *
     * @param offset the offset in the <code>entrySet</code>
     * corresponding to the desired <code>Map.Entry</code>
     * @return the value of the desired <code>Map.Entry</code>
     */
    public String getValue(int offset) {
        // Assumes String values; after setValueAt stores a non-String, this throws
        // ClassCastException.
        return (String) getMapEntry(offset).getValue();
    }

    public Map getMap() {
        return theMap;
    }

    public static void main(String[] args) {
        Map map = new HashMap();
        map.put("one", "un");
        map.put("two", "deux");
        map.put("three", "trois");

        MapTableModel model = new MapTableModel(map);
        JTable table = new JTable(model);

        JFrame frame = new JFrame("MapTableModel Test");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getClass().getName());
        buf.append(":  Underlying Map contents are:\n");
        Map map = getMap();
        for (int i = 0; i < map.size(); i++) {
            buf.append(String.valueOf(i)).append(": ");
            buf.append(getKey(i)).append(" = ").append(getValue(i)).append("\n");
        }
        return buf.toString();
    }

}
