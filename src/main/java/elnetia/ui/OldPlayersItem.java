package elnetia.ui;

import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuItem;
import gui.toolkit.menu.items.TextItem;

/**
 * Menu item that reloads the list of old devices from memory and shows it
 */
final class OldPlayersItem
implements MenuItem
{
	private final HostMenu hostMenu;

	OldPlayersItem(HostMenu hostMenu)
	{
		this.hostMenu = hostMenu;
	}

	public final String getLabel()
	{
		return hostMenu.midlet.strings.getMessage(BaseMessages.OLD_PLAYERS);
	}

	public final void execute() {
		// Works on the midlet's shared list menu, which is the instance whose onSelect indexes the
		// devices vector.
		OldPlayersMenu deviceListMenu = hostMenu.midlet.deviceListMenu;
		/* Before doing anything else, all the entries are removed so that they don't appear twice */
		deviceListMenu.clear();

		// Caricamento dei devices dalla memoria
		deviceListMenu.devices = deviceListMenu.midlet.settings.loadOldPlayers();

        // The Connect soft key is offered only when at least one old player exists.
        deviceListMenu.setSoftKeys(deviceListMenu.midlet.strings.getMessage(BaseMessages.BACK),  (deviceListMenu.devices
                .size() > 0) ? deviceListMenu.midlet.strings.getMessage(BaseMessages.CONNECT) : null);

        // Vengono aggiunte le voci del menu
        TextItem temp = new TextItem(deviceListMenu.midlet.strings.getMessage(BaseMessages.NO_OLD_PLAYERS));
        // Nel caso la lista non sia vuota, vengono mostrati
        // ulteriori messaggi di informazione
        if (deviceListMenu.devices.size() > 0) {

            temp.setText(deviceListMenu.midlet.strings.getMessage(BaseMessages.SELECT_PLAYER_PROMPT));
        }
        temp.setFont(deviceListMenu.font);
        deviceListMenu.addItem(temp);

        // Nel caso la lista non sia vuota, vengono popolati
        // i devices disponibili
        if (deviceListMenu.devices.size() > 0) {
            // Entries follow the info label, so device i sits at menu index i + 1, matching
            // OldPlayersMenu.onSelect. Each element must be a DeviceEntry, since onSelect casts to
            // it.
            for (int i = 0; i < deviceListMenu.devices.size(); i++) {
                deviceListMenu.addEntry((MenuItem)deviceListMenu.devices.elementAt(i));
            }
        }
        hostMenu.midlet.deviceListMenu.show();
	}
}
