package elnetia.ui;

import gui.toolkit.menu.MenuAction;

final class InfoCommand implements MenuAction
{

	InfoCommand(BluetoothMenu bluetoothmenu)
	{
		owner = bluetoothmenu;
	}

	public final String getLabel()
	{
		return "Info";
	}

	/**
	 * The label is fixed text and is not taken from the message strings.
	 */
	public final void execute()
	{
		owner.midlet.infoScreen.show();
	}

	private final BluetoothMenu owner;
}
