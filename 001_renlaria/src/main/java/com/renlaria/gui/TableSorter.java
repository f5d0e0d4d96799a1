package com.renlaria.gui;

import com.renlaria.util.AggregationUtils;
import com.renlaria.util.IntArrayComparator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.text.Collator;
import java.util.Date;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.apache.log4j.Category;

/**
 * The TableSorter class sorts table rows transparently - it places a sorter
 * 'layer' between the existing usual table model and the JTable so that
 * table viewers see the rows as sorted based on column values, depending on
 * what was clicked on.  The sorter model simply 'swaps' things around so
 * that clicked-on columns can be shown in a sorted order.
 */
public class TableSorter extends TableMap{
	private static  Category	log	=
		Category.getInstance (com.renlaria.gui.TableSorter.class.getName());

	/**
	 * Internal array of ints indicating the rows sorted to virtual table.
	 * When 'unsorted', the rows
	 * look like [0, 1, 2, 3, ...]; when sorted they might look like
	 * [1, 5, 4, ...], so a logical value would behave as if values in the
	 * zero row were 1, then 5, then 4, etc.
	 *
	 */
	protected int[]	indexes;



    // Class variables:

    // Used by various compare functions:

    private static Class stringClass;
    private static Class dateClass;
    private static Class integerClass;
    private static Class longClass;
    private static Class numberClass;
    private static Class booleanClass;

    // Variables:

	/**
	 * The columns we're sorting as a vector of integers.  The first
	 * column is considered to outrank the second.
	 */
	private Vector<Integer> sortingColumns =	new Vector<>();
	/**
	 * Direction to sort - true = ascending, false = descending.
	 * If there's a sortedColumn, it will be sorted the designated way.
	 */
	private boolean ascending =	true;

    /**
     * Last columnm sorted, or -1 if never
     */
    private int sortedColumn = -1;

    /**
     * The number of row comparisons made by compare ().
     */
    private int compares;

    /**
     * Whether the user is allowed to sort.
     */
    private boolean userSortingEnabled =	true;

    /**
     * Whether sorting is allowed, set true.  Otherwise false.
     */
    private boolean sortingEnabled =	true;

    /**
     * The model given at construction.
     */
    private TableModel originalModel;

    // Constructors

	/**
	 * Table whose row selection is kept across sorts and whose header
	 * shows the sort state; may be null.
	 */
	private JTable	table;

	/**
	 * The header renderer installed by addMouseListenerToHeaderInTable, or null.
	 */
	private TableSorterHeaderRenderer	headerRenderer;

    /**
     * Keeps the unwrapped model so callers can reach it even after setModel swaps the delegate;
     * the table may be null, and then selection and header updates are skipped.
     */
    public TableSorter(TableModel model, JTable aTable) {
        super(model);
        this.originalModel = model;
		this.table			=			aTable;
		// SECONDARY strength ignores case but keeps accents, so "AAA" and "aaa" compare equal, as
		// the main test expects.
		this.localCollator =	Collator.getInstance();
		this.localCollator.setStrength(Collator.SECONDARY);
    }
    
    public TableSorter(TableModel model) {
        this(model, null);
    }

	private static  Category getLog() {
		return log;
	}

    // Getters/Setters:

    public void setModel(TableModel model) {
        // The index array must be rebuilt to the new row count at once; otherwise getValueAt maps
        // view rows through a stale array.
        super.setModel(model);
        reallocateIndexes();
    }

    /**
     * Row and column are model coordinates, not view coordinates, because the sort permutes model
     * row numbers.
     */
    public int compareRowsByColumn(int row1, int row2, int column) {
        Object o1 = this.getModel().getValueAt(row1, column);
        Object o2 = this.getModel().getValueAt(row2, column);

        Class classType = this.getModel().getColumnClass(column);

        return compareObjects(o1, o2, classType);
    }

