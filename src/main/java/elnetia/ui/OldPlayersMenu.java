package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuScreen;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * List of saved past players. The devices vector is refilled by OldPlayersItem and follows the
 * entry order.
 */
public final class OldPlayersMenu
extends MenuScreen {
    ElnetiaMidlet midlet;
    Vector devices;
    Font font = Font.getFont(Font.getDefaultFont().getFace(), 1, 8);

    public OldPlayersMenu(ElnetiaMidlet elnetiaMidlet) {
        setTitle(elnetiaMidlet.strings.getMessage(BaseMessages.OLD_PLAYERS_TITLE));
        midlet = elnetiaMidlet;
        devices = new Vector();
    }

    /**
     * The list is cleared on leaving, so the next refresh starts from an empty screen.
     */
    public final void onBack() {
        midlet.hostMenu.show();
        this.clear();
    }

    public final void onSelect() {
        int n = this.getSelectedIndex();
        // The first entry is the info label, so the devices start at index 1
        if (--n < 0 || n >= devices.size()) {
            return;
        }
        DeviceEntry deviceEntry = (DeviceEntry)devices.elementAt(n);
        deviceEntry.execute();
    }
}
