package elnetia.ui;

import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuItem;

final class MainMenuItem
implements MenuItem
{
	private final BluetoothMenu bluetoothMenu;

	MainMenuItem(BluetoothMenu bluetoothMenu)
	{
		this.bluetoothMenu = bluetoothMenu;
	}

	public final String getLabel()
	{
		return bluetoothMenu.midlet.strings.getMessage(BaseMessages.OPTIONS);
	}

	/**
	 * Always shows the midlet's current mainMenu, which initScreens may have replaced.
	 */
	public final void execute()
	{
		bluetoothMenu.midlet.mainMenu.show();
	}
}
