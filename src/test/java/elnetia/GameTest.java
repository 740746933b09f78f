/*
 * Plays a whole match from this phone, which deals, against a PeerPhone guest that plays whatever
 * card this phone holds for it, then starts a new game and quits. The tests run in name order on
 * one match: a connects and checks the deal, b plays trick 1, c plays tricks 2 to 17 until the
 * stack is empty, d plays tricks 18 and 19, and e plays trick 20, the last. playOwnCard and
 * playGuestCard each check that one card reaches the table. playTrick calls them in turn order and
 * then waits for the round number to reach the trick and for the table to clear.
 */
package elnetia;

import static elnetia.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import elnetia.cards.Card;
import elnetia.messages.BaseMessages;
import elnetia.ui.DialogScreen;
import elnetia.ui.GameScreen;
import elnetia.ui.HostMenu;
import elnetia.ui.MatchRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * A match between this phone, the host that deals, and a PeerPhone JVM that plays the cards that
 * this phone holds for it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

    /**
     * Key code of 5, which plays the card under the cursor.
     */
    private static final int KEY_PLAY = '5';

    private static Peer guest;

    /**
     * The SEND_DECK line that the guest printed, split on spaces: the tag and then 40 ids, so
     * deck[1] is the first card of the order.
     */
    private static String[] deck;

    @BeforeClass
    public static void startPhones() throws Exception {
        start(true);
        guest = peer();
    }

    @AfterClass
    public static void stopPeer() throws Exception {
        guest.stop();
    }

    private static GameScreen connectGuest() throws Exception {
        guest.send("connect");
        // The guest's connect makes this phone, as host, deal and send its order; expect takes
        // that line so it cannot match again.
        deck = guest.expect("SEND_DECK").split(" ");
        return awaitScreen(GameScreen.class);
    }

    /** This phone's three hand slots; an empty one is null. */
    private static List<Card> hand() {
        return Arrays.asList(midlet.gameState.getFirstCard(), midlet.gameState.getSecondCard(), midlet.gameState.getThirdCard());
    }

    private static int cursor() throws Exception {
        // Reads the private cursor field of the current GameScreen: the hand slot, 0 to 2, that
        // KEY_PLAY plays.
        return (Integer) field(GameScreen.class, "cursor").get(current());
    }

    private static void playOwnCard() throws Exception {
        Card played = hand().get(cursor());
        int onTable = midlet.gameController.getTableCards().size();
        press(KEY_PLAY);
        // The guest prints each card it receives, so this checks that the id sent over the link is
        // the one under the cursor.
        assertEquals("CARD_PLAYED " + played.getId(), guest.expect("CARD_PLAYED"));
        assertEquals(onTable + 1, midlet.gameController.getTableCards().size());
        assertFalse(midlet.gameState.isMyTurn());
    }

    private static void playGuestCard() throws Exception {
        final int onTable = midlet.gameController.getTableCards().size();
        // The guest has no hand of its own; it plays the first card this phone holds for it.
        guest.send("card " + ((Card) midlet.gameState.getOpponentCards().elementAt(0)).getId());
        await("the guest's card", () -> midlet.gameController.getTableCards().size() != onTable);
    }

    /** Plays one trick, and waits for RoundFinisher to clear the table and deal. */
    private static void playTrick() throws Exception {
        // The round number counts finished tricks, so the trick now played is one more, and
        // awaitTrickFinished waits for the count to reach it.
        int trick = midlet.gameController.getRoundNumber() + 1;
        if (midlet.gameState.isMyTurn()) {
            playOwnCard();
            playGuestCard();
        } else {
            playGuestCard();
            playOwnCard();
        }
        awaitTrickFinished(trick);
    }

    private static void awaitTrickFinished(final int trick) throws Exception {
        await("trick " + trick + " to be finished", () -> midlet.gameController.getRoundNumber() == trick
                && midlet.gameController.getTableCards().isEmpty());
        // The pause gives the deal that follows the clearing time to finish before the next check.
        Thread.sleep(300);
    }

    private static int handSize() {
        int size = 0;
        for (Card card : hand()) {
            size += card == null ? 0 : 1;
        }
        return size;
    }

    @Test
    public void a_dealSendsTheOrderAndDealsFromIt() throws Exception {
        GameScreen game = connectGuest();
        // The tag plus 40 ids.
        assertEquals(41, deck.length);
        // The order gives this phone cards 1 to 3 and the guest cards 4 to 6, and card 7 is the
        // elnetia; 40 - 6 = 34 cards stay in the stack.
        assertEquals(Integer.parseInt(deck[7]), midlet.gameController.getTrumpCard().getId());
        assertEquals(Integer.parseInt(deck[1]), midlet.gameState.getFirstCard().getId());
        assertEquals(Integer.parseInt(deck[2]), midlet.gameState.getSecondCard().getId());
        assertEquals(Integer.parseInt(deck[3]), midlet.gameState.getThirdCard().getId());
        Vector opponentCards = midlet.gameState.getOpponentCards();
        assertEquals(Arrays.asList(deck[4], deck[5], deck[6]), Arrays.asList("" + ((Card) opponentCards.elementAt(0)).getId(), "" + ((Card) opponentCards.elementAt(1)).getId(), "" + ((Card) opponentCards.elementAt(2)).getId()));
        assertEquals(34, midlet.gameController.getDeckSize());
        // The host that dealt leads the first trick.
        assertTrue(midlet.gameState.isMyTurn());
        assertEquals(midlet.gameSession.getShortLocalName() + " vs " + midlet.gameSession.getShortRemoteName(), game.getTitle());
        assertEquals(guest.name, midlet.gameSession.getRemoteName());
    }

    @Test
    public void b_trickIsFinishedOnceAndTheWinnerDrawsFirstAndLeadsAfterAPause() throws Exception {
        // ownWins applies the trick rule: if both or neither card is trump, the leader wins unless
        // the follower's card is of the same suit with a higher id; otherwise the trump wins.
        Card own = midlet.gameState.getFirstCard();
        Card other = (Card) midlet.gameState.getOpponentCards().elementAt(0);
        // This phone leads the first trick with its first card.
        boolean ownWins = own.isTrump() == other.isTrump()
                ? own.getSuit() != other.getSuit() || own.getId() > other.getId() : own.isTrump();
        GameScreen game = (GameScreen) current();
        playOwnCard();
        playGuestCard();
        // Repaints while the trick lies on the table finish it once.
        for (int i = 0; i < 3; i++) {
            game.refresh();
            Thread.sleep(100);
        }
        awaitTrickFinished(1);
        // Leaves time for the pause after which the winner leads, before the turn is checked.
        Thread.sleep(1200);
        // A pause and a resume, as for a call, keep the match.
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        assertSame(game, current());
        assertEquals(ownWins, midlet.gameState.isMyTurn());
        // Points go only to the trick winner: this phone's total is the trick's points if it won,
        // else 0.
        assertEquals(ownWins ? midlet.gameState.getTrickPoints() : 0, midlet.gameState.getPoints());
        assertEquals(3, handSize());
        assertEquals(3, midlet.gameState.getOpponentCardCount());
        // Each side draws one card: 34 - 2 = 32.
        assertEquals(32, midlet.gameController.getDeckSize());
        // The winner draws the top card of the stack: the eighth of the order sent (the seventh is
        // the elnetia, moved to the bottom).
        int winnersCard = Integer.parseInt(deck[8]);
        // That card is in this phone's hand only if this phone won the trick.
        boolean drawnByPhone = false;
        for (Card card : hand()) {
            drawnByPhone |= card.getId() == winnersCard;
        }
        assertEquals(ownWins, drawnByPhone);
    }

    @Test
    public void c_lastRoundsAreAnnounced() throws Exception {
        GameScreen game = (GameScreen) current();
        List<String> titles = new ArrayList<String>();
        // Tricks 2 to 17 are 16 tricks of two draws each, which takes the 32 cards left in the
        // stack.
        for (int trick = 2; trick <= 17; trick++) {
            playTrick();
            titles.add(game.getTitle());
        }
        // Entries 11 to 15 of titles belong to tricks 13 to 17: 4, 3 and 2 rounds left, the last
        // round, and then the points once the stack is empty.
        assertEquals(Arrays.asList(message(BaseMessages.ROUNDS_LEFT_PREFIX) + 4 + message(BaseMessages.ROUNDS_LEFT_SUFFIX),
                message(BaseMessages.ROUNDS_LEFT_PREFIX) + 3 + message(BaseMessages.ROUNDS_LEFT_SUFFIX),
                message(BaseMessages.ROUNDS_LEFT_PREFIX) + 2 + message(BaseMessages.ROUNDS_LEFT_SUFFIX),
                message(BaseMessages.LAST_ROUND), message(BaseMessages.POINTS) + midlet.gameState.getPoints()), titles.subList(11, 16));
        assertEquals(0, midlet.gameController.getDeckSize());
    }

    /** Presses 4, 5 and 6 on the other phone's turn: nothing moves and nothing is played. */
    private static void assertKeysIgnored() throws Exception {
        int cursor = cursor();
        List<Card> hand = hand();
        int onTable = midlet.gameController.getTableCards().size();
        // Called only while the guest has the turn.
        press('4', '5', '6');
        assertEquals(cursor, cursor());
        assertEquals(hand, hand());
        assertEquals(onTable, midlet.gameController.getTableCards().size());
    }

    @Test
    public void d_handCursorSkipsAnEmptySlotStopsAtTheEndsAndWaitsForTheTurn() throws Exception {
        // With the deck empty no card is drawn: the middle card, under the cursor, leaves its slot empty.
        playTrick();
        // The slot stays null instead of the other cards moving up, so the cursor has a gap to
        // skip.
        assertNull(midlet.gameState.getSecondCard());
        boolean guestLeads = !midlet.gameState.isMyTurn();
        if (guestLeads) {
            assertKeysIgnored();
            playGuestCard();
        }
        List<Integer> moves = new ArrayList<Integer>();
        // From slot 1, now empty, 4 goes to 0 and stays there at the end; 6 jumps over the empty
        // slot to 2 and stays there.
        for (int key : new int[] {'4', '4', '6', '6'}) {
            press(key);
            moves.add(cursor());
        }
        assertEquals(Arrays.asList(0, 0, 2, 2), moves);
        playOwnCard();
        if (!guestLeads) {
            assertKeysIgnored();
            playGuestCard();
        }
        // Trick 19 is played by hand here because who leads decides where the ignored-key checks
        // go.
        awaitTrickFinished(19);
    }

    @Test
    public void e_theLastTrickSavesOneStatsRecord() throws Exception {
        GameScreen game = (GameScreen) current();
        playTrick();
        // After the last trick the title shows this phone's points.
        assertEquals(message(BaseMessages.POINTS) + midlet.gameState.getPoints(), game.getTitle());
        assertEquals(0, handSize());
        assertEquals(0, midlet.gameState.getOpponentCardCount());

        // The record is saved in the background, so the test polls; the repaint and pause that
        // follow check that another paint does not save a second record.
        await("the stats record", () -> midlet.settings.loadAllStats().size() == 1);
        game.refresh();
        Thread.sleep(500);
        Vector stats = midlet.settings.loadAllStats();
        assertEquals(1, stats.size());
        MatchRecord record = (MatchRecord) stats.elementAt(0);
        assertEquals(guest.name, record.getId());
        assertEquals(guest.name, record.getOpponent());
        int own = midlet.gameState.getPoints();
        // The score is this phone's points and the rest of 120; with 70 points it reads 70-50.
        assertEquals(own + "-" + (120 - own), record.getScore());
    }

    @Test
    public void f_newGameDuringAMatchDealsAgainFromThisPhone() throws Exception {
        // On the game screen the right soft key asks for a new game, and Ok deals again and sends
        // a new order.
        press(RIGHT_SOFT);
        DialogScreen question = awaitScreen(DialogScreen.class);
        assertEquals(message(BaseMessages.NEW_GAME_TITLE), question.getTitle());
        assertEquals(Arrays.asList(message(BaseMessages.NEW_GAME_QUESTION)), rows(question));
        assertEquals("Annulla|Ok", softKeys(question));
        press(RIGHT_SOFT);
        guest.expect("SEND_DECK");
        awaitScreen(GameScreen.class);
        // The state matches the first deal: 34 cards in the stack, three in each hand, and this
        // phone leads.
        assertEquals(34, midlet.gameController.getDeckSize());
        assertEquals(3, handSize());
        assertTrue(midlet.gameState.isMyTurn());
    }

    @Test
    public void g_quitFromTheOtherPhoneEndsTheMatchHere() throws Exception {
        // The guest sends QUIT_GAME; this phone goes back to HostMenu and closes its end, which
        // the guest reports as closed.
        guest.send("quit");
        awaitScreen(HostMenu.class);
        guest.expect("closed");
    }
}
