package elnetia.ui;

import elnetia.messages.BaseMessages;

import java.util.Vector;

import lib.ui.widgets.ListScreen;
import lib.ui.widgets.items.TextItem;

/**
 * Lists the stored players as MatchRecord items; OK runs the selected record.
 */
final class PlayerListScreen extends ListScreen {

    private Vector players;
    
    private final MainMenu2 parentScreen;
    
    PlayerListScreen(MainMenu2 parentScreen) {
  	    this.parentScreen = parentScreen;
  	    setTitleText(parentScreen.midlet.strings.get(BaseMessages.PLAYERS_TITLE));
  	    
  	    this.players = parentScreen.midlet.settings.getPlayers();
  	    
  	    // The header and the OK key appear only when players exist.
  	    if (this.players.size() > 0) {
  	        TextItem headerItem = new TextItem(parentScreen.midlet.strings.get(BaseMessages.PLAYERS_HEADER));
  	        headerItem.setFont(parentScreen.boldFont);
  	        addItem(headerItem);
  	        setSoftKeys(parentScreen.midlet.strings.get(BaseMessages.BACK), parentScreen.midlet.strings.get(BaseMessages.OK));
  	        
  	        for (int i = 0; i < this.players.size(); i++) {
  	            addItem((MatchRecord) this.players.elementAt(i));
  	        }
  	    } else {
  	        TextItem headerItem = new TextItem(parentScreen.midlet.strings.get(BaseMessages.NO_PLAYERS));
  	        headerItem.setFont(parentScreen.normalFont);
  	        addItem(headerItem);
  	        setSoftKeys(parentScreen.midlet.strings.get(BaseMessages.BACK), null);
  	    }
  	}
      
    protected final void onBack() {
  	    this.parentScreen.show();
  	}
      
    protected final void onSelect() {
  	    // Row 0 is the header, so the list position minus one indexes players.
  	    int selectedIndex = this.getSelectedIndex() - 1;
  	    MatchRecord selectedMatchRecord = (MatchRecord) this.players.elementAt(selectedIndex);
  	    selectedMatchRecord.execute();
  	} 	
}
