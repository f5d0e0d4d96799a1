package com.renlaria.util;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.apache.log4j.Category;

/**
 * Wraps another TableModel and translates its column names and String cell values through one
 * optional ResourceBundle per column; until localize() is called, names and values pass through
 * untranslated.
 */
public class DefaultI18NTableModel implements I18NTableModel, Serializable {
	/**
	 * The class is looked up once by name and cached in a static field, and its name becomes the
	 * log category.
	 */
	private static Category logCategory = Category.getInstance((DefaultI18NTableModel.defaultI18NTableModelClass == null ? (DefaultI18NTableModel.defaultI18NTableModelClass = classForName("com.renlaria.util.DefaultI18NTableModel")) : DefaultI18NTableModel.defaultI18NTableModelClass).getName());

	private String[] headingBundleClassNames;
	private String[] dataBundleClassNames;
	private ResourceBundle[] headingBundles; // there is 1 of these per column
	private ResourceBundle[] dataBundles; // there is 1 of these per column
	private TableModel originalModel;
	
	
	/**
	 * The arrays are kept as given, and bundles are loaded only when localize() runs, so a wrong
	 * class name fails there rather than here.
	 */
	public DefaultI18NTableModel(TableModel aTableModel, String[] theHeadingBundleClassNames, String[] theDataBundleClassNames) {
		this.setOriginalModel(aTableModel);
		this.headingBundleClassNames = theHeadingBundleClassNames;
		this.dataBundleClassNames = theDataBundleClassNames;
	}


