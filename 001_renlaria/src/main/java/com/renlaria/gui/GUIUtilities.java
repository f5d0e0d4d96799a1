package com.renlaria.gui;

import com.renlaria.util.TextUtils;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Category;

/** GUI make work, shared across the GUI.
 */
public class GUIUtilities {

   /**
    * dndEnabled determines whether Drag 'n Drop is enabled.
    */
   private static final boolean dndEnabled = false;

   /**
    * Number of pixels to leave when considering the location
    * of the bottom of the device.
    */
   private static final int SCREEN_BOTTOM_BUFFER_HEIGHT = 40;

   /** The pixel at the very bottom of the usable screen real estate.
    */
   private static int bottomPixel;

   /**
    * K, M, G, and T are units used in converting long integers
    * to a more human-readable form.
    */
   private static long K = 1024;
   /**
    * Each unit is 1024 times the one before, so M is 1,048,576, G is 1,073,741,824 and T is
    * 1,099,511,627,776. All of them fit in a long.
    */
   private static long M = K * K;
   private static long G = K * M;
   private static long T = K * G;

   /**
    * Foreground color for uneditable components.
    * */
   private static Color fgColorUneditable;
   /**
    * Background color for uneditable components.
    * */
   private static Color bgColorUneditable;

   /**
    * These two are filled lazily. The selected color is read from UIManager once and cached, so a
    * later look and feel change is not picked up.
    */
   private static Color bgColorTextFieldNormal;
   private static Color bgColorTextFieldSelected;

   /**
    * Insets that are set to all zeros.
    * */
   private static Insets emptyInsets = new Insets(0, 0, 0, 0);

   /**
    * The default short date and time format.
    */
   private static DateFormat dateFormat =
      DateFormat.getDateTimeInstance(
                                     DateFormat.SHORT,
                                     DateFormat.SHORT);

   /**
    * The standard calendar date selection dialog box to be used
    * throughout the application.  It will be created the first
    * time it is needed.  It will be re-used as needed.
    */
   private static CalendarDateDialog calendarDateDialog;

   /**
    * Determines whether dialogs will be re-positioned to fit on screen.
    */
   private static boolean disableScreenPositioning;

   /** The String for "KB" from the UIStrings resource bundle.
    */
   private static String byteUnitStringKB;
   /** The String for "MB" from the UIStrings resource bundle.
    */
   private static String byteUnitStringMB;
   /** The String for "GB" from the UIStrings resource bundle.
    */
   private static String byteUnitStringGB;
   /** The String for "TB" from the UIStrings resource bundle.
    */
   private static String byteUnitStringTB;

   /**
    * A sample text field for determining things like text field background color.
    */
   private static JTextField sampleTextField;

   /**
    * The font used for text fields.
    */
   private static Font textFieldFont = getSampleTextField().getFont();

   /**
    * The standard GridBagConstraints to be used for fixed height GridBagLayout
    * panels.
    */
   private static GridBagConstraints defaultFixedHeightPanelGBC;

   /**
    * The standard GridBagConstraints to be used for variable height GridBagLayout
    * panels.
    */
   private static GridBagConstraints defaultVariableHeightPanelGBC;

   /** The String for the colon character, for use with things like
    * labels for input fields.
    */
   private static String colon = UIStrings.getBundle()
      .getString("COLON");

   /**
    * The category used to log errors and other messages.
    * */
   private static Category logCategory =
      Category.getInstance(com.renlaria.gui.GUIUtilities.class.getName());

   /**
    * Indicates whether or not we need to manually kludge the mnemonics
    * to work around a Swing bug.
    */
   private static Boolean needToKludgeMnemonic;

   /**
    * The application name used for messages.
    */
   private static String applicationName;

   /**
    * A dimension with zero width and zero height.
    */
   public static final Dimension NO_DIMENSION = new Dimension(0, 0);

   private static final String Y_AXIS = "Y_AXIS";
   private static final String X_AXIS = "X_AXIS";
   private static Integer availableScreenHeight;
   private static Integer availableScreenWidth;

   /**
    * Don't allow an instance of this class to be created.
    * */
   private GUIUtilities() {
   }

   /**
    * Gets the log category for this class.
    * @return the log category.
    */
   private static Category getLog() {
      return logCategory;
   }

   static {
      // This runs when the class is initialized, so the byte unit strings are set before
      // numberToKBMBGBTB can be called. A missing BYTEUNIT_* key throws here and fails class
      // initialization.
      setByteUnitStrings();
   }

   /**
    * Sets the internal static byte unit Strings (KB, MB, etc.) to the
    * values from the UIStrings resources bundle.
    */
   public static void setByteUnitStrings() {
      ResourceBundle uiStringsBundle = UIStrings.getBundle();
      byteUnitStringKB = uiStringsBundle.getString("BYTEUNIT_KB");
      byteUnitStringMB = uiStringsBundle.getString("BYTEUNIT_MB");
      byteUnitStringGB = uiStringsBundle.getString("BYTEUNIT_GB");
      byteUnitStringTB = uiStringsBundle.getString("BYTEUNIT_TB");
   }

   /**
    * Creates the standard empty border, suitable for wrapping GUI components
    * with some white space.  Currently, the standard empty border is defined
    * as 12 pixels in each direction.
    * @return the standard empty border.
    */
   public static Border createStandardEmptyBorder() {
      return
         (EmptyBorder)BorderFactory.createEmptyBorder(
                                STD_MARGIN, STD_MARGIN, STD_MARGIN, STD_MARGIN);
   }

   /** A width to be used between large components, like between a panel
    * and its border.
    */
   public final static int STD_MARGIN = 12;

   /** Retrieves the standard, empty Border used to pad dialogs that do
    * not have white space already in their components.
    * Look and feel-specific border widths are used.
    */
   public Border getStandardDialogEmptyBorder() {
      return
         BorderFactory.createEmptyBorder(
             JavaLookAndFeel.getDialogTopMargin(),
             JavaLookAndFeel.getDialogLeftMargin(),
             JavaLookAndFeel.getDialogBottomMargin(),
             JavaLookAndFeel.getDialogRightMargin());
   }

   public static TitledBorder createEtchedTitledBorder(String title) {
      String myTitle = "";
      if (title != null && title.length() > 0) {
         // Two spaces are added on each side to pad the title away from the etched line. A null or
         // empty title gives an empty title string.
         myTitle = "  " + title + "  " ;
      }
      return BorderFactory.createTitledBorder(
        BorderFactory.createEtchedBorder(),myTitle,TitledBorder.LEFT,TitledBorder.TOP);
   }

