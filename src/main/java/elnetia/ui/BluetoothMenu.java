/*
 * Builds the startup menu: a bold welcome line followed by five command entries, with Exit and OK
 * soft keys. Selecting runs a fresh command object for the chosen row, Back quits the MIDlet, and
 * startServer launches the Bluetooth server on a separate thread.
 */
package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuScreen;
import gui.toolkit.menu.items.TextItem;

import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Main menu displayed at application startup
 */
public final class BluetoothMenu
extends MenuScreen {
	/**
	 * Package-visible so the command items can reach the midlet's screens and strings.
	 */
	ElnetiaMidlet midlet;
	private TextItem welcomeItem;
	private Font font;

	public BluetoothMenu(ElnetiaMidlet midlet){
		super();
			this.font = Font.getFont(Font.getDefaultFont().getFace(),
					Font.STYLE_BOLD, Font.SIZE_SMALL);

		this.midlet = midlet;
		setTitle("Elnetia Bluetooth");

		
		welcomeItem = new TextItem(midlet.strings.getMessage(BaseMessages.WELCOME));
		welcomeItem.setFont(font);
		addItem(welcomeItem);
		
		addEntry(new NewGameItem(this));
		addEntry(new OptionsItem(this));
		addEntry(new StatisticsItem(this));
		addEntry(new HelpItem(this));
		addEntry(new InfoCommand(this));
		setSoftKeys(midlet.strings.getMessage(BaseMessages.EXIT), midlet.strings.getMessage(BaseMessages.OK));

	}

	protected final void onBack() {
		try{
		// A MIDletStateChangeException from quit is swallowed, which leaves this menu on screen.
		midlet.quit();
		}catch (MIDletStateChangeException e){}
	}

	protected final void onSelect() {
		// The first entry is the info label, so the commands start at index 1
		switch (getSelectedIndex() - 1) {
			// Selected index 1 gives case 0, New Game; index 0 is the welcome line and matches no
			// case.
			case 0: {
				NewGameItem newGameItem = new NewGameItem(this);
				newGameItem.execute();
				break;
			}
			case 1: {
				OptionsItem optionsItem = new OptionsItem(this);
				optionsItem.execute();
				break;
			}
			case 2: {
				StatisticsItem statisticsItem = new StatisticsItem(this);
				statisticsItem.execute();
				break;
			}
			case 3: {
				HelpItem helpItem = new HelpItem(this);
				helpItem.execute();
				break;
			}
			case 4: {
				InfoCommand infoCommand2 = new InfoCommand(this);
				infoCommand2.execute();
				break;
			}
			
		}
	}

	/*
	 * Starts the bluetooth server
	 */
	public final void startServer(){
		// Running startServer on its own thread lets startApp go on to show this menu; failures
		// are reported by ServerThread.
		ServerThread bluetoothServer = new ServerThread(this);
		bluetoothServer.start();
	}
}
