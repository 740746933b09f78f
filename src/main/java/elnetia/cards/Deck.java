package elnetia.cards;

import java.util.Random;
import java.util.Vector;

/**
 * Represents a deck of cards used to play Elnetia (40 cards).
 */
public final class Deck {
    /** Listener for events. */
    private Table listener;
    /** Cards in the deck. */
    private Vector cards;
    /** Cards on the table during play. */
    private Vector table2;
    /** Number of moves. */
    private int moveCount = 0;
    /** The chosen Elnetia card. */
    Card trumpCard;

    /** Image filenames for all 40 cards. */
    private String[] imageNames = {"2bastoni.jpg", "4bastoni.jpg", "5bastoni.jpg",
            "6bastoni.jpg", "7bastoni.jpg", "Fbastoni.jpg", "Cbastoni.jpg", "Rbastoni.jpg",
            "3bastoni.jpg", "Abastoni.jpg", "2spade.jpg", "4spade.jpg", "5spade.jpg",
            "6spade.jpg", "7spade.jpg", "Fspade.jpg", "Cspade.jpg", "Rspade.jpg", "3spade.jpg",
            "Aspade.jpg", "2denari.jpg", "4denari.jpg", "5denari.jpg", "6denari.jpg",
            "7denari.jpg", "Fdenari.jpg", "Cdenari.jpg", "Rdenari.jpg", "3denari.jpg",
            "Adenari.jpg", "2coppe.jpg", "4coppe.jpg", "5coppe.jpg", "6coppe.jpg", "7coppe.jpg",
            "Fcoppe.jpg", "Ccoppe.jpg", "Rcoppe.jpg", "3coppe.jpg", "Acoppe.jpg"};

    /** Point values for each rank. */
    private int[] pointValues = {0, 0, 0, 0, 0, 2, 3, 4, 10, 11};

    /** Constructor initializing listener and containers. */
    public Deck(Table listener) {
        this.table2 = new Vector();
        this.listener = listener;
        this.cards = new Vector(40);
    }

    /** Shuffles the deck randomly. */
    public final void shuffle() {
        // reset replaces the card vector, so shuffling again gives 40 fresh cards instead of
        // adding 40 more.
        this.reset();

        for (int id = 0; id < 40; ++id) {
            this.cards.addElement(new Card(this, id));
        }

        Random random = new Random();

        for (int i = 1; i < this.cards.size(); ++i) {
            // The swap index is drawn from 0 to i inclusive, so every ordering is equally likely.
            int swapIndex = random.nextInt(i + 1);
            Card current = (Card) this.cards.elementAt(i);
            Card other = (Card) this.cards.elementAt(swapIndex);
            this.cards.setElementAt(other, i);
            this.cards.setElementAt(current, swapIndex);
        }
    }

    /** Resets the deck and table. */
    public final void reset() {
        this.table2 = new Vector();
        this.cards = new Vector(40);
        this.moveCount = 0;
    }

    /** Loads cards from given IDs. */
    public final void loadCards(int[] ids) {
        for (int i = 0; i < 40; ++i) {
            // Needs at least 40 ids. Each card is inserted at i, so if the deck is not empty the
            // loaded cards go in front of the old ones.
            this.cards.insertElementAt(new Card(this, ids[i]), i);
        }
    }

    /** Draws 3 cards from top of deck. */
    public final Vector drawThree() {
        Vector drawn = new Vector(3);
        Card first = (Card) this.cards.elementAt(0);
        Card second = (Card) this.cards.elementAt(1);
        Card third = (Card) this.cards.elementAt(2);
        // Card does not override equals, so these calls remove exactly these three objects.
        this.cards.removeElement(first);
        this.cards.removeElement(second);
        this.cards.removeElement(third);
        drawn.addElement(first);
        drawn.addElement(second);
        drawn.addElement(third);
        return drawn;
    }

    /** Draws one card from top of deck. */
    public final Card drawCard() {
        Card card = (Card) this.cards.elementAt(0);
        this.cards.removeElement(card);
        return card;
    }

    /** Sets the Elnetia (trump) card. */
    public final void selectTrump() {
        // Moves the seventh card from the top to the bottom, so it is the last card drawn.
        // Inserting at 39 only works when the deck holds all 40 cards here; with fewer cards it
        // throws.
        this.trumpCard = (Card) this.cards.elementAt(6);
        this.cards.removeElementAt(6);
        this.cards.insertElementAt(this.trumpCard, 39);
    }

    /** Returns image filename for a card. */
    protected final String getImageName(int id) {
        return this.imageNames[id];
    }

    /** Returns point value for a card. */
    protected final int getPointValue(int id) {
        int rankIndex = id % 10;
        // The position inside the suit picks the points; for example, id 18 is index 8 and is
        // worth 10.
        return this.pointValues[rankIndex];
    }

    /** Returns IDs of all cards in deck. */
    public final int[] getCardIds() {
        int[] ids = new int[40];

        // Slots past the current deck size stay 0, which is also the id of a real card.
        for (int i = 0; i < this.cards.size(); ++i) {
            ids[i] = ((Card) this.cards.elementAt(i)).getId();
        }

        return ids;
    }

    /** Returns the current trump card. */
    public final Card getTrumpCard() {
        return this.trumpCard;
    }

    /** Returns the number of cards in deck. */
    public final int getDeckSize() {
        return this.cards.size();
    }

    /** Adds a card to the table. */
    public final void playCard(Card card) {
        this.table2.addElement(card);
    }

    /** Returns cards on the table. */
    public final Vector getTableCards() {
        return this.table2;
    }

    /**
     * Resolves the trick, decides the winner.
     *
     * @param firstIsOwn whether the first card on the table belongs to the listener
     * @return true if the listener wins the trick
     */
    public final boolean resolveTrick(boolean firstIsOwn) {
        Card first = (Card) this.table2.elementAt(0);
        Card second = (Card) this.table2.elementAt(1);
        // The trick's points are recorded every time, but added to the listener's score only when
        // it wins.
        int points = first.getPoints() + second.getPoints();
        this.listener.setTrickPoints(points);
        ++this.moveCount;
        if (first.isTrump() && second.isTrump()) {
            // Within one suit a higher id means a stronger card, with index 9 the strongest. The
            // listener takes the trick when its own card has the higher id. Both cards are trumps,
            // so they share a suit.
            if (first.getId() > second.getId() && firstIsOwn || first.getId() < second.getId() && !firstIsOwn) {
                this.listener.addWonCards(this.table2, points);
                return true;
            } else {
                return false;
            }
        } else if (first.isTrump() && !second.isTrump()) {
            if (firstIsOwn) {
                this.listener.addWonCards(this.table2, points);
                return true;
            } else {
                return false;
            }
        } else if (!first.isTrump() && second.isTrump()) {
            if (!firstIsOwn) {
                this.listener.addWonCards(this.table2, points);
                return true;
            } else {
                return false;
            }
        } else if (first.getSuit() == second.getSuit()) {
            if (first.getId() > second.getId() && firstIsOwn || first.getId() < second.getId() && !firstIsOwn) {
                this.listener.addWonCards(this.table2, points);
                return true;
            } else {
                return false;
            }
        } else if (firstIsOwn) {
            this.listener.addWonCards(this.table2, points);
            return true;
        } else {
            return false;
        }
    }

    /** Returns the number of rounds played. */
    public final int getRoundNumber() {
        return this.moveCount;
    }
}
