package com.renlaria.rosetta;

import com.renlaria.gui.FindDialog;
import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.TTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Category;

/*------------------------------------------------------------------------------'
|
|  This class displays the translation terms in a table.
|
|------------------------------------------------------------------------------*/
class TranslationTableView extends JPanel
{
	private static Category         logCategory = Category.getInstance(TranslationTableView.class.getName());
	public static final int         BASE        = 0;
	public static final int         TARGET      = 1;
	private TranslationTableModel   translationTableModel;
	private TTable                  table;
	/**
	 * Each column list ends with -1 as a terminator.
	 */
	private int[]                   baseColumns = new int[] {TranslationTableModel.KEY_COLUMN,
	                                                         TranslationTableModel.BASE_VALUE_COLUMN,
	                                                         -1};
	private int                     targetColumn[] = new int[] {TranslationTableModel.TARGET_VALUE_COLUMN,
	                                     -1};
	private PrefsModel              prefs = Main.getPreferences();
	private TextTableCellEditor     cellEditor;

	private static Category getLog()
	{
		return logCategory;
	}

	public JTextComponent getEditorTextComponent()
	{
		return Main.getEditorTextComponent();
	}

	/*--------------------------------------------------------------------------'
	|
	|  Constructs a table view with the specified model.
	|
	|  Arguments:
	|
	|     aTranslationTableModel-
	|
	|  Example: translationTableView = new TranslationTableView(aTranslationTableModel);
	|
	|--------------------------------------------------------------------------*/
	TranslationTableView(TranslationTableModel aTranslationTableModel)
	{
		super(new BorderLayout());

		translationTableModel = aTranslationTableModel;

		init();

		return;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Gets the table model associated with this table view.
	|
	|--------------------------------------------------------------------------*/
	protected TranslationTableModel getTranslationTableModel()
	{
		return translationTableModel;
	}

	public TTable getTable()
	{
		return table;
	}

	protected void initFont()
	{
		Font    font = prefs.getTableFont();

		if (font != null)
		{
			getTable().setFont(font);
			// The editor text component shares the table font, so an edited cell looks like the
			// rendered one.
			getEditorTextComponent().setFont(font);
		}

		return;
	}

	protected void initPrefsListener()
	{
		prefs.addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent e)
			{
				String  propertyName = e.getPropertyName();

				// The row height is recomputed because a new font can change the line height; a
				// new warning color repaints the rows.
				if (propertyName.equals("table.font"))
				{
					Font    font = prefs.getTableFont();

					getEditorTextComponent().setFont(font);
					getTable().setFont(font);
					adjustRowHeight();
				}
				else if (propertyName.startsWith("color."))
				{
					getTable().repaint();
				}
			}
		});

		return;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Initializes the look-and-feel related table attributes.
	|
	|--------------------------------------------------------------------------*/
	protected void initOtherTableAttributes()
	{
		getTable().setColumnSelectionAllowed(false);
		getTable().setRowSelectionAllowed(true);

		// -1 is passed as the resizing column, as JTable.sizeColumnsToFit accepts, so no single
		// column is favoured when widths are fitted to the table.
		getTable().sizeColumnsToFit(-1);

		cellEditor = new TextTableCellEditor(this);
		// Editor and renderer are registered for Object.class, the fallback JTable uses for a
		// column class with no registered entry.
		getTable().setDefaultEditor(Object.class, cellEditor);
		getTable().setDefaultRenderer(Object.class, new ColorRenderer(this));

		return;
	}

	private void init()
	{
		table = new TTable(translationTableModel);

		// The font is set before the other attributes and before the scroll pane is built, so the
		// first layout uses it.
		initFont();
		initOtherTableAttributes();
		initPrefsListener();

		JScrollPane jsp = new JScrollPane(getTable(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		this.add(jsp, BorderLayout.CENTER);

		return;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Adjusts the table row height to fit the current font. This method is
	|  also called by the preferences listener when the table font changes.
	|
	|--------------------------------------------------------------------------*/
	public void adjustRowHeight()
	{
		// getGraphics() returns null until the table is displayable, so this must run only after
		// the frame is packed.
		FontMetrics fm = getTable().getGraphics().getFontMetrics();

		// Six pixels are added to the font line height; for a 16 pixel line each row is 22 pixels
		// high.
		getTable().setRowHeight(fm.getHeight() + 6);

		return;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Gets the column count for the table.
	|
	|--------------------------------------------------------------------------*/
	public int getColumnCount()
	{
		return getTable().getColumnCount();
	}

	/*--------------------------------------------------------------------------'
	|
	|  Gets the row count for the table.
	|
	|--------------------------------------------------------------------------*/
	public int getRowCount()
	{
		return getTable().getRowCount();
	}

	/*--------------------------------------------------------------------------'
	|
	|  Gets the count of selected rows (0..n) for this table view.
	|
	|--------------------------------------------------------------------------*/
	public int getSelectedRowCount()
	{
		return getTable().getSelectedRowCount();
	}

	/*--------------------------------------------------------------------------'
	|
	|  Gets the index of the selected column.
	|
	|--------------------------------------------------------------------------*/
	public int getSelectedColumn()
	{
		return getTable().getSelectedColumn();
	}

	/*--------------------------------------------------------------------------'
	|
	|  Gets the index of the currently-selected row. If more than one row is
	|  selected, then the behavior of this method is undefined.
	|
	|--------------------------------------------------------------------------*/
	public int getSelectedRow()
	{
		return getTable().getSelectedRow();
	}

	/*--------------------------------------------------------------------------'
	|
	|  Gets the index into the model of the selected row.
	|
	|--------------------------------------------------------------------------*/
	public int getSelectedModelRow()
	{
		// Converts a view row into a model row through TTable, since the two may differ when the
		// view reorders rows.
		return getTable().getModelIndex(getTable().getSelectedRow());
	}

	/*--------------------------------------------------------------------------'
	|
	|  Gets all the selected rows as indexes into the model.
	|
	|--------------------------------------------------------------------------*/
	public int[] getSelectedModelRows()
	{
		int     count = getSelectedRowCount();
		int[]   tableRows = getTable().getSelectedRows();
		int[]   modelRows = new int[tableRows.length];

		// The loop runs to getSelectedRowCount() while the array is sized from getSelectedRows();
		// the two are expected to agree.
		for (int i=0; i < count; i++)
		{
			modelRows[i] = getTable().getModelIndex(tableRows[i]);
		}

		return modelRows;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Clears the current selection and sets the selection to the first row/col
	|  of the table.
	|
	|--------------------------------------------------------------------------*/
	public void clearSelection()
	{
		getTable().clearSelection();

		// A row or column interval added on an empty table would be out of range, so the first
		// cell is selected only when rows exist.
		if (!getTranslationTableModel().isEmpty())
		{
			getTable().addRowSelectionInterval(0, 0);
			getTable().addColumnSelectionInterval(0, 0);
		}

		return;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Gets the string at the specified row/column position.
	|
	|--------------------------------------------------------------------------*/
	public String getValueAt(int row, int col)
	{
		return (String)getTable().getValueAt(row, col);
	}

	/*--------------------------------------------------------------------------'
	|
	|  Selects the specific substring that results from a find operation.
	|
	|  Note: substrings are not selectable in a table cell. Instead, the cell
	|  containing the substring is brought into edit mode, and the substring is
	|  selected as part of the editable text field.
	|
	|--------------------------------------------------------------------------*/
	public void setTextSelection(int row, int col, int startIndex, int length, FindDialog findDialog)
	{
		Window  window = GUIUtilities.getParentWindow(getTable());

		// The window must hold focus before editCellAt, so the editor text component can take
		// focus and show the selection.
		window.requestFocus();

		getTable().editCellAt(row, col);
		getTable().changeSelection(row, col, false, false);
		// Indices are into the editor text, which editCellAt has just loaded; the range covers
		// length characters from startIndex.
		getEditorTextComponent().select(startIndex, startIndex + length);
		getEditorTextComponent().requestFocus();

		// Focus is returned to the find dialog when it is open, so the user can go on searching
		// without clicking back.
		if (findDialog.isVisible())
		{
			findDialog.requestFocus();
		}

		return;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Replaces the selected portion of the table cell that is being edited
	|  with a new string.
	|
	|--------------------------------------------------------------------------*/
	public void replaceTextSelection(String replaceString)
	{
		int     row = getTable().getSelectedRow();
		int     col = getTable().getSelectedColumn();

		// The replacement is made only when the editor text can be edited; the selection is reset
		// in both cases.
		if (getEditorTextComponent().isEditable())
		{
			getEditorTextComponent().replaceSelection(replaceString);
		}

		getTable().changeSelection(row, col, false, false);

		return;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Updates the column sizes to fit the table width.
	|
	|--------------------------------------------------------------------------*/
	public void updateColumnSizes()
	{
		getTable().sizeColumnsToFit(-1);

		return;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Shows the warning colors or not.
	|
	|--------------------------------------------------------------------------*/
	public void showWarningColors(boolean showColors)
	{
		// Turning colors off installs a plain renderer, so warning backgrounds stop even while the
		// preference stays on.
		DefaultTableCellRenderer renderer = showColors ? new ColorRenderer(this) : new DefaultTableCellRenderer();

		getTable().setDefaultRenderer(Object.class, renderer);

		getTable().repaint();
	}

	public TextTableCellEditor getCellEditor()
	{
		return cellEditor;
	}

	static class ColorRenderer extends DefaultTableCellRenderer
	{
		private final TranslationTableView view;

		ColorRenderer(TranslationTableView view)
		{
			this.view = view;
		}

		protected Color calcColor(int row, boolean hasFocus)
		{
			// Warnings live on model rows, so the view row is converted before the lookup.
			int     modelIndex = view.getTable().getModelIndex(row);
			int     dominantWarning = view.getTranslationTableModel().getRowDominantWarning(modelIndex);
			Color   rowColor;

			switch (dominantWarning)
			{
				case TranslationTerm.DUPLICATE_KEY_WARNING:
				{
					rowColor = view.prefs.getDuplicateKeyColor();
					break;
				}

				case TranslationTerm.BASE_ONLY_WARNING:
				{
					rowColor = view.prefs.getBaseOnlyColor();
					break;
				}

				case TranslationTerm.TARGET_ONLY_WARNING:
				{
					rowColor = view.prefs.getTargetOnlyColor();
					break;
				}

				default:
				{
					// A null color leaves the background to the default renderer behaviour.
					rowColor = null;
					break;
				}
			}

			return rowColor;
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value,
				boolean isSelected,
				boolean hasFocus,
				int row,
				int column)
		{
			// This renderer is shared by all cells, so the background left by the last cell is
			// cleared first. The superclass sets the text and default colors; the warning
			// background only overrides them.
			super.setBackground(null);
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			// Only color the background of cells that are neither selected
			// nor focused, and only when colors are enabled in the preferences.
			if (Main.getPreferences().isColorEnabled() &&
					!isSelected                           &&
					!hasFocus)
			{
				// Selected and focused cells keep the selection colors, so the selection stays
				// visible on warned rows.
				super.setBackground(calcColor(row, hasFocus));
			}

			return this;
		}
	}
}
