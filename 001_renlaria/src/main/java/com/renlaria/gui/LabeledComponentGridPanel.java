package com.renlaria.gui;

import com.renlaria.util.LogUtils;
import com.renlaria.util.TextUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Category;

/**
 * A panel that occupies one column with labels and another column
 * with many components.  It is set up to handle keyboard
 * mnemonics automatically, and provides methods to set the mnemonic 
 * strings.<br>
 * 
 * One handy feature of this panel is the ability to add dummy components
 * that resize like other components, but have nothing in them.  It is
 * often useful to add a few dummy items if you don't have enough
 * items to build the desired look &amp; feel.  To do this, just specify the total
 * number of rows desired.  This panel will place them in the last "rows"
 * specified, and only add real componsnts from the top.
 */
public class LabeledComponentGridPanel extends JPanel {

	    private static Category logCategory = Category.getInstance(LabeledComponentGridPanel.class.getName());
	
        String[] captions;
        Component[] userComponents;
        private int     numRows;  // zero implies use actual amounts;
        private VerticalLabelPanel      labelPanel;
        private VerticalComponentPanel  componentPanel;
        private boolean addColons = true;
        /**
         * Constructs without a ResourceBundle.  Pass a
         * true value for addPadBorder if you want this constructor to
         * add a standard empty border around this panel.
         * @param theCaptions The labels for the components
         * @param theComponents	The components to be set along the right column
         * @param addPadBorder	pass true if you want to add a standard empty padding border
         * around this object
         */
        public LabeledComponentGridPanel(String[] theCaptions,
        								Component[] theComponents,
                                        int pNumRows,
                                        boolean addPadBorder) {
	    	// init adds the two columns as WEST and CENTER, so this panel needs a BorderLayout.
	    	super(new BorderLayout());
        	init(theCaptions, theComponents, pNumRows, addPadBorder);        	
        }

        /**
         * Constructs with a ResourceBundle.<p>Pass a
         * true value for addPadBorder if you want this constructor to
         * add a standard empty border around this panel.
         * @param theKeys	The Keys for the labels of the components
         * @param uBundle	The ResourceBundle to be used for looking up the captions
         * @param theComponents	The components to be set along the right column
         * @param addPadBorder	pass true if you want to add a standard empty padding border 
         * around this object         
         */
        public LabeledComponentGridPanel(String[] theKeys,
        								ResourceBundle uBundle,
		                                Component[] theComponents,
		                                int pNumRows,
		                                boolean addPadBorder) {
        	// Captions are looked up once, here. The panel keeps the translated strings, not the
        	// keys.
        	this(TextUtils.getTranslations(theKeys, uBundle), theComponents, pNumRows, addPadBorder);
        }

        /**
         * Constructs with a ResourceBundle.<p>Pass a
         * true value for addPadBorder if you want this constructor to
         * add a standard empty border around this panel.
         * @param theKeys	The Keys for the labels of the components
         * @param uBundle	The ResourceBundle to be used for looking up the captions
         * @param theComponents	The components to be set along the right column
         * @param addPadBorder	pass true if you want to add a standard empty padding border 
         * around this object         
         */
        public LabeledComponentGridPanel(String[] theKeys,
        								ResourceBundle uBundle,
		                                Component[] theComponents,
		                                boolean addPadBorder) {
        	// Zero rows means no padding. The dummy counts passed on are then zero or negative.
        	this(theKeys, uBundle, theComponents, 0, addPadBorder);
        }

        /**
         * Constructs with the array of captions for the components.
         * Pass a true value for the addPadBorder argument if
         * you want to add a standard empty border to this panel.
         * @param theCaptions The labels for the components
         * @param theComponents	The components to be set along the right column
		 * @param addPadBorder	pass true if you want to add a standard empty padding border
         * around this object
         */
        public LabeledComponentGridPanel(String[] theCaptions, 
        								Component[] theComponents, 
		                                boolean addPadBorder) {
        	this(theCaptions, theComponents, 0, addPadBorder);
        }

        private LabeledComponentGridPanel() {
        }

	    private static Category getLog() {
	        return logCategory;
	    }

    /**
     * Both columns must exist before they are added and before labels are paired with components,
     * so this order matters.
     */
    protected void rebuild() {
    	buildLabelPanel();
    	buildComponentPanel();
        assemblePanels();
        setLabelsForComponents();
    }

	/**
	 * This should be notionally private, but may need to be called
	 * when user components are inserted, removed, or altered.
	 */
	public void setLabelsForComponents() {
		// Pairing is by position: label i is set as the label for component i.
		Component[] components = componentPanel.getComponents();
		JLabel[] labels = labelPanel.getLabels();
		
		if (components == null || labels == null) {
			return;
		}
		
		// Only the shorter column is paired. For example, 3 labels and 5 components pair the first
		// 3, and the last 2 components get no label.
		int numToProcess = Math.min(components.length, labels.length);
		for (int i = 0; i < numToProcess; i++) {
			if (labels[i] != null && components[i] != null) {
				labels[i].setLabelFor(components[i]);
			}
		}		
	}

