/*
 * Provides the Italian table. Its loadMessages puts one string for each key in BaseMessages, and
 * the BaseMessages constructor runs it before the object is returned. Strings meant to be combined
 * with runtime values follow the same pattern as the other languages: a trailing space where a
 * name or number follows, and a leading "!\n" on the connection suffix. Keys whose value is a full
 * sentence stand alone.
 */
package elnetia.messages;

public final class ItalianMessages extends BaseMessages {
	protected final void loadMessages() {
		messages.put(ERROR_TITLE,"Errore");
		messages.put(INCOMPATIBLE_DEVICE,"Applicazione non compatibile col dispositivo: funzioni Bluetooth per Java non presenti");
		messages.put(BLUETOOTH_OFF,"Bluetooth spento o non disponibile; esci dal gioco e attiva il Bluetooth sul tuo cellulare, infine riavvia Elnetia Bluetooth.");
		messages.put(CONNECTION_SETUP_FAILED,"Connessione non riuscita");
		messages.put(REMOTE_DEVICE_UNREACHABLE,"Impossibile connettersi al dispositivo remoto");
		messages.put(CANCEL,"Annulla");
		messages.put(EXIT,"Esci");
		messages.put(OK,"Ok");
		messages.put(MENU,"Menu'");
		messages.put(BACK,"Indietro");
		// Ends with a line break, like the other choice prompts, so that following text begins on
		// a new line.
		messages.put(SEARCH_OR_OLD_PLAYERS_PROMPT,"Ora scegli se cercare nuovi giocatori o giocare con un giocatore già affrontato in passato:\n");
		
		messages.put(OLD_PLAYERS,"Vecchi Giocatori");	
		
		messages.put(SEARCH,"Cerca");
		
		messages.put(HELP,"Aiuto");
		messages.put(SEARCH_HELP,"- Selezionando \"Nuova partita\" e poi \"Cerca\", il software cercherà il telefonino del giocatore avversario che in seguito potrà essere selezionato da una lista.\n");
		messages.put(OLD_PLAYERS_HELP,"- E' possibile iniziare una partita in maniera più rapida qualora sia stata già giocata almeno una partita con quell'avversario: uno dei due giocatori deve selezionare l'opzione \"Nuova partita\" e poi \"Vecchi giocatori\" ed infine collegarsi al cellulare del giocatore avversario.");
		
		messages.put(MORE_INFO_PROMPT,"Per maggiori informazioni, vai su:");
		messages.put(DOWNLOAD_PROMPT,"Per scaricare la versione aggiornata, vai su:");
		messages.put(REPORT_BUGS_PROMPT,"Per consigli, suggerimenti, bug:");
		messages.put(LICENCE_PROMPT,"Licenza d'uso freeware, per leggere le condizioni d'uso andare su:");
		
		messages.put(LANGUAGE,"Lingua");
		
		// The short form "Nuova" is a separate entry from NEW_GAME's "Nuova partita". Only the
		// English table gives both keys the same text.
		messages.put(NEW_GAME_SHORT,"Nuova");
		messages.put(QUIT_QUESTION,"Vuoi uscire?");
		
		messages.put(NEW_GAME,"Nuova partita");
		messages.put(NEW_GAME_QUESTION,"Vuoi cominciare una nuova partita?");
		
		messages.put(WON,"Hai vinto!");
		messages.put(DREW,"Hai pareggiato!");
		messages.put(LOST,"Hai perso!");
		messages.put(PLAY_AGAIN_QUESTION,"Vuoi rigiocare?");
		
		// The prefix ends with a space and the suffix starts with one. A count of 4 placed between
		// them therefore reads "Mancano 4 mani".
		messages.put(ROUNDS_LEFT_PREFIX,"Mancano ");
		messages.put(ROUNDS_LEFT_SUFFIX," mani");
		messages.put(LAST_ROUND,"Ultima mano");
		messages.put(POINTS,"Punti:");
		
		messages.put(CONNECT,"Connetti");
		messages.put(CONNECTING,"Connessione in corso...");
		messages.put(NO_OLD_PLAYERS,"Nessun vecchio giocatore in memoria\n");
		messages.put(SELECT_PLAYER_PROMPT,"Selezionare un giocatore per iniziare una partita:\n");
		messages.put(OLD_PLAYERS_TITLE,"Vecchi giocatori");
		
		messages.put(STATISTICS,"Statistiche");
		messages.put(THEMES,"Temi");
		messages.put(OPTIONS,"Opzioni");
		
		messages.put(DELETE_STATISTICS,"Elimina statistiche");
		messages.put(DELETE_OLD_PLAYERS,"Elimina vecchi giocatori");
		messages.put(DELETE_STATISTICS_QUESTION,"Vuoi eliminare le statistiche?");
		messages.put(DELETE_OLD_PLAYERS_QUESTION,"Vuoi eliminare i vecchi giocatori?");		
		
		messages.put(SEARCH_FINISHED,"Ricerca terminata\n");
		messages.put(SEARCH_IN_PROGRESS,"Ricerca cellulari in corso");
		// Ends with a carriage return, matching this key in the other two languages, while its
		// neighbours end with "\n".
		messages.put(NO_PHONES_FOUND,"Nessun cellulare trovato.\r");
		messages.put(SEARCH_AGAIN_QUESTION,"Ripetere la ricerca?\n");
		
		messages.put(NO,"No");
		messages.put(YES,"Sì");
		
		messages.put(DEVICE_SEARCH_TITLE,"Ricerca dispositivi");
		
		messages.put(PHONES_FOUND,"Cellulari trovati:");
		
		messages.put(CONNECTION_TITLE,"Connessione");
		messages.put(RETRY,"Ritenta");
		// The trailing space lets a device name follow, for example "Connessione in corso con
		// Phone1".
		messages.put(CONNECTION_STARTED_WITH,"Connessione in corso con ");
		
		// Both lookup results end with a space for the device name. Joined with the suffix for a
		// device named Phone1, they give "Servizio trovato su Phone1!", a line break, then
		// "Connessione in corso...".
		messages.put(SERVICE_NOT_FOUND_ON,"Servizio non trovato su ");
		messages.put(SERVICE_FOUND_ON,"Servizio trovato su ");
		messages.put(CONNECTION_IN_PROGRESS_SUFFIX,"!\nConnessione in corso...");
		
		messages.put(IO_ERROR,"Errore I/O.\nConnessione non riuscita");
		messages.put(NEW_GAME_TITLE,"Nuova partita");
		// Its two "\n" breaks make three lines, and the third keeps the leading space written in
		// the literal.
		messages.put(SECURITY_ERROR,"Errore gestore della sicurezza.\nConnessione non riuscita.\n E' necessario accettare la richiesta per continuare.");
		messages.put(WELCOME,"Benvenuto in Elnetia Bluetooth! Scegli un' opzione:\n");
		
		messages.put(CHOOSE_PLAYER_STATS_PROMPT,"Scegli un giocatore per visualizzare le statistiche delle partite giocate con lui/lei:\n");
		messages.put(NO_PLAYERS_STORED,"Nessun giocatore presente in archivio; statistiche non disponibili.");
		messages.put(SINGLE_PLAYER,"Per avversario");
		messages.put(SINGLE_PLAYER_STATS,"Statistiche singole");
		messages.put(TOTALS,"Totali");
		messages.put(BEST_GAME,"Migliore partita:");
		
		messages.put(DETAIL,"Dettaglio:");
		// The trailing space lets a number follow directly, for example "Partite giocate: 7".
		messages.put(GAMES_PLAYED,"Partite giocate: ");
		messages.put(NO_GAME_ENDED,"Nessuna partita terminata, statistiche dettagliate non disponibili\n");
		messages.put(WORST_GAME,"Peggiore partita:");
		
		messages.put(GREEN_THEME,"Verde e oro");
		messages.put(RED_THEME,"Rosso e oro");
		messages.put(BLUE_THEME,"Blu e oro");
		// The final put. Because every key is distinct, this entry could sit anywhere in the
		// method with the same result.
		messages.put(CHANGING_LANGUAGE,"Cambio linguaggio...");
		messages.put(CHANGING_THEME,"Cambio tema...");
	}
}
