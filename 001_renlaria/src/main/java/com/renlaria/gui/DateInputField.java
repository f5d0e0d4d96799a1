package com.renlaria.gui;

import com.renlaria.util.DateTimeUtils;
import com.renlaria.util.UIStrings;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Category;

/**
  * Creates an input field for entering year, month and day
  * with one editable combo box per field, in a configurable
  * field sequence, optionally with an N/A check box for
  * a null date.
  */

public class DateInputField extends JPanel
{
   private static Category logCategory =
    Category.getInstance(DateInputField.class.getName());
    private static Category getLog()
    {
       return logCategory;
    }

   private ResourceBundle uiStringsBundle = UIStrings.getBundle();

   private static String defaultFieldSequence = "YMD";

   /**
    * desired field sequence, i.e. "YMD", "YDM", "MYD", "MDY",
    * "DMY", or "DYM".  If this is not specified, the default
    * field sequence, set statically with {@link #setDefaultFieldSequence(String)}
    * takes over.
    */
   private String fieldSequence;
   
   /**
    * box with initial focus, month, day, or year
    */
   private JComboBox boxWithInitialFocus;
   
   /**
    * default number of years back vs. the initial year
    */
   static int defaultYearsBack = 3;

   /**
    * default number of years forward vs. the initial year
    */
   static int defaultYearsForward = 4;

   private JLabel labelYear, labelMonth, labelDay;
   
   private JComboBox boxYear, boxMonth, boxDay;
   
   private ComboBoxEditor editorYear, editorMonth, editorDay;
   
   private JTextField textFieldYear, textFieldMonth, textFieldDay;

   private JTextField[] textFields;

   private String textSaveYear;

   private String textSaveMonth;

   private String textSaveDay;

   /**
    * holds text strings from numeric text fields whenever the N/A case
    * is on.
    */
   private String[] textSaveStrings = new String[3];

   JCheckBox checkBoxNA = new JCheckBox();

   private IntegerComboBoxModel modelYear;
   
   private IntegerComboBoxModel modelMonth;
   
   private IntegerComboBoxModel modelDay;

   private boolean editable = false;

   private boolean enabled = false;

   /**
    * if set to true, the component is allowed to represent null (not defined)
    * dates
    */
   private boolean allowNullDate;

   /**
    * true if the component currently has a null (not defined) date.  Always false
    * if {@link #allowNullDate} is false.
    */
   private boolean dateIsNull;

   /**
    * sets default field sequence, used when a constructor gets no
    * field sequence or an invalid one.
    * Defaults to "YMD" if never set.
    * @param	aDefaultFieldSequence desired default field sequence, i.e.
    *		"DMY", "DYM", "MDY", "MYD", "YDM", or "YMD"
    */
   public static void setDefaultFieldSequence(String aDefaultFieldSequence)
   {
      defaultFieldSequence = aDefaultFieldSequence;
   }
   
   static String getDefaultFieldSequence()
   {
      return defaultFieldSequence;
   }

   /**
     * Sets year number in the year Field.  Does not affect the
     * underlying date.  There could be no corresponding day of month
     * for the value, such as February 30, 2000.
     * @param     yr      year number, four digit
     */
   public void setYear(int yr)
   {
      setValue(boxYear, yr);
   }

   /**
     * Sets month number in the month Field.  Does not affect the
     * underlying date.  There could be no corresponding day of month
     * for the value, such as February 30, 2000.
     * @param     mo      month number, with January=1
     */
   public void setMonth(int mo)
   {
      setValue(boxMonth, mo);
   }

   /**
     * Sets day number in the day Field.  Does not affect the
     * underlying date.  There could be no corresponding day of month
     * for the value, such as February 30, 2000.
     * @param     da      day number, counting from one
     */
   public void setDay(int da)
   {
      setValue(boxDay, da);
   }

   /**
     * @return the number as displayed in the year JTextField,
     * which might not be within the JComboBox's integer model range
     */
   public int getYear()
   {
      // Parses the editor text rather than the selected item, so a typed value outside the model
      // range still comes back; empty or nonnumeric text throws NumberFormatException.
      return Integer.parseInt(textFieldYear.getText());
   }

