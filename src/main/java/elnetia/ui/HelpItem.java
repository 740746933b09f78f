/*
 * Bluetooth menu entry that shows the help screen; its label is looked up in the current string
 * bundle on every call.
 */
package elnetia.ui;

import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuItem;

final class HelpItem
implements MenuItem
{
	private final BluetoothMenu bluetoothMenu;

	HelpItem(BluetoothMenu bluetoothMenu)
	{
		this.bluetoothMenu = bluetoothMenu;
	}

	public final String getLabel()
	{
		return bluetoothMenu.midlet.strings.getMessage(BaseMessages.HELP);
	}

	public final void execute() {
		bluetoothMenu.midlet.helpMenu.show();
	}
}
