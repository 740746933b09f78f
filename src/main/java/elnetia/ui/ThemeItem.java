/*
 * Entry for one of three colour themes numbered 1 to 3, labelled with the translated theme name.
 * Selecting a theme other than the stored one shows a status message and hands the change to a
 * ThemeSaver thread.
 */
package elnetia.ui;

import elnetia.messages.BaseMessages;
import elnetia.storage.RecordStorage;
import gui.toolkit.menu.MenuItem;

final class ThemeItem
implements MenuItem
{
	private final String themeNameOne;
	private final String themeNameTwo;
	private final String themeNameThree;
	private int themeIndex;
	private final ThemeMenu themeMenu;

	/**
	 * Names are read from the bundle current at construction; initScreens builds a new theme menu,
	 * and so new items, after a language change.
	 */
	ThemeItem(ThemeMenu themeMenu1, int n)
	{
		themeMenu = themeMenu1;
		themeNameOne = themeMenu.midlet.strings.getMessage(BaseMessages.GREEN_THEME);
		themeNameTwo = themeMenu.midlet.strings.getMessage(BaseMessages.RED_THEME);
		themeNameThree = themeMenu.midlet.strings.getMessage(BaseMessages.BLUE_THEME);
		themeIndex = n;
	}

	public final String getLabel()
	{
		switch (themeIndex)
		{
		case 1:
			return themeNameOne;
		case 2:
			return themeNameTwo;
		case 3:
			return themeNameThree;
		}
		// Any index outside 1 to 3 falls back to the first name.
		return themeNameOne;
	}

	public final void execute() {

		int storedTheme = RecordStorage.loadSetting("Theme");
       

		// Choosing the theme already stored does nothing.
		if (!(storedTheme == themeIndex)) {
			themeMenu.midlet.statusScreen.setStatus(themeMenu.midlet.strings.getMessage(BaseMessages.CHANGING_THEME));
			ThemeSaver themeSaver = new ThemeSaver(this);
			themeSaver.start();
		}
	}

	static int getThemeIndex(ThemeItem themeItem)
	{
		return themeItem.themeIndex;
	}

	static ThemeMenu getThemeMenu(ThemeItem themeItem)
	{
		return themeItem.themeMenu;
	}

}
