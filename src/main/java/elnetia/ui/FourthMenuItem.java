package elnetia.ui;

import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuItem;

final class FourthMenuItem
implements MenuItem
{
	private final MainMenu mainMenu;

	FourthMenuItem(MainMenu mainMenu2)
	{
		mainMenu = mainMenu2;
	}

	public final String getLabel()
	{
		return MainMenu.getMidlet(mainMenu).strings.getMessage(BaseMessages.DELETE_OLD_PLAYERS);
	}

	/**
	 * Same as the third item, but with the DELETE_OLD_PLAYERS strings and its own numeric dialog
	 * arguments.
	 */
	public final void execute()
	{
		MainMenu.getMidlet(mainMenu).getMenuManager().showChoiceDialog(MainMenu.getMidlet(mainMenu).strings.getMessage(BaseMessages.DELETE_OLD_PLAYERS),
				MainMenu.getMidlet(mainMenu).strings.getMessage(BaseMessages.DELETE_OLD_PLAYERS_QUESTION), 3, 2, MainMenu.getMidlet(mainMenu).mainMenu);
		MainMenu.getMidlet(mainMenu).getMenuManager().show();

	}
}