   public static boolean isDNDEnabled() {
      return dndEnabled;
   }
   /**
    * Converts a number of type long to a string that expresses it,
    * rounded, in KB, MB, GB or TB (powers of 1024).
    * There is a space between the number and the unit.
    */
   public static String numberToKBMBGBTB (long num) {
      String retval = "";
      String measureLabel = "";
      long unitOfMeasure = 1;

      // The tests run from the largest unit down, so the first threshold that num reaches picks
      // the unit. For example, 5,000,000 is at least M but below G, so it is shown as MB.
      if (num >= T) {
         unitOfMeasure = T;
         measureLabel = byteUnitStringTB;
      } else if (num >= G) {
         unitOfMeasure = G;
         measureLabel = byteUnitStringGB;
      } else if (num >= M) {
         unitOfMeasure = M;
         measureLabel = byteUnitStringMB;
      } else if (num >= K) {
         unitOfMeasure = K;
         measureLabel = byteUnitStringKB;
      }

      // Values under 1024, including zero and negative numbers, are returned as the bare number
      // with no unit label.
      if (num < K) {
         retval = Long.toString(num);
      } else {
         // Adding half a unit before the integer division rounds to the nearest unit, with halves
         // rounding up. For example, 1536 gives (1536 + 512) / 1024 = 2 KB, and 1535 gives 1 KB.
         long numUnits = (num + (unitOfMeasure / 2)) / unitOfMeasure;
         retval = Long.toString(numUnits) ;
         retval += " " ;
         retval += measureLabel;
      }

      return retval;
   }

   /** Positions a Component (subordinate) relative to a given component (superior)
    * such that the subordinate component appears as a activation and interaction
    * from the non-subordinate component.
    * @param superior the superior Component.
    * @param subordinate the Component that should be shown in a smaller,
    * subordinate or sub-Component state.
    */
   public static void positionSubordinateContainer(Component superior,
                                                   Component subordinate) {

      //  If the superior or subordinate is null, then there is nothing
      //  to do.
      if (superior == null || subordinate == null) {
         return;
      }

      //  If the superior Component itself is not a Window, then get the
      //  parent Window (the Component that is its parent, directly or
      //  indirectly) to use as the superior Component.
      if (!(superior instanceof Window)) {
         // Only an enclosing Window has a meaningful screen location here. If the superior has no
         // Window ancestor, the subordinate is left where it is.
         superior = getParentWindow(superior);
         if (superior == null) {
            return;
         }
      }

      //  The superior's location.
      Point pointSuperior = superior.getLocation();

      //  The superior's size.
      Dimension dimSuperior = superior.getSize();

      //  The superior y location.
      double ySuperior = pointSuperior.getY();

      //  The superior height.
      double heightSuperior = dimSuperior.getHeight();

      //  The subordinate height.
      double heightSubordinate = subordinate.getSize().getHeight();

      //  Put the subordinate about a third of the way down from the
      //  superior's top.
      double ySubordinate = ySuperior + heightSuperior / 3d;

      //  Don't let the top of the subordinate get too near the bottom
      //  of the screen, where it is essentially unreachable.

      double availScreenHeight =
         GUIUtilities.getScreenHeight() * 29 / 30;                          // 97 percent

      // the maximum ySubordinate should be allowed to be is:
      double maxSubY = availScreenHeight - heightSubordinate;

      // This keeps the subordinate's bottom edge within 29/30 of the screen height. For example,
      // on a 900 pixel screen with a 300 pixel subordinate, y is capped at 870 - 300 = 570. If the
      // subordinate is taller than the available height, this cap can be negative.
      if (ySubordinate > maxSubY) {
         ySubordinate = maxSubY;
      }

      //  The superior x location.
      pointSuperior.getX();

      //  The superior width.
      double widthSuperior = dimSuperior.getWidth();

      //  The subordinate width.
      double widthSubordinate = subordinate.getSize().getWidth();

      //  The x position should be about 1/2 the difference between the
      //  subordinate width and the superior width plus the x location of
      //  the superior.
      double widthDiff = widthSuperior - widthSubordinate;

      // This centers the subordinate horizontally over the superior. If the subordinate is wider
      // than the superior, widthDiff is negative and x moves left of the superior.
      double xSubordinate = pointSuperior.getX() + widthDiff / 2;

      // The left clamp is applied before the right-edge check, so a subordinate wider than the
      // screen can still end up with a negative x after the next adjustment.
      if (xSubordinate < 0) {
         xSubordinate = 0;
      }

      //  Don't allow x to have such a large value that the right side
      //  of the subordinate Component would appear off of the screen.
      //  Ensure that it is to the left by a pixel.
      double screenWidth = getScreenWidth();

      // When this happens, the subordinate is shifted left so its right edge sits one pixel inside
      // the screen width.
      if ((xSubordinate + widthSubordinate) > screenWidth) {
         xSubordinate = screenWidth - widthSubordinate - 1;
      }

      //  Position the subordinate Component.
      subordinate.setLocation((int)xSubordinate, (int)ySubordinate);
   }

   /**
    * The standard gap to be used between buttons, both horizontally
    * and vertically.  This value is appropriate for parts of the GUI
    * that use a FlowLayout.
    * @return the standard button gap.
    */
   public static int getStandardButtonHGap() {
      return 9;
   }

   /** Gets the standard text line height.
    */
   public static int getStandardLineHeight() {
      return 12;
   }

   /**
    * Gets the standard horizontal gap to be used between an input
    * field's label (prompt) and the field itself for radio buttons,
    * list boxes, text areas, text fields, check boxes, and combo
    * boxes.
    */
   public static int getStandardPromptHGap() {
      return 8;
   }

   /**
    * Gets the standard horizontal gap between fields, used most
    * notably between the fields in a panel that shows the name and
    * address.
    */
   public static int getStandardFieldHGap() {
      return 8;
   }

   /**
    * Gets the standard vertical gap to be used between adjacent
    * input fields in a column of input fields.
    */
   public static int getStandardInputFieldVGap() {
      return 5;
   }

   /** Gets the Window that contains a particular Component, searching
    * upward from the Component's parent.
    * @return the parent Window; otherwise null if one could not be found.
    */
   public static Window getParentWindow(Component child) {

     Window window = null;

     // The search starts at the parent, so a Window passed as child is not returned itself. The
     // result is the nearest enclosing Window, or null if there is none.
     Container cont = child.getParent();

     // The loop stops at the first Window found, which is the innermost one.
     while (cont != null && window == null) {

        if (cont instanceof Window) {
           window = (Window)cont;
        }
        cont = cont.getParent();
     }

     return window;

   }

   /**
    * Returns the specified object as HTML, in bold font.
    * This method is handy when creating JLists, where the
    * current list item is supposed to be rendered in bold.
    * This method takes care of encapsulating the returned
    * string in HTML tags, insuring that the string is HTML.
    * This method is ok to be called even if the String is
    * already HTML (it will create a redundant boldizing, though).
    * @param o the Object to use in generating the HTML string.
    * @return the HTML string, in bold, to be used in whatever HTML
    * component is being used.
    */
   public static String HTMLBoldize(Object o) {

      // o.toString() is inserted without escaping, and a null o throws NullPointerException.
      return "<HTML><B>" + o.toString() + "</B></HTML>";
   }