    /**
     * This is the method to override if you want to do weird plugin type
     * stuff.
     */
    public int compareObjects(Object o1, Object o2, Class classType) {
        // The column class picks the comparison, and each Class is looked up lazily on first use.
        // Values that don't match their declared class throw ClassCastException.
        int compareResult;

        // Same instance (or both null) compares equal; null sorts first.
        if (o1 == o2) {
            compareResult =		0;
        } else if (o1 == null) {
            compareResult =		-1;
        } else if (o2 == null) {
            compareResult =		1;
        } else if (classType == (stringClass ==
									 null ? (stringClass = loadClass("java.lang.String")) :
									 stringClass)) {
            compareResult =		compareStrings((String) o1, (String) o2);
        } else if (classType == (dateClass ==
									 null ? (dateClass = loadClass("java.util.Date")) :
									 dateClass)) {
            compareResult =		compareDates((Date) o1, (Date) o2);
        } else if (classType == (integerClass ==
									 null ? (integerClass =
												 loadClass("java.lang.Integer")) : integerClass)) {
            compareResult =		compareIntegers((Integer) o1,
													(Integer) o2);
        } else if (classType == (longClass ==
									 null ? (longClass = loadClass("java.lang.Long")) :
									 longClass)) {
            compareResult =		compareLongs((Long) o1,
													(Long) o2);
        } else if (classType.getSuperclass() == (numberClass == null ? (numberClass = loadClass(
																				"java.lang.Number")) :
									 numberClass)) {
            compareResult =		compareNumbers((Number) o1,
													(Number) o2);
        } else if (classType == (booleanClass ==
									 null ? (booleanClass = loadClass("java.lang.Boolean")) :
									 booleanClass)) {
            compareResult =		compareBooleans((Boolean) o1,
														(Boolean) o2);
			} else {
				// Any other type falls back to comparing toString() text with the collator.
				compareResult =		compareStrings(o1.toString(), o2.toString());
        }

        return compareResult;

    }

    /**
     * @param s1 => First String
     * @param s2 => Second String
     * @return       => negative if s1 before s2
     *                  0 if s1 equals s2
     *                  positive if s2 before s1
     */
    protected int compareStrings(String s1, String s2) {
        return localCollator.compare(s1, s2);
    }

    protected int compareIntegers(Integer i1, Integer i2) {
        // Compares the values directly, so operands far apart keep their order.
        return Integer.compare(i1.intValue(), i2.intValue());
    }

    protected int compareLongs(Long long1, Long long2) {
        long n1 =		long1.longValue();
        long n2 =		long2.longValue();
        int retval =	0;

        if (n1 > n2) {
            retval =	1;
        } else if (n1 < n2) {
            retval =	-1;
        }

        return retval;
    }

    protected int compareNumbers(Number number1, Number number2) {
        double d1 =		number1.doubleValue();
        double d2 =		number2.doubleValue();
        int retval =	0;

        if (d1 > d2) {
            retval =	1;
        } else if (d1 < d2) {
            retval =	-1;
        }

        return retval;
    }

    protected int compareBooleans(Boolean boolean1, Boolean boolean2) {
        boolean b1 =	boolean1.booleanValue();
        boolean b2 =	boolean2.booleanValue();
        int retval =	0;

        if (b1 != b2) {
            // False sorts before true.
            retval =	b1 ? 1 : -1;
        }

        return retval;
    }

    protected int compareDates(java.util.Date d1, java.util.Date d2) {
        return d1.compareTo(d2);
    }

    // Methods:

    public int compare(int row1, int row2) {
        // Counts comparisons only; sort() goes through TableSorterComparator, which does not touch
        // this counter.
        compares++;

		// The first sorting column decides, and later columns only break ties. Direction applies
		// to every level, for example descending negates 3 to -3.
		for (int level = 0; level < sortingColumns.size(); level++) {
			Integer column =	sortingColumns.elementAt(level);
			int result =		compareRowsByColumn(row1, row2, column);

			if (result != 0) {
				return ascending ? result : -result;
            }
        }
        return 0;
    }

    public void reallocateIndexes() {
        int rowCount =	getModel().getRowCount();
        // Resets to the identity order [0, 1, 2, ...], which drops any previous sort.
        indexes =	new int[rowCount];

        // Set up a new array of indexes with the right number of elements
        // for the new data model.

        for (int row =	0; row < rowCount; row++) {
            indexes[row] =	row;
        }
    }

    public void tableChanged(TableModelEvent e) {
        // A single-cell update keeps the row count, so the current permutation stays valid. Any
        // other event rebuilds it first, because sorting a stale array would leave old indexes.
        if (!singleCellUpdated(e)) {
            reallocateIndexes();
        }

        // Re-apply the last sort to pick up any change in content.
        if (sortedColumn != -1) {
			// Re-sorting here fires further change events before super.tableChanged forwards the
			// original one.
			sortByColumn(sortedColumn, sortedAscending);
		}

		super.tableChanged(e);
		// A structure change rebuilds the table's columns, so the new ones get the header renderer.
		if (headerRenderer != null && e.getFirstRow() == TableModelEvent.HEADER_ROW) {
			installHeaderRenderer();
		}
	}

