/*
 * Fills the shared table with the Friulian text for each key that BaseMessages declares, one put
 * per key, all during construction. As in the other language classes, the statements follow the
 * screens rather than the key values. Since no key repeats, the order in which they run does not
 * change the resulting table. The connection fragments keep the same trailing spaces and "!\n"
 * opening as their counterparts in the other two languages.
 */
package elnetia.messages;

public final class FriulianMessages extends BaseMessages {
	protected final void loadMessages() {
		messages.put(ERROR_TITLE,"Erôr");
		messages.put(INCOMPATIBLE_DEVICE,"Aplicazion non compatibil cul dispositif");
		messages.put(BLUETOOTH_OFF,"Il bluetooth al è distudât o no l'è dispunibil; distude il zûc, impie il Bluetooth, e tal ultin viarc Elnetia Bluetooth.");
		messages.put(CONNECTION_SETUP_FAILED,"No rivi a connetimi");
		messages.put(REMOTE_DEVICE_UNREACHABLE,"Impussibil connetisi cun che altre dispositif");
		messages.put(CANCEL,"Anule");
		messages.put(EXIT,"Distude");
		messages.put(OK,"Ok");
		messages.put(MENU,"Menu'");
		messages.put(BACK,"Indaûr");
		// The closing line break matches the other languages, so text placed after the prompt
		// starts on its own line.
		messages.put(SEARCH_OR_OLD_PLAYERS_PROMPT,"Cumò cjol se cirì gnjufs zuadôrs o zueà cun un zuadôr che tu vevis frontât pal passât:\n");
		
		messages.put(OLD_PLAYERS,"Vecjôs Zuadôrs");	
		
		messages.put(SEARCH,"Cîr");
		
		messages.put(HELP,"Judimi");
		messages.put(SEARCH_HELP,"- Selezionânt \"Gnove partide\" e daspò \"Cîr\", il software al cirarà il telefonut del zuadâr aversâri che tal ultin tu podarâs selezionà da une liste.\n");
		messages.put(OLD_PLAYERS_HELP,"- Al è pusibil tacà a zueà subìt, se tu as zueà in passât cun chel zuadâr: un dei doi zuadors el scugne selezionà l'opzion \"Gnove partide\" e daspò \"Vecjôs Zuadôrs\" e tal ultin colegasi al cellular del altri zuadôr.");
		
		messages.put(MORE_INFO_PROMPT,"Se tu us vè altris informazions, cjâle:");
		messages.put(DOWNLOAD_PROMPT,"Par scaricà la version atuâl, cjâle:");
		messages.put(REPORT_BUGS_PROMPT,"Par comunicà malfunzionaments:");
		messages.put(LICENCE_PROMPT,"Licence d'us freeware, per lei le condizions cjâle:");
		
		messages.put(LANGUAGE,"Lenghe");
		
		// Unlike in English, this short label "Gnove" differs from the longer NEW_GAME text "Gnove
		// partide".
		messages.put(NEW_GAME_SHORT,"Gnove");
		messages.put(QUIT_QUESTION,"Utu distudà?");
		
		messages.put(NEW_GAME,"Gnove partide");
		messages.put(NEW_GAME_QUESTION,"Tu us scomencià une gnove partide?");
		
		messages.put(WON,"Tu as vinzut! Brâf!");
		messages.put(DREW,"Tu as paregiât!");
		messages.put(LOST,"Tu as piârdut! Mone!");
		messages.put(PLAY_AGAIN_QUESTION,"Utu zueà ancjmò?");
		
		// Both fragments carry their own separating spaces. A count of 2 placed between them gives
		// "Al mancjn 2 mâns".
		messages.put(ROUNDS_LEFT_PREFIX,"Al mancjn ");
		messages.put(ROUNDS_LEFT_SUFFIX," mâns");
		messages.put(LAST_ROUND,"Ultime mân");
		messages.put(POINTS,"Ponts:");
		
		messages.put(CONNECT,"Connettiti");
		messages.put(CONNECTING,"Connessiôn in côrs...");
		messages.put(NO_OLD_PLAYERS,"Nissun vecjo zuadôr memorizât\n");
		messages.put(SELECT_PLAYER_PROMPT,"Selezionâ un zuadôr par scomenzà une partide:\n");
		messages.put(OLD_PLAYERS_TITLE,"Vecjos zuadôrs");
		
		messages.put(STATISTICS,"Risultâs");
		messages.put(THEMES,"Aspiet");
		messages.put(OPTIONS,"Opzions");
		
		messages.put(DELETE_STATISTICS,"Scancele le statistichis");
		messages.put(DELETE_OLD_PLAYERS,"Scancele i vecjos zuadôrs");
		messages.put(DELETE_STATISTICS_QUESTION,"Utu eleiminà lis statistichis?");
		messages.put(DELETE_OLD_PLAYERS_QUESTION,"Utu eliminà i vecjos zuadôrs?");		
		
		messages.put(SEARCH_FINISHED,"Ricerche terminade\n");
		messages.put(SEARCH_IN_PROGRESS,"Ricerche in côrs");
		// Ends with a carriage return, as this message does in the other languages.
		messages.put(NO_PHONES_FOUND,"Nissun cellulâr trovât.\r");
		messages.put(SEARCH_AGAIN_QUESTION,"Utu cirì ancjmò?\n");
		
		messages.put(NO,"No");
		messages.put(YES,"Sì");
		
		messages.put(DEVICE_SEARCH_TITLE,"Ricerche di dispositifs");
		
		messages.put(PHONES_FOUND,"Cellulârs cjatâs:");
		
		messages.put(CONNECTION_TITLE,"Connession");
		messages.put(RETRY,"Prove ancjmò");
		// The trailing space leaves room for a device name to follow directly.
		messages.put(CONNECTION_STARTED_WITH,"Connessiôn in côrs cun ");
		
		// SERVICE_FOUND_ON ends with a space and the suffix opens with "!\n". A device name placed
		// between them therefore ends the first line with "!", and the progress text goes on the
		// next line.
		messages.put(SERVICE_NOT_FOUND_ON,"Servizi non cjatât su ");
		messages.put(SERVICE_FOUND_ON,"Servizi cjatât su ");
		messages.put(CONNECTION_IN_PROGRESS_SUFFIX,"!\nConnession in côrs...");
		
		messages.put(IO_ERROR,"Erôr I/O.\nNo rivi a connetimi");
		messages.put(NEW_GAME_TITLE,"Gnove partide");
		// Unlike the English and Italian versions of this key, the text contains no "\n", so it
		// has no line breaks.
		messages.put(SECURITY_ERROR,"Erôr tal gestor di sicureze.Tu scugnis acetâ le richieste par là indenant");
		messages.put(WELCOME,"Benvignût in Elnetia Bluetooth! Cjol une opzion:\n");
		
		messages.put(CHOOSE_PLAYER_STATS_PROMPT,"Cjol un zuador par visualizà informazions dis partidis zujade cun lui/jè:\n");
		messages.put(NO_PLAYERS_STORED,"Nissun zuador memorizât.");
		messages.put(SINGLE_PLAYER,"Per aversâri");
		messages.put(SINGLE_PLAYER_STATS,"Informazions");
		messages.put(TOTALS,"Totai");
		messages.put(BEST_GAME,"Miôr partide:");
		
		messages.put(DETAIL,"Informazions:");
		// The trailing space lets a count follow, for example "Partidis zueadis: 5".
		messages.put(GAMES_PLAYED,"Partidis zueadis: ");
		messages.put(NO_GAME_ENDED,"Nissune partide finide, informazions non disponibil\n");
		messages.put(WORST_GAME,"Piês partide:");
		
		// These theme labels are single colour words, shorter than the English and Italian ones.
		// They are text only, and no colour values are held here.
		messages.put(GREEN_THEME,"Verd");
		messages.put(RED_THEME,"Ros");
		messages.put(BLUE_THEME,"Blu");
		messages.put(CHANGING_LANGUAGE,"Stoi cambiant lenghe...");
		messages.put(CHANGING_THEME,"Stoi cambiant aspiet...");
	}
}
