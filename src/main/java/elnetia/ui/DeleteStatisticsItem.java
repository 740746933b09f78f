package elnetia.ui;

import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuItem;

final class DeleteStatisticsItem
implements MenuItem {
    private final MainMenu mainMenu;

    DeleteStatisticsItem(MainMenu mainMenu2) {
        mainMenu = mainMenu2;
    }

    public final String getLabel() {
        return MainMenu.getMidlet(mainMenu).strings.getMessage(BaseMessages.DELETE_STATISTICS);
    }

    /**
     * The dialog is titled and filled from the DELETE_STATISTICS strings, with the main menu as its last
     * argument. The menu manager is shown only after it is set up.
     */
    public final void execute() {
        MainMenu.getMidlet(mainMenu).getMenuManager().showChoiceDialog(MainMenu.getMidlet(mainMenu).strings.getMessage(BaseMessages.DELETE_STATISTICS), MainMenu.getMidlet(mainMenu).strings.getMessage(BaseMessages.DELETE_STATISTICS_QUESTION), 2, 2, MainMenu.getMidlet(mainMenu).mainMenu);
        MainMenu.getMidlet(mainMenu).getMenuManager().show();
    }
}