   /**
     * @return the number as displayed in the month JTextField,
     * which might not be within the JComboBox's integer model range
     */
   public int getMonth()
   {
      return Integer.parseInt(textFieldMonth.getText());
   }

   /**
     * @return the number as displayed in the day JTextField,
     * which might not be within the JComboBox's integer model range
     */
   public int getDay()
   {
      return Integer.parseInt(textFieldDay.getText());
   }

   /**
     * @return the year JTextField
     */
   public JTextField getYearTextField()
   {
      return textFieldYear;
   }

   /**
     * @return the month JTextField
     */
   public JTextField getMonthTextField()
   {
      return textFieldMonth;
   }

   /**
     * @return the day JTextField
     */
   public JTextField getDayTextField()
   {
      return textFieldDay;
   }


   /**
     * create DateInputField, and set defaults to match
     * input date.
     * @param   date	Date with which input field is to be initialized
     */
   public DateInputField(Date date, String aFieldSequence, boolean pAllowNullDate)
   {
      allowNullDate = pAllowNullDate;
      
      // A null date falls back to the current date, so this constructor never leaves the fields
      // blank.
      if (date == null) date = new Date();

      int yr  = DateTimeUtils.getYear(date);
      
      int mo  = DateTimeUtils.getMonth(date);
      
      int da  = DateTimeUtils.getDay(date);

      // The year range of the popup list is built around yr, so the initial year is always inside
      // it.
      init(yr, mo, da, aFieldSequence);
   }

   /**
     * create DateInputField, and set defaults to match
     * input parameters.
     * @param   yr	integral year
     * @param   mo	integral month, starting from one for January
     * @param   da	integral day, starting from one
     */
   public DateInputField(int yr, int mo, int da, String aFieldSequence, boolean pAllowNullDate)
   {
      allowNullDate = pAllowNullDate;
      // Unlike the Date constructor, yr, mo and da pass through unchanged, so -1 means the current
      // date's value and 0 leaves a field unset.
      init(yr, mo, da, aFieldSequence);
   }

   /**
     * sets default starting date year/month/year
     */
   public DateInputField()
   {
      this(new Date(), getDefaultFieldSequence(), false);
   }
   
   public DateInputField(boolean pAllowNullDate)
   {
      this(new Date(), getDefaultFieldSequence(), pAllowNullDate);
   }

   /**
    * @return the entered date, or null if the date is set to N/A or
    * one of the fields is not numeric.
    * @exception IllegalArgumentException thrown if the input field has an invalid
    * day of month.  This might happen if it's set via {@link #setYear} or 
    * {@link #setMonth} and the new month does not have that day number, such
    * as setting February with day number 30.
    */
   public Date getDate() throws IllegalArgumentException
   {
      Date date = null;
      // While N/A is on the fields are blank, so parsing them would only throw; the null status is
      // checked first.
      if (!dateIsNull)
      {
         try
         {
            // If the text fields are blank or hold letters, getYear and the others throw
            // NumberFormatException, and the date stays null.
            date = DateTimeUtils.createDate(getYear(), getMonth(), getDay());
         }
         catch (NumberFormatException e)
         {
            // a nonnumeric field leaves the date null
         }
      }
      return date;
   }

   /**
     * Set the date in the field.  A null input value sets the
     * date to the current date.
     *
     * @see #setYear
     * @see #setMonth
     * @see #setDay
     */
   public void setDate(Date date)
   {
      if (date == null)
      {
         date = new Date();
      }
      setYear(DateTimeUtils.getYear(date));
      setMonth(DateTimeUtils.getMonth(date));
      setDay(DateTimeUtils.getDay(date));
   }

   /**
       * Puts the number into the combo box's text field.  The
       * range of the comboBox (popup menu) does not change.
       * If the value falls within that range, it is also
       * selected in the combo box.
       * <p>
       * Note that month is treated as a counting number; AWT GregorianCalendar
       * treats it as a zero-based integer.
       * @param   newVal      value to display
       */
      private void setValue(JComboBox comboBox, int newVal)
      {
         IntegerComboBoxModel model =
            (IntegerComboBoxModel) comboBox.getModel();
         JTextField textField = (JTextField) comboBox.getEditor().getEditorComponent();
         // The text is set before the selection; a value outside the model range is shown but
         // nothing in the list is selected.
         textField.setText(Integer.toString(newVal));
         if (model.isValueWithinRange(newVal))
         {
            comboBox.setSelectedIndex(model.valueToIndex(newVal));
         }
      }

