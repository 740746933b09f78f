/*
 * Drives the host side of finding and joining the other phone against PeerPhone processes:
 * searching with and without a phone in range, connecting and being dealt a match, quitting, a
 * service lookup that fails, and reconnecting through the saved old players. The tests run in name
 * order and share state: the one MIDlet started in startPhone, the host peer created in c and used
 * again by d, e and g, and the old player list that c fills and f, g and h read. Test a starts
 * from the first menu and d from the GameScreen that c leaves; every other test starts on
 * HostMenu, and every test but c ends there.
 */
package elnetia;

import static elnetia.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.intel.bluetooth.BluetoothConnectionAccess;

import elnetia.bluetooth.BluetoothLink;
import elnetia.cards.Card;
import elnetia.messages.BaseMessages;
import elnetia.ui.DeviceConnectScreen;
import elnetia.ui.DeviceEntry;
import elnetia.ui.OldPlayersMenu;
import elnetia.ui.DeviceListScreen;
import elnetia.ui.DialogScreen;
import elnetia.ui.GameScreen;
import elnetia.ui.HostMenu;

import java.util.Arrays;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Finding, connecting to and accepting the other phone; the other phone is a PeerPhone JVM on the
 * emulated air that this JVM hosts.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ConnectTest {

    /**
     * Set by test c; tests d, e and g rely on it.
     */
    private static Peer host;

    @BeforeClass
    public static void startPhone() throws Exception {
        start(true);
    }

    @AfterClass
    public static void stopPeer() throws Exception {
        host.stop();
    }

    /**
     * Only test a calls this; the later tests start from HostMenu.
     */
    private static void openNewGameMenu() throws Exception {
        choose("Nuova partita");
        awaitScreen(HostMenu.class);
    }

    /**
     * Needs a current menu with the search row, and checks that the inquiry has started before
     * returning the list.
     */
    private static DeviceListScreen search() throws Exception {
        choose(message(BaseMessages.SEARCH));
        DeviceListScreen list = awaitScreen(DeviceListScreen.class);
        assertEquals("Ricerca dispositivi", list.getTitle());
        assertTrue(midlet.gameSession.isInquiring());
        return list;
    }

    @Test
    public void a_searchWithNoPhoneOffersRetryAndCancelStopsTheInquiry() throws Exception {
        openNewGameMenu();
        DeviceListScreen list = search();
        // With no peer started yet, only the progress row and a blank row are shown.
        assertEquals(Arrays.asList(message(BaseMessages.SEARCH_IN_PROGRESS), ""), rows(list));
        assertEquals("Annulla|null", softKeys(list));
        // No phone is on the air, so the inquiry ends with no result and the list offers No and
        // Retry.
        await("the inquiry to end", () -> !midlet.gameSession.isInquiring());
        assertEquals(Arrays.asList(message(BaseMessages.SEARCH_FINISHED), message(BaseMessages.NO_PHONES_FOUND),
                message(BaseMessages.SEARCH_AGAIN_QUESTION)), rows(list));
        assertEquals("No|Ritenta", softKeys(list));

        // Retry restarts the inquiry on the same list screen; Cancel then goes back and stops it.
        press(RIGHT_SOFT);
        await("a new inquiry", () -> midlet.gameSession.isInquiring());
        assertEquals(Arrays.asList(message(BaseMessages.SEARCH_IN_PROGRESS), ""), rows(list));
        press(LEFT_SOFT);
        awaitScreen(HostMenu.class);
        await("the inquiry to stop", () -> !midlet.gameSession.isInquiring());
    }

    @Test
    public void b_oldPlayersWithNoneSaved() throws Exception {
        // The record stores are in memory and empty at start, so no old player is saved yet.
        choose("Vecchi Giocatori");
        OldPlayersMenu oldPlayers = awaitScreen(OldPlayersMenu.class);
        assertEquals(Arrays.asList(message(BaseMessages.NO_OLD_PLAYERS)), rows(oldPlayers));
        assertEquals("Indietro|null", softKeys(oldPlayers));
        press(LEFT_SOFT);
        awaitScreen(HostMenu.class);
    }

    @Test
    public void c_searchListsThePhoneFoundAndTheGuestIsDealtFromTheOrderSent() throws Exception {
        // A serving peer is discoverable with the game's service, so the inquiry finds it.
        host = peer();
        host.send("serve");
        DeviceListScreen list = search();
        await("the phone found", () -> rows(list).contains(host.name));
        // The phone found is added below a header while the inquiry still runs.
        assertEquals(Arrays.asList(message(BaseMessages.SEARCH_IN_PROGRESS), "", message(BaseMessages.PHONES_FOUND) + "\n", host.name), rows(list));
        assertEquals("Annulla|Connetti", softKeys(list));

        // Chosen while the inquiry runs: row 3 is the first device.
        assertEquals(3, list.getSelectedIndex());
        press(RIGHT_SOFT);
        DeviceConnectScreen connect = awaitScreen(DeviceConnectScreen.class);
        // Connecting stops the inquiry and saves the device as the only old player, which tests f,
        // g and h count on.
        assertFalse(midlet.gameSession.isInquiring());
        assertEquals("Connessione", connect.getTitle());
        host.expect("connected");
        assertEquals(Arrays.asList(message(BaseMessages.SERVICE_FOUND_ON) + host.name + message(BaseMessages.CONNECTION_IN_PROGRESS_SUFFIX)), rows(connect));
        Vector oldPlayers = midlet.settings.loadOldPlayers();
        assertEquals(1, oldPlayers.size());
        assertEquals(host.name, ((DeviceEntry) oldPlayers.elementAt(0)).getLabel());

        // The host sends its order of the 40 cards, and this phone must deal from that order
        // exactly as the host does.
        host.send("deck 39 38 37 36 35 34 33 32 31 30 29 28 27 26 25 24 23 22 21 20 19 18 17 16 15 14 13 12 11 10 9 8 7 6 5 4 3 2 1 0");
        GameScreen game = awaitScreen(GameScreen.class);
        assertEquals(midlet.gameSession.getShortLocalName() + " vs " + midlet.gameSession.getShortRemoteName(), game.getTitle());
        // The phone that receives the order does not lead the first trick.
        assertFalse(midlet.gameState.isMyTurn());
        // The host holds the first three cards of its order, this phone the next three; the
        // seventh is the elnetia.
        assertEquals(Arrays.asList(36, 35, 34), Arrays.asList(midlet.gameState.getFirstCard().getId(),
                midlet.gameState.getSecondCard().getId(), midlet.gameState.getThirdCard().getId()));
        Vector opponentCards = midlet.gameState.getOpponentCards();
        assertEquals(Arrays.asList(39, 38, 37), Arrays.asList(((Card) opponentCards.elementAt(0)).getId(),
                ((Card) opponentCards.elementAt(1)).getId(), ((Card) opponentCards.elementAt(2)).getId()));
        assertEquals(33, midlet.gameController.getTrumpCard().getId());
    }

    @Test
    public void d_exitDuringAMatchSendsQuitAndClosesThisPhonesEnd() throws Exception {
        // The link is captured before quitting so that its closed state can still be checked after
        // the session moves on.
        Object link = field(BluetoothLink.class, "connection").get(midlet.gameSession);
        // On the game screen the left soft key asks to quit, and the right one confirms.
        press(LEFT_SOFT);
        DialogScreen question = awaitScreen(DialogScreen.class);
        assertEquals(Arrays.asList(message(BaseMessages.QUIT_QUESTION)), rows(question));
        press(RIGHT_SOFT);
        // The peer prints QUIT_GAME when it reads it and then closes its end, as PeerPhone does.
        host.expect("QUIT_GAME");
        awaitScreen(HostMenu.class);
        // The other phone closes its end on QUIT_GAME; this phone then closes its own.
        await("this phone's end to be closed", () -> ((BluetoothConnectionAccess) link).isClosed());
    }

    @Test
    public void e_searchAfterTheInquiryIndexesTheDeviceRowTwoAndConnectsAgain() throws Exception {
        // The host peer from c still serves, and its accept loop takes this second connection.
        DeviceListScreen list = search();
        await("the inquiry to end", () -> !midlet.gameSession.isInquiring());
        // After the inquiry the progress rows are gone and the header moves up, so the device is
        // row 2.
        assertEquals(Arrays.asList(message(BaseMessages.SEARCH_FINISHED), message(BaseMessages.PHONES_FOUND) + "\n", host.name), rows(list));
        assertEquals("Indietro|Connetti", softKeys(list));
        assertEquals(2, list.getSelectedIndex());
        press(RIGHT_SOFT);
        awaitScreen(DeviceConnectScreen.class);
        host.expect("connected");
        // Any order will do here, since the match is left at once with quit.
        host.send("deck 0 1 2 3 4 5 6 7 8 9 10 11 12 13 14 15 16 17 18 19 20 21 22 23 24 25 26 27 28 29 30 31 32 33 34 35 36 37 38 39");
        awaitScreen(GameScreen.class);
        host.send("quit");
        awaitScreen(HostMenu.class);
    }

    @Test
    public void f_serviceNotFoundOffersRetry() throws Exception {
        // A visible peer without the service is found by the inquiry, but the service search on it
        // fails.
        Peer silent = peer();
        try {
            silent.send("visible");
            DeviceListScreen list = search();
            await("the silent phone", () -> rows(list).contains(silent.name));
            choose(silent.name);
            DeviceConnectScreen connect = awaitScreen(DeviceConnectScreen.class);
            await("the search to fail", () -> rows(connect).equals(Arrays.asList(message(BaseMessages.SERVICE_NOT_FOUND_ON) + silent.name)));
            assertEquals("Annulla|Ritenta", softKeys(connect));
            // searchId is read through reflection so that a second service search can be told
            // apart from the first failure still on screen.
            Object firstSearch = field(BluetoothLink.class, "searchId").get(midlet.gameSession);
            press(RIGHT_SOFT);
            await("the search to fail again", () -> !firstSearch.equals(field(BluetoothLink.class, "searchId").get(midlet.gameSession))
                    && rows(connect).equals(Arrays.asList(message(BaseMessages.SERVICE_NOT_FOUND_ON) + silent.name)));
            // A failed service search saves no old player, so only the host from c is stored.
            assertEquals(1, midlet.settings.loadOldPlayers().size());
            // Cancel returns to the device list, and the left key there returns to HostMenu; the
            // finally block stops the silent peer whatever happens.
            press(LEFT_SOFT);
            awaitScreen(DeviceListScreen.class);
            press(LEFT_SOFT);
            awaitScreen(HostMenu.class);
        } finally {
            silent.stop();
        }
    }

    @Test
    public void g_oldPlayerIsListedOnceAndConnected() throws Exception {
        choose("Vecchi Giocatori");
        OldPlayersMenu oldPlayers = awaitScreen(OldPlayersMenu.class);
        // The host saved in c is listed once, although e connected to it a second time.
        assertEquals(Arrays.asList(message(BaseMessages.SELECT_PLAYER_PROMPT), host.name), rows(oldPlayers));
        assertEquals("Indietro|Connetti", softKeys(oldPlayers));
        press(RIGHT_SOFT);
        host.expect("connected");
        // A connecting row is added below the prompt and the player while the link opens.
        assertEquals(message(BaseMessages.CONNECTING), rows(oldPlayers).get(2));
        host.send("quit");
        awaitScreen(HostMenu.class);
    }

    @Test
    public void h_connectionThatFailsShowsTheErrorAndBackReturns() throws Exception {
        // The saved address belongs to no peer on the air, so opening this URL fails.
        midlet.settings.saveOldPlayer("Gone", "btspp://0B1000000099:1;authenticate=false;encrypt=false;master=false", "0B1000000099");
        choose("Vecchi Giocatori");
        OldPlayersMenu oldPlayers = awaitScreen(OldPlayersMenu.class);
        choose("Gone");
        DialogScreen error = awaitScreen(DialogScreen.class);
        assertEquals(message(BaseMessages.CONNECTION_SETUP_FAILED), error.getTitle());
        assertEquals(Arrays.asList(message(BaseMessages.REMOTE_DEVICE_UNREACHABLE)), rows(error));
        assertEquals("Annulla|null", softKeys(error));
        press(LEFT_SOFT);
        // Cancel on the error returns to the same OldPlayersMenu instance, not a new one.
        await("the old players", () -> current() == oldPlayers);
        press(LEFT_SOFT);
        awaitScreen(HostMenu.class);
    }
}
