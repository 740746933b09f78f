/*
 * Statistics menu entry that builds a new player list screen on each selection, stores it in the
 * menu's list field and shows it.
 */
package elnetia.ui;

import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuItem;

final class SinglePlayerItem
implements MenuItem {
    private final StatisticsMenu gameMenu;

    SinglePlayerItem(StatisticsMenu mainMenu2) {
        this.gameMenu = mainMenu2;
    }

    public final String getLabel() {
        return gameMenu.midlet.strings.getMessage(BaseMessages.SINGLE_PLAYER);
    }

    public final void execute() {
        gameMenu.list = new PlayerListScreen(gameMenu);
        gameMenu.list.show();
    }
}
