/*
 * Main-menu entry that asks for confirmation before the stored old-player list is deleted.
 */
package elnetia.ui;

import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuItem;

final class DeleteOldPlayersItem
implements MenuItem
{
	private final MainMenu mainMenu;

	DeleteOldPlayersItem(MainMenu mainMenu2)
	{
		mainMenu = mainMenu2;
	}

	public final String getLabel()
	{
		return MainMenu.getMidlet(mainMenu).strings.getMessage(BaseMessages.DELETE_OLD_PLAYERS);
	}

	/**
	 * Same as DeleteStatisticsItem, but with the DELETE_OLD_PLAYERS strings and its own numeric dialog
	 * arguments.
	 */
	public final void execute()
	{
		// In DialogScreen, state 3 makes OK delete the OldPlayers store, sub-state 2 counts only
		// for state 1, and Cancel goes back to mainMenu.
		MainMenu.getMidlet(mainMenu).getMenuManager().showChoiceDialog(MainMenu.getMidlet(mainMenu).strings.getMessage(BaseMessages.DELETE_OLD_PLAYERS),
				MainMenu.getMidlet(mainMenu).strings.getMessage(BaseMessages.DELETE_OLD_PLAYERS_QUESTION), 3, 2, MainMenu.getMidlet(mainMenu).mainMenu);
		MainMenu.getMidlet(mainMenu).getMenuManager().show();

	}
}
