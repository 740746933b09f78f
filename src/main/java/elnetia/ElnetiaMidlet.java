package elnetia;

import elnetia.bluetooth.BluetoothLink;
import elnetia.cards.Deck;
import elnetia.cards.Table;
import elnetia.messages.BaseMessages;
import elnetia.storage.RecordStorage;
import elnetia.ui.BluetoothMenu;
import elnetia.ui.DeviceConnectScreen;
import elnetia.ui.OldPlayersMenu;
import elnetia.ui.DeviceListScreen;
import elnetia.ui.DialogScreen;
import elnetia.ui.GameScreen;
import elnetia.ui.HelpMenu;
import elnetia.ui.HostMenu;
import elnetia.ui.InfoScreen;
import elnetia.ui.MainMenu;
import elnetia.ui.StatisticsMenu;
import elnetia.ui.LanguageMenu;
import elnetia.ui.ResultsScreen;
import elnetia.ui.SplashCanvas;
import elnetia.ui.StatusScreen;
import elnetia.ui.ThemeMenu;
import gui.toolkit.menu.UiManager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Application entry point. It holds every screen as a public field so screens and menu items can
 * reach each other through the midlet.
 */
public class ElnetiaMidlet extends MIDlet{

	/** Menu that manages all the devices that can play */
	public DeviceListScreen deviceListScreen;

	/** Screen to connect with a remote player */
	public DeviceConnectScreen deviceConnectScreen;

	public HostMenu hostMenu;

	private DialogScreen menuManager;

	/** Class used to manage Bluetooth connection and communication */
	public BluetoothLink gameSession;

	/** Form that manages the gameplay for the local and remote players */
	public GameScreen gameScreen;
	
	public Deck gameController;
	
	public Table gameState;

	/** Menu that displays all of the devices that are added to the list of old players */
	public OldPlayersMenu deviceListMenu;

	/** Menu that displays the game help */
	public HelpMenu helpMenu;

	/** Menu that shows some information about the software such as version, website, ecc. */
	public InfoScreen infoScreen;

	/** Main menu shown at startup */
	public BluetoothMenu bluetoothMenu;

	/** Form that manages the game menu */
	public StatisticsMenu gameMenu;

	/** Instance of the persistent memory management class */
	public RecordStorage settings;

	public ResultsScreen resultsScreen;
	
	/** Menu to choose the color theme */
	public ThemeMenu themeMenu;

	/** Instance controlling which 'language pack' to use */
	public LanguageMenu languageManager;

	public MainMenu mainMenu;

	/** Hashtable that contains the messages for this application to be displayed in the chosen language */
	public BaseMessages strings;
	
	public StatusScreen statusScreen;

	public static boolean started = false;
	
	/** Loads the settings, shows the splash screen and builds the screens, once: a resume after pauseApp keeps them */
	protected void startApp(){
		if (started) {
			return;
		}
		started = true;
		statusScreen = new StatusScreen(this);
		settings = new RecordStorage(this);
		languageManager = new LanguageMenu(this);
		 // Every screen constructor below reads strings, so the message bundle must be set before
		 // any of them is built.
		 strings = languageManager.getCurrentBundle();
		
		 themeMenu = new ThemeMenu(this);
		      // ThemeMenu is built first because getTheme reads the themes it creates. The UI
		      // toolkit gets its theme before any screen is shown.
		      UiManager.init(this);
		      UiManager.setTheme(themeMenu.getTheme());
		languageManager.buildMenu();
		
		// Show splash screen
		SplashCanvas splash = new SplashCanvas();
		Display.getDisplay(this).setCurrent(splash);
		// Show splash screen for 1 second
		try{
			// The remaining screens are built only after this one-second wait.
			Thread.sleep(1000);
		} catch (InterruptedException e){
			e.printStackTrace();
		}

		bluetoothMenu = new BluetoothMenu(this);
		hostMenu = new HostMenu(this);
		gameMenu = new StatisticsMenu(this);
		resultsScreen = new ResultsScreen(this);
		mainMenu = new MainMenu(this);
		deviceListScreen = new DeviceListScreen(this);
		deviceConnectScreen = new DeviceConnectScreen(this);
		menuManager = new DialogScreen(this);
		helpMenu = new HelpMenu(this);
		infoScreen = new InfoScreen(this);
		gameScreen = new GameScreen(this);
		gameState = new Table();
		// The Deck is built on the Table, so gameState must exist first.
		gameController = new Deck(gameState);
		deviceListMenu = new OldPlayersMenu(this);

		// The link is given the game screen, device list and connect screen, so those are created
		// before it.
		gameSession = new BluetoothLink(
				this, gameScreen, deviceListScreen, deviceConnectScreen);

		// The server runs on its own thread (ServerThread), so showing the menu does not wait for
		// it.
		bluetoothMenu.startServer();
		bluetoothMenu.show();
	}

	/**Method required to implement the MIDlet class */
	protected void pauseApp(){}

	/** Rebuilds the screens, e.g. after the language or the theme has changed */
	public final void initScreens(){
		themeMenu = new ThemeMenu(this);
		languageManager = new LanguageMenu(this);
		languageManager.buildMenu();
		bluetoothMenu = new BluetoothMenu(this);
		hostMenu = new HostMenu(this);
		gameMenu = new StatisticsMenu(this);
		mainMenu = new MainMenu(this);
		deviceListScreen = new DeviceListScreen(this);
		deviceConnectScreen = new DeviceConnectScreen(this);
		menuManager = new DialogScreen(this);
		helpMenu = new HelpMenu(this);
		infoScreen = new InfoScreen(this);
		// gameSession survives the rebuild, so it is pointed at the new device list and connect
		// screen.
		gameSession.setListeners(deviceListScreen, deviceConnectScreen);
		System.gc();
	}

	protected void destroyApp(boolean unconditional){
		started = false;
	}
	
	public final DialogScreen getMenuManager(){
		return menuManager;
	}

	/**
	 * destroyApp lets a later start build the screens again; notifyDestroyed then ends the MIDlet.
	 */
	public final void quit() throws MIDletStateChangeException {
		destroyApp(true);
		notifyDestroyed();
	}
}
