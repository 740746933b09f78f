package elnetia.ui;

import elnetia.messages.BaseMessages;

import gui.toolkit.menu.MenuItem;

/**
 * Menu item labelled with the LANGUAGE string that opens languageManager.
 */
final class BackCommand implements MenuItem {

  private final MainMenu owner;

  BackCommand(MainMenu owner) {
    this.owner = owner;
  }

  public final String getLabel() {
    return MainMenu.getMidlet(this.owner).strings.getMessage(BaseMessages.LANGUAGE);
  }

  public final void execute() {
	  MainMenu.getMidlet(this.owner).languageManager.show();}
}
