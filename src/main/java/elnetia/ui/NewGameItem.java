/*
 * Menu entry with a translated new-game label; choosing it opens the host menu through the owning
 * Bluetooth menu's midlet.
 */
package elnetia.ui;

import elnetia.messages.BaseMessages;

import gui.toolkit.menu.MenuItem;

final class NewGameItem implements MenuItem
{

	NewGameItem(BluetoothMenu bluetoothmenu)
	{
		owner = bluetoothmenu;
	}

	public final String getLabel()
	{
		return owner.midlet.strings.getMessage(BaseMessages.NEW_GAME_TITLE);
	}

	public final void execute()
	{
		owner.midlet.hostMenu.show();
	}

	private final BluetoothMenu owner;
}
