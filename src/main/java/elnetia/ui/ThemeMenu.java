package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.messages.BaseMessages;
import elnetia.storage.RecordStorage;
import gui.toolkit.menu.MenuScreen;
import gui.toolkit.menu.Theme;

/**
 * Menu of three colour themes, with Back to the options menu. It also owns three theme objects,
 * and getTheme picks one of them from the stored Theme setting that ThemeSaver writes.
 */
public final class ThemeMenu
extends MenuScreen
{
	ElnetiaMidlet midlet;
	private ThemeItem firstThemeItem;
	private ThemeItem secondThemeItem;
	private ThemeItem thirdThemeItem;
	private Theme theme1;
    private Theme theme2;
    private Theme theme3;


	public ThemeMenu(ElnetiaMidlet midlet)
	{
        this.midlet = midlet;
		setTitle(midlet.strings.getMessage(BaseMessages.THEMES));
		firstThemeItem = new ThemeItem(this, 1);
		secondThemeItem = new ThemeItem(this, 2);
		thirdThemeItem = new ThemeItem(this, 3);
        addEntry(firstThemeItem);
		addEntry(secondThemeItem);
		addEntry(thirdThemeItem);
		setSoftKeys(midlet.strings.getMessage(BaseMessages.BACK), midlet.strings.getMessage(BaseMessages.OK));

        // Themes are built once per menu; initScreens creates a new menu and so new theme objects.
        theme1 = new DarkGreenTheme(this);
        theme2 = new DarkRedTheme(this);
        theme3 = new DarkBlueTheme(this);

	}

	protected final void onBack()
	{
		midlet.mainMenu.show();
	}

	protected final void onSelect()
	{
		// No leading label here, so row 0 runs the theme numbered 1.
		switch (getSelectedIndex())
		{
			case 0:
			{
				firstThemeItem.execute();
				break;
			}
			case 1:
			{
				secondThemeItem.execute();
				break;
			}
			case 2:
			{
				thirdThemeItem.execute();
				break;
			}
		}
	}


      public final Theme getTheme() {
        // Values 1, 2 and 3 map to the matching theme; any other value gets the first.
        int theme = RecordStorage.loadSetting("Theme");
        switch (theme) {
            case 1:
                return theme1;
            case 2:
                return theme2;
            case 3:
                return theme3;
        }
        return theme1;
    }
}
