/*
 * Static help screen with two texts from the string bundle in a small plain font, and only a Back
 * soft key that returns to the Bluetooth menu.
 */
package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuScreen;
import gui.toolkit.menu.items.TextItem;

import javax.microedition.lcdui.Font;

public final class HelpMenu extends MenuScreen {
    private ElnetiaMidlet midlet;

    public HelpMenu(ElnetiaMidlet elnetiaMidlet) {
        midlet = elnetiaMidlet;
        setTitle(elnetiaMidlet.strings.getMessage(BaseMessages.HELP));
        this.setSoftKeys(elnetiaMidlet.strings.getMessage(BaseMessages.BACK), null);
        // Style 0 and size 8 are Font.STYLE_PLAIN and Font.SIZE_SMALL, with the default face.
        Font font = Font.getFont(Font.getDefaultFont().getFace(), 0, 8);
        TextItem textItem = new TextItem(midlet.strings.getMessage(BaseMessages.SEARCH_HELP));
        textItem.setFont(font);
        addItem(textItem);
        textItem = new TextItem(midlet.strings.getMessage(BaseMessages.OLD_PLAYERS_HELP));
        textItem.setFont(font);
        addItem(textItem);
    }

    public final void onBack() {
        midlet.bluetoothMenu.show();
    }
}