    public boolean singleCellUpdated(TableModelEvent e) {
        // Rows-inserted or deleted events for a single row are not treated as single-cell updates,
        // since their type is not UPDATE.
        if ((e.getFirstRow() == e.getLastRow()) &&
				(e.getFirstRow() != TableModelEvent.HEADER_ROW) &&
				(e.getType() == TableModelEvent.UPDATE)) {
            return true;
        } else {
            return false;
        }
    }

    public void checkModel() {
		// A length mismatch is only logged; callers go on using the stale indexes.
		if (indexes.length != getModel().getRowCount()) {
			getLog().error(
					"Sorter not informed of a change in model.");
		}
	}

    public void sort() {
		if (!getSortingEnabled()) {
			return;
        }

		int[] selectedRows =	null;
		// Saved selections are view row numbers, so after the sort the same screen positions are
		// reselected, not the same data rows.
		boolean canSaveAndRestoreSelectedRows =	table != null && table.getRowSelectionAllowed();

		if (canSaveAndRestoreSelectedRows) {
			selectedRows =	table.getSelectedRows();
		}

		checkModel();

		// Sorts the permutation array in place; the underlying model is never reordered.
		com.renlaria.util.AggregationUtils.sort(indexes, new TableSorterComparator());
	
		// Must fire before the selection is restored, because listeners clear the selection on a
		// data-changed event.
		fireTableDataChanged();

		// Reselect the same view row positions as before the sort.
		if (canSaveAndRestoreSelectedRows) {
			ListSelectionModel	smodel =	table.getSelectionModel();
			smodel.clearSelection();
			table.clearSelection();

			for (int i =			0; i < selectedRows.length; i++) {
				int rownum =	selectedRows[i];
				smodel.addSelectionInterval(rownum, rownum);
			}
		}
	}

    public Object getValueAt(int aRow, int aColumn) {
        checkModel();
		// A view row past the index array returns null instead of throwing. Negative rows still
		// throw.
		if (aRow >= indexes.length) {
			return null;
		} else {
			return super.getValueAt(indexes[aRow], aColumn);
        }
    }

    public void setValueAt(Object aValue, int aRow, int aColumn) {
        checkModel();
        // Writes through to the model row that is shown at this view position.
        getModel().setValueAt(aValue, indexes[aRow], aColumn);
    }

	private Collator	localCollator;
	private boolean	sortedAscending;

    public void sortByColumn(int column) {
		sortByColumn(column, true);
	}

    public void sortByColumn(int column, boolean isAscending) {
		ascending = isAscending;
		// Clicking one column replaces any multi-column ordering with that single column.
		sortingColumns.removeAllElements();
		sortingColumns.addElement(new Integer(column));
		sort(	);
		// Recorded only after sorting, so tableChanged can replay this exact column and direction.
		sortedAscending =	ascending;
		sortedColumn =		column;

        if (table == null) {
            return;
        }

        // Ensure selected column in header - this isn't otherwise done,
        // for some reason.

		TableCellRenderer	tableCellRenderer =
			table.getColumnModel().getColumn(column).getHeaderRenderer();

		if (tableCellRenderer instanceof TableSorterHeaderRenderer) {
			TableSorterHeaderRenderer	tshr =
				(TableSorterHeaderRenderer) tableCellRenderer;

			// Marks the header only when the renderer reports state 0 for the column.
			if (tshr.getState(column) == 0) {
				tshr.setSelectedColumn(column);
			}
		}
	}

    public void addMouseListenerToHeaderInTable(JTable aTable) {
        this.table =			aTable;
		// Column selection is turned off, presumably so header clicks mean sort rather than
		// select.
		table.setColumnSelectionAllowed(false);
		headerRenderer =	new TableSorterHeaderRenderer();
		installHeaderRenderer();

		ColumnHeaderMouseListener	listener =	
			new ColumnHeaderMouseListener(table, this,
											headerRenderer);

		if (table.getTableHeader() !=
				null) {
			// An earlier sorter's listener on this header is dropped, so a click sorts once.
			for (MouseListener old : table.getTableHeader().getMouseListeners()) {
				if (old instanceof ColumnHeaderMouseListener) {table.getTableHeader().removeMouseListener(old);}
			}
			table.getTableHeader().addMouseListener(listener);}
	}