	public DefaultI18NTableModel(TableModel aTableModel, String theHeadingBundleClassName, String[] theDataBundleClassNames) {
		// Uses one heading bundle name for every column, e.g. 4 columns give an array of 4 copies
		// of the same name.
		this(aTableModel, AggregationUtils.createIdenticalValuesStringArray(theHeadingBundleClassName, aTableModel.getColumnCount()), theDataBundleClassNames);
	}
	
	
	private static Category getLog() {
		return logCategory;
	}
	
	
	/**
	 * Every other method delegates to this model, so null is rejected up front.
	 */
	public void setOriginalModel(TableModel anOriginalModel) {
		if (anOriginalModel == null) {
			throw new IllegalArgumentException("Table model must not be null.");
		}
		this.originalModel = anOriginalModel;
	}

	
	/**
	 * Loads heading bundles first, then data bundles; any reflection failure becomes a
	 * RuntimeException that keeps only the message.
	 */
	public void localize(Locale locale) {
		try {
			this.headingBundles = this.getBundles(this.headingBundleClassNames, locale);
			this.dataBundles = this.getBundles(this.dataBundleClassNames, locale);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
	

	public void localize() {
		this.localize(Locale.getDefault());
	}
	

	public String getColumnName(int col) {
		String name = this.getOriginalModel().getColumnName(col);
		// A column with no heading bundle shows the raw name, but with a bundle a missing key
		// throws MissingResourceException.
		return this.headingBundles != null && this.headingBundles[col] != null ? this.headingBundles[col].getString(name) : name;
	}
	

	/**
	 * Only non-null values of exactly class String are translated, so subclasses or other types
	 * come back unchanged.
	 */
	public Object getValueAt(int row, int col) {
		Object value = this.getOriginalModel().getValueAt(row, col);
		if (this.dataBundles != null) {
			ResourceBundle bundle = this.dataBundles[col];
			if (bundle != null) {
				// translate value if and only if it exists and it is a String
				if (value != null && value.getClass() == (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)) {
					String key = (String) value;
					// don't translate if it is a blank string
					if (!key.trim().equals("")) {
						// A non-blank key missing from the bundle throws MissingResourceException.
						value = this.dataBundles[col].getString(key);
					}
				}
			}
		}
		return value;
	}
	
	
	public void setValueAt(Object value, int row, int col) {
		this.getOriginalModel().setValueAt(value, row, col);
	}

	
	public int getRowCount() {
		return this.getOriginalModel().getRowCount();
	}
	

	public int getColumnCount() {
		return this.getOriginalModel().getColumnCount();
	}
	

	public Class getColumnClass(int col) {
		return this.getOriginalModel().getColumnClass(col);
	}

	
	public boolean isCellEditable(int row, int col) {
		return this.getOriginalModel().isCellEditable(row, col);
	}

	
	/**
	 * This table model is merely a "wrapper" for another table model,
	 * so listeners are registered with the original model.
	 */
	public void addTableModelListener(TableModelListener l) {
		this.getOriginalModel().addTableModelListener(l);
	}

	
	/**
	 * This table model is merely a "wrapper" for another table model,
	 * so listeners are removed from the original model.
	 */
	public void removeTableModelListener(TableModelListener l) {
		this.getOriginalModel().removeTableModelListener(l);
	}

	
	/**
	 * Returns an array containing the ResourceBundle associated with each column index.
	 * @param classNames the class names of the respective ResourceBundles
	 * @param locale the Locale of the ResourceBundles
	 * @return ResourceBundle[] an array of ResourceBundle's, or null if classNames is null
	 * @throws NoSuchMethodException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws ClassNotFoundException
	 */
	protected ResourceBundle[] getBundles(String[] classNames, Locale locale) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, ClassNotFoundException {
		// The result has one entry per class name, and a null entry means no translation for that
		// column; a null array gives null.
		ResourceBundle[] bundles = null;
		if (classNames != null) {
			int numBundles = classNames.length;
			bundles = new ResourceBundle[numBundles];
			for (int i = 0; i < numBundles; i++) {
				bundles[i] = this.getBundleForClassName(classNames[i], locale);
			}
		}
		return bundles;
	}

	
	protected TableModel getOriginalModel() {
		return this.originalModel;
	}


	/**
	 * Returns a ResourceBundle given a String which names the class for the ResourceBundle and a
	 * Locale for the ResourceBundle.  The method is somewhat inefficient but allows the Class
	 * object for the ResourceBundle to be unknown at compile time.
	 * @return ResourceBundle the ResourceBundle with the given Locale for the class whose name is given as an argument,
	 *    or null if the class name is null, empty or blank
	 */
	protected ResourceBundle getBundleForClassName(String aClassName, Locale locale) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, ClassNotFoundException {
		ResourceBundle theBundle = null;
		if (!TextUtils.isStringNullEmptyOrBlank(aClassName)) {
			// The class is loaded through the thread context class loader so that bundle classes
			// not visible to this class's loader can still be found.
			Class bundleClass = Class.forName(aClassName, true, Thread.currentThread().getContextClassLoader());
			// The named class must have a public static getBundle(Locale) method, because invoke
			// is called with a null target.
			Method method = bundleClass.getMethod("getBundle", new Class[]{localeClass == null ? (localeClass = classForName("java.util.Locale")) : localeClass});
			Object[] args = new Object[]{locale};
			theBundle = (ResourceBundle) method.invoke(null, args);
		}
		return theBundle;
	}

	
	/**
	 * All data values are assumed to be Strings.
	 * Verifies that the headings and data can be translated with the resource bundle files.
	 * Throws a MissingResourceException iff a heading key can't be translated AND the key is not null, empty or blank.
	 */
	public void testTranslate() {
		// Checks only bundles already loaded, so localize() must run before this method for it to
		// check anything.
		if (this.headingBundles != null) {
			for (int col = 0; col < this.headingBundles.length; col++) {
				ResourceBundle b = this.headingBundles[col];
				if (b != null) {
					String key = this.getOriginalModel().getColumnName(col);
					try {
						b.getString(key);
					} catch (MissingResourceException e) {
						if (!TextUtils.isStringNullEmptyOrBlank(key)) {
							String msg = "Could not translate heading of column #" + col + " whose key is [" + key + "].";
							getLog().error(msg);
							// A heading failure is logged and then rethrown, which stops the
							// remaining checks.
							throw e;
						}
					}
				}
			}
		}
		if (this.dataBundles != null) {
			for (int col = 0; col < this.dataBundles.length; col++) {
				ResourceBundle b = this.dataBundles[col];
				if (b != null) {
					for (int row = 0; row < this.getRowCount(); row++) {
						// Assumes every value in a translated column is a String; any other type
						// throws ClassCastException.
						String key = (String) this.getOriginalModel().getValueAt(row, col);
						if (key == null) {
							continue;
						}
						try {
							b.getString(key);
						} catch (MissingResourceException e) {
							if (!TextUtils.isStringNullEmptyOrBlank(key)) {
								String msg = "Could not translate data value at row " + row + ", col " + col + ", whose key is [" + key + "].";
								// Missing data translations are only logged, not thrown
								getLog().error(msg);
							}
						}
					}
				}
			}
		}		
	}

	
	/**
	 * Turns a checked lookup failure into an Error, so the static initialisers that call it need
	 * no try block.
	 */
	static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
	}


	static Class defaultI18NTableModelClass;
	static Class stringClass;
	static Class localeClass;

}
