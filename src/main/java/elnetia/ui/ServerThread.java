/*
 * Thread that starts the Bluetooth server and, on failure, shows an error through the midlet's
 * dialog screen.
 */
package elnetia.ui;

import elnetia.messages.BaseMessages;

import java.io.IOException;

final class ServerThread
extends Thread
{
	private final BluetoothMenu bluetoothMenu;

	ServerThread(BluetoothMenu bluetoothMenu)
	{
		this.bluetoothMenu = bluetoothMenu;
	}

	public final void run()
	{
		try
		{
			bluetoothMenu.midlet.gameSession.startServer();
			return;
		}
		catch (IOException e)
		{
			// An I/O failure opens a dialog linked back to the Bluetooth menu, while a security
			// failure below shows a plain message; each sets the dialog content before showing it.
			bluetoothMenu.midlet.getMenuManager().showLinkedDialog(bluetoothMenu.midlet.strings.getMessage(BaseMessages.ERROR_TITLE),bluetoothMenu.midlet.strings.getMessage(BaseMessages.IO_ERROR) , bluetoothMenu);
			bluetoothMenu.midlet.getMenuManager().show();
			return;
		}
		catch (SecurityException e)
		{
			bluetoothMenu.midlet.getMenuManager().showMessage(bluetoothMenu.midlet.strings.getMessage(BaseMessages.ERROR_TITLE),bluetoothMenu.midlet.strings.getMessage(BaseMessages.SECURITY_ERROR));
			bluetoothMenu.midlet.getMenuManager().show();
			return;
		}
	}
}
