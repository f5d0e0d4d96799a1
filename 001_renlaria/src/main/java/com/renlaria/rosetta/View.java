package com.renlaria.rosetta;

import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.TFrame;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.JLabel;

public class View extends TFrame
{
    private ActionManager  actionManager;
    private ViewMenuBar    menuBar;         // Since the ViewMenuBar has the
    // first menu associated with
    // the view, we must create the
    // view before we can create the
    // menu bar.
    private TranslationTableView tableView;
    private TranslationTableModel tableModel;
    private boolean        exitCanceled;
    private JLabel         statusBar = new JLabel(" ");

    /*--------------------------------------------------------------------------'
    |
    |  This is a constructor to open the base and target files at once.
    |
    |--------------------------------------------------------------------------*/
    public View(String filespecBase, String filespecTarget)
    {
        super();

        init(filespecBase, filespecTarget);

        return;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Constructs the application framework without any files.
    |
    |--------------------------------------------------------------------------*/
    public View()
    {
        super();
        init(null, null);

        return;
    }

    public JLabel getStatusBar()
    {
        return statusBar;
    }

    public TranslationTableView getTableView()
    {
        return tableView;
    }

    public TranslationTableModel getTableModel()
    {
        return tableModel;
    }

    protected void initBaseAndTargetTerms(String filespecBase, String filespecTarget)
    {
        RosettaFile  baseFile = null;
        RosettaFile  targetFile = null;

        if (filespecBase != null)
        {
            baseFile = FileManager.getRosettaFile(filespecBase, false);
        }

        if (filespecTarget != null)
        {
            targetFile = FileManager.getRosettaFile(filespecTarget, false);
        }

        // Without base editing, opening with no base file only shows the target column; files are
        // opened through the action manager.
        if (!Main.isBaseFileEditingEnabled())
        {
            if (baseFile == null)
            {
                tableModel.setTargetValueColumnVisible(true);
            }
            else if (targetFile == null)
            {
                // The base loads as the base; the user is then asked for a new target file.
                getActionManager().openBaseTerms(baseFile);
                getActionManager().newTargetTerms();
            }
            else
            {
                getActionManager().openTargetTerms(baseFile, targetFile);
            }
        }
        else
        {
            // With base editing on, opening without a base file starts new base terms; a base
            // without target opens the base alone.
            if (baseFile == null)
            {
                // No base file given: start with new base terms.
                getActionManager().getNewBaseTermsAction().actionPerformed(null);
            }
            else if (targetFile == null)
            {
                getActionManager().openBaseTerms(baseFile);
            }
            else
            {
                getActionManager().openTargetTerms(baseFile, targetFile);
            }

        }

        return;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Initializes the view.
    |
    |--------------------------------------------------------------------------*/
    protected void init(String filespecBase, String filespecTarget)
    {
        // The current terms must exist before the model is made, since every model call reads them
        // through Main.
        Main.setCurrentTerms(new TranslationTerms());

        // The following code must be done *before* the menu bar
        // is created.
        tableModel = new TranslationTableModel();

        tableView = new TranslationTableView(tableModel);

        //  The action manager must be created after the translation table view.
        actionManager = new ActionManager(this);

        // Files are loaded after the action manager exists, because loading goes through it.
        initBaseAndTargetTerms(filespecBase, filespecTarget);

        // The menu bar is built after loading, from the action manager that already holds the
        // view.
        menuBar = new ViewMenuBar(getActionManager());
        setJMenuBar(menuBar);

        // Add the status bar to the south and the table toward the center.
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        getContentPane().add(tableView, BorderLayout.CENTER);

        // The frame itself does nothing on close; closing is handled elsewhere.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        pack();

        // Adjust the row height to the table font. This must be done after
        // the pack, so that the graphics context associated with the table
        // is valid. The preferences listener in the table view also calls
        // this method when the table font changes.
        tableView.adjustRowHeight();

        updateTitle();

        return;
    }

    ActionManager getActionManager()
    {
        return actionManager;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Sets input to be enabled or disabled.
    |
    |--------------------------------------------------------------------------*/
    protected void setInputEnabled(boolean enabled)
    {
        getTableView().setEnabled(enabled);
        // The wait cursor is shown while input is disabled.
        setCursor(enabled ? Cursor.getDefaultCursor() : Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        return;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Updates the title of the frame window.
    |
    |--------------------------------------------------------------------------*/
    public void updateTitle()
    {
        String title = GUIUtilities.getApplicationName();

        if (Main.getFileBeingEdited() != null)
        {
            String filespec = Main.getFileBeingEdited().getName();

            // The file name may be null; then the title is just the application name.
            if (filespec != null)
            {
                title = filespec + " - " + title;
            }
        }

        setTitle(title);

        return;
    }
}