   /**
    * Normalizes the specified object, also wrapping the results
    * in <HTML></HTML> tags and returning the result as a string.
    * This method takes care of encapsulating the returned
    * string in HTML tags, insuring that the string is HTML.
    * This method is ok to be called even if the String is
    * already HTML (it will create a redundant normalizing, though).
    * @param o the Object to use in generating the HTML string.
    * @return the HTML string, normalized, to be used in whatever HTML
    * component is being used.
    */
   public static String HTMLNormalize(Object o) {

      return "<HTML><N>" + o.toString() + "</N></HTML>";
   }

   /** Gets the URL of an image stored in a sub-directory of the top
    * of the .jar (including the top level).
    */
   public static URL getImageURL(String imageBaseDir, String imageFilespec) {
      // getResource resolves a path without a leading slash relative to this class's package. It
      // returns null if the image is not found.
      URL url = GUIUtilities.class.getResource(imageBaseDir + imageFilespec);

      return url;
   }

   /** Loads the specified image, specified by the filespec, relative to
    * the GUI Portion of the JAR, into an ImageIcon and returns the ImageIcon.
    * Images are expected to be in the 'images' sub-directory below the
    * top GUI directory of the .jar file.
    */
   public static ImageIcon getImageIcon(String imageFilespec) {
      URL urlImage = getImageURL("images/", imageFilespec);
      // If the URL is null, the ImageIcon constructor throws.
      return new ImageIcon(urlImage);
   }

   /**
    * Returns the ellipsis string.
    */
   public static String getEllipsis() {
      return "...";
   }

   /** Writes a description of the current input key map to a debugging
    * string representation.
    */
   public static String createInputMapKeysDumpString(JTextComponent comp) {
      StringBuffer sbuf = new StringBuffer();
      sbuf.append("\nInput Map for component of type: " + comp.getClass() + "\n");
      KeyStroke[] keys = comp.getInputMap().keys();
      for (int i = 0; i < keys.length; i++) {
         sbuf.append(keys[i] + "\n");
      }
      sbuf.append("\n");
      return sbuf.toString();
   }

   /** Creates a PermissionableJPanel with a border layout.
    * The border layout is established by using the specified component
    * as the only one in the Center of the panel.
    * The view and modify permissions are set to the ones specified.
    * The PermissionableJPanel's draw mode is set to 0.
    */
   public static PermissionableJPanel createPermissionableJPanel(Component comp,
                                                                 GUIAuthorizer viewPerm, GUIAuthorizer modPerm) {
      PermissionableJPanel pp = new PermissionableJPanel(new BorderLayout());
      pp.setViewPermission(viewPerm);
      pp.setModifyPermission(modPerm);
      pp.add(comp, "Center");
      pp.setDrawMode(0);
      return pp;
   }

   /**
    * Creates a permissive JPanel that allows viewing and modification
    * of the contained component, which is added to it in the Center.
    */
   public static PermissionableJPanel createPermissiveJPanel(JComponent component) {
      GUIAuthorizer anythingGoes = new DefaultGUIAuthorizer();
      return createPermissionableJPanel(component, anythingGoes, anythingGoes);
   }

   /**
    * Creates a JPanel that has a border layout that holds the specified
    * component at the specified location.
    */
   public static JPanel createSingleComponentBorderLayoutPanel(Component comp,
                                                               String location) {
      JPanel panel = new JPanel(new BorderLayout());
      panel.add(comp, location);
      return panel;
   }

   /**
    * Creates a panel that has a BorderLayout with the component in the West.
    * This panel has a component in it that is not vertically
    * stretched.  It is handy for placing fixed height components
    * into panels.
    * @param comp the component to wrap.
    * @return the panel with the component in the West.
    */
   public static JPanel createSingleComponentBorderLayoutPanel(Component comp) {
      return createSingleComponentBorderLayoutPanel(comp, "West");
   }

