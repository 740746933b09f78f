/*
 * Menu entry with a fixed, untranslated Info label that shows the midlet's info screen when
 * chosen.
 */
package elnetia.ui;

import gui.toolkit.menu.MenuItem;

final class InfoCommand implements MenuItem
{

	InfoCommand(BluetoothMenu bluetoothmenu)
	{
		owner = bluetoothmenu;
	}

	public final String getLabel()
	{
		return "Info";
	}

	public final void execute()
	{
		owner.midlet.infoScreen.show();
	}

	private final BluetoothMenu owner;
}
