package com.renlaria.rosetta;

/*------------------------------------------------------------------------------'
|
|  Represents a single pair of translation terms. This traditionally consists
|  of displayed strings that will typically be from some resource bundle
|  in the run-time Java application.
|
|------------------------------------------------------------------------------*/
class TranslationTerm  implements Cloneable
{
	static final int        NO_WARNING = 0;
	/**
	 * Each warning is its own bit, so a term can carry several at once; for example 1 | 16 is
	 * duplicate key plus base only.
	 */
	static final int        DUPLICATE_KEY_WARNING = 1 << 0;
	static final int        BASE_ONLY_WARNING = 1 << 4;
	static final int        TARGET_ONLY_WARNING = 1 << 8;

	private String          key;
	private String          baseValue;
	private String          targetValue;
	private int             warnings;

	public void setKey(String s)
	{
		key = s;
	}

	public void setBaseValue(String s)
	{
		baseValue = s;
	}

	public void setTargetValue(String s)
	{
		targetValue = s;
	}

	public void setWarnings(int w)
	{
		warnings = w;
	}

	public String getKey()
	{
		return key;
	}

	public String getBaseValue()
	{
		return baseValue;
	}

	public String getTargetValue()
	{
		return targetValue;
	}

	public int getWarnings()
	{
		return warnings;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Constructs a translation term with a key and a base value.
	|
	|  Arguments:
	|
	|     aKey-
	|     aBaseValue-
	|
	|  Example: translationTerm = new TranslationTerm(key, baseValue);
	|
	|--------------------------------------------------------------------------*/
	public TranslationTerm(String aKey,
	                       String aBaseValue)
	{
		this.key = aKey;
		this.baseValue = aBaseValue;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Constructs a translation term with no key, base value, or target value.
	|
	|  Example: translationTerm = new TranslationTerm();
	|
	|--------------------------------------------------------------------------*/
	public TranslationTerm()
	{

	}

	/*--------------------------------------------------------------------------'
	|
	|  Returns the highest priority warning for this term.
	|
	|--------------------------------------------------------------------------*/
	public int getDominantWarning()
	{
		int     dominantWarning;

		// Priority order is duplicate key, then base only, then target only; only one warning is
		// shown as a row color.
		if (isDuplicateKey())
		{
			dominantWarning = DUPLICATE_KEY_WARNING;
		}
		else if (isInBaseOnly())
		{
			dominantWarning = BASE_ONLY_WARNING;
		}
		else if (isInTargetOnly())
		{
			dominantWarning = TARGET_ONLY_WARNING;
		}
		else
		{
			dominantWarning = NO_WARNING;
		}

		return dominantWarning;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Turns a given kind of warning on or off.
	|
	|--------------------------------------------------------------------------*/
	public void setWarning(int aWarning, boolean on)
	{
		if (on)
		{
			turnWarningOn(aWarning);
		}
		else
		{
			turnWarningOff(aWarning);
		}

		return;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Turns on a given warning.
	|
	|--------------------------------------------------------------------------*/
	public void turnWarningOn(int aWarning)
	{
		warnings |= aWarning;

		return;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Turns off a given warning.
	|
	|--------------------------------------------------------------------------*/
	public void turnWarningOff(int aWarning)
	{
		// Clears only the given bits and leaves the others; turning off 16 on 17 leaves 1.
		warnings &= ~aWarning;

		return;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Is this a duplicate key?
	|
	|--------------------------------------------------------------------------*/
	public boolean isDuplicateKey()
	{
		return (warnings & DUPLICATE_KEY_WARNING) != 0;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Is this a term that only exists in the base list?
	|
	|--------------------------------------------------------------------------*/
	public boolean isInBaseOnly()
	{
		return (warnings & BASE_ONLY_WARNING) != 0;
	}

	/*--------------------------------------------------------------------------'
	|
	|  Is this a term that only exists uniquely in the target?
	|
	|--------------------------------------------------------------------------*/
	public boolean isInTargetOnly()
	{
		return (warnings & TARGET_ONLY_WARNING) != 0;
	}

	public Object clone()
	{
		try
		{
			// super.clone() copies the fields; the String fields are shared, which is harmless
			// because strings cannot change.
			return (TranslationTerm) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// Cloneable is implemented, so this exception cannot arise here.
			throw new InternalError();
		}
	}

	public String toString()
	{
		return
		"Term: " + "\n" +
		"     Key:             " + key + "\n" +
		"     Base Value:      " + baseValue + "\n" +
		"     Target Value:    " + targetValue + "\n\n";
	}
}
