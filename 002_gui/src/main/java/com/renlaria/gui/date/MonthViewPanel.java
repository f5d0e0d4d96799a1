/*
 * Shows a month grid held in a JTable whose data comes from a MonthCalendarModel, placed in a
 * white scroll pane. The constructor installs a centred header renderer and a centred day renderer
 * on every column, limits selection to one cell and can preselect a given day. It can also disable
 * the table to make it read-only. The table and model are passed in separately, and model
 * positions are used directly as table row and column indices, so the table should already display
 * that model.
 */
package com.renlaria.gui.date;

import com.renlaria.gui.GUIUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Calendar;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class MonthViewPanel extends JPanel {


  /**
   * Passes readOnly as false, so the table stays enabled.
   */
  public MonthViewPanel(Calendar dayToPresent, MonthCalendarModel monthModel,
			JTable daysTable) {

		this(dayToPresent,monthModel,daysTable,false);

  }

  public MonthViewPanel(Calendar dayToPresent, MonthCalendarModel monthModel,
						JTable daysTable, boolean readOnly) {

    super(new BorderLayout());

    // Create the renderers needed to make the table presentable
    DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer() {


      // Copies the table header's colours and font on each call so that header cells follow the
      // current look and feel; if there is no table or header, the renderer keeps its own
      // defaults.
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (table != null) {
          JTableHeader header = table.getTableHeader();
          if (header != null) {
            setForeground(header.getForeground());
            setBackground(header.getBackground());
            setFont(header.getFont());
          }
        }
        setText((value == null) ? "" : value.toString());
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        return this;
      }
    };
    headerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
    // THis will hadle the renderering of the day numbers. It will turn
    // blank any number which is -1
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() {


      // The model returns -1 for cells before the first and after the last day of the month; these
      // cells, and any value that is not an Integer, are shown with empty text.
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        try {
          if (((Integer)value).intValue() == -1) {
            value = "";
          }
        }
        catch (ClassCastException cce) {
          value = "";
        }
        return super.getTableCellRendererComponent(table, value, isSelected,
            hasFocus, row, column);
      }
    };
    renderer.setHorizontalAlignment(SwingConstants.CENTER);
    // Set the renderers for the header and cell rendering properly
    for (int i = 0; i < daysTable.getColumnCount(); i++) {
      TableColumn column = daysTable.getColumnModel().getColumn(i);
      column.setHeaderRenderer(headerRenderer);
      column.setCellRenderer(renderer);
    }
    // Limit the selection to one single date only
    daysTable.setShowGrid(false);
    daysTable.setCellSelectionEnabled(true);
    daysTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // Put the day selected if one is given.
    if (dayToPresent != null) {
      // Looks up the day of the month in the model's grid; for example, a Calendar on the 15th
      // selects the cell that holds 15.
      CalendarRowColumn dayRC = monthModel.getPositionOfDate(dayToPresent
          .get(Calendar.DATE));
      daysTable.changeSelection(dayRC.row, dayRC.col, false, false);
    }

    // Runs after the preselection above, so the chosen day is selected even though the user cannot
    // change it.
    if(readOnly)
      daysTable.setEnabled(false);

    // Seven equal 25-pixel columns need 175 pixels, and the preferred viewport is 8 × 25 = 200
    // wide. Its height is fixed at 112 whatever the number of week rows.
    int colWidth = 25;
    int colWidths[] = { colWidth, colWidth, colWidth, colWidth, colWidth,
        colWidth, colWidth };
    // a month may contain 4,5 or 6 weeks
    Dimension dim = new Dimension(colWidth * 8, 112);
    GUIUtilities.setPreferredColumnWidths(daysTable, colWidths);
    daysTable.setPreferredScrollableViewportSize(dim);
    JScrollPane pane = new JScrollPane(daysTable);
    // Space in the viewport below the last row is painted white rather than in the panel colour.
    pane.getViewport().setBackground(Color.WHITE);
    add(pane, BorderLayout.CENTER);

  }
}