   /**
     * requests keyboard focus for the first field of the field sequence, so a
     * user may start typing without first clicking the mouse on the field.
     */
   public void requestFocus()
   {
      boxWithInitialFocus.requestFocus();
   }

   /**
    * set the number of days to match the specified year and month.
    * If the specified day was previously set to a valid value in range,
    * the day numerical value is unchanged.
    */
   private void updateNumDaysField(int year, int month)
   {
      // Skips the update when year or month is out of the model's valid values, so an odd typed
      // year never reshapes the day list.
      if (modelMonth.isValueValid(month) && modelYear.isValueValid(year))
      {
         // An empty day field stays empty, because the day is only written back when it had text.
         boolean dayHasAValue = textFieldDay.getText().length() > 0;
         int day = dayHasAValue ? getDay() : 0;
         // For example, year 2000 and month 2 give a day range of 1 to 29.
         modelDay.setupRange(1, DateTimeUtils.daysInMonth(year, month));
         if (dayHasAValue)
         {
            // Putting the old day back keeps a typed day such as 30 visible even when the new
            // month is shorter; it is just not selected.
            setValue(boxDay, day);
         }
      }
   }
   
   /**
     * set the number of days to match the current year and month.
     * If the specified day was previously set to a valid value in range,
     * the day numerical value is unchanged.
    */
   private void updateNumDaysField()
   {
      // Throws NumberFormatException if the year or month text is blank or not numeric.
      updateNumDaysField(getYear(), getMonth());
   }

   /**
     * create combo boxes and associated text Fields
     * @param        yearStart  starting year
     * @param        yearEnd   end year
     */
   private void createComponents (int yearStart, int yearEnd)
   {
      labelYear   = new JLabel(uiStringsBundle.getString("YEAR"));
      labelMonth  = new JLabel(uiStringsBundle.getString("MONTH"));
      labelDay    = new JLabel(uiStringsBundle.getString("DAY"));
      modelYear   = new IntegerComboBoxModel(yearStart, yearEnd, false);
      modelMonth  = new IntegerComboBoxModel(1, 12, true);
      // The day range starts empty and is sized by updateNumDaysField once year and month are
      // known.
      modelDay    = new IntegerComboBoxModel(0, 0, true);
      boxYear     = new JComboBox(modelYear);
      boxMonth    = new JComboBox(modelMonth);
      boxDay      = new JComboBox(modelDay);
      editorYear  = boxYear.getEditor();
      editorMonth = boxMonth.getEditor();
      editorDay   = boxDay.getEditor();
      textFieldYear  = (JTextField) editorYear.getEditorComponent();
      textFieldMonth = (JTextField) editorMonth.getEditorComponent();
      textFieldDay   = (JTextField) editorDay.getEditorComponent();
      textFields = new JTextField[] {textFieldYear, textFieldMonth, textFieldDay};
      // These go after all boxes and labels exist, since both methods touch every box, and
      // setEnabled also touches every label.
      setEnabled(true);
      setEditable(true);
   }

   /**
    * determine whether or not this component lets users enter
    * values not in the numeric ranges, as opposed to just
    * selecting dates from the pop-up lists
    */
   public void setEditable(boolean newEditable)
   {
      editable = newEditable;
      boxYear.setEditable(editable);
      boxMonth.setEditable(editable);
      boxDay.setEditable(editable);
   }

   public boolean isEditable()
   {
      return editable;
   }

   /**
    * enables or disables field
    *
    * @param	newEnabled	true=field is enabled.  That's the typical value.
    */
   public void setEnabled(boolean newEnabled)
   {
      enabled = newEnabled;
      labelYear.setEnabled(enabled);
      boxYear.setEnabled(enabled);
      labelMonth.setEnabled(enabled);
      boxMonth.setEnabled(enabled);
      labelDay.setEnabled(enabled);
      boxDay.setEnabled(enabled);
      checkBoxNA.setEnabled(enabled);
   }

