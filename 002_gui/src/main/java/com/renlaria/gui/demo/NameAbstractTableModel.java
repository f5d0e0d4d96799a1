/*
 * Presents a list of Name objects as a three-column table model with first name, last name and
 * age, reading each cell directly from the list by row index.
 */
package com.renlaria.gui.demo;

import com.renlaria.gui.filtertable.SortableAbstractTableModel;

import java.util.ArrayList;

public class NameAbstractTableModel extends SortableAbstractTableModel
{
   private ArrayList names;

   public NameAbstractTableModel(ArrayList<Name> names)
   {
      // The list reference is kept as given, so the row count follows later changes to that list;
      // a null list fails on the first getRowCount call.
      this.names = names;
   }

   @Override
   public int getRowCount()
   {
      return names.size();
   }

   @Override
   public int getColumnCount()
   {
      // This count must match the branches in getValueAt: column 0 is the first name, column 1 the
      // last name, and column 2 the age.
      return 3;
   }

   @Override
   public Object getValueAt(int row, int col)
   {
      Name n;
      // Any column other than 0 or 1 returns the age, and a row outside the list throws from
      // ArrayList.get.
      if (col == 0)
      {
         n = (Name) names.get(row);
         return n.getFirst();
      }
      else if (col == 1)
      {
         n = (Name)names.get(row);
         return n.getLast();
      }
      else
      {
         n = (Name)names.get(row);
         return n.getAge();
      }
   }
}
