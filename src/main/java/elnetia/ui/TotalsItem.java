package elnetia.ui;

import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuItem;

import java.util.Vector;

final class TotalsItem
implements MenuItem {
    private final StatisticsMenu gameMenu;

    TotalsItem(StatisticsMenu mainMenu2) {
        this.gameMenu = mainMenu2;
    }

    public final String getLabel() {
        return gameMenu.midlet.strings.getMessage(BaseMessages.TOTALS);
    }

    public final void execute() {

        // The stats are shown in a new ResultsScreen that replaces the midlet's resultsScreen.
        // Its title is this item's label.
        Vector stats = gameMenu.midlet.settings.loadAllStats();

        gameMenu.midlet.resultsScreen = new ResultsScreen(gameMenu.midlet);
            gameMenu.midlet.resultsScreen.showResults(stats, getLabel(), 1);
    }
}
