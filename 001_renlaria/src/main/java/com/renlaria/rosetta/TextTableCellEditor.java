/*
 * Edits translation-table cells in one text field obtained from Main, and marks the base or target
 * file dirty as soon as the field's text stops matching the model. getTableCellEditorComponent
 * records the cell, the table and the editing state that saveToModel, refreshFromModel and the
 * dirty listener read later. It also makes the field read-only and grey where the model forbids
 * changes. A document listener compares each change with the model value and sets dirty flags by
 * column. A cell-editor listener clears the editing flag when editing stops or is cancelled. The
 * editor mutes the document listener while it loads model text itself, so those loads mark nothing
 * dirty.
 */
package com.renlaria.rosetta;

import com.renlaria.gui.AllEventDocumentListener;
import com.renlaria.gui.GUIUtilities;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang.StringUtils;

public class TextTableCellEditor extends DefaultCellEditor
{

     /**
      * Attached to the document of the field that is current at construction.
      */
     private DirtyFlagListener dirtyFlagListener;
     /**
      * View column and row of the cell last handed out by getTableCellEditorComponent. They keep
      * their values after editing ends.
      */
     private int columnBeingEdited;
     private int rowBeingEdited;
     private TranslationTableView translationTableView;
     private JTable tableBeingEdited;
     /**
      * True from getTableCellEditorComponent until MyCellEditorListener sees editing stop or get
      * cancelled. While it is false, saveToModel and refreshFromModel do nothing.
      */
     private boolean isEditing;

     TextTableCellEditor(TranslationTableView aTranslationTableView)
     {
          // Casts to JTextField to use DefaultCellEditor's text-field constructor.
          // getTextComponent fetches from Main again on each later call.
          super((JTextField)Main.getEditorTextComponent());
          translationTableView = aTranslationTableView;
          // A single click starts editing, instead of the two clicks DefaultCellEditor uses for
          // text fields.
          setClickCountToStart(1);

          addCellEditorListener(
            new MyCellEditorListener()
          );

          dirtyFlagListener = new DirtyFlagListener(this);
          getTextComponent().getDocument().addDocumentListener(dirtyFlagListener);
     } //constructor

     public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
     {
          int originalUnsortedRowNum;
          boolean isModifiable;
          int strlen;
          JTextComponent textComponent;

          rowBeingEdited = row; //record it for later use in the "DirtyFlagListener" going into effect.
          columnBeingEdited = column;
          tableBeingEdited = table;
          isEditing = true;
          boolean wasEnabled = dirtyFlagListener.isEnabled();
          // The super call loads the value into the field through setText, which fires document
          // events. A live listener would compare intermediate text with the model and could mark
          // a file dirty, so the previous state is restored afterwards rather than forced on.
          dirtyFlagListener.setEnabled(false); //temporarily disable the dirty flag listener
          textComponent = (JTextComponent)super.getTableCellEditorComponent(table, value, isSelected, row, column);
          dirtyFlagListener.setEnabled(wasEnabled); //restore the dirty flag listener's previous state

          // The table may be sorted, so the view row is mapped to the model row before the model
          // is asked whether the cell may change. The column is passed unchanged.
          originalUnsortedRowNum = getTranslationTableView().getTable().getModelIndex(row);
          isModifiable = getTranslationTableModel().isCellModifiable(originalUnsortedRowNum, column);

          textComponent.setEditable(isModifiable);

          // Read-only cells are shown grey, editable ones in the normal text field color.
          textComponent.setBackground(isModifiable ? GUIUtilities.getTextFieldNormalBackgroundColor() : Color.lightGray);

          //select all text in the text component
          strlen = textComponent.getText().length();
          // With all the text selected, the first keystroke replaces the whole value.
          textComponent.select(0, strlen);

          return textComponent;
     } //getTableCellEditorComponent


     JTextComponent getTextComponent()
     {
          return (JTextComponent)Main.getEditorTextComponent();
     } //getTextComponent()

     TranslationTableView getTranslationTableView()
     {
          return this.translationTableView;
     } //getTranslationTableView()