   /**
    * @return     true iff component and its subcomponents are enabled.
    */
   public boolean isEnabled()
   {
      return enabled;
   }
   
   /**
    * this method must be implemented because JPanel.addKeyListener() sends the
    * listener to this object, not the internal date fields.
    * Adds keystroke listener that is broadcast to keyPresses in all subcomponents.
    */
   public void addKeyListener(KeyListener listener)
   {
      // Listeners also go to each editor's text field, because key events reach those fields and
      // not this panel.
      super.addKeyListener(listener);
      editorYear.getEditorComponent().addKeyListener(listener);
      editorMonth.getEditorComponent().addKeyListener(listener);
      editorDay.getEditorComponent().addKeyListener(listener);
      // The check box is only added to the panel when null dates are allowed, so it gets the
      // listener only then.
      if (allowNullDate)
      {
         checkBoxNA.addKeyListener(listener);
      }
   }
   
   private void attachListeners()
   {
      // Select entire field content when focus enters the text field.
      // Do this for month and day.  Year is handled separately.
      textFieldYear.addFocusListener(
         new SelectYearTextFocusListener(this, boxYear));
      textFieldMonth.addFocusListener(
         new SelectAllTextFocusListener(this, boxMonth));
      textFieldDay.addFocusListener(
         new SelectAllTextFocusListener(this, boxDay));
      // whenever the month or year changes, reset the day list
      // so that it shows the correct number of days for the selected
      // year and month.

      boxYear.addActionListener(new UpdateDaysListActionListener());
      // Year and month changes both reset the day list, so a new month or leap year gets the right
      // number of days.
      boxMonth.addActionListener(new UpdateDaysListActionListener());
      
      // whenever the input text in a date field changes, make sure the
      // text is a valid number within the field's range.
      textFieldYear.getDocument().addDocumentListener(
         new ValidateInputDocumentListener(boxYear, false));
      textFieldMonth.getDocument().addDocumentListener(
         new ValidateInputDocumentListener(boxMonth, true));
      textFieldDay.getDocument().addDocumentListener(
         new ValidateInputDocumentListener(boxDay, true));
   }

   /**
    * set component sizes so they look good
    */
   private void initComponentSizes()
   {
      
      // Only the widths are fixed; the height is taken from the day box so all three boxes keep
      // their natural height.
      int comboBoxHeight = boxDay.getPreferredSize().height;
      Dimension yearDim = new Dimension(70, comboBoxHeight);
      Dimension moDayDim = new Dimension(55, comboBoxHeight);
      boxYear.setPreferredSize(yearDim);
      boxMonth.setPreferredSize(moDayDim);
      boxDay.setPreferredSize(moDayDim);
   }
   
   /**
     * Set initial values for Fields.  A value of -1 stands for the current
     * date's value, 0 leaves the field unset.  Note that due to limited year
     * range, the year displayed at initialization might not necessarily equal
     * that specified in the constructor!
     * @param        yr  input year
     * @param        mo  input month
     * @param        da  input day
     */
   private void setInitialValues(int yr, int mo, int da)
   {
     // init has already turned -1 into the current year; an out-of-range year is left unset
     // rather than clamped.
     if (yr  != 0 && modelYear.isValueWithinRange(yr))
         setYear(yr);
     
     // Calendar.MONTH counts from 0, so one is added to give January=1.
     if (mo == -1) mo = Calendar.getInstance().get(Calendar.MONTH) + 1;
     if (mo  != 0 && modelMonth.isValueWithinRange(mo))
         setMonth(mo);
     
      // The day range must be set up from year and month before a day can pass the range check.
      updateNumDaysField();
      
      
      if (da == -1) da = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
      // A day outside the month, such as 99 in February, is left unset.
      if (da  != 0 && modelDay.isValueWithinRange(da))
         setDay(da);
   }
   
