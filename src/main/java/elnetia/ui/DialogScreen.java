/*
 * Reusable modal screen for confirm prompts and plain messages. The caller sets menuState and
 * subState through showChoiceDialog, and onSelect later dispatches on them to quit or restart a
 * game or delete a record store. showMessage sets menuState to -1, which makes the back key quit
 * the MIDlet instead of returning to previousScreen. showLinkedDialog changes neither state value,
 * so onSelect and onBack still act on whatever the last dialog set.
 */
package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.messages.BaseMessages;
import elnetia.storage.RecordStorage;

import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDletStateChangeException;

import gui.toolkit.menu.MenuScreen;
import gui.toolkit.menu.Screen;
import gui.toolkit.menu.items.TextItem;

public final class DialogScreen extends MenuScreen {

    private ElnetiaMidlet midlet;
    
    /**
     * Chooses the onSelect action: 1 is a game choice, 2 deletes the "Stats" store, 3 deletes
     * "OldPlayers", and -1 (from showMessage) makes onBack quit. Any other value does nothing on
     * select.
     */
    private int menuState;
    /**
     * Used only when menuState is 1: 1 quits the game and returns to the host menu, and 2 starts a
     * new deal through gameScreen.onConnected.
     */
    private int subState;
    private Font font;
    
    public DialogScreen(ElnetiaMidlet midlet) {
  	    this.font = Font.getFont(
  	        javax.microedition.lcdui.Font.getDefaultFont().getFace(),
  	        javax.microedition.lcdui.Font.STYLE_BOLD,
  	        8
  	    );
  	    this.menuState = 0;
  	    this.subState = 0;
  	    this.midlet = midlet;
  	}
      
    public final void onSelect() {
        switch (this.menuState) {
            case 1:
                if (this.subState == 1) {
                    this.midlet.gameSession.quitGame();
                    this.midlet.hostMenu.buildMenu();
                    this.midlet.hostMenu.show();
                } else if (this.subState == 2) {
                    this.midlet.gameScreen.onConnected();
                    this.midlet.gameScreen.show();
                }
                break;
            case 2:
                // After a store is deleted the main menu is shown, not previousScreen.
                RecordStorage.deleteStore("Stats");
                this.midlet.mainMenu.show();
                break;
            case 3:
                RecordStorage.deleteStore("OldPlayers");
                this.midlet.mainMenu.show();
                break;
            default:
                break;
        }
    }
      
    public final void onBack() {
        // Every non-negative state, including 0, returns to the screen given to the last dialog
        // call.
        if (this.menuState >= 0) {
            this.previousScreen.show();
        } else {
            try {
                // If quit throws, the exception is discarded and the dialog stays on screen.
                this.midlet.quit();
            } catch (MIDletStateChangeException e) {
            }
        }
    }
    
    /**
     * Clears the earlier contents first, so each call shows exactly one message row.
     */
    public final void showChoiceDialog(String title, String description, int state, int subState, Screen returnScreen) {
  	    this.clear();
  	    this.setTitle(title);
  	    this.menuState = state;
  	    this.subState = subState;
  	    TextItem messageItem = new TextItem(description);
  	    messageItem.setFont(this.font);
  	    this.addItem(messageItem);
  	    this.setSoftKeys(midlet.strings.getMessage(BaseMessages.CANCEL), midlet.strings.getMessage(BaseMessages.OK));
  	    // Cancel returns here, so callers pass the screen that opened the dialog.
  	    this.previousScreen = returnScreen;
  	}
      
    public final void showLinkedDialog(String title, String description, Screen returnScreen) {
  	    this.clear();
  	    this.setTitle(title);
  	    TextItem messageItem = new TextItem(description);
  	    messageItem.setFont(this.font);
  	    this.addItem(messageItem);
  	    // No right soft key is set, so only Cancel is offered.
  	    this.setSoftKeys(this.midlet.strings.getMessage(BaseMessages.CANCEL), null);
  	    this.previousScreen = returnScreen;
  	}
      
    public final void showMessage(String title, String description) {
  	    this.clear();
  	    this.setTitle(title);
  	    // A negative state makes the Exit key quit the application through onBack.
  	    this.menuState = -1;
  	    TextItem messageItem = new TextItem(description);
  	    messageItem.setFont(this.font);
  	    this.addItem(messageItem);
  	    this.setSoftKeys(midlet.strings.getMessage(BaseMessages.EXIT), null);
  	} 	  
}
