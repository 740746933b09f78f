package elnetia.ui;

import elnetia.messages.BaseMessages;

import gui.toolkit.menu.MenuItem;

final class SearchItem implements MenuItem {

    private final HostMenu owner;

    SearchItem(HostMenu hostmenu)
    {
        owner = hostmenu;
    }

    public final String getLabel()
    {
        return owner.midlet.strings.getMessage(BaseMessages.SEARCH);
    }

    /**
     * Shows the device list in its searching state, then starts the inquiry.
     */
    public final void execute()
    {
        owner.midlet.deviceListScreen.showSearching();
        owner.midlet.deviceListScreen.show();
        owner.midlet.gameSession.startInquiry();
    }

}