   /**
    * If a valid fieldSequence is passed, set fieldSequence to that
    * value.  Otherwise set fieldSequence to the
    * defaultFieldSequence.  The input field sequence is compared in uppercase.
    */
   private void initFieldSequence(String aFieldSequence)
   {
      boolean isValid = false;
      if (aFieldSequence != null)
      {
         // Locale.US keeps the uppercasing independent of the default locale.
         aFieldSequence = aFieldSequence.toUpperCase(Locale.US);
         if (aFieldSequence.equals("YMD")
          || aFieldSequence.equals("YDM")
          || aFieldSequence.equals("MYD")
          || aFieldSequence.equals("MDY")
          || aFieldSequence.equals("DMY")
          || aFieldSequence.equals("DYM"))
         {
            isValid = true;
         }
      }
      // An invalid or null sequence takes the static default, which is itself not checked, so the
      // layout loop trusts it to hold three letters.
      fieldSequence = isValid
         ? aFieldSequence
         : defaultFieldSequence;
   } 
   
   private void init(int yr, int mo, int da, String aFieldSequence)
   {
      initFieldSequence(aFieldSequence);
      
      // -1 stands for the current year, so the year list is built around that year.
      if (yr == -1) yr = Calendar.getInstance().get(Calendar.YEAR);
      // With the defaults, yr 2000 gives a year list from 1997 to 2004.
      createComponents(yr - defaultYearsBack, yr + defaultYearsForward);
      
      initComponentSizes();
      
      // Initial values are set before the listeners are attached, so their own setText calls do
      // not trigger validation or day-list updates.
      setInitialValues(yr, mo, da);
      
      attachListeners();

      // Runs again after the listeners are attached, since it calls getYear and getMonth on
      // whatever text the fields now hold; a blank year or month makes it throw.
      updateNumDaysField();
      
      setBorder(BorderFactory.createEmptyBorder());
      
      int strutWidth = GUIUtilities.getStandardFieldHGap();
      
      // Any letter other than Y or M lays out the day box.
      for (int i = 0; i < 3; i++)
      {
         char c = fieldSequence.charAt(i);
       
         if (c == 'Y')
         {
            add(labelYear); add(boxYear);
         }
         else if (c == 'M')
         {
            add(labelMonth); add(boxMonth);
         }
         else
         {
            add(labelDay); add(boxDay);
         }
         // Struts go only between the three fields, not after the last.
         if (i < 2) add(Box.createHorizontalStrut(strutWidth));
      }
      
      // get field (month, day, or year) with initial focus
      char firstField = fieldSequence.charAt(0);
      
      if (firstField == 'Y')
      {
         boxWithInitialFocus = boxYear;
      }
      else if (firstField == 'M')
      {
         boxWithInitialFocus = boxMonth;
      }
      else
      {
         boxWithInitialFocus = boxDay;
      }
      
      if (allowNullDate)
      {
         // The wider gap sets the N/A check box apart from the date fields.
         add(Box.createHorizontalStrut(strutWidth * 3));
         checkBoxNA.setAction(new NACheckBoxAction(this));
         add(checkBoxNA);
      }
   }

   /**
    * Whenever the month or year selection changes,
    * update the number of days to agree with both year and
    * month.  If either value is not numeric, nothing changes.
    */
   private class UpdateDaysListActionListener implements ActionListener
   {
       public void actionPerformed(ActionEvent e)
       {
          String actionCommand = e.getActionCommand();
          // Only selection or edit changes reset the days; other commands from the combo box are
          // ignored.
          if (actionCommand.equals("comboBoxChanged"))
          {
             try
             {
                int yr = Integer.parseInt(
                   (String) boxYear.getEditor().getItem());
                int mo = Integer.parseInt(
                   (String) boxMonth.getEditor().getItem());
                updateNumDaysField(yr, mo);
             }
             catch (NumberFormatException nfe)
             {
                // a nonnumeric year or month leaves the day list unchanged
             }
          }
       }
   }
   /**
    * @return true iff month and day are within allowable ranges.
    */
   public boolean isInputValid()
   {
      // The year is not checked, so a typed year outside the list still counts as valid.
      return inputIsValid(boxMonth) && inputIsValid(boxDay);
   }

