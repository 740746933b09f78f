package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.bluetooth.ServiceListener;
import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuScreen;
import gui.toolkit.menu.items.GraphicItem;
import gui.toolkit.menu.items.TextItem;

import javax.bluetooth.RemoteDevice;

/**
 * Shows a service search on one device and then the connection attempt. The search result arrives
 * through onServiceFound.
 */
public final class DeviceConnectScreen
extends MenuScreen
implements ServiceListener {
    private GraphicItem progressItem;
    private RemoteDevice device;
    private String deviceName;
    private ElnetiaMidlet midlet;

    public DeviceConnectScreen(ElnetiaMidlet elnetiaMidlet) {
        midlet = elnetiaMidlet;
    }

    /**
     * Resets the screen for a new search. Name and device are kept so Retry can run the same
     * search again.
     */
    public final void setDevice(String deviceName, RemoteDevice device) {
        this.clear();
        this.device = device;
        this.deviceName = deviceName;
        this.setTitle(midlet.strings.getMessage(BaseMessages.CONNECTION_TITLE));
        this.setSoftKeys(midlet.strings.getMessage(BaseMessages.CANCEL), null);
        progressItem = new GraphicItem();
        progressItem.setText(midlet.strings.getMessage(BaseMessages.CONNECTION_STARTED_WITH)+deviceName);
        progressItem.setValue(0);
        this.addItem(progressItem);
    }
    /**
     * Any running service search is stopped before returning to the device list.
     */
    public final void onBack() {
           if (midlet.gameSession.isSearching()) {
                midlet.gameSession.stopServiceSearch();
           }
        midlet.deviceListScreen.show();
    }

    /**
     * Retry: rebuilds the searching view and searches the same device again.
     */
    public final void onSelect() {
        this.setDevice(deviceName, device);
        midlet.gameSession.searchServices(device);
    }

    /**
     * An empty URL means no service was found, so the screen offers Cancel and Retry. url must
     * not be null.
     */
    public final void onServiceFound(String url) {
        if (url.equals("")) {
            this.clear();
            this.addItem(new TextItem(midlet.strings.getMessage(BaseMessages.SERVICE_NOT_FOUND_ON)+deviceName));
            this.setSoftKeys(midlet.strings.getMessage(BaseMessages.CANCEL), midlet.strings.getMessage(BaseMessages.RETRY));
        } else {
            this.clear();
            this.addItem(new TextItem(midlet.strings.getMessage(BaseMessages.SERVICE_FOUND_ON)+deviceName+midlet.strings.getMessage(BaseMessages.CONNECTION_IN_PROGRESS_SUFFIX)));
            // The device is stored among old players before the connection attempt, so it is saved
            // whatever the outcome.
            midlet.settings.saveOldPlayer(deviceName, url, device.getBluetoothAddress());

			// We connect to the player, passing a reference to this panel
            midlet.gameSession.connect(url, device.getBluetoothAddress(), this);
        }
    }
}
