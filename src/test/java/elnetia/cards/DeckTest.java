/*
 * Checks how Deck resolves a two-card trick: which card wins and who banks its points, with suit 0
 * as the elnetia suit. It also checks that the forty card ids total 120 points. Each trick builds
 * a fresh Table and Deck, plays the two cards in order, then reads the points from the table.
 */
package elnetia.cards;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/** The rules that both phones must apply alike: the trick, the elnetia card and the points. */
public class DeckTest {

    /**
     * Kept from the last call to trick so assertTrick can read its points.
     */
    private Table table;

    /** Resolves a trick of the two card ids with suit 0 (ids 0 to 9) as the elnetia suit. */
    private boolean trick(int first, int second, boolean firstIsOwn) {
        table = new Table();
        Deck deck = new Deck(table);
        Vector hand = new Vector();
        for (int i = 0; i < 3; i++) {
            hand.addElement(new Card());
        }
        table.setup(hand, new Vector());
        // The turned card is id 3, which makes suit 0 the elnetia suit.
        deck.trumpCard = new Card(deck, 3);
        deck.playCard(new Card(deck, first));
        deck.playCard(new Card(deck, second));
        // true means the own player took the trick, and firstIsOwn says whether the first card
        // played was theirs.
        return deck.resolveTrick(firstIsOwn);
    }

    private void assertTrick(boolean ownWins, int first, int second, boolean firstIsOwn, int points) {
        assertEquals(ownWins, trick(first, second, firstIsOwn));
        assertEquals(points, table.getTrickPoints());
        // Only the winner banks the trick: the table's total gets the points when the own side
        // wins and otherwise stays 0.
        assertEquals(ownWins ? points : 0, table.getPoints());
    }

    @Test
    public void twoElnetiaCardsGoToTheHigher() {
        assertTrick(true, 9, 8, true, 21);
        assertTrick(false, 9, 8, false, 21);
        // With ids 0 and 9, the second card 9 is higher, so the own leader loses a trick worth 11.
        assertTrick(false, 0, 9, true, 11);
        assertTrick(true, 0, 9, false, 11);
    }

    @Test
    public void oneElnetiaCardTakesTheTrickEitherWay() {
        assertTrick(true, 0, 17, true, 4);
        assertTrick(false, 0, 17, false, 4);
        // The led card 16 is not elnetia, so the second card 0 wins even though it is the lowest
        // id.
        assertTrick(false, 16, 0, true, 3);
        assertTrick(true, 16, 0, false, 3);
    }

    @Test
    public void sameSuitGoesToTheHigherAndDifferentSuitsToTheLeader() {
        assertTrick(false, 18, 19, true, 21);
        assertTrick(true, 18, 19, false, 21);
        assertTrick(true, 29, 28, true, 21);
        // Ids 25 and 39 are in different non-elnetia suits, so the leader wins the 13 points
        // whichever side led.
        assertTrick(true, 25, 39, true, 13);
        assertTrick(false, 25, 39, false, 13);
    }

    @Test
    public void theFortyCardsHoldOneHundredTwentyPoints() {
        Deck deck = new Deck(new Table());
        int points = 0;
        for (int id = 0; id < 40; id++) {
            points += new Card(deck, id).getPoints();
        }
        // The forty ids 0 to 39 cover the whole deck, so their points must sum to 120.
        assertEquals(120, points);
    }
}
