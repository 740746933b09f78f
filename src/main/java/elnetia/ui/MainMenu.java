/*
 * Options menu with four entries: themes, language, delete statistics and delete old players. The
 * entries are kept in fields so onSelect runs the same objects that were added, and Back returns
 * to the Bluetooth menu.
 */
package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuScreen;

public final class MainMenu
extends MenuScreen {
    private ElnetiaMidlet midlet;
    private ThemesItem firstItem;
    private LanguageItem secondItem;
    private DeleteStatisticsItem thirdItem;
    private DeleteOldPlayersItem fourthItem;

    public MainMenu(ElnetiaMidlet elnetiaMidlet) {
        midlet = elnetiaMidlet;
        setTitle(elnetiaMidlet.strings.getMessage(BaseMessages.OPTIONS));
        firstItem = new ThemesItem(this);
        this.addEntry(firstItem);
        secondItem = new LanguageItem(this);
        this.addEntry(secondItem);
        thirdItem = new DeleteStatisticsItem(this);
        this.addEntry(thirdItem);
        fourthItem = new DeleteOldPlayersItem(this);
        this.addEntry(fourthItem);
        this.setSoftKeys(elnetiaMidlet.strings.getMessage(BaseMessages.BACK), elnetiaMidlet.strings.getMessage(BaseMessages.OK));
    }

    protected final void onBack() {
        midlet.bluetoothMenu.show();
    }

    protected final void onSelect() {
        // This menu has no leading info label, so the selected index maps straight to an entry:
        // index 2 runs delete statistics.
        switch (this.getSelectedIndex()) {
            case 0: {
                firstItem.execute();
                break;
            }
            case 1: {
                secondItem.execute();
                break;
            }
            case 2:{
            	thirdItem.execute();
            	break;
            }
            case 3:{
            	fourthItem.execute();
            	break;
            }
        }
    }

    /**
     * Static accessor through which DeleteStatisticsItem reaches the midlet's strings and menu
     * manager.
     */
    static ElnetiaMidlet getMidlet(MainMenu mainMenu) {
        return mainMenu.midlet;
    }
}
