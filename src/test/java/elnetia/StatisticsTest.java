/*
 * Checks the statistics screens against match records written straight into the Stats store. It
 * then checks the options that delete statistics and old players, change theme and language, and
 * the settings store itself. The tests run in name order on one phone started once, and later
 * tests depend on earlier ones: b_ stores three matches that c_ lists and d_ deletes. e_ and f_
 * leave the theme and language changed for the rest of the run. Most tests end on a known screen
 * so the next one can navigate from there.
 */
package elnetia;

import static elnetia.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import elnetia.messages.BaseMessages;
import elnetia.messages.EnglishMessages;
import elnetia.storage.RecordStorage;
import elnetia.ui.BluetoothMenu;
import elnetia.ui.DialogScreen;
import elnetia.ui.MainMenu;
import elnetia.ui.LanguageMenu;
import elnetia.ui.ResultsScreen;
import elnetia.ui.StatisticsMenu;
import elnetia.ui.ThemeMenu;
import gui.toolkit.menu.MenuScreen;
import gui.toolkit.menu.UiManager;
import gui.toolkit.menu.items.GraphicItem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Statistics and options on one phone, with its record stores in memory. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StatisticsTest {

    @BeforeClass
    public static void startPhone() throws Exception {
        start(true);
    }

    /** Appends a Stats record as GameScreen writes it at the end of a match. */
    private static void saveMatch(String opponent, String date, String time, String score) throws Exception {
        // Fields are joined by _*_ in the order opponent, opponent again, date, time, score, so a
        // 61-59 match against X stores X_*_X_*_date_*_time_*_61-59.
        byte[] data = (opponent + "_*_" + opponent + "_*_" + date + "_*_" + time + "_*_" + score).getBytes();
        // Passing true creates the store when no match has been saved yet. The close matches this
        // open, since MIDP keeps a store open until every open has been closed.
        RecordStore store = RecordStore.openRecordStore("Stats", true);
        store.addRecord(data, 0, data.length);
        store.closeRecordStore();
    }

    private static int settingsCount() throws Exception {
        // Passing false makes this throw if Settings has never been written, so callers must have
        // saved a setting first.
        RecordStore settings = RecordStore.openRecordStore("Settings", false);
        int count = settings.getNumRecords();
        settings.closeRecordStore();
        return count;
    }

    /**
     * Goes back with the left soft key and waits for a screen of the given type.
     */
    private static void back(Class<? extends MenuScreen> to) throws Exception {
        press(LEFT_SOFT);
        awaitScreen(to);
    }

    @Test
    public void a_totalsAndSinglePlayerWithNoMatchStored() throws Exception {
        choose("Statistiche");
        awaitScreen(StatisticsMenu.class);
        choose(message(BaseMessages.TOTALS));
        ResultsScreen results = awaitScreen(ResultsScreen.class);
        // With no records, the totals show a zero count and one line in place of the detail.
        assertEquals(Arrays.asList(message(BaseMessages.GAMES_PLAYED) + "0\n", message(BaseMessages.NO_GAME_ENDED)), rows(results));
        back(StatisticsMenu.class);
        choose(message(BaseMessages.SINGLE_PLAYER));
        MenuScreen players = awaitScreen(MenuScreen.class);
        assertEquals(Arrays.asList(message(BaseMessages.NO_PLAYERS_STORED)), rows(players));
        // The empty player list offers only Back, and null stands for the absent right key.
        assertEquals(message(BaseMessages.BACK) + "|null", softKeys(players));
        back(StatisticsMenu.class);
    }

    @Test
    public void b_totalsSplitAtSixtyWithBestAndWorst() throws Exception {
        // Scores split at 60: 60-60 is a draw, 61-59 a win and 59-61 a loss, giving one of each.
        // Two of the three records share the same opponent.
        saveMatch("Anna", "1/2/2026", "9:05", "60-60");
        saveMatch("Anna", "2/2/2026", "10:15", "61-59");
        saveMatch("Bruno", "3/2/2026", "11:30", "59-61");
        choose(message(BaseMessages.TOTALS));
        ResultsScreen results = awaitScreen(ResultsScreen.class);
        // The best and worst rows name the local player first, then the opponent, score, date and
        // time.
        String me = midlet.gameSession.getLocalName();
        // Rows 2 and 3 are graphic bars whose text reads empty. The best game is the 61-59 win and
        // the worst is the 59-61 loss.
        assertEquals(Arrays.asList(message(BaseMessages.GAMES_PLAYED) + "3\n", message(BaseMessages.DETAIL), "", "",
                "V:1 N:1 P:1\n", message(BaseMessages.BEST_GAME), me + "-Anna 61-59 (2/2/2026 10:15)\n",
                message(BaseMessages.WORST_GAME), me + "-Bruno 59-61 (3/2/2026 11:30)"), rows(results));
        // MenuScreen keeps its rows in a private Vector, which is read by reflection to reach the
        // bar items.
        Vector rows = (Vector) field(MenuScreen.class, "rows").get(results);
        for (int row = 2; row <= 3; row++) {
            GraphicItem bar = (GraphicItem) rows.elementAt(row);
            // Each of the two bars has value 1 against a maximum of 3, one game out of the three
            // played.
            assertEquals(1, field(GraphicItem.class, "value").get(bar));
            assertEquals(3, field(GraphicItem.class, "maximum").get(bar));
        }
        back(StatisticsMenu.class);
    }

    @Test
    public void c_singlePlayerListsEachOpponentOnceWithTheirResults() throws Exception {
        choose(message(BaseMessages.SINGLE_PLAYER));
        MenuScreen players = awaitScreen(MenuScreen.class);
        assertEquals(message(BaseMessages.CHOOSE_PLAYER_STATS_PROMPT), rows(players).get(0));
        // Row 0 is the prompt and the opponents follow in an order the test does not fix, so they
        // are compared as a set. A size of 3 shows that the opponent with two records appears only
        // once.
        assertEquals(new HashSet<String>(Arrays.asList("Anna", "Bruno")), new HashSet<String>(rows(players).subList(1, 3)));
        assertEquals(3, rows(players).size());
        choose("Anna");
        ResultsScreen results = awaitScreen(ResultsScreen.class);
        assertEquals("vs Anna", results.getTitle());
        assertEquals(message(BaseMessages.GAMES_PLAYED) + "2\n", rows(results).get(0));
        // Against that opponent the stored games are the draw and the win, so the counts read one,
        // one and zero.
        assertEquals("V:1 N:1 P:0\n", rows(results).get(4));
        press(LEFT_SOFT);
        // Back from a player's results returns to the list held in StatisticsMenu's private list
        // field, so that screen is matched by identity, not by type.
        await("the player list", () -> current() == field(StatisticsMenu.class, "list").get(midlet.gameMenu));
        back(StatisticsMenu.class);
        // Ending on the Bluetooth menu lets d_ choose Opzioni from there.
        back(BluetoothMenu.class);
    }

    /** The question of an Options item: Cancel keeps the store, Ok empties it. */
    private static void assertDeleteAsks(Integer item, Integer question, Callable<Integer> stored) throws Exception {
        int count = stored.call();
        choose(message(item));
        DialogScreen dialog = awaitScreen(DialogScreen.class);
        assertEquals(Arrays.asList(message(question)), rows(dialog));
        assertEquals("Annulla|Ok", softKeys(dialog));
        // The left key, Annulla, returns to the options menu without deleting, so the count must
        // match the one taken before.
        back(MainMenu.class);
        assertEquals(count, (int) stored.call());
        choose(message(item));
        awaitScreen(DialogScreen.class);
        // The right key, Ok, deletes, after which the store must count zero.
        press(RIGHT_SOFT);
        awaitScreen(MainMenu.class);
        assertEquals(0, (int) stored.call());
    }

    @Test
    public void d_deletingStatisticsOrOldPlayersAsksAndDeletesOnlyOnOk() throws Exception {
        // One old player is stored so the old players list has something to delete. The statistics
        // still hold the three matches from b_.
        midlet.settings.saveOldPlayer("Carla", "btspp://0B1000000007:1", "0B1000000007");
        choose("Opzioni");
        awaitScreen(MainMenu.class);
        assertDeleteAsks(BaseMessages.DELETE_STATISTICS, BaseMessages.DELETE_STATISTICS_QUESTION, () -> midlet.settings.loadAllStats().size());
        assertDeleteAsks(BaseMessages.DELETE_OLD_PLAYERS, BaseMessages.DELETE_OLD_PLAYERS_QUESTION, () -> midlet.settings.loadOldPlayers().size());
    }

    @Test
    public void e_themeIsSavedAndTheScreensRebuiltInIt() throws Exception {
        choose(message(BaseMessages.THEMES));
        ThemeMenu themes = awaitScreen(ThemeMenu.class);
        assertEquals(Arrays.asList("Verde e oro", "Rosso e oro", "Blu e oro"), rows(themes));
        choose("Rosso e oro");
        // Choosing a theme rebuilds the screens, so the test waits for a ThemeMenu other than the
        // one it chose from.
        await("the new theme menu", () -> current() instanceof ThemeMenu && current() != themes);
        assertEquals(1, ((ThemeMenu) current()).getSelectedIndex());
        // The stored setting is the choice's index plus one: the second entry, index 1, saves 2.
        assertEquals(2, RecordStorage.loadSetting("Theme"));
        // theme is a static field of UiManager, hence get with a null target.
        Object theme = field(UiManager.class, "theme").get(null);
        assertEquals("DarkRedTheme", theme.getClass().getSimpleName());
        // The theme menu reports a theme of the same class as the one UiManager applies.
        assertEquals(theme.getClass(), midlet.themeMenu.getTheme().getClass());
        back(MainMenu.class);
    }

    @Test
    public void f_languageIsSavedAndEveryScreenRebuiltInIt() throws Exception {
        choose(message(BaseMessages.LANGUAGE));
        LanguageMenu languages = awaitScreen(LanguageMenu.class);
        assertEquals(Arrays.asList("Italiano", "English", "Furl\u00e2n"), rows(languages));
        choose("English");
        await("the new language menu", () -> current() instanceof LanguageMenu && current() != languages);
        assertEquals(1, ((LanguageMenu) current()).getSelectedIndex());
        // As with themes, English at index 1 is saved as 2.
        assertEquals(2, RecordStorage.loadSetting("Lang"));
        assertTrue(midlet.strings instanceof EnglishMessages);
        assertEquals("Language", current().getTitle());
        // mainMenu is the options screen, and its rows switch to English along with the rebuilt
        // language menu's title.
        assertEquals(Arrays.asList("Themes", "Language", "Delete statistics", "Delete old players"), rows(midlet.mainMenu));
        // Row 1 of the Bluetooth menu follows the welcome row, and its English text shows that
        // screens not on display were rebuilt too.
        assertEquals("New game", rows(midlet.bluetoothMenu).get(1));
    }

    @Test
    public void g_aSettingIsOverwrittenInPlaceAndAMissingOneReadsMinusOne() throws Exception {
        RecordStorage.saveSetting("Test", 3);
        int count = settingsCount();
        RecordStorage.saveSetting("Test", 5);
        assertEquals(5, RecordStorage.loadSetting("Test"));
        // An unchanged record count after the second save shows the value was overwritten, not
        // appended.
        assertEquals(count, settingsCount());
        // A key never saved reads -1 instead of throwing.
        assertEquals(-1, RecordStorage.loadSetting("Missing"));
    }
}
