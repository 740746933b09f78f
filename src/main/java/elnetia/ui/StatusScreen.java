/*
 * Screen with one graphic item and no soft keys; setStatus puts the message in the title and shows
 * it, as ThemeItem does before its theme thread runs.
 */
package elnetia.ui;

import elnetia.ElnetiaMidlet;
import gui.toolkit.menu.MenuScreen;
import gui.toolkit.menu.items.GraphicItem;

public final class StatusScreen
extends MenuScreen {
    private GraphicItem statusText = new GraphicItem();

	public StatusScreen(ElnetiaMidlet midlet){
        super();
        statusText.setMode(0);
        this.addItem(statusText);
        this.setSoftKeys(null, null);
	}

	final void setStatus(String status) {
        this.setTitle(status);
        this.show();
    }
}