	/**
	 * One shared renderer is installed on every column that exists now; tableChanged installs it
	 * again on the columns a structure change creates.
	 */
	private void installHeaderRenderer() {
		TableColumnModel	columnModel =		table.getColumnModel();

		for (int i =			0; i < table.getColumnCount(); i++) {
			columnModel.getColumn(i).setHeaderRenderer(headerRenderer);
        }
	}

    public void enableUserSorting() {
		userSortingEnabled =		true;
	}

    public void disableUserSorting() {
		userSortingEnabled =		false;
	}

    public boolean isUserSortingEnabled() {
		return userSortingEnabled;
	}

    /**
     * Maps a view row to a model row; out-of-range input returns 0, which is indistinguishable
     * from row 0.
     */
    public int getModelIndex(int tableIndex) {
		if (tableIndex >= 0 && tableIndex < indexes.length) {
			return indexes[tableIndex];
        }

		return 0;
    }

    /**
     * Linear search through the permutation, O(n) per call. Out-of-range input returns 0.
     */
    public int getTableIndex(int modelIndex) {
		if (modelIndex >= 0 && modelIndex < indexes.length) {
			for (int i =			0; i < indexes.length; i++) {
				if (indexes[i] == modelIndex) {
					return i;
                }
            }
			return 0;
		}

		return 0;
    }

    // Misc

    public void dumpIndexes(	) {
        System.out.println("\nTable Sorter Indexes:\n");

		for (int i =			0; i < indexes.length; i++) {
			System.out.println("" +
								i +
								": " +
								indexes[i]);
        }

        System.out.println("");
    }

    // Misc utility functions:

    private class TableSorterComparator implements IntArrayComparator {
        /**
         * Same ordering as compare(int,int), but stops at the first nonzero column through the
         * loop condition.
         */
        public int compare(int row1, int row2) {
			int result =		0;

			for (int level =	0; level < sortingColumns.size() && result == 0; level++) {
				Integer column =	sortingColumns.elementAt(level);
				result =			compareRowsByColumn(row1, row2, column);

				if (result != 0 && !ascending) {
                    result =	-result;
                }
            }
            return result;
        }
    }

    public static void main(String [] args) {
        System.out.println("Test of compare algorithms:");

        JFrame frame =		new JFrame("Sort Test");
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        TableSorter			sorterModel =
			new TableSorter(
							new SortTestTableModel());
        JTable				table =
			new JTable(sorterModel);
        sorterModel.addMouseListenerToHeaderInTable(table);
        frame.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        frame.pack();
        frame.setSize(new Dimension(800, 200));
        frame.setVisible(true);

        // Simple tests, create two objects, compare them, expect a
		// certain result.

        sorterModel.test("aaa", " aaa", (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), 1,
			"Leading space test");
        sorterModel.test("aaa", "aaa ", (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), -1,
			"Trailing space test");
        sorterModel.test("aaa", " aa a ", (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), -1,
			"'aaa', 'aa a' test");
        sorterModel.test("AAA", "aaa", (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), 0,
			"'AAA', 'aaa' test");
	}

    /**
     * Only the sign of the result is checked against correctVal, which is -1, 0 or 1.
     */
    private boolean test(Object o1, Object o2, Class classtype, int correctVal, String desc) {
		int compareResult = compareObjects(o1, o2, classtype);
		boolean testPassed = ((correctVal == -1 && compareResult < 0) ||
								(correctVal == 1 && compareResult > 0) ||
								(correctVal == 0 && compareResult == 0));
		if (testPassed) {
			System.out.println("OK: " + desc);
		} else {
			System.out.println("\n!!!!! TEST FAILED !!!!!\n" +
								desc + "\n" +
								"Obj 1: " + o1 + "\n" +
								"Obj 2: " + o2 + "\n" +
								"Expected Result: " + correctVal + "\n" +
								"Actual Result: " + compareResult + "\n" +
								"!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\n");}
        return testPassed;
    }

    public TableModel getOriginalModel() {
        return originalModel;
    }

    public boolean getSortingEnabled() {
		return sortingEnabled;
	}

    public void setSortingEnabled(boolean wantEnabled) {
		sortingEnabled =		wantEnabled;
	}

    static Class loadClass(String className) {
        try {
            Class aClass =	Class.forName(className);
            return aClass;
		} catch (ClassNotFoundException e) {
			// Rethrows as an Error, since the core classes looked up here are always present.
			throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
