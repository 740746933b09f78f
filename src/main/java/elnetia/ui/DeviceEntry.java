package elnetia.ui;

import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuItem;
import gui.toolkit.menu.items.TextItem;

/**
 * Represents an element that is added to the list of old devices
 */
public final class DeviceEntry
implements MenuItem {
    private String deviceName;
    private String url;
    private final OldPlayersMenu deviceListMenu;

    /**
     * Constructor taking as parameters the device name and its service URL
     */
    public DeviceEntry(OldPlayersMenu deviceListMenu, String deviceName, String url) {
        super();
        this.deviceName = deviceName;
        this.deviceListMenu = deviceListMenu;
        this.url = url;
	}

	/**
	 * Returns the device name
	 */
    public final String getLabel() {
        return deviceName;
    }

    /**
     * Executes the command that this object runs when selected (connection to the corresponding
     * remote device)
     */
    public final void execute() {

    	// A progress line is added below the entries before connecting with the stored URL.
    	// The list menu is passed as the screen for the link to use.
    	deviceListMenu.addItem(new TextItem(deviceListMenu.midlet.strings.getMessage(BaseMessages.CONNECTING)));
        deviceListMenu.midlet.gameSession.connect(url, null, deviceListMenu);
	}
}
