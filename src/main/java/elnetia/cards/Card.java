package elnetia.cards;

import elnetia.ui.GameScreen;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Represents a card with a unique ID, cached image, suit, point value, and Elnetia status.
 */
public class Card {
    /** ID of the card (0-39). */
    private int id;
    /** Reference to the deck containing the card. */
    private Deck deck;
    /** Image of the card. */
    private Image image;
    /** Filename of the card image. */
    private String fileName;
    /** Point value of the card. */
    private int points;
    /** Suit of the card. */
    private int suit;

    /**
     * Creates a card with the given ID and deck.
     *
     * @param deck the deck this card belongs to
     * @param id the card id (0-39)
     */
    public Card(Deck deck, int id) {
        this.id = id;
        this.deck = deck;
        this.fileName = deck.getImageName(id);
        this.points = deck.getPointValue(id);
        // Ids come in blocks of ten per suit, so the suit is the block number; for example, id 27
        // gives suit 2.
        this.suit = id / 10;
    }

    /**
     * Gets the card's ID.
     *
     * @return the card ID
     */
    public final int getId() {
        return this.id;
    }

    /**
     * Gets the card's point value.
     *
     * @return the point value
     */
    public final int getPoints() {
        return points;
    }

    /**
     * Gets the card's suit.
     *
     * @return the suit
     */
    public final int getSuit() {
        return this.suit;
    }

    /**
     * Checks if the card is Elnetia.
     *
     * @return true if Elnetia
     */
    public final boolean isTrump() {
        Card trump = deck.trumpCard;
        // Reads the owning deck's trump card, so it needs selectTrump to have run first; before
        // that trumpCard is null and this call throws.
        return trump.suit == this.suit;
    }

    /**
     * Gets the card's image, loading and resizing if necessary.
     *
     * @return the card image
     * @throws IOException if the image cannot be loaded
     */
    public final Image getImage() throws IOException {
        if (image == null) {
            // Loaded and scaled once, then cached; later changes to the GameScreen card size do
            // not rescale an image that is already loaded.
            image = GameScreen.resizeImage(Image.createImage("/img/" + fileName), GameScreen.cardWidth, GameScreen.cardHeight);
        }
        return image;
    }

    /** Creates an empty card. */
    public Card() {
    }

    /**
     * Rounds a value to the nearest integer.
     *
     * @param f the double value
     * @return the rounded value
     */
    public static long round(double f) {
        // Halves round upward, negatives too: 2.5 gives 3 and -2.5 gives -2.
        return (long) Math.floor(f + 0.5d);
    }
}
