/*
 * Menu entry with the translated themes label; choosing it shows the theme menu, reached through
 * MainMenu's static midlet accessor.
 */
package elnetia.ui;

import elnetia.messages.BaseMessages;

import gui.toolkit.menu.MenuItem;

final class ThemesItem implements MenuItem
{

	ThemesItem(MainMenu mainmenu)
	{
		owner = mainmenu;
	}

	public final String getLabel()
	{
		return MainMenu.getMidlet(owner).strings.getMessage(BaseMessages.THEMES);
	}

	public final void execute()
	{
		MainMenu.getMidlet(owner).themeMenu.show();
	}

	private final MainMenu owner;
}
