/*
 * New-game menu: an info prompt above two commands, Search and Old players. buildItems lays out
 * the title, label, entries and soft keys; the constructor calls it once, and buildMenu clears the
 * screen and repeats it. Back returns to the Bluetooth menu.
 */
package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuScreen;
import gui.toolkit.menu.items.TextItem;

import javax.microedition.lcdui.Font;

public final class HostMenu
extends MenuScreen {
    ElnetiaMidlet midlet;
    private TextItem infoLabel;
    /**
     * Static, so each new HostMenu overwrites the title shared by every instance.
     */
    private static String title;
    private Font font = Font.getFont(Font.getDefaultFont().getFace(),
			 Font.STYLE_BOLD, Font.SIZE_SMALL);
	
	public HostMenu(ElnetiaMidlet midlet) {
		super();

		this.midlet = midlet;
		this.title = midlet.strings.getMessage(BaseMessages.NEW_GAME);

		infoLabel = new TextItem(
            midlet.strings.getMessage(BaseMessages.SEARCH_OR_OLD_PLAYERS_PROMPT));

            this.infoLabel.setFont(font);
            this.buildItems();
	}

    /**
     * Clears first so the label and the entries are not added twice.
     */
    final void buildMenu() {
           clear();
           this.buildItems();
    }

    private void buildItems() {
        setTitle(this.title);
        this.addItem(infoLabel);
        addEntry(new SearchItem(this));
        addEntry(new OldPlayersItem(this));
        this.setSoftKeys(this.midlet.strings.getMessage(BaseMessages.BACK), this.midlet.strings.getMessage(BaseMessages.OK));
    }

    protected final void onBack() {
			midlet.bluetoothMenu.show();
    }

    protected final void onSelect() {
        // The first entry is the info label, so the commands start at index 1
        switch (this.getSelectedIndex() - 1) {
            // Row 0 is the info label, so row 1 runs Search and row 2 Old players; row 0 matches
            // no case.
            case 0: {
                SearchItem searchItem = new SearchItem(this);
                searchItem.execute();
                break;
            }
			case 1: {
				OldPlayersItem oldPlayersItem = new OldPlayersItem(this);
				oldPlayersItem.execute();
				break;
			}
        }
    }
}
