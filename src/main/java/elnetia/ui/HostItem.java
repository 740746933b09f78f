package elnetia.ui;

import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuItem;

final class HostItem
implements MenuItem {
    private final MainMenu2 gameMenu;

    HostItem(MainMenu2 mainMenu2) {
        this.gameMenu = mainMenu2;
    }

    public final String getLabel() {
        return gameMenu.midlet.strings.getMessage(BaseMessages.HOST);
    }

    /**
     * A new player list is built on every call and stored in gameMenu.list before it is shown.
     */
    public final void execute() {
        gameMenu.list = new PlayerListScreen(gameMenu);
        gameMenu.list.show();
    }
}
