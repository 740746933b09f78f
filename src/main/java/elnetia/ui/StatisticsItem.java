package elnetia.ui;

import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuItem;

/**
 * Bluetooth menu entry that opens the statistics menu. The label is read on every call, so it follows
 * the current bundle.
 */
final class StatisticsItem implements MenuItem {
    private final BluetoothMenu bluetoothMenu;

    StatisticsItem(BluetoothMenu bluetoothMenu) {
        this.bluetoothMenu = bluetoothMenu;
    }

    public final String getLabel() {
        return bluetoothMenu.midlet.strings.getMessage(BaseMessages.STATISTICS);
    }

    public final void execute() {
        bluetoothMenu.midlet.gameMenu.show();
    }
}
