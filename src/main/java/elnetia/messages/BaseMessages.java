/*
 * Maps fixed Integer keys to user-facing text for one language at a time. A concrete subclass
 * fills the shared messages table from its loadMessages override, which the constructor runs.
 * Callers then read strings back through getMessage, using one of the static keys. Every language
 * class uses the same keys, so one key names the same piece of text in each table. The tables hold
 * plain strings, and any joining of pieces, such as a prefix, a count and a suffix, is left to the
 * caller.
 */
package elnetia.messages;

import java.util.Hashtable;

public abstract class BaseMessages {
	/**
	 * Filled once during construction and only read afterwards through getMessage. It is protected
	 * so that each subclass's loadMessages can put its strings straight into it. Hashtable grows
	 * by itself, so the starting capacity of 80 does not cap how many entries fit.
	 */
	protected Hashtable messages=new Hashtable(80);
	
	//error messages
	public static final Integer ERROR_TITLE=new Integer(1);
	/**
	 * The key values run from 1 to 78, and each value is used exactly once. Only uniqueness
	 * matters: two keys with equal values would share one table entry, and the later put would
	 * overwrite the earlier text.
	 */
	public static final Integer INCOMPATIBLE_DEVICE=new Integer(2);
	public static final Integer BLUETOOTH_OFF=new Integer(3);
	public static final Integer CONNECTION_SETUP_FAILED=new Integer(4);
	public static final Integer REMOTE_DEVICE_UNREACHABLE=new Integer(5);
	
	public static final Integer CANCEL=new Integer(6);
	public static final Integer OK=new Integer(7);
	
	public static final Integer EXIT=new Integer(8);
	public static final Integer MENU=new Integer(9);
	
	public static final Integer SEARCH_OR_OLD_PLAYERS_PROMPT=new Integer(10);
	public static final Integer BACK=new Integer(11);
	public static final Integer SEARCH=new Integer(12);
	public static final Integer OLD_PLAYERS=new Integer(13);
	public static final Integer HELP=new Integer(14);
	public static final Integer SEARCH_HELP=new Integer(15);
	public static final Integer OLD_PLAYERS_HELP=new Integer(16);
	
	public static final Integer MORE_INFO_PROMPT=new Integer(17);
	public static final Integer DOWNLOAD_PROMPT=new Integer(18);
	public static final Integer REPORT_BUGS_PROMPT=new Integer(19);
	public static final Integer LICENCE_PROMPT=new Integer(20);
	
	public static final Integer LANGUAGE=new Integer(21);
	
	public static final Integer NEW_GAME_SHORT=new Integer(22);
	public static final Integer QUIT_QUESTION=new Integer(23);
	
	public static final Integer NEW_GAME=new Integer(24);
	public static final Integer NEW_GAME_QUESTION=new Integer(25);
	
	public static final Integer WON=new Integer(26);
	public static final Integer DREW=new Integer(27);
	public static final Integer LOST=new Integer(28);
	public static final Integer PLAY_AGAIN_QUESTION=new Integer(29);
	
	//last rounds prefix
	public static final Integer ROUNDS_LEFT_PREFIX=new Integer(30);
	public static final Integer ROUNDS_LEFT_SUFFIX=new Integer(31);
	public static final Integer LAST_ROUND=new Integer(32);
	public static final Integer POINTS=new Integer(33);
	
	/**
	 * Values here are not in declaration order (CONNECT is 35, CONNECTING 38, NO_OLD_PLAYERS 36).
	 * Lookup depends only on the value, so this order has no effect.
	 */
	public static final Integer CONNECT=new Integer(35);
	public static final Integer CONNECTING=new Integer(38);
	public static final Integer NO_OLD_PLAYERS=new Integer(36);
	
	public static final Integer SELECT_PLAYER_PROMPT=new Integer(37);
	public static final Integer OLD_PLAYERS_TITLE=new Integer(34);
	
	public static final Integer STATISTICS=new Integer(41);
	public static final Integer THEMES=new Integer(40);
	public static final Integer OPTIONS=new Integer(39);
	
	/**
	 * These take 75 to 78, above the 73 and 74 used by the device-search keys further down. A new
	 * key needs a value not yet taken, which here means 79 or more.
	 */
	public static final Integer DELETE_STATISTICS=new Integer(75);
	public static final Integer DELETE_OLD_PLAYERS=new Integer(76);
	public static final Integer DELETE_STATISTICS_QUESTION=new Integer(77);
	public static final Integer DELETE_OLD_PLAYERS_QUESTION=new Integer(78);		
	
	public static final Integer SEARCH_IN_PROGRESS=new Integer(42);
	public static final Integer SEARCH_FINISHED=new Integer(43);
	public static final Integer NO_PHONES_FOUND=new Integer(44);
	public static final Integer SEARCH_AGAIN_QUESTION=new Integer(45);
	
	public static final Integer NO=new Integer(46);
	public static final Integer YES=new Integer(47);
	
	public static final Integer DEVICE_SEARCH_TITLE=new Integer(73);
	public static final Integer PHONES_FOUND=new Integer(74);
	
	public static final Integer CONNECTION_TITLE=new Integer(48);
	public static final Integer CONNECTION_STARTED_WITH=new Integer(49);
	
	public static final Integer SERVICE_NOT_FOUND_ON=new Integer(50);
	public static final Integer RETRY=new Integer(51);
	public static final Integer SERVICE_FOUND_ON=new Integer(52);
	public static final Integer CONNECTION_IN_PROGRESS_SUFFIX=new Integer(53);
	
	public static final Integer WELCOME=new Integer(54);
	public static final Integer NEW_GAME_TITLE=new Integer(55);
	public static final Integer IO_ERROR=new Integer(56);
	public static final Integer SECURITY_ERROR=new Integer(57);
	
	public static final Integer TOTALS=new Integer(58);
	public static final Integer SINGLE_PLAYER=new Integer(59);
	public static final Integer SINGLE_PLAYER_STATS=new Integer(60);
	public static final Integer CHOOSE_PLAYER_STATS_PROMPT=new Integer(61);
	public static final Integer NO_PLAYERS_STORED=new Integer(62);
	public static final Integer GAMES_PLAYED=new Integer(63);
	public static final Integer DETAIL=new Integer(64);
	public static final Integer BEST_GAME=new Integer(65);
	public static final Integer WORST_GAME=new Integer(66);
	public static final Integer NO_GAME_ENDED=new Integer(67);
	
	public static final Integer GREEN_THEME=new Integer(68);
	public static final Integer RED_THEME=new Integer(69);
	public static final Integer BLUE_THEME=new Integer(70);
	public static final Integer CHANGING_THEME=new Integer(71);
	public static final Integer CHANGING_LANGUAGE=new Integer(72);
	
	/**
	 * Package-private, so only classes in elnetia.messages can subclass or create this.
	 * loadMessages runs here, before any subclass field initialisers, so an implementation may use
	 * only messages and the static keys.
	 */
	BaseMessages() {
		loadMessages();
	}
	
	/**
	 * Finds the entry by Integer equality, so any Integer holding the same value works, not only
	 * these constant instances. It returns null for a key the subclass never put. The cast to
	 * String holds because the shown loadMessages implementations put only string literals.
	 */
	public final String getMessage(Integer constant) {
		return (String) messages.get(constant);
	}
	
	/**
	 * Must put a String for every key. It runs inside the BaseMessages constructor, so the table
	 * is complete before the object reaches any caller. A put with a key already present replaces
	 * the earlier text, and Hashtable rejects a null value with a NullPointerException.
	 */
	protected abstract void loadMessages();
}
