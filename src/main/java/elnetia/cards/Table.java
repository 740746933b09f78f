package elnetia.cards;

import java.util.Vector;

/**
 * Represents the game table where cards are played.
 *
 * <p>Handles the three card slots, won cards, and current points.</p>
 */
public final class Table {
    private Card firstCard;
    private Card secondCard;
    private Card thirdCard;
    private Vector wonCards;
    private Vector pile;
    private boolean turnOver = false;
    private int points = 0;
    private int trickIndex = 0;

    /**
     * Sets up the table with player cards and a pile.
     */
    public final void setup(Vector hand, Vector pile) {
        this.firstCard = (Card) hand.elementAt(0);
        this.secondCard = (Card) hand.elementAt(1);
        this.thirdCard = (Card) hand.elementAt(2);
        // Won cards and points start over on each setup; turnOver keeps its value.
        this.wonCards = new Vector();
        // Keeps the caller's vector, so addToPile and removeFromPile change that same vector.
        this.pile = pile;
        this.points = 0;
        this.trickIndex = 0;
    }

    /**
     * Puts a card into the first free slot.
     */
    public final void playCard(Card card) {
        // Fills the slots in order. Once all three are taken, each further card overwrites the
        // third slot.
        if (this.firstCard == null) {
            this.firstCard = card;
        } else if (this.secondCard == null) {
            this.secondCard = card;
        } else {
            this.thirdCard = card;
        }
    }

    /**
     * Adds a card to the pile.
     */
    public final void addToPile(Card card) {
        this.pile.addElement(card);
    }

    /**
     * Gets the first card.
     */
    public final Card getFirstCard() {
        return this.firstCard;
    }

    /**
     * Clears the first card reference.
     */
    public final void clearFirstCard(Card card) {
        // The argument is ignored; only the slot is cleared. The same holds for the other two
        // clear methods.
        this.firstCard = null;
    }

    /**
     * Gets the second card.
     */
    public final Card getSecondCard() {
        return this.secondCard;
    }

    /**
     * Clears the second card reference.
     */
    public final void clearSecondCard(Card card) {
        this.secondCard = null;
    }

    /**
     * Gets the third card.
     */
    public final Card getThirdCard() {
        return this.thirdCard;
    }

    /**
     * Clears the third card reference.
     */
    public final void clearThirdCard(Card card) {
        this.thirdCard = null;
    }

    /**
     * Returns whether the turn is over.
     */
    public final boolean isTurnOver() {
        return this.turnOver;
    }

    /**
     * Sets the turn over status.
     */
    public final void setTurnOver(boolean turnOver) {
        this.turnOver = turnOver;
    }

    /**
     * Gets the current round points.
     */
    public final int getPoints() {
        return this.points;
    }

    /**
     * Adds won cards and their points.
     */
    public final void addWonCards(Vector cards, int points) {
        for (int i = 0; i < cards.size(); ++i) {
            // wonCards exists only after setup, so calling this earlier throws
            // NullPointerException.
            this.wonCards.addElement((Card) cards.elementAt(i));
        }

        // The points are added as given; this class does not check them against the cards.
        this.points += points;
    }

    /**
     * Gets the pile vector.
     */
    public final Vector getPile() {
        return this.pile;
    }

    /**
     * Gets the pile size.
     */
    public final int getPileSize() {
        return this.pile.size();
    }

    /**
     * Removes a card from the pile.
     */
    public final void removeFromPile(Card card) {
        this.pile.removeElement(card);
    }

    /**
     * Sets the points of the last trick.
     */
    protected final void setTrickIndex(int trickIndex) {
        this.trickIndex = trickIndex;
    }

    /**
     * Gets the points of the last trick.
     */
    public final int getTrickIndex() {
        return this.trickIndex;
    }
}
