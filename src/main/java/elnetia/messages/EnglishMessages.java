/*
 * Supplies the English text for every key declared in BaseMessages, putting one string per key
 * into the shared table while the object is being constructed. The puts are grouped by screen
 * rather than by key value. Because no key repeats, their order has no effect on the final table.
 * Some entries are fragments meant to sit next to other text, which is why several carry leading
 * or trailing spaces and line breaks.
 */
package elnetia.messages;

public final class EnglishMessages extends BaseMessages {
	protected final void loadMessages() {
		messages.put(ERROR_TITLE,"Error");
		messages.put(INCOMPATIBLE_DEVICE,"Application not compatible with your phone: Bluetooth software for Java not available");
		messages.put(BLUETOOTH_OFF,"Bluetooth switched off or not available; please quit the game and switch on Bluetooth, then restart Elnetia Bluetooth.");
		messages.put(CONNECTION_SETUP_FAILED,"Can't setup connection");
		messages.put(REMOTE_DEVICE_UNREACHABLE,"Can't connect to the remote device");
		messages.put(CANCEL,"Cancel");
		messages.put(EXIT,"Exit");
		messages.put(OK,"Ok");
		messages.put(MENU,"Menu");
		messages.put(BACK,"Back");
		// Ends with a line break, so anything shown right after this prompt starts on a new line.
		// Several other prompts below end the same way.
		messages.put(SEARCH_OR_OLD_PLAYERS_PROMPT,"Now choose if you want to search for new players or to play with a player you've already challenged in the past:\n");
		
		messages.put(OLD_PLAYERS,"Old Players");	
		
		messages.put(SEARCH,"Search");
		
		messages.put(HELP,"Help");
		messages.put(SEARCH_HELP,"- By choosing \"New game\" and then \"Search\", the software will search the cell phone of the opponent player which then can be selected from a list.\n");
		messages.put(OLD_PLAYERS_HELP,"- It is possible to start a game in a quicker way, providing you have already played a game with that opponent: one of the players must choose the option \"New game\" and then \"Old players\" and then can connect with the opponent's mobile phone.");
		
		messages.put(MORE_INFO_PROMPT,"For more infos, please refer to:");
		messages.put(DOWNLOAD_PROMPT,"To download the updated version, please go to:");
		messages.put(REPORT_BUGS_PROMPT,"To send suggestions or to report bugs, please go to:");
		messages.put(LICENCE_PROMPT,"Licence use is freeware, to read conditions of use, please refer to:");
		
		messages.put(LANGUAGE,"Language");
		
		// In English this holds the same text as NEW_GAME, but the two stay separate keys. The
		// other languages give NEW_GAME_SHORT a shorter form.
		messages.put(NEW_GAME_SHORT,"New game");
		messages.put(QUIT_QUESTION,"Do you want to quit?");
		
		messages.put(NEW_GAME,"New game");
		messages.put(NEW_GAME_QUESTION,"Do you want to start a new game?");
		
		messages.put(WON,"You won!");
		messages.put(DREW,"You draw!");
		messages.put(LOST,"You lost!");
		messages.put(PLAY_AGAIN_QUESTION,"Do you want to play again?");
		
		// The prefix and suffix frame a count of remaining rounds. With this empty prefix, a count
		// of 3 placed between them reads "3 rounds left". LAST_ROUND is a separate, complete
		// phrase.
		messages.put(ROUNDS_LEFT_PREFIX,"");
		messages.put(ROUNDS_LEFT_SUFFIX," rounds left");
		messages.put(LAST_ROUND,"Last round");
		messages.put(POINTS,"Points:");
		
		messages.put(CONNECT,"Connect");
		messages.put(CONNECTING,"Connection in progress...");
		messages.put(NO_OLD_PLAYERS,"No old players in memory\n");
		messages.put(SELECT_PLAYER_PROMPT,"Please select a player to start a new game:\n");
		messages.put(OLD_PLAYERS_TITLE,"Old players");
		
		messages.put(STATISTICS,"Statistics");
		messages.put(THEMES,"Themes");
		messages.put(OPTIONS,"Options");
		
		messages.put(DELETE_STATISTICS,"Delete statistics");
		messages.put(DELETE_OLD_PLAYERS,"Delete old players");
		messages.put(DELETE_STATISTICS_QUESTION,"Do you want to delete the statistics?");
		messages.put(DELETE_OLD_PLAYERS_QUESTION,"Do you want to delete the old players?");		
		
		messages.put(SEARCH_FINISHED,"Search over\n");
		messages.put(SEARCH_IN_PROGRESS,"Search of mobile phones is in progress");
		// Ends with a carriage return, not the newline used by the neighbouring search messages.
		messages.put(NO_PHONES_FOUND,"No mobile phones found.\r");
		messages.put(SEARCH_AGAIN_QUESTION,"Do you want to search again?\n");
		
		messages.put(NO,"No");
		messages.put(YES,"Yes");
		
		messages.put(DEVICE_SEARCH_TITLE,"Devices search");
		
		messages.put(PHONES_FOUND,"Mobile phones found:");
		
		messages.put(CONNECTION_TITLE,"Connection");
		messages.put(RETRY,"Retry");
		// Ends with a space so a device name can follow directly.
		messages.put(CONNECTION_STARTED_WITH,"Connessione started with ");
		
		// SERVICE_FOUND_ON ends with a space and CONNECTION_IN_PROGRESS_SUFFIX begins with "!\n".
		// For a device named Phone1, the three pieces together give "Service found on Phone1!",
		// then a line break, then the progress text.
		messages.put(SERVICE_NOT_FOUND_ON,"Service not found on ");
		messages.put(SERVICE_FOUND_ON,"Service found on ");
		messages.put(CONNECTION_IN_PROGRESS_SUFFIX,"!\nConnessione in progress...");
		
		messages.put(IO_ERROR,"I/O error.\nConnection failed");
		messages.put(NEW_GAME_TITLE,"New game");
		// Its two "\n" breaks split it into three lines, and the third line keeps the leading
		// space from the literal.
		messages.put(SECURITY_ERROR,"Error in JVM security manager.\nConnection failed.\n It is necessary to accept the request to proceed.");
		messages.put(WELCOME,"Welcome to Elnetia Bluetooth! Please choose an option:\n");
		
		messages.put(CHOOSE_PLAYER_STATS_PROMPT,"Please choose a player to view the stats of games played with him/her:\n");
		messages.put(NO_PLAYERS_STORED,"No players stored in local archive; stats not available.");
		messages.put(SINGLE_PLAYER,"Single player");
		messages.put(SINGLE_PLAYER_STATS,"Single player stats");
		messages.put(TOTALS,"Totals");
		messages.put(BEST_GAME,"Best game:");
		
		messages.put(DETAIL,"Detail:");
		// The trailing space lets a number follow, for example "Games played: 12".
		messages.put(GAMES_PLAYED,"Games played: ");
		messages.put(NO_GAME_ENDED,"No game ended, detailed stats not available\n");
		messages.put(WORST_GAME,"Worst game:");
		
		messages.put(GREEN_THEME,"Green and gold");
		messages.put(RED_THEME,"Red and gold");
		messages.put(BLUE_THEME,"Blue and gold");
		// Last of the puts. Because every key is distinct, a new entry can go anywhere in this
		// method.
		messages.put(CHANGING_LANGUAGE,"Changing language...");
		messages.put(CHANGING_THEME,"Changing theme...");
	}
}
