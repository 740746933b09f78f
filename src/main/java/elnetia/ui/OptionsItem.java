/*
 * Bluetooth menu entry labelled from the current bundle's OPTIONS string; execute shows the
 * midlet's mainMenu, which is the options menu.
 */
package elnetia.ui;

import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuItem;

final class OptionsItem
implements MenuItem
{
	private final BluetoothMenu bluetoothMenu;

	OptionsItem(BluetoothMenu bluetoothMenu)
	{
		this.bluetoothMenu = bluetoothMenu;
	}

	public final String getLabel()
	{
		return bluetoothMenu.midlet.strings.getMessage(BaseMessages.OPTIONS);
	}

	public final void execute()
	{
		bluetoothMenu.midlet.mainMenu.show();
	}
}
