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
    private Vector opponentCards;
    private boolean myTurn = false;
    private int points = 0;
    private int trickPoints = 0;

    /**
     * Sets up the table with the player's and the opponent's cards.
     */
    public final void setup(Vector hand, Vector opponentCards) {
        this.firstCard = (Card) hand.elementAt(0);
        this.secondCard = (Card) hand.elementAt(1);
        this.thirdCard = (Card) hand.elementAt(2);
        // Won cards and points start over on each setup; myTurn keeps its value.
        this.wonCards = new Vector();
        // Keeps the caller's vector, so dealToOpponent and playOpponentCard change that vector.
        this.opponentCards = opponentCards;
        this.points = 0;
        this.trickPoints = 0;
    }

    /**
     * Deals a card into the first free slot.
     */
    public final void dealToPlayer(Card card) {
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
     * Deals a card to the opponent.
     */
    public final void dealToOpponent(Card card) {
        this.opponentCards.addElement(card);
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
     * Returns whether it is this player's turn.
     */
    public final boolean isMyTurn() {
        return this.myTurn;
    }

    /**
     * Sets whether it is this player's turn.
     */
    public final void setMyTurn(boolean myTurn) {
        this.myTurn = myTurn;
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
     * Gets the opponent's cards.
     */
    public final Vector getOpponentCards() {
        return this.opponentCards;
    }

    /**
     * Gets the number of the opponent's cards.
     */
    public final int getOpponentCardCount() {
        return this.opponentCards.size();
    }

    /**
     * Removes a card the opponent played.
     */
    public final void playOpponentCard(Card card) {
        this.opponentCards.removeElement(card);
    }

    /**
     * Sets the points of the last trick.
     */
    protected final void setTrickPoints(int trickPoints) {
        this.trickPoints = trickPoints;
    }

    /**
     * Gets the points of the last trick.
     */
    public final int getTrickPoints() {
        return this.trickPoints;
    }
}
