/*
 * Thread that applies a chosen language: saves its index, swaps the string bundle, rebuilds the
 * screens and reopens the language menu on that language.
 */
package elnetia.ui;

import elnetia.storage.RecordStorage;

final class LanguageLoader
extends Thread {
    private final LanguageOption languageMenu;

    LanguageLoader(LanguageOption languageOption) {
        languageMenu = languageOption;
    }

    public final void run() {
        RecordStorage.saveSetting("Lang", LanguageOption.getLangIndex(languageMenu));
        // The bundle is replaced before initScreens, since the rebuilt screens read midlet.strings
        // in their constructors.
        LanguageOption.getOwner(languageMenu).midlet.strings = LanguageOption.getOwner(languageMenu).getCurrentBundle();
        LanguageOption.getOwner(languageMenu).midlet.initScreens();
        // Stored indices count from 1 and rows from 0, so language 2 selects row 1.
        LanguageOption.getOwner(languageMenu).midlet.languageManager.setSelectedIndex(LanguageOption.getLangIndex(languageMenu)-1);
        LanguageOption.getOwner(languageMenu).midlet.languageManager.show();
        // initScreens does not rebuild statusScreen, so it is recreated here.
        LanguageOption.getOwner(languageMenu).midlet.statusScreen = new StatusScreen(LanguageOption.getOwner(languageMenu).midlet);
    }
}
