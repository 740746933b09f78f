/*
 * Shows the players stored in the statistics records and opens the record that the user picks. The
 * list is loaded once, in the constructor, through settings.loadUniqueStats. The screen then shows
 * a header row followed by one entry per record, or a single no-players message with only Back.
 * Selection is delegated to the chosen MatchRecord's execute method.
 */
package elnetia.ui;

import elnetia.messages.BaseMessages;

import java.util.Vector;

import gui.toolkit.menu.MenuScreen;
import gui.toolkit.menu.items.TextItem;

final class PlayerListScreen extends MenuScreen {

    private Vector players;
    
    private final StatisticsMenu parentScreen;
    
    PlayerListScreen(StatisticsMenu parentScreen) {
  	    this.parentScreen = parentScreen;
  	    setTitle(parentScreen.midlet.strings.getMessage(BaseMessages.SINGLE_PLAYER_STATS));
  	    
  	    // The list is read only at construction, so records saved later do not appear until a new
  	    // instance is created.
  	    this.players = parentScreen.midlet.settings.loadUniqueStats();
  	    
  	    if (this.players.size() > 0) {
  	        TextItem headerItem = new TextItem(parentScreen.midlet.strings.getMessage(BaseMessages.CHOOSE_PLAYER_STATS_PROMPT));
  	        headerItem.setFont(parentScreen.boldFont);
  	        addItem(headerItem);
  	        setSoftKeys(parentScreen.midlet.strings.getMessage(BaseMessages.BACK), parentScreen.midlet.strings.getMessage(BaseMessages.OK));
  	        
  	        for (int i = 0; i < this.players.size(); i++) {
  	            // The records are added as entries in list order, so the entry at screen index i+1
  	            // is players element i.
  	            addEntry((MatchRecord) this.players.elementAt(i));
  	        }
  	    } else {
  	        TextItem headerItem = new TextItem(parentScreen.midlet.strings.getMessage(BaseMessages.NO_PLAYERS_STORED));
  	        headerItem.setFont(parentScreen.normalFont);
  	        addItem(headerItem);
  	        setSoftKeys(parentScreen.midlet.strings.getMessage(BaseMessages.BACK), null);
  	    }
  	}
      
    protected final void onBack() {
  	    this.parentScreen.show();
  	}
      
    protected final void onSelect() {
  	    // The header row takes index 0, so screen index 3 maps to players element 2.
  	    int selectedIndex = this.getSelectedIndex() - 1;
  	    MatchRecord selectedMatchRecord = (MatchRecord) this.players.elementAt(selectedIndex);
  	    selectedMatchRecord.execute();
  	} 	
}
