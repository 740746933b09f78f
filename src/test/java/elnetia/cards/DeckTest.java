package elnetia.cards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/** The rules that both phones must apply alike: the trick, the elnetia card and the deal. */
public class DeckTest {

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
        deck.trumpCard = new Card(deck, 3);
        deck.addToTable(new Card(deck, first));
        deck.addToTable(new Card(deck, second));
        return deck.resolveTrick(firstIsOwn);
    }

    private void assertTrick(boolean ownWins, int first, int second, boolean firstIsOwn) {
        assertEquals(ownWins, trick(first, second, firstIsOwn));
        Deck values = new Deck(table);
        int points = values.getPointValue(first) + values.getPointValue(second);
        assertEquals(points, table.getTrickIndex());
        assertEquals(ownWins ? points : 0, table.getPoints());
    }

    @Test
    public void twoElnetiaCardsGoToTheHigher() {
        assertTrick(true, 9, 8, true);
        assertTrick(false, 9, 8, false);
        assertTrick(false, 0, 9, true);
        assertTrick(true, 0, 9, false);
    }

    @Test
    public void oneElnetiaCardTakesTheTrickEitherWay() {
        assertTrick(true, 0, 19, true);
        assertTrick(false, 0, 19, false);
        assertTrick(false, 19, 0, true);
        assertTrick(true, 19, 0, false);
    }

    @Test
    public void sameSuitGoesToTheHigherAndDifferentSuitsToTheLeader() {
        assertTrick(false, 18, 19, true);
        assertTrick(true, 18, 19, false);
        assertTrick(true, 29, 28, true);
        assertTrick(true, 21, 39, true);
        assertTrick(false, 21, 39, false);
    }

    @Test
    public void bothPhonesDealTheSameCardsFromTheOrderSent() {
        Table hostTable = new Table();
        Deck host = new Deck(hostTable);
        host.shuffle();
        int[] order = host.getCardIds();
        host.selectTrump();
        Table guestTable = new Table();
        Deck guest = new Deck(guestTable);
        guest.loadCards(order);
        guest.selectTrump();

        assertEquals(order[6], host.getTrumpCard().getId());
        assertEquals(order[6], guest.getTrumpCard().getId());
        assertEquals(order[6], host.getCardIds()[39]);
        assertArrayEquals(host.getCardIds(), guest.getCardIds());

        hostTable.setup(host.drawThree(), host.drawThree());
        Vector guestFirst = guest.drawThree();
        guestTable.setup(guest.drawThree(), guestFirst);
        assertEquals(order[0], hostTable.getFirstCard().getId());
        assertEquals(order[3], guestTable.getFirstCard().getId());
        for (int i = 0; i < 3; i++) {
            assertEquals(((Card) hostTable.getPile().elementAt(i)).getId(), order[3 + i]);
            assertEquals(((Card) guestTable.getPile().elementAt(i)).getId(), order[i]);
        }
        assertEquals(host.drawCard().getId(), guest.drawCard().getId());
    }
}