   /**
    * @param comboBox JComboBox to evaluate
    * @return          true iff user input is currently a valid numerical
    * value inside the comboBox's range.
    */
   boolean inputIsValid(JComboBox comboBox)
   {
      boolean isValid = true;
      ComboBoxModel model = comboBox.getModel();
      int numItems = model.getSize();
      // A model with no items, as the day box has before its range is set, counts as valid.
      if (numItems > 0)
      {
         // The first and last items are taken as the range bounds, so the list is assumed to be in
         // ascending numeric String form.
         int low = Integer.parseInt((String) model.getElementAt(0));
         int high = Integer.parseInt((String) model.getElementAt(numItems - 1));
         ComboBoxEditor editor = comboBox.getEditor();
         try
         {
            int userVal = Integer.parseInt((String)editor.getItem());
            boolean tooLow = userVal < low;
            boolean tooHigh = userVal > high;
            if (tooLow || tooHigh)
            {
               isValid = false;
            }
         }
         catch (NumberFormatException e)
         {
            isValid = false;
         }
      }
      return isValid;
   }
   
   public void addPropertyChangeListener(PropertyChangeListener l)
   {
      super.addPropertyChangeListener(l);
   }
   
   public void removePropertyChangeListener(PropertyChangeListener l)
   {
      try
      {
         super.removePropertyChangeListener(l);
      }
      catch (NullPointerException e)
      {
      }
   }
   
   public static void main(String[] args)
   {
      JFrame frame = new JFrame("Date Input Field Test");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      // Create a button that closes the application.
      JButton exitButton = new JButton("Exit");
      exitButton.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            System.exit(0);
         }
      }
      );
      // create field with no initial values
      DateInputField datefield0 = new DateInputField(0, 0, 0, null, true);
      // create current-date field with default field sequence
      new DateInputField(-1, -1, -1, null, true);
      // create current-date field with default field sequence
      new DateInputField(new Date(), null, true);
      // create field with a day out of the month's range
      new DateInputField(2000, 2, 99, null, true);
      JTextField field2 = new JTextField("1/22/99");
      JTextField field3 = new JTextField("2/29/00");
      JTextField field1 = new JTextField("1/2/99");

      frame.getContentPane().setLayout(new GridLayout(0,1));
      frame.getContentPane().add(field1);
      frame.getContentPane().add(field2);
      frame.getContentPane().add(field3);
      frame.getContentPane().add(datefield0);
      frame.pack();
      field1.requestFocus();
      frame.setVisible(true);
   }
   
   protected void setNumericFieldsBlank()
   {
      for (int i = 0; i < textFields.length; i++)
      {
         String oldText = textFields[i].getText();
         textSaveStrings[i] = oldText;
         // The old text is saved first so that clearing N/A can bring back what the user had
         // entered.
         textFields[i].setText(null);
      }
   }

   protected void setNumericFieldsToDefaultValues()
   {
      for (int i = 0; i < textFields.length; i++)
      {
         // Before N/A has ever been set, the saved strings are null and the fields become empty.
         textFields[i].setText(textSaveStrings[i]);
      }
   }
   
/**
 * called by action to display null or non-null date.
 * @param wantNull boolean wantNull true if user wants displayed date set to null.
 */
   protected void setDateNullStatus(boolean wantNull)
   {
      dateIsNull = wantNull;
      // Only the boxes are disabled; the labels and the check box stay active so N/A can be turned
      // off again.
      boxYear.setEnabled(!wantNull);
      boxMonth.setEnabled(!wantNull);
      boxDay.setEnabled(!wantNull);
      
      if (wantNull)
      {
         setNumericFieldsBlank();
      }
      else
      {
         setNumericFieldsToDefaultValues();
      }
   }

   private static class NACheckBoxAction extends AbstractAction {
   private final DateInputField dateInputField;

   NACheckBoxAction(DateInputField dateInputField) {
      super(UIStrings.getBundle().getString("N_A"));
      this.dateInputField = dateInputField;
   }

   public void actionPerformed(ActionEvent e) {
      // The check box has already changed its selection when the action runs, so its state is the
      // desired null status.
      dateInputField.setDateNullStatus(dateInputField.checkBoxNA.isSelected());
   }
}

}
