package com.renlaria.rosetta;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Category;

/*------------------------------------------------------------------------------'
|
|  This is the base class that represents a collection of translation terms.
|  To provide special targeted functionality, this corresponds to a
|  List of TranslationTerm instances.
|
|------------------------------------------------------------------------------*/
class TranslationTerms
{
    private List                         list         = new ArrayList();
    private static Category              logCategory  = Category.getInstance(TranslationTerms.class.getName());

    private static Category getLog()
    {
        return logCategory;
    }

    public List getList()
    {
        return list;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Clones this collection of terms. Each term is cloned as well.
    |
    |--------------------------------------------------------------------------*/
    public Object clone()
    {
        TranslationTerms temp = new TranslationTerms();

        for (int i = 0; i < size(); i++)
        {
            // Each term is cloned, so warning changes on the copy do not reach this collection.
            temp.addElement((TranslationTerm)this.elementAt(i).clone());
        }

        return temp;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Gets the count of the items.
    |
    |--------------------------------------------------------------------------*/
    public int size()
    {
        return getList().size();
    }

    /*--------------------------------------------------------------------------'
    |
    |  Gets the element at the specified index.
    |
    |  Arguments:
    |
    |     i-
    |
    |  Example: elementAt(1);
    |
    |--------------------------------------------------------------------------*/
    public TranslationTerm elementAt(int i)
    {
        return (TranslationTerm)getList().get(i);
    }

    /*--------------------------------------------------------------------------'
    |
    |  Adds the specified element to the list.
    |
    |  Arguments:
    |
    |     term-
    |
    |  Example: addElement(term);
    |
    |--------------------------------------------------------------------------*/
    public void addElement(TranslationTerm term)
    {
        getList().add(term);

        return;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Inserts the specified element at the specified insertion point.
    |
    |  Arguments:
    |
    |     term-
    |     i-
    |
    |  Example: insertElementAt(term, index);
    |
    |--------------------------------------------------------------------------*/
    public void insertElementAt(TranslationTerm term,
            int i)
    {
        getList().add(i, term);

        return;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Removes the element at the specified index.
    |
    |  Arguments:
    |
    |     i-
    |
    |  Example: removeElementAt(i);
    |
    |--------------------------------------------------------------------------*/
    public void removeElementAt(int i)
    {
        getList().remove(i);

        return;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Removes all the terms in the internal data representation.
    |
    |--------------------------------------------------------------------------*/
    public void removeAllElements()
    {
        getList().clear();

        return;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Updates duplicate key warnings associated with rows in the model.
    |  This method should be called when a key is created, changed, or
    |  deleted. A null key is ignored.
    |
    |  Every term after the first one carrying the given key is marked as a
    |  duplicate; the first one is marked only if such a later term exists.
    |
    |--------------------------------------------------------------------------*/
    public void updateDuplicateKeyWarnings(String targetKey)
    {
        getLog().debug("updateDuplicateKeyWarnings()");

        if (targetKey != null)
        {
            int     keyRow = -1;
            boolean foundDuplicate = false;

            for (int i = 0; i < size(); i++)
            {
                TranslationTerm term = elementAt(i);
                String key = term.getKey();

                // The first term that matches is the reference; every later match is flagged at
                // once.
                if (keyRow == -1 && key != null && key.equals(targetKey))
                {
                    keyRow = i;
                }
                else if (key != null && key.equals(targetKey))
                {
                    foundDuplicate = true;
                    term.turnWarningOn(TranslationTerm.DUPLICATE_KEY_WARNING);
                }
            }

            //
            //  The keyRow will be -1 if no term carries the key any more.
            //
            if (keyRow != -1)
            {
                // Calling this for a key that now appears once clears the stale flag on its
                // remaining term.
                TranslationTerm term    = elementAt(keyRow);

                //
                //  The first term with this key is a duplicate only if a later
                //  term shares the key.
                //
                term.setWarning(TranslationTerm.DUPLICATE_KEY_WARNING, foundDuplicate);
            }
        }

        return;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Gets the term associated with the specified key.
    |
    |--------------------------------------------------------------------------*/
    public TranslationTerm getTerm(String key)
    {
        TranslationTerm ret = null;

        if (key != null)
        {
            // The loop stops at the first match, so with duplicate keys the earliest term is
            // returned; null means none matches or the key is null.
            for (int i=0; i < size() && ret == null; i++)
            {
                TranslationTerm term = elementAt(i);

                if (key.equals(term.getKey()))
                {
                    ret = term;
                }
            }
        }

        return ret;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Clears out the target values of all translation terms.
    |
    |--------------------------------------------------------------------------*/
    public void clearTargetValues()
    {
        for (int i = 0; i < size(); i++)
        {
            TranslationTerm  term = elementAt(i);
            // Keys, base values and warnings are kept; target only warnings are not recalculated
            // here.
            term.setTargetValue(null);
        }

        return;
    }
}
