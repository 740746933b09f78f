/*
 * Theme with fixed colour values. The single value held in color is used for the background,
 * title, border, scroll bar and bar, while the text, highlight, selected-text, shadow and bar-text
 * getters return constants.
 */
package elnetia.ui;

import gui.toolkit.menu.Theme;

final class DarkBlueTheme extends Theme
{

	/**
	 * The ThemeMenu argument is not kept.
	 */
	DarkBlueTheme(ThemeMenu thememenu)
	{
	}
	public final int getTextColor()
	{
		return 0xffffff;
	}

	public final int getBackgroundColor()
	{
		return color;
	}

	public final int getTitleColor()
	{
		return color;
	}

	public final int getHighlightColor()
	{
		return 0xffff00;
	}

	public final int getBorderColor()
	{
		return color;
	}

	public final int getSelectedTextColor()
	{
		return 0xffff00;
	}

	public final int getScrollBarColor()
	{
		return color;
	}

	public final int getShadowColor()
	{
		return 0;
	}

	public final int getBarColor()
	{
		return color;
	}

	public final int getBarTextColor()
	{
		return 0;
	}

	private int color = 136;

}