    protected void buildLabelPanel() {
    	// addColons is true by default, so every caption is shown with a colon.
    	labelPanel = new VerticalLabelPanel(captions, addColons);
    	labelPanel.putClientProperty("debugName", labelPanel.getClass().getName());
    	// The padding is numRows minus the caption count. For example, 10 rows with 8 captions
    	// adds 2 dummy labels at the bottom.
    	labelPanel.addDummyComponents(numRows - captions.length);
    	// The 8-pixel right border keeps a gap between the label column and the component column.
    	labelPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 8));
    }

    protected void buildComponentPanel() {
    	componentPanel = new VerticalComponentPanel(userComponents);
    	componentPanel.putClientProperty("debugName", componentPanel.getClass().getName());
    	// The component column is padded on its own. It can have a different number of dummies
    	// from the label column.
    	componentPanel.addDummyComponents(numRows - userComponents.length);
    }

    /**
	 * @return Returns the componentPanel.
	 */
	public VerticalComponentPanel getComponentPanel() {
		return componentPanel;
	}

	/**
	 * @return Returns the labelPanel.
	 */
	public VerticalLabelPanel getLabelPanel() {
		return labelPanel;
	}

	public JLabel[] getLabels() {
		return getLabelPanel().getLabels();
	}
	
	public Component[] getUserComponents() {
		return getComponentPanel().getUserComponents();
	}

    protected void assemblePanels() {
        // In WEST the labels keep their preferred width. The components in CENTER take the rest of
        // the width.
        add(labelPanel, BorderLayout.WEST);
           add(componentPanel, BorderLayout.CENTER);
    }

    protected void init(String[] theCaptions, 
    				Component[] theComponents, 
		            int pNumRows , 
		            boolean addPadBorder) {
		// The fields must be set before rebuild, because the build methods read them.
		putClientProperty("debugName", getClass().getName());
    	captions       = theCaptions;
	    userComponents = theComponents;
	    numRows        = pNumRows;
	    if (addPadBorder) {
	    	setBorder(GUIUtilities.createStandardEmptyBorder());
	    }
	    rebuild();
    }

    /**
     * Sets the keyboard shortcuts to be used on the components.
     * @param mnemonics A character array as long as the number of components
     * that you were passing to this object, or as long as the longest
     * set of components during the lifetime of this object.  This array should
     * have the same order as the components
     */
    public void setMnemonics(char[] mnemonics) {
    	// Mnemonics go to the label column, in the same order as the captions.
    	getLabelPanel().setMnemonics(mnemonics);
    }   
    
    /**
     * This just sets the vertical gap in the column of labels and
     * the column of components that it controls.<p>
     * Not available from base class.
     * @param pixels the number of pixels of space between the components
     */
    public void setVgap(int pixels) {
    	// Both columns get the same gap so that labels and components stay in line row by row.
    	labelPanel.setVgap(pixels);
    	componentPanel.setVgap(pixels);
    }
    
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#setOpaque(boolean)
	 */
	public void setOpaque(boolean wantOpaque) {
		
		// setOpaque can run from the JPanel constructor, before labelPanel is assigned. A null
		// labelPanel marks that case, and then only this panel is changed.
		boolean superClassConstructorFinished = labelPanel != null;
		if (superClassConstructorFinished) {
			labelPanel.setOpaque(wantOpaque);
			componentPanel.setOpaque(wantOpaque);
		}
		super.setOpaque(wantOpaque);
	}

	public static void main(String[] args) {
		LogUtils.initLogging("Log");
		int numRows = 10;
		if (args.length > 0) {
			// A row count below 2 makes the captions array size negative, and that throws.
			numRows = Integer.parseInt(args[0]);		
		}
		String[] captions = new String[numRows-2];
		Component[] components = new Component[numRows];
		for (int i = 0; i < captions.length; i++) {
			captions[i] = "Field #" + i;
		}
		for (int i = 0; i < components.length; i++) {
			components[i] = new TTextField(30);
		}
		// With 10 rows, this has 8 captions and 10 fields. The label column gets 2 dummies, so the
		// last two fields have no label.
		LabeledComponentGridPanel panel = new LabeledComponentGridPanel(captions, components, numRows, true);
		// There are only six mnemonics, so only the first six labels get one.
		char[] mnemonics = {'0', '1', '2', '3', '4', '5'};
		panel.setMnemonics(mnemonics);
		JFrame frame = new JFrame("LabeledComponentGridPanel Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(panel);
		frame.pack();
		frame.setVisible(true);
	}
}
