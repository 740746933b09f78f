/*
 * Thread that applies a chosen theme: saves its index, sets it on UiManager, rebuilds the screens
 * and reopens the theme menu on that row.
 */
package elnetia.ui;

import elnetia.storage.RecordStorage;
import gui.toolkit.menu.UiManager;

final class ThemeSaver extends Thread
{
	private final ThemeItem themeItem;

	ThemeSaver(ThemeItem themeItem)
	{
		this.themeItem = themeItem;
	}

	public final void run()
	{
		RecordStorage.saveSetting("Theme", themeItem.getThemeIndex(themeItem));
			UiManager.setTheme(themeItem.getThemeMenu(themeItem).getTheme());
		themeItem.getThemeMenu(themeItem).midlet.initScreens();
		// Rows count from 0, so theme 3 selects row 2.
		themeItem.getThemeMenu(themeItem).midlet.themeMenu.setSelectedIndex(themeItem.getThemeIndex(themeItem) - 1);
		themeItem.getThemeMenu(themeItem).midlet.themeMenu.show();
 		// statusScreen is rebuilt last, as initScreens does not replace it.
 		themeItem.getThemeMenu(themeItem).midlet.statusScreen = new StatusScreen( themeItem.getThemeMenu(themeItem).midlet);

	}
}
