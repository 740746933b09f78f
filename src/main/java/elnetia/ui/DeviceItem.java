/*
 * List entry for one discovered Bluetooth device. Selecting it stops any running inquiry, prepares
 * and shows the connect screen, then starts a service search whose result reaches that screen
 * through onServiceFound.
 */
package elnetia.ui;

import gui.toolkit.menu.MenuItem;

import javax.bluetooth.RemoteDevice;

final class DeviceItem
implements MenuItem {
    private String name;
    private RemoteDevice device;
    private final DeviceListScreen hub;

    DeviceItem(DeviceListScreen deviceListScreen, RemoteDevice remoteDevice, String string) {
        this.hub = deviceListScreen;
        name = string;
        device = remoteDevice;
    }

    public final String getLabel() {
        return name;
    }

    public final void execute() {
         if (DeviceListScreen.getMidlet(hub).gameSession.isInquiring()) {
              DeviceListScreen.getMidlet(hub).gameSession.stopInquiry();
         }
        // setDevice must run before the search so the screen already holds the device and name
        // when the result arrives.
        DeviceListScreen.getMidlet(hub).deviceConnectScreen.setDevice(name, device);
        DeviceListScreen.getMidlet(hub).deviceConnectScreen.show();
        DeviceListScreen.getMidlet(hub).gameSession.searchServices(device);
    }

    /**
     * Static accessors expose the private name and device to other classes in the package.
     */
    static String getName(DeviceItem deviceItem) {
        return deviceItem.name;
    }
    
    static RemoteDevice getDevice(DeviceItem deviceItem) {
        return deviceItem.device;
    }
}
