/*
 * Main-menu entry whose label is the LANGUAGE message, read from the midlet's strings on each call
 * rather than stored, and which opens the language manager screen when executed.
 */
package elnetia.ui;

import elnetia.messages.BaseMessages;

import gui.toolkit.menu.MenuItem;

final class LanguageItem implements MenuItem {

  private final MainMenu owner;

  LanguageItem(MainMenu owner) {
    this.owner = owner;
  }

  public final String getLabel() {
    return MainMenu.getMidlet(this.owner).strings.getMessage(BaseMessages.LANGUAGE);
  }

  public final void execute() {
	  MainMenu.getMidlet(this.owner).languageManager.show();}
}