   /**
    * Creates a panel that has the specified component positioned
    * vertically in its center.
    */
   public static JPanel createVerticallyCenteredComponentPanel(Component comp) {
      JPanel panel = new JPanel(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.weightx = 1D; gbc.weighty = 1D; gbc.fill = GridBagConstraints.HORIZONTAL;
      panel.add(comp, gbc);
      return panel;
   }

   public static int getBottomPixel() {
      // Zero means "not yet computed". The value is worked out once from the screen size at the
      // time of the first call and then cached, so a later screen resize does not change it.
      if (bottomPixel == 0) {
         bottomPixel = GUIUtilities.getScreenHeight() -
                       GUIUtilities.getScreenBottomBufferHeight();
      }
      return bottomPixel;
   }

   /** Gets the background color for use in a JLabel that should be
    * rendered as uneditable, with a gray-ish transparency, indicating
    * uneditable.
    * @return the uneditable color.
    */
   public static Color getUneditableBackgroundColor() {
      if (bgColorUneditable == null) {
         bgColorUneditable = new JPanel().getBackground();
      }

      return bgColorUneditable;
   }

   /** Gets the foreground color for use in a JLabel that should be
    * rendered as uneditable, with the normal (black) color.
    * @return the uneditable foreground color.
    */
   public static Color getUneditableForegroundColor() {
      if (fgColorUneditable == null) {
         fgColorUneditable = Color.black;
      }
      return fgColorUneditable;
   }

   /**
    * Gets the background color to be used for selected text in a
    * text field.  This color will need to be updated if the
    * Look and Feel is changed.
    */
   public static Color getTextFieldSelectedBackgroundColor() {
      if (bgColorTextFieldSelected == null) {
         bgColorTextFieldSelected = UIManager.getColor("textHighlight");
      }
      return bgColorTextFieldSelected;
   }

   /** Gets the standard background color for enabled, non-selected text fields.
    */
   public static Color getTextFieldNormalBackgroundColor() {
      return getSampleTextField().getBackground();
   }

   /**
    * Gets an empty insets object, useful for when you don't want inter-component padding.
    */
   public static Insets getEmptyInsets() {
      return emptyInsets;
   }

   /** Retrieves a String from a resource bundle, using the specified key.
    * If the String is not found in the specified bundle, the following
    * actions occur:
    * <ul>
    * <li>A message indicating that the key was not found is logged.</li>
    * <li>A GUI message indicating to the user that the key was not found
    * is displayed.</li>
    * <li>The MissingResourceException is rethrown.</li>
    * </ul>
    * @param bundle the bundle to query.
    * @param key the key to use to fetch the string
    * @return the selected String.
    */
   public static String getString(ResourceBundle bundle,
                                  String key) {
      String val = null;
      try {
         // A missing key is logged, reported to the user in a dialog and then rethrown, so callers
         // still have to handle MissingResourceException.
         val = bundle.getString(key);
      } catch (MissingResourceException e) {
         String msg = "Key '" + key + "' not found in bundle " +
                      bundle.getClass().getName();
         getLog().error(msg, e);
         Object args[] = {
                            key, bundle.getClass().getName()
                         };
         // This lookup uses UIStrings directly. If KEY_NOT_FOUND_IN_BUNDLE is itself missing, that
         // new exception escapes from inside the catch block and replaces the original one.
         String formatString = UIStrings.getBundle()
                                 .getString("KEY_NOT_FOUND_IN_BUNDLE");
         String message = MessageFormat.format(formatString, args);
         TMessageDialog.showError(message, e, null);
         throw e;
      }
      return val;
   }

   /** Centers the specified Container on the screen, limiting its size
    * to the screen size for the calculation.
    */
   public static void centerOnScreen(Container container) {
      // When screen positioning is disabled, the container keeps its current location.
      if (GUIUtilities.getDisableScreenPositioning()) {
         return;
      }
      int screenHeight = getScreenHeight();
      int screenWidth = getScreenWidth();
      Toolkit.getDefaultToolkit().getScreenSize();
      Dimension frameSize = container.getSize();
      // The size is only clamped on the Dimension returned by getSize, not on the container. The
      // clamping keeps x and y from going negative when the container is larger than the screen.
      if (frameSize.height > screenHeight) {
         frameSize.height = screenHeight;
      }
      if (frameSize.width > screenWidth) {
         frameSize.width = screenWidth;
      }
      // For example, a 400x300 container on a 1280x1024 screen is placed at (440, 362).
      int x = (screenWidth - frameSize.width) / 2;
      int y = (screenHeight - frameSize.height) / 2;
      container.setLocation(x, y);
   }

   /** Sets the preferred widths of the N columns of the table,
    * where N is the smaller of the length of the specified array
    * and the number of columns in the table.
    * @param table the table whose columns should be set.
    * @param widths the preferred width of each column; may be null,
    * in which case nothing is changed.
    * @return the sum of the widths that were applied.
    */
   public static int setPreferredColumnWidths(JTable table, int [] widths) {
      int totalWidth = 0;
      if (widths != null) {
         TableColumnModel model = table.getColumnModel();
         // Only the first min(widths.length, column count) columns are set. Extra widths are
         // ignored, and any columns beyond the array keep their current widths.
         int n = Math.min(widths.length, model.getColumnCount());
         for (int i = 0; i < n; i++) {
            int width = widths[i];
            model.getColumn(i).setPreferredWidth(width);
            totalWidth += width;
         }
      }
      return totalWidth;
   }

   public static int getScreenHeight() {
      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
      return dim.height;
   }

   public static int getScreenWidth() {
      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
      return dim.width;
   }

   /**
    * Returns the height, in pixels, of the visual area near the bottom
    * of the screen that should be generally considered to be taken up by
    * the start bar, or equivalent.
    */
   public static int getScreenBottomBufferHeight() {
      return SCREEN_BOTTOM_BUFFER_HEIGHT;
   }

   /** If the specified Window will no fit on the current screen, then
    * move it such that it does fit.  At least some of the window should
    * be clearly visible.
    * @param win the window to check.
    * @return true if a change was made to the location of the specified
    * Window; otherwise, false.
    */
   public static boolean fitToScreen(Window win) {
      if (GUIUtilities.getDisableScreenPositioning()) {
         return false;
      }
      boolean windowNeedsAdjustment = false;
      int wWin = win.getWidth();
      int hWin = win.getHeight();
      int wAvail = getScreenWidth();
      // The bottom buffer is taken off so a window is not pushed under a task bar. For example, a
      // 768 pixel screen gives an usable height of 728.
      int hAvail = getScreenHeight() - getScreenBottomBufferHeight();
      int yMax = hAvail - hWin;
      // If the window is larger than the usable area, the maximum is clamped to 0 so the window's
      // top-left corner stays on screen.
      yMax = Math.max(yMax, 0);
      int xMax = wAvail - wWin;
      xMax = Math.max(xMax, 0);
      int xWin = win.getX(), yWin = win.getY();
      // Only positions that are too far right or down are corrected. Negative x or y values are
      // left unchanged.
      if (yWin > yMax) {
         yWin = yMax;
         windowNeedsAdjustment = true;
      }
      if (xWin > xMax) {
         xWin = xMax;
         windowNeedsAdjustment = true;
      }
      if (windowNeedsAdjustment) {
         win.setLocation(xWin, yWin);
      }
      boolean windowWasAdjusted = windowNeedsAdjustment;
      return windowWasAdjusted;
   }

   /** Gets a select all action (Ctrl+A) for the specified window.
    * This is a convenience method.
    * @param window the window on which this key navigation object
    * should operate.
    */
   public static Action getSelectAllAction(Window window) {
      return new DelegateToAWTKeyAction
                (UIStrings.getBundle().getString("SELECT_ALL"),
                 GUIUtilities.getImageIcon("select-all.png"),
                 window,
                 KeyEvent.KEY_PRESSED,
                 InputEvent.CTRL_MASK, KeyEvent.VK_A, (char)0);
   }

   /**
    * Initializes the CalendarDateDialog the first time it is needed.
    * Returns the static reference to the CalendarDataDialog, which
    * can be shown by whatever needs it.
    */
   public static CalendarDateDialog getCalendarDateDialog() {
      if (calendarDateDialog == null) {
         calendarDateDialog = new CalendarDateDialog();
      }
      return calendarDateDialog;
   }

   /**
    * Adds the specified focus listener to all components that are
    * directly contained in the container.
    */
   public static void addFocusListenerToSubComponents(Container container,
                                                      FocusListener listener) {
      Component [] comps = container.getComponents();
      for (int i = 0; i < comps.length; i++) {
         comps[i].addFocusListener(listener);
      }
   }

   /**
    * Adds the specified key listener to all components that are
    * directly contained in the container.
    */
   public static void addKeyListenerToSubComponents(Container container,
                                                    KeyListener listener) {
      Component [] comps = container.getComponents();
      for (int i = 0; i < comps.length; i++) {
         comps[i].addKeyListener(listener);
      }
   }

   /**
    * Removes the specified focus listener from all components that are
    * directly contained in the container.
    */
   public static void removeFocusListenerFromSubComponents(Container container,
                                                           FocusListener listener) {
      Component [] comps = container.getComponents();
      for (int i = 0; i < comps.length; i++) {
         comps[i].removeFocusListener(listener);
      }
   }

   /** Adds all of the sub-components in the tree to the specified Set.
    */
   public static void getAllComponentsInTree(Container container,
                                             Set set) {
      Component [] comps = container.getComponents();
      for (int i = 0; i < comps.length; i++) {
         set.add(comps[i]);
         if (comps[i] instanceof Container) {
            Container c = (Container)comps[i];
            getAllComponentsInTree(c, set);
         }
      }
   }

   /**
    * Sets the flag to determine whether dialogs should try to
    * reposition themselves to fit on the screen.
    */
   public static void setDisableScreenPositioning(boolean wantToDisable) {
      disableScreenPositioning = wantToDisable;
   }

   /**
    * Gets the flag to determine whether dialogs should try to
    * reposition themselves to fit on the screen.
    */
   public static boolean getDisableScreenPositioning() {
      return disableScreenPositioning;
   }

   /** Retrieves the ImageIcon associated with the specified Frame, if any.
    * Gets a blank image if the Frame does not have an ImageIcon, and
    * the getBlankIfNull argument is not false.
    * @param frame the frame whose image is used.
    * @return the ImageIcon; this may be null, if the argument is false and
    * the image was null.
    */
   public static ImageIcon getFrameIcon(Frame frame,
                                        boolean getBlankIfNull) {
      ImageIcon icon = null;
      // Only TFrame instances provide an icon. Any other Frame counts as having none.
      if (frame instanceof TFrame) {
         icon = ((TFrame)frame).getImageIcon();
      }
      if (getBlankIfNull) {
         if (icon == null) {
            icon = getImageIcon("blank.png");
         }
      }
      return icon;
   }

   /** Sets the preferred column widths for the specified table.
    *  This call actually is made through a call to setPreferredColumnWidths.
    *  However, this method also allows the preferred table viewport
    *  width to be set to the total column width plus a small allowance,
    *  so that the table will tend to show all columns at their
    *  preferred widths.
    *
    * @param table the table whose columns should be set.
    * @param widths the preferred width of each column.
    * @param resizeViewport if this value is true, then the table
    * has its preferred scrollable viewport width set.
    * @return the total width, in pixels, of all columns.
    */
   public static int setColumnWidths (JTable table,
                                      int [] widths,
                                      boolean resizeViewport) {
      int totalWidth = setPreferredColumnWidths(table, widths);
      if (resizeViewport) {
         Dimension dim = table.getPreferredScrollableViewportSize();
         // This allows a fixed 8 pixels on top of the column total, so the viewport width is the
         // sum of the column widths plus 8.
         int scrollbarWidth = 8;
         dim.width = totalWidth + scrollbarWidth;
         table.setPreferredScrollableViewportSize(dim);
      }
      return totalWidth;
   }

   /** Creates a JPanel with a JLabel to the left of the specified JComboBox.
    * Some blank space is put between the label and the combo box.
    * @param labelText the text of the label.
    * @param comboBox the combo box to include.
    * @return the panel, ready to be incorporated into the GUI.
    */
   public static JPanel createLabelledComboBoxPanel(String labelText, JComboBox comboBox) {
      JLabel label = new JLabel(labelText);
      label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, STD_MARGIN));
      JPanel panel = new JPanel(new BorderLayout());
      panel.add(label, "West");
      panel.add(comboBox, "Center");
      JPanel p = new JPanel(new BorderLayout());
      // put the panel containing the label and combo box panel in the "North"
      // so it takes the proper vertical height.
      p.add(panel, "North");
      return p;
   }

   /** Provides a horizontal padding around the edges of the specified
    * component by placing the component in the center of a JPanel and
    * adding strut to the specified number of pixels to the left and right
    * of the component, putting them into the West and the East of the border
    * layout panel, respectively, and returning the JPanel.
    * @param component the component to which to add horizontal padding.
    * @param leftPad the number of pixels of left padding to add to the component.
    * @param rightPad the number of pixels of right padding to add.
    * @return the JPanel, which will contain the specified component, padded with
    * as many horizontal blank pixels as desired.
    */
   public static JPanel createPaddedPanel(Component component,
                                          int leftPad, int rightPad) {
     JPanel paddedPanel = new JPanel(new BorderLayout());
     if (leftPad > 0) {
        // A padding value of zero or less adds no strut on that side.
        Component strut = Box.createHorizontalStrut(leftPad);
        paddedPanel.add(strut, "West");
     }
     if (rightPad > 0) {
        Component strut = Box.createHorizontalStrut(rightPad);
        paddedPanel.add(strut, "East");
     }
     paddedPanel.add(component, "Center");
     return paddedPanel;
   }

   /** Provides a vertical padding around the top and bottom of
    * the specified component by placing the component in the center of
    * a JPanel and adding strut to the specified number of pixels to the
    * top and bottom of the component, putting them into the North and the South of the
    * border layout panel, respectively, and returning the JPanel.
    * @param component the component to which to add vertical padding.
    * @param topPad the number of pixels of top padding to add to the component.
    * @param bottomPad the number of pixels of bottom padding to add.
    * @return the JPanel, which will contain the specified component, padded with
    * as many top and bottom blank pixels as desired.
    */
   public static JPanel createVerticallyPaddedPanel(Component component,
                                          int topPad, int bottomPad) {
     JPanel paddedPanel = new JPanel(new BorderLayout());
     if (topPad > 0) {
        Component strut = Box.createVerticalStrut(topPad);
        paddedPanel.add(strut, "North");
     }
     if (bottomPad > 0) {
        Component strut = Box.createVerticalStrut(bottomPad);
        paddedPanel.add(strut, "South");
     }
     paddedPanel.add(component, "Center");
     return paddedPanel;
   }

   /**
    * Creates JLabels for all elements of the specified text array
    * and returns them in the same order as they were in the text array.
    * If addColon is true, then a colon is appended to every element
    * of the text array that has text (the array itself is modified).
    */
   public static JLabel [] createLabelArray(String [] texts,
                                            boolean addColon) {
      if (texts == null) {
         throw new IllegalArgumentException("String [] texts was null.");
      }
      JLabel [] labels = new JLabel [texts.length];
      for (int i = 0; i < texts.length; i++) {
         if (addColon) {
            // This appends to the caller's array in place, so calling it twice with addColon set
            // adds a second colon. Null and empty entries are left unchanged.
            if (!TextUtils.isStringNullOrEmpty(texts[i])) {
               texts[i] += colon;
            }
         }
         labels[i] = new JLabel(texts[i]);
      }
      return labels;
   }

   /**
    * Creates JLabels for all elements of the specified text array,
    * then creates and returns a GridLayout-based JPanel containing the
    * labels in the same order as they were in the text array.  If
    * addColon is true, then a colon is added to the end of all
    * elements of the array that have text.  The grid layout consists
    * of only one column and as many rows as there are labels in the
    * text array.
    * <p>
    * Be aware that no border, padding, etc. is added between the
    * labels, so in some cases (such as on Windows), the lengths of
    * the descenders like 'j' and 'g' may collide with the next label.
    * </p>
    */
   public static JPanel createVerticalLabelPanel(String [] texts, boolean addColon) {
      return createVerticalLabelPanel(texts, addColon, 0);
   }

   /**
    * Creates JLabels for all elements of the specified text array,
    * then creates and returns a GridLayout-based JPanel containing the
    * labels in the same order as they were in the text array.  If
    * addColon is true, then a colon is added to the end of all
    * elements of the array that have text.  The grid layout consists
    * of only one column and as many rows as there are labels in the
    * text array.
    * @param verticalGap the number of pixels between adjacent labels.
    */
   public static JPanel createVerticalLabelPanel(String [] texts,
                                                 boolean addColon,
                                                 int verticalGap) {
      JLabel [] labels = createLabelArray(texts, addColon);
      // Passing zero rows with one column makes the GridLayout grow downward, one row per label.
      JPanel panel = new JPanel(new GridLayout(0, 1, 0, verticalGap));
      for (int i = 0; i < labels.length; i++) {
         panel.add(labels[i]);
      }
      return panel;
   }

   /**
    * Sets the tool tip text for a series of components.  This method
    * makes sure that the tool tip text array corresponds to the
    * component array.
    * @param components the components to set the tool tip text for.
    * @param texts the tool tip text for the corresponding components.
    */
   public static void setToolTipText(JComponent [] components, String [] texts) {
      // Both arrays must be non-null and the same length. Otherwise IllegalArgumentException is
      // thrown before any tooltip is set.
      if (components != null && texts != null &&
          components.length == texts.length) {
         for (int i = 0; i < components.length; i++) {
            components[i].setToolTipText(texts[i]);
         }
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Gets the Name property of the specified AbstractAction.
    */
   public static String getAbstractActionName(AbstractAction action) {
      return (String)action.getValue("Name");
   }

   /**
    * Gets the Small-Icon property of the specified AbstractAction.
    * @param action the action to use.
    * @return an ImageIcon, or null if no small icon is associated with
    * the specified Action.
    */
   public static ImageIcon getAbstractActionSmallIcon(AbstractAction action) {
      Object value = action.getValue("SmallIcon");
      return (ImageIcon)value;
   }

   /**
    * Sets the Name property of the specified AbstractAction.
    */
   public static void setAbstractActionName(AbstractAction action, String name) {
      action.putValue("Name", name);
   }

   /**
    * Sets the Small-Icon property of the specified AbstractAction.
    */
   public static void setAbstractActionSmallIcon(AbstractAction action, ImageIcon icon) {
      action.putValue("SmallIcon", icon);
   }

   /**
    * Clears the text associated with each element in the button array,
    * but lets the icon remain.  This method can be used when reverting
    * a button from the large-button panel to the icon toolbar.
    */
   public static void clearButtonText(AbstractButton [] buttons) {
      // A null array throws NullPointerException. Only the text is cleared, so each button keeps
      // its icon.
      for (int i = 0; i < buttons.length; i++) {
         buttons[i].setText(null);
      }
   }

   /** Sets the appearance of the specified label to the standard
    * appearance for data displays, which is black text in the
    * text field font.
    */
   public static void setLabelAppearanceToData(JLabel label) {
      label.setForeground(Color.black);
      label.setFont(textFieldFont);
   }

   /** Sets the name of the application associated with these GUI utilities.
    * @param name the application name.
    */
   public static void setApplicationName(String name) {
      applicationName = name;
   }

   /** Gets the name of the application associated with these GUI utilities.
    * @return the application name, or null if it has not been set.
    */
   public static String getApplicationName() {
      return applicationName;
   }

   /**
    * Sets a button's mnemonic to the first character of the string
    * found under the given key in the given bundle.
    */
   public static void setMnemonic(AbstractButton component, String key,
                                  ResourceBundle theBundle) {
     // ResourceBundle.getString throws MissingResourceException for an absent key. An empty value
     // leaves the mnemonic unchanged.
     String s = theBundle.getString(key);
     if (s != null && s.length() > 0) {
        component.setMnemonic(s.charAt(0));
     }
   }

   public static void setMnemonic(AbstractButton component, String key) {
      setMnemonic(component, key, UIStrings.getBundle());
   }

   /**
    * Sets up the escape key to trigger the specified action anywhere
    * in the window of the root pane.
    * @param escapeAction the action that should be fired for pressing an
    * escape key.
    * @param rootPane the root pane to which the escape action should be added.
    */
   public static void setupWindowEscapeKey(Action escapeAction, JRootPane rootPane) {
      String actionName = "escapeKeyAction";
      // This binding is registered as WHEN_IN_FOCUSED_WINDOW, so escape fires the action no matter
      // which component in the window has focus.
      rootPane.getActionMap().put(actionName, escapeAction);
      // Character 27 is the ESC control character, so this binds the escape key as a
      // typed-character keystroke.
      KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke((char)27);
      rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
         put(escapeKeyStroke, actionName);
   }

   /**
    * Gets the default GridBagConstraints to be used for a fixed-height input
    * panel that will be used with a vertical BoxLayout.  This GridBagConstraints
    * object uses fields as if there is one horizontal panel column.  It sets
    * some padding between components and causes the component to be arranged
    * horizontally when there is extra horizontal space.
    * <p>
    * The instance returned will be the same on every call, so callers should
    * not modify it.
    */
   public static GridBagConstraints getDefaultFixedHeightPanelGBC() {
      // This is a shared, lazily created instance. GridBagConstraints is mutable and is copied on
      // add, but changing this object would affect every later caller.
      if (defaultFixedHeightPanelGBC == null) {
         defaultFixedHeightPanelGBC = new GridBagConstraints();
         defaultFixedHeightPanelGBC.gridx = 0;
         defaultFixedHeightPanelGBC.ipady = STD_MARGIN;
         defaultFixedHeightPanelGBC.weightx = 1D;
         defaultFixedHeightPanelGBC.fill = GridBagConstraints.BOTH;
      }
      return defaultFixedHeightPanelGBC;
   }

   /**
    * Gets the default GridBagConstraints to be used for a variable-height
    * input panel that will be used with a vertical BoxLayout.  This GridBagConstraints
    * object uses fields as if there is one horizontal panel column.  It sets
    * some padding between components and causes the component to be arranged
    * horizontally when there is extra horizontal space.  The component is
    * also sized vertically to occupy any extra space.
    * <p>
    * The instance returned will be the same on every call, so callers should
    * not modify it.
    */
   public static GridBagConstraints getDefaultVariableHeightPanelGBC() {
      if (defaultVariableHeightPanelGBC == null) {
         defaultVariableHeightPanelGBC = new GridBagConstraints();
         defaultVariableHeightPanelGBC.gridx = 0;
         defaultVariableHeightPanelGBC.ipady = STD_MARGIN;
         defaultVariableHeightPanelGBC.weightx = 1D;
         defaultVariableHeightPanelGBC.weighty = 1D;
         defaultVariableHeightPanelGBC.fill = GridBagConstraints.BOTH;
      }
      return defaultVariableHeightPanelGBC;
   }

   /**
    * Creates a CollapsiblePanel for the given table that has a caption
    * based on the specified base caption string and the table's count.
    * @param table the table that will be collapsed and expanded as the
    * parent panel is collapsed and expanded.
    * @param baseCaption the base string to indicate what is in the table.
    *
    */
   public static CollapsiblePanel createCollapsibleTablePanel(JTable table,
                                                              Component topRightComponent,
                                                              String baseCaption) {
      return new CollapsiblePanel(new JScrollPane(table), topRightComponent,
        new TableCountCaptionProvider(baseCaption, table), false);
   }

   /**
    * If the specified text field's text is empty, null, or blank,
    * then the text field is updated to contain a "0".  Otherwise,
    * the text field is left alone.
    */
   public static void replaceEmptyTextFieldWithZero(JTextField textField) {
      // Null, empty or whitespace-only text is replaced with "0".
      if (TextUtils.isStringNullEmptyOrBlank(textField.getText())) {
         textField.setText("0");
      }
   }

   /** Retrieves the Action for a JButton and, if there is an Integer
    * mnemonic in it, sets the mnemonic to the button.
    */
   public static void setButtonMnemonicFromItsAction(JButton button) {
      Action action = button.getAction();
      if (action != null) {
         Object o = action.getValue(Action.MNEMONIC_KEY);
         if (o instanceof Integer) {
            int n = ((Integer)o).intValue();
            button.setMnemonic(n);
         }
      }
   }

   /**
    * Tests whether a mnemonic stored in an Action is lost when a
    * JButton is created with that Action, in which case the mnemonic
    * would need to be set manually.
    * <p>
    * The test is made only once; the result is cached for the rest
    * of the program's run.
    * </p>
    * @return true if we need to kludge the mnemonic, based on the current
    * test; false if we don't need to kludge the mnemonic.
    */
   private static boolean getNeedToKludgeMnemonic() {
      // The result is computed once and cached in a Boolean, with null meaning "not yet tested".
      if (needToKludgeMnemonic == null) {
         Action action =
            new AbstractAction("Test") {
                       public void actionPerformed(ActionEvent e) {
                          // We should never reach this
                       }
            };

         Integer mnemonicInteger =
            createMnemonicInteger("X");
         action.putValue(Action.MNEMONIC_KEY, mnemonicInteger);
         JButton button = new JButton(action);
         int mnemonic = button.getMnemonic();
         // The JButton does not pick up the Action's MNEMONIC_KEY value exactly when its mnemonic
         // stays 0, and in that case the mnemonic has to be set by hand.
         needToKludgeMnemonic = new Boolean(mnemonic == 0);
      }
      return needToKludgeMnemonic.booleanValue();
   }

   /**
    * Creates a JButton with the mnemonic set as a workaround to
    * Java platform bugs.
    */
   public static JButton createButton(Action action) {
      JButton button = new JButton(action);
      SwingBugHandler.fixButton(button);
      return button;
   }

   /**
    * Creates a JMenuItem with the mnemonic set as a workaround to
    * Java platform bugs.
    */
   public static JMenuItem createMenuItem(Action action) {
      JMenuItem menuItem = new JMenuItem(action);
      SwingBugHandler.fixMenuItem(menuItem);
      return menuItem;
   }

   /**
    * Creates a java.lang.Integer from the specified mnemonic String,
    * which must start with the character to be used for the
    * mnemonic.  If this method is not able to create the Integer,
    * it returns null and does not throw an exception.
    */
   public static Integer createMnemonicInteger(String s) {
      Integer integer = null;
      if (!TextUtils.isStringNullEmptyOrBlank(s)) {
         char firstChar = s.charAt(0);
         // The mnemonic is the character's code point. A string that is blank or only whitespace
         // gives null.
         integer = new Integer(firstChar);
      }
      return integer;
   }

   /**
    * Sets the mnemonic of the action from the first character of the
    * trimmed string.
    * @param action the action to use.
    * @param s the mnemonic string, whose first character
    * represents the mnemonic character.
    */
   public static void setActionMnemonic(Action action, String s) {
      // Trimming happens first so leading spaces do not become the mnemonic. A null or all-blank
      // string stores null under MNEMONIC_KEY.
      s = StringUtils.trim(s);
      action.putValue(Action.MNEMONIC_KEY,
                      createMnemonicInteger(s));
   }

   /**
    * Associates the specified action with the escape key.
    * Calling this method ensures that the action will be triggered
    * when the escape key is pressed anywhere in the component's window.
    *
    * @param component the component to install this key binding on.
    */
   public static void setEscapeKeyActionForWindow(Action action, JComponent component) {
      String cancelActionKey = "EscapeAction";
      component.getActionMap().put(cancelActionKey, action);
      // This binds the escape key press with no modifiers. The key "EscapeAction" is different
      // from the one used by setupWindowEscapeKey, so calling both on the same root pane installs
      // two bindings.
      KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
      component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
         put(escape, cancelActionKey);
   }

   /**
    * Gets an approximation of the average number of pixels per character in
    * the specified component's font.
    */
   public static int getAverageCharWidth(Component component) {
      FontMetrics metrics = getFontMetrics(component);
      return metrics.charWidth('e');
   }

   /**
    * Gets the average character width for the default text field font.
    * The value returned can be used to size a text field width, if
    * it is used consistently in the program.
    */
   public static int getAverageTextFieldCharWidth() {
      return GUIUtilities.getAverageCharWidth(GUIUtilities.getSampleTextField());
   }

   /**
    * Gets the metrics for the font used in the specified component
    */
   public static FontMetrics getFontMetrics(Component component) {
      return component.getFontMetrics(component.getFont());
   }

   /**
    * Creates a compound border that contains all of the child borders
    * specified.
    * @param borders the borders to nest together in the array.
    *
    */
   public static Border createCompoundBorder(Border [] borders) {
      // Fewer than two borders is rejected. The first border ends up outermost and each later
      // border is nested inside the ones before it.
      if (borders == null || borders.length < 2) {
         throw new IllegalArgumentException(
           "At least two Borders must be specified.");
      }
      Border retVal = borders[0];
      for (int i = 1; i < borders.length; i++) {
         // For example, [a, b, c] produces compound(compound(a, b), c).
         retVal = BorderFactory.createCompoundBorder(retVal, borders[i]);
      }
      return retVal;
   }

   /**
    * Gets an array of all of the fonts available to this computer,
    * which can be used in a JVM.
    *
    */
   public static Font [] getAllAvailableFonts() {
      return GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
   }

   /**
    * Gets an array of plain fonts, one per available font family name,
    * each of size 1.
    *
    */
   public static Font [] getAllAvailablePlainFonts() {
      String [] names = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
      Font [] fonts = new Font [names.length];
      for (int i = 0; i < fonts.length; i++) {
         // A size of 1 is used because only the family name matters here. Callers would derive a
         // usable size from it.
         fonts[i] = new Font(names[i], Font.PLAIN, 1);
      }
      return fonts;
   }

   /**
    * Gets the fonts' names, localized for the default locale, with the
    * same index as the specified fonts.
    */
   public static String [] getLocalizedFontNames(Font [] fonts) {
      if (fonts == null) {
         return null;
      }
      String [] names = new String [fonts.length];
      for (int i = 0; i < fonts.length; i++) {
         names[i] = fonts[i].getFontName(Locale.getDefault());
      }
      return names;
   }

   /**
    * Gets all of the components, recursively (components nested within
    * components etc.), but only return components that are instances of
    * the specified class.  This relies on the
    * getAllComponentsRecursively method that provides the Components.
    */
   public Component [] getAllComponentsRecursively(Container container,
                                                   Class aClass) {
      Component [] components = getAllComponentsRecursively(container);
      List list = new ArrayList();
      for (int i = 0; i < components.length; i++) {
         // A null class means no filtering. Because the single-argument version here returns an
         // empty array, the result is empty unless that version is overridden.
         if (aClass == null || aClass.isInstance(components[i])) {
            list.add(components[i]);
         }
      }
      Component [] filteredComponents = new Component [list.size()];
      for (int i = 0; i < filteredComponents.length; i++) {
         filteredComponents[i] = (Component)list.get(i);
      }
      return filteredComponents;
   }

   /**
    * The default version of this method returns an array of size zero.
    * It is meant to be overridden so that, starting with the specified
    * container, the components are returned recursively.
    */
   public Component [] getAllComponentsRecursively(Container container) {
      return new Component [0];
   }

   /**
    * Retrieves the Color using fields red, green, and blue.
    * The number returned is an int array of length 3.
    * Element 0 is set to red, element 1 to green, and element 2 to blue.
    * If no color was specified, then null is returned.
    */
   public static int [] getRGBIntArray (Color color) {
     int [] ia = null;
     if (color != null) {
        ia = new int [3];
        ia[0] = color.getRed();
        ia[1] = color.getGreen();
        ia[2] = color.getBlue();
     }
     return ia;
   }

   /**
    * Gets a Color in red-green-blue form.
    * The number specified is an int array of length 3.
    * Element 0 is set to red, element 1 to green, and element 2 to blue.
    * If no color was specified, then null is returned.
    */
   public static Color getColorFromRGBIntArray (int [] ia) {
     Color color = null;
     // Arrays shorter than 3 give null. The Color constructor throws IllegalArgumentException if a
     // component is outside 0 to 255.
     if (ia != null && ia.length >= 3) {
        color = new Color(ia[0], ia[1], ia[2]);
     }
     return color;
   }

   /**
    * Creates a panel that has a titled border, but also has
    * an internal empty border that is considered to be the
    * standard empty border.
    * @param title of the standard panel.
    * @return JPanel with a BorderLayout.  Callers add components to it,
    *   and should also allow for an external empty border around
    *   this panel.
    */
   public static JPanel createStandardTitledPanel(String title) {
      JPanel panel = new JPanel(new BorderLayout());
      Border inner = GUIUtilities.createStandardEmptyBorder();
      // The titled border is the outer one and the standard 12 pixel empty border sits inside it.
      Border outer = BorderFactory.createTitledBorder(title);
      Border compound = BorderFactory.createCompoundBorder(outer, inner);
      panel.setBorder(compound);
      return panel;
   }

   /**
    * Gets a sample text field to use in GUI routines that need to know
    * attributes of the normal text field, like font and background color.
    */
   private static JTextField getSampleTextField() {
      if (sampleTextField == null) {
         sampleTextField = new JTextField();
      }
      return sampleTextField;
   }

   /**
    * Used for testing.
    */
   public static void main(String [] args) {
      System.out.println("Need to kludge mnemonics?: " +
                         GUIUtilities.getNeedToKludgeMnemonic());
      // This exits explicitly because constructing Swing components starts the AWT event thread,
      // which would otherwise keep the JVM running.
      System.exit(0);
   }

   /**
    * Centres the subordinate's window over the superior's window; if the subordinate is larger,
    * the differences go negative and are clamped to 0 below.
    */
   public static void centerSubordinateContainer(Component superior,
                                                 Component subordinate) {
      if (superior == null ||
          subordinate == null) {
         return;
      }
      if (!(superior instanceof Window)) {
         superior = javax.swing.SwingUtilities.getWindowAncestor(superior);
      }
      if (!(subordinate instanceof Window)) {
         subordinate = javax.swing.SwingUtilities.getWindowAncestor(subordinate);
      }
      Point locSup = superior.getLocation();
      Dimension dimSup = superior.getSize();
      Dimension dimSub = subordinate.getSize();
      double widthDiff = (dimSup.getWidth() - dimSub.getWidth());
      double heightDiff= (dimSup.getHeight() - dimSub.getHeight());
      // Example: a 800x600 superior at (100,100) and a 400x200 subordinate give (300,300).
      double x = locSup.getX() + widthDiff / 2.0d;
      double y = locSup.getY() + heightDiff / 2.0d;
      x = validScreenCoordinate(x, X_AXIS);
      y = validScreenCoordinate(y, Y_AXIS);
      setWindowLocation((Window)subordinate, (int)x, (int)y);
   }

   /**
    * Shifts the window left or up so its preferred size ends at the screen edge; it may go
    * negative if the window is wider or taller than the screen.
    */
   private static void setWindowLocation(Window window, int x, int y) {
      Dimension prefSize = window.getPreferredSize();
      if (x + window.getPreferredSize().width > getScreenWidth()) {
         x -= (x + prefSize.width) - getScreenWidth();
      }
      if (y + window.getPreferredSize().height > getScreenHeight()) {
         y -= (y + prefSize.height) - getScreenHeight();
      }
      window.setLocation(x, y);
   }

   /**
    * A coordinate off the available area in either direction resets to 0 rather than clamping to
    * the far edge; any axis value other than X_AXIS is treated as Y.
    */
   public static double validScreenCoordinate(double coordinate, String axis) {
      if (coordinate < 0) {
         return 0.0d;
      }
      if (axis.equals(X_AXIS)) {
         if (coordinate > getAvailableScreenWidth()) {
            return 0.0d;
         }
      } else {
         if (coordinate > getAvailableScreenHeight()) {
            return 0.0d;
         }
      }
      return coordinate;
   }

   /**
    * The available size is cached on first use and not refreshed when the screen changes.
    */
   public static int getAvailableScreenWidth() {
      if (availableScreenWidth == null) {
         availableScreenWidth = new Integer(getScreenWidth());
      }
      return availableScreenWidth.intValue();
   }

   public static int getAvailableScreenHeight() {
      if (availableScreenHeight == null) {
         availableScreenHeight = new Integer(getScreenHeight());
      }
      return availableScreenHeight.intValue();
   }

}
