package com.renlaria.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;

import org.apache.log4j.Category;

/*
 * <p>Description:
 * Wraps a component so that its preferred size can follow the
 * preferred size of a SameSizeGroup.</p>
 */


public class SameSizeDecorator extends Container
{

    private SameSizeGroup sameSizeGroup;

    /**
     * Flag determining if the width of the size group shall
     * govern the width of this component's preferred size. If both horizontal
     * and vertical flags are set, the size group's full preferred size
     * will govern.
     */
    private boolean enforceHorizontal = true;

    /**
     * Flag determining if the height of the size group shall
     * govern the height of this component's preferred size. If both horizontal
     * and vertical flags are set, the size group's full preferred size
     * will govern.
     */
    private boolean enforceVertical = true;

	/** <p>Stores logger for this class.</p> */
	private static Category logCategory =
		Category.getInstance(SameSizeDecorator.class.getName());

	/**
	 * <p>Create a SameSizeDecorator. If this wrapper is added to a
	 * sizeGroup, then the parameters for enforcing size will determine
	 * whether the wrapped component's preferred height/width will
	 * be used for dimensions we are NOT enforcing. For example, if
	 * wantEnforceHorizontal is false, the preferred width of the
	 * actual component will be used. If we are enforcing both height
	 * and width, the size group's preferred size will be used if set.<p>
	 *
	 * @param c  The component we will be wrapping.
	 * @param wantEnforceHorizontal If set, the preferred width set by
	 * any size group this wrapper is added to will be used.
	 * @param wantEnforceVertical If set, the preferred height set by
	 * any size group this wrapper is added to will be used.
	 */
	public SameSizeDecorator( Component c,
                              boolean wantEnforceHorizontal,
                              boolean wantEnforceVertical)
	{
        enforceHorizontal = wantEnforceHorizontal;
        enforceVertical = wantEnforceVertical;

		// A one-row grid makes the single wrapped component fill whatever size the decorator is
		// given.
		setLayout(new GridLayout(1, 0));
		add(c);
	}

	private static Category getLog()
	{
		return logCategory;
	}

    public boolean enforceHorizontal()
    {
        return enforceHorizontal;
    }

    public boolean enforceVertical()
    {
        return enforceVertical;
    }

    public boolean enforceBoth()
    {
        return enforceHorizontal && enforceVertical;
    }

    public boolean enforceNone()
    {
        return !enforceHorizontal && !enforceVertical;
    }

	public Dimension getPreferredSize()
	{
        Dimension dimReal = getRealPreferredSize();
        Dimension dimGroup = null;
        Dimension dimReturn = null;

        // With no group, or with no enforcement, the wrapped component's own preferred size is
        // used.
        if(!enforceNone())
        {
            if(getSameSizeGroup() != null &&
                  getSameSizeGroup().getPreferredSize() != null)
            {
                dimGroup = getSameSizeGroup().getPreferredSize();
                // With one flag set, only that dimension comes from the group. For example, a
                // group size of 120x30 and a real size of 80x25 with horizontal enforcement gives
                // 120x25.
                if(getSameSizeGroup() != null && enforceBoth())
                {
                	dimReturn = dimGroup;
                }
                else if(enforceHorizontal)
                {
				    dimReturn = new Dimension(dimGroup.width, dimReal.height);
                }
                else if(enforceVertical)
                {
                    dimReturn = new Dimension(dimReal.width, dimGroup.height);
                }
            }
            else
            {
                dimReturn = dimReal;
            }
        }
        else
        {
            dimReturn = dimReal;
        }

        getLog().debug("\nDim Group:  " + dimGroup +
                      "\nDim Real:   " + dimReal +
                      "\nDim Return: " + dimReturn +
                      "\n\n");

		return dimReturn;
	}

    /**
     * <p>Returns the preferred size for the wrapped component.</p>
     */
    public Dimension getRealPreferredSize()
    {
        // This is the container's own layout result, which the group needs in order to avoid
        // measuring its own enforced size.
        return super.getPreferredSize();
    }

	public SameSizeGroup getSameSizeGroup() {
		return sameSizeGroup;
	}

	public void setSameSizeGroup(SameSizeGroup sameSizeGroup)
    {
		this.sameSizeGroup = sameSizeGroup;
	}

}