     TranslationTableModel getTranslationTableModel()
     {
          return getTranslationTableView().getTranslationTableModel();
     }

     public void clear()
     {
          getTextComponent().setText("");
     } //clear

     public void saveToModel()
     {
          if (isEditing())
          {
               // Writes the field text straight into the table model at the recorded row and
               // column without ending the edit.
               tableBeingEdited.getModel().setValueAt(getTextComponent().getText(), rowBeingEdited, columnBeingEdited);
          } //endif
     } //saveToModel

     /**
      * Reloads the editor text from the model for the active cell. The dirty listener is muted
      * around the reload, as in getTableCellEditorComponent, since setText first empties the field.
      */
     public void refreshFromModel()
     {
          String text;

          if (isEditing())
          {
               // The model value must be a String, or this cast throws ClassCastException.
               text = (String)tableBeingEdited.getModel().getValueAt(rowBeingEdited, columnBeingEdited);

               boolean wasEnabled = dirtyFlagListener.isEnabled();
               dirtyFlagListener.setEnabled(false);
               getTextComponent().setText(text);
               dirtyFlagListener.setEnabled(wasEnabled);
          } //endif
     } //refreshFromModel

     public boolean isEditing()
     {
          return(isEditing);
     } //isEditing


     /**
      * Registered in the constructor. DefaultCellEditor notifies it from stopCellEditing and
      * cancelCellEditing.
      */
     class MyCellEditorListener implements CellEditorListener
     {
          public void editingStopped(ChangeEvent e)
          {
               TextTableCellEditor.this.isEditing = false;
          } //editingStopped


          public void editingCanceled(ChangeEvent e)
          {
               TextTableCellEditor.this.isEditing = false;
          } //editingCanceled
     } //MyCellEditorListener

     /**
      * A static class, so it reaches the recorded row, column and table view only through its
      * cellEditor field.
      */
     static class DirtyFlagListener extends AllEventDocumentListener
     {
          private boolean enabled;
          private final TextTableCellEditor cellEditor;

          DirtyFlagListener(TextTableCellEditor cellEditor)
          {
               this.cellEditor = cellEditor;
               this.enabled = true;
          } //constructor


          public void setEnabled(boolean b)
          {
               this.enabled = b;
          } //setEnabled

          public boolean isEnabled()
          {
               return(enabled);
          } //isEnabled


          /**
           * Handles every document event it receives in the same way, and ignores all of them
           * while muted.
           */
          public void update(DocumentEvent e)
          {
               if (isEnabled())
               {
                    setDirtyFlagIfNecessary();
               } //endif
          } //update

          protected void setDirtyFlagIfNecessary()
          {
               // Compares against whatever the model holds now at the recorded position, not
               // against the text as it was when editing began. StringUtils.equals treats two
               // nulls as equal, but treats null and "" as different.
               String oldval = (String)cellEditor.getTranslationTableView().getTable().getModel().getValueAt(cellEditor.rowBeingEdited, cellEditor.columnBeingEdited);
               String newval = cellEditor.getTextComponent().getText();

               if (!StringUtils.equals(oldval, newval))
               {
                    // Only sets flags and never clears them. A key change marks both files,
                    // because the key belongs to both. For example, changing "Open" to "Ouvrir" in
                    // column 2 marks only the target, and columns above 2 mark nothing.
                    if (cellEditor.columnBeingEdited == 0) //key column
                    {
                         cellEditor.getTranslationTableModel().setBaseDirty(true);
                         cellEditor.getTranslationTableModel().setTargetDirty(true);
                    }
                    else if (cellEditor.columnBeingEdited == 1) //base value column
                    {
                         cellEditor.getTranslationTableModel().setBaseDirty(true);
                    }
                    else if (cellEditor.columnBeingEdited == 2) //target value column
                    {
                         cellEditor.getTranslationTableModel().setTargetDirty(true);
                    } //endif
               } //endif
          } //setDirtyFlagIfNecessary
     }; //class DirtyFlagListener
} //class TextTableCellEditor
