/*
 * Draws the two-player card table and turns key presses and remote messages into moves on the
 * shared game state and controller. A match starts in one of two ways: onConnected shuffles, sends
 * the deck and deals on the hosting device, and onDeckReceived loads the same deck and deals on
 * the other. Local plays go through handleKey and remote plays arrive through onCardPlayed; both
 * resolve the trick once two cards are on the table and then repaint. paintScreen also detects the
 * end of the match, saves one result record per match and draws the score board. The layout sizes
 * are static and are computed in the constructor from the screen size.
 */
package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.bluetooth.GameListener;
import elnetia.cards.Card;
import elnetia.messages.BaseMessages;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

import gui.toolkit.menu.Screen;

public final class GameScreen extends Screen implements GameListener {
	    private ElnetiaMidlet midlet;

    /**
     * Slot index (0 to 2) of the last card the player tried to play; it is copied from cursor when
     * the play key is pressed.
     */
    private int selectedCard = -1;
    /**
     * Highlighted hand slot, kept between 0 and 2 by the clamp in handleKey.
     */
    private int cursor = 0;
    /**
     * Result of the last resolveTrick call; it chooses where and in which colour the trick points
     * are drawn.
     */
    private boolean playerLeading = false;
    private String matchTitle;
    
    // Screen Metrics
    private static int screenWidth;
    /**
     * The layout values are static, so every GameScreen shares the sizes computed by the most
     * recent construction.
     */
    private static int screenHeight;
    /**
     * Public so that other code can size card images to match the slots drawn here.
     */
    public static int cardHeight;
    public static int cardWidth;
    private static int opponentHeight;
    private static int opponentWidth;
    
    // Layout Coordinates
    private static int opponentsX;
    private static int deckX;
    private static int deckY;
    private static int playedX;
    private static int playedY;
    private static int playedOffsetX;
    private static int playedOffsetY;
    private static int handX;
    private static int handY;
    private static int plusMinusRedX;
    private static int plusMinusRedY;
    private static int plusMinusGreenX;
    private static int plusMinusGreenY;
    
    /**
     * Set after the result is written so that the repeated repaints of the final board add only
     * one record; loadImages clears it for the next match.
     */
    private boolean statsSaved = false;
    /**
     * Holds the thread started for the current trick, so that paintScreen can check whether it is
     * still alive.
     */
    private RoundFinisher roundFinisher;
    private Image opponentImage;
    private Image backImage;
    private Image deckImage;
    
    /**
     * Bold at the default size, used for the result title and the scores on the end-of-match
     * board.
     */
    private Font boldFont = Font.getFont(Font.getDefaultFont().getFace(), Font.STYLE_BOLD, Font.getDefaultFont().getSize());
    private Font normalFont = Font.getDefaultFont();

    
    public GameScreen(ElnetiaMidlet midlet) {
  	    this.midlet = midlet;
  	    
  	  screenWidth = getScreenWidth();
  	  screenHeight = getScreenHeight();
  	  // On a 240x320 screen this gives cards 34x106 and opponent cards 17x53.
  	  cardHeight = screenHeight/3;
  	  cardWidth = screenWidth/7;
  	  opponentHeight = cardHeight/2;
  	  opponentWidth = cardWidth/2;
  	  
  	    
  	 // The right edge minus three opponent cards and two 2 px gaps plus 2 px of margin; with the
  	 // example sizes, 240-(51+6)=183.
  	 opponentsX = screenWidth-(opponentWidth*3+3*2);
 	  
      deckX = (screenWidth/7);
      deckY = (screenHeight/12);

      // Keeps one card plus 2 px at the right edge, x=204 in the example.
      playedX = screenWidth - (cardWidth + 2);
      playedY = screenHeight/4;
      
      playedOffsetX = (screenWidth/12);
      playedOffsetY = (screenHeight/12);

      handX = 5;
      // The hand sits 30 px above the bottom edge plus one card height: 320-(106+30)=184.
      handY = ( screenHeight - (cardHeight+30));
      
      // These anchor the trick points: red near the top, under the opponents, and green near the
      // bottom, beside the player's hand.
      plusMinusRedX = (screenWidth*5)/8;
      plusMinusRedY = 10;
      
      plusMinusGreenX = (screenWidth*2)/3;
      plusMinusGreenY = (screenHeight*2)/3;
      

        // The left key is Exit and the right key is New Game, matching onBack and onSelect.
        setSoftKeys(midlet.strings.getMessage(BaseMessages.EXIT), 
			      midlet.strings.getMessage(BaseMessages.NEW_GAME));
       

	  }
    
    /**
     * State 1 with subState 1 makes the confirm dialog leave the game; see
     * DialogScreen.onSelect.
     */
    public final void onBack() {
	        this.midlet.getMenuManager().showChoiceDialog(midlet.strings.getMessage(BaseMessages.EXIT), 
			                                                                              midlet.strings.getMessage(BaseMessages.QUIT_QUESTION), 
			                                                                              1, 
			                                                                              1, 
			                                                                              this);
	        this.midlet.getMenuManager().show();
	    }

	    /**
	     * The dialog's state 1 with subState 2 makes it call onConnected and deal a new match;
	     * Cancel returns to this screen.
	     */
	    public final void onSelect() {
	        this.midlet.getMenuManager().showChoiceDialog(midlet.strings.getMessage(BaseMessages.NEW_GAME_TITLE), 
			                                                                              midlet.strings.getMessage(BaseMessages.NEW_GAME_QUESTION), 
			                                                                              1, 
			                                                                              2, 
			                                                                              this);
	        this.midlet.getMenuManager().show();
	    }
	    
	    /**
	     * Nearest-neighbour rescale that steps through the source pixel array with whole-number
	     * strides, carrying the remainders the way a line-drawing error term does. Each output
	     * pixel copies exactly one source pixel, and the result is opaque.
	     */
	    public static Image resizeImage(Image originalImage, int width, int height) {
	        int[] originalPixelMap = new int[originalImage.getHeight() * originalImage.getWidth()];
	        originalImage.getRGB(originalPixelMap, 0, originalImage.getWidth(), 0, 0, originalImage.getWidth(), originalImage.getHeight());
	        
	        int[] resizedPixelMap = new int[width * height];
	        
	        // After the inner loop, the index has already advanced one full source row, so this
	        // skip adds the remaining (H/h - 1) rows. Example: 100x60 to 30x20 gives a skip of 2
	        // rows (200).
	        int sourceSkip = (originalImage.getHeight() / height) * originalImage.getWidth() - originalImage.getWidth();
	        int deficitSourceSkip = originalImage.getHeight() % height;
	        // Example for a width of 100 to 30: the step is 3 and the remainder 10. Every third
	        // column takes one extra pixel, so a row advances 30*3+10=100, exactly one source
	        // width.
	        int horizontalStep = originalImage.getWidth() / width;
	        int horizontalDeficit = originalImage.getWidth() % width;
	        
	        int sourceIndexOffset = 0;
	        int i = 0;
	        
	        int verticalCompensation = 0;
	        for (int y = height; y > 0; y--) {
	            int horizontalCompensation = 0;
	            
	            for (int x = width; x > 0; x--) {
	                // Each output pixel copies a single source pixel with no averaging.
	                resizedPixelMap[i++] = originalPixelMap[sourceIndexOffset];
	                
	                sourceIndexOffset += horizontalStep;
	                horizontalCompensation += horizontalDeficit;
	                
	                // The horizontal carry counter restarts at zero on each row, so the extra
	                // pixels add up to exactly horizontalDeficit per row.
	                if (horizontalCompensation >= width) {
	                    horizontalCompensation -= width;
	                    sourceIndexOffset++;
	                }
	            }
	            
	            // This skip plus the carried pixels keeps every row starting at a source row
	            // boundary.
	            sourceIndexOffset += sourceSkip;
	            verticalCompensation += deficitSourceSkip;
	            
	            // The vertical remainder works the same way: when it overflows, one extra source
	            // row is skipped.
	            if (verticalCompensation >= height) {
	                verticalCompensation -= height;
	                sourceIndexOffset += originalImage.getWidth();
	            }
	        }
	        
	        // Passing false ignores any alpha channel, so the scaled image is fully opaque.
	        return Image.createRGBImage(resizedPixelMap, width, height, false);
    }
	    
	    /**
	     * Must run after selectTrump, because the deck image comes from the trump card.
	     */
	    private void loadImages() {
	        try {
	            // Resetting here allows the end-of-match record for the new match to be saved.
	            this.statsSaved = false;
	            
	            // Images are scaled to the layout sizes computed in the constructor, so they fit
	            // the drawn card slots.
	            this.opponentImage = resizeImage(Image.createImage("/img/opponent.jpg"), 
	                                           opponentWidth, 
	                                           opponentHeight);
	            this.backImage = resizeImage(Image.createImage("/img/back.jpg"), 
	                                       cardWidth, 
	                                       cardHeight);
	            // The deck image is the face-up elnetia card, drawn at the left of the deck
	            // stack.
	            this.deckImage = this.midlet.gameController.getTrumpCard().getImage();
	        } catch (IOException error) {
	            // On failure the error is printed and the fields keep their previous images.
	            error.printStackTrace();
	        }
	    }

	    /**
	     * Repaints the whole table from the game state on each call, drawing in layers:
	     * background, opponent backs, deck, own hand, table cards, highlight, trick points and, at
	     * the end of a match, the result board.
	     */
	    protected final void paintScreen(Graphics graphicsContext) {
	        // Set the background color
	        graphicsContext.setColor(0, 100, 0);
	        // Fills the whole screen first, so that cards played or removed since the last paint
	        // leave no trace.
	        graphicsContext.fillRect(0, 0, screenWidth, screenHeight);
	        
	        try {
	            // The number of opponent cards decides how many face-down cards are drawn, three
	            // at most.
	            int remoteHandSize = this.midlet.gameState.getOpponentCardCount();
	            
	            // Paint Opponents' Cards
	            if (remoteHandSize > 0) {
	                // Anchor 20 is Graphics.TOP|LEFT. The cards are drawn from right to left, 2 px
	                // apart; in the example they land at x=221, 202 and 183.
	                graphicsContext.drawImage(this.opponentImage, (opponentsX + opponentWidth * 2) + 4, 10, 20);
	                
	                if (remoteHandSize > 1) {
	                    graphicsContext.drawImage(this.opponentImage, (opponentsX + opponentWidth) + 2, 10, 20);
	                    
	                    if (remoteHandSize > 2) {
	                        graphicsContext.drawImage(this.opponentImage, opponentsX, 10, 20);
	                    }
	                }
	            }
	            
	            // Paint Deck and Elnetia
	            if (this.midlet.gameController.getDeckSize() >= 2) {
	                // Three face-down cards offset by 2 px suggest a stack. With two cards left
	                // only one back is shown, and below two neither the deck nor the elnetia card
	                // is drawn.
	                if (this.midlet.gameController.getDeckSize() > 2) {
	                    graphicsContext.drawImage(this.backImage, deckX + cardWidth + 6, deckY + 4, 20);
	                    graphicsContext.drawImage(this.backImage, deckX + cardWidth + 4, deckY + 2, 20);
	                    graphicsContext.drawImage(this.backImage, deckX + cardWidth + 2, deckY, 20);
	                    graphicsContext.drawImage(this.deckImage, deckX, deckY, 20);
	                } else if (this.midlet.gameController.getDeckSize() == 2) {
	                    graphicsContext.drawImage(this.backImage, deckX + cardWidth + 2, deckY, 20);
	                    graphicsContext.drawImage(this.deckImage, deckX, deckY, 20);
	                }
	            }
	            
	            // Paint My Hand
	            Card card0 = this.midlet.gameState.getFirstCard();
	            Card card1 = this.midlet.gameState.getSecondCard();
	            Card card2 = this.midlet.gameState.getThirdCard();
	            
	            if (card0 != null) {
	                // The three slots keep fixed positions cardWidth+5 px apart, so a played card
	                // leaves a gap instead of shifting the others.
	                graphicsContext.drawImage(card0.getImage(), handX, handY, 20);
	            }
	            if (card1 != null) {
	                graphicsContext.drawImage(card1.getImage(), handX + cardWidth + 5, handY, 20);
	            }
	            if (card2 != null) {
	                graphicsContext.drawImage(card2.getImage(), handX + 2 * (cardWidth + 5), handY, 20);
	            }
	            
	            // Paint Played Cards on Table
	            Vector roundCards = this.midlet.gameController.getTableCards();
	            int offsetIncrementX = 0;
	            int offsetIncrementY = 0;
	            
	            // Each later table card is drawn further left and lower by the offsets, so the
	            // second card overlaps the first diagonally.
	            for (int i = 0; i < roundCards.size(); i++) {
	                Card currentCard = (Card) roundCards.elementAt(i);
	                graphicsContext.drawImage(currentCard.getImage(), playedX - offsetIncrementX, playedY + offsetIncrementY, 20);
	                offsetIncrementX += playedOffsetX;
	                offsetIncrementY += playedOffsetY;
	            }
	            
	            // Highlight the selected hand card, or the opponent's cards on their turn
	            if (roundCards.size() < 2) {
	                // Once two cards are on the table the trick is being shown, so no highlight is
	                // drawn.
	                graphicsContext.setColor(255, 215, 0);
	                
	                if (this.midlet.gameState.isMyTurn()) {
	                    if (this.cursor == 0) {
	                        // Two nested rounded outlines one pixel apart make a 2 px gold border.
	                        graphicsContext.drawRoundRect(handX, handY, cardWidth, cardHeight, 2, 2);
	                        graphicsContext.drawRoundRect(handX - 1, handY - 1, cardWidth + 2, cardHeight + 2, 2, 2);
	                    } else if (this.cursor == 1) {
	                        graphicsContext.drawRoundRect(handX + cardWidth + 5, handY, cardWidth, cardHeight, 1, 1);
	                        graphicsContext.drawRoundRect(handX - 1 + cardWidth + 5, handY - 1, cardWidth + 2, cardHeight + 2, 1, 1);
	                    } else {
	                        // Any cursor value other than 0 or 1 highlights the third slot.
	                        graphicsContext.drawRoundRect(handX + 2 * (cardWidth + 5), handY, cardWidth, cardHeight, 1, 1);
	                        graphicsContext.drawRoundRect(handX - 1 + 2 * (cardWidth + 5), handY - 1, cardWidth + 2, cardHeight + 2, 1, 1);
	                    }
	                } else {
	                    // On the opponent's turn the frame surrounds the opponent cards, at the
	                    // same 2 px thickness.
	                    graphicsContext.drawRect(opponentsX - 1, 9, (opponentWidth * 3) + 4 + 2, opponentHeight + 2);
	                    graphicsContext.drawRect(opponentsX - 2, 8, (opponentWidth * 3) + 4 + 4, opponentHeight + 4);
	                }
	            }

	            // Handle Round Results Summary
	            if (roundCards.size() == 2) {
	                // The trick points are drawn only while both cards of a trick are on the
	                // table.
	                graphicsContext.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	                
	                // Yellow points by the player's hand when playerLeading is true, red points
	                // near the opponents otherwise.
	                if (this.playerLeading) {
	                    graphicsContext.setColor(255, 255, 0);
	                    graphicsContext.drawString("+" + this.midlet.gameState.getTrickPoints(), plusMinusGreenX, plusMinusGreenY, 20);
	                } else {
	                    graphicsContext.setColor(255, 0, 0);
	                    graphicsContext.drawString("+" + this.midlet.gameState.getTrickPoints(), plusMinusRedX, plusMinusRedY, 20);
	                }
	                
	                // One RoundFinisher a trick: a repaint while it runs starts no other.
	                if (this.roundFinisher == null || !this.roundFinisher.isAlive()) {
	                    this.roundFinisher = new RoundFinisher(this);
	                    this.roundFinisher.start();
	                }
	            }

	            // Match Summary & Storage Handling
	            if (card0 == null && card1 == null && card2 == null && remoteHandSize == 0) {
	                // Without this flag, each repaint of the final board would append another
	                // record.
	                if (!this.statsSaved) {
	                    String opponentId = this.midlet.gameSession.getRemoteName();
	                    String opponentName = this.midlet.gameSession.getRemoteName();
	                    // The two scores always sum to 120. Example: 75 points gives "75-45".
	                    String scoreStr = this.midlet.gameState.getPoints() + "-" + (120 - this.midlet.gameState.getPoints());
	                    
	                    Date now = new Date();
	                    Calendar calendar = Calendar.getInstance();
	                    calendar.setTime(now);
	                    // Calendar.MONTH counts from zero, hence the +1. The day and month are not
	                    // zero-padded, so the date reads like 5/3/2024.
	                    String dateStr = calendar.get(Calendar.DAY_OF_MONTH) + "/" + (1 + calendar.get(Calendar.MONTH)) + "/" + calendar.get(Calendar.YEAR);
	                    // Only minutes are padded, so 9:05 is written as "9:05", not "09:05".
	                    String minutes = calendar.get(Calendar.MINUTE) > 9 ? Integer.toString(calendar.get(Calendar.MINUTE))
	                            : "0" + Integer.toString(calendar.get(Calendar.MINUTE));
	                    String timeStr = calendar.get(Calendar.HOUR_OF_DAY) + ":" + minutes;
	                    
	                    // Fields are joined with "_*_" in this order: opponent (the id that the
	                    // records are listed and loaded by), opponent name, date, time, score.
	                    String storagePayload = opponentId + "_*_" + opponentName + "_*_" + dateStr + "_*_" + timeStr + "_*_" + scoreStr;
	                    // getBytes uses the platform default encoding, so reading the record back
	                    // has to use the same encoding.
	                    byte[] rawData = storagePayload.getBytes();
	                    
	                    try {
	                        // The true argument creates the "Stats" store if it does not exist;
	                        // this is the same store that DialogScreen state 2 deletes.
	                        RecordStore recordStore = RecordStore.openRecordStore("Stats", true);
	                        recordStore.addRecord(rawData, 0, rawData.length);
	                        recordStore.closeRecordStore();
	                    } catch (RecordStoreFullException storeFull) {
	                        storeFull.printStackTrace();
	                    } catch (RecordStoreNotFoundException storeNotFound) {
	                        storeNotFound.printStackTrace();
	                    } catch (RecordStoreNotOpenException storeNotOpen) {
	                        storeNotOpen.printStackTrace();
	                    } catch (RecordStoreException storeError) {
	                        storeError.printStackTrace();
	                    }
	                    
	                    // The flag is set even when the write failed, so a failed save is not
	                    // retried for this match.
	                    this.statsSaved = true;
	                }

	                String ownPlayerName = this.midlet.gameSession.getShortLocalName();
	                String oppPlayerName = this.midlet.gameSession.getShortRemoteName();
	                
	                // Draw Board Frame
	                graphicsContext.setColor(255, 255, 255);
	                // A white panel 110 px high sits 25 px above the bottom edge, with three
	                // nested outlines in shades of blue.
	                graphicsContext.fillRect(5, getScreenHeight() - 135, getScreenWidth() - 10, 110);
	                graphicsContext.setColor(0, 26, 145);
	                graphicsContext.drawRect(5, getScreenHeight() - 135, getScreenWidth() - 10, 110);
	                graphicsContext.setColor(0, 43, 240);
	                graphicsContext.drawRect(6, getScreenHeight() - 134, getScreenWidth() - 12, 108);
	                graphicsContext.setColor(64, 98, 255);
	                graphicsContext.drawRect(7, getScreenHeight() - 133, getScreenWidth() - 14, 106);
	                
	                // Draw Result Title
	                graphicsContext.setColor(0, 26, 145);
	                graphicsContext.setFont(this.boldFont);

	                // Out of 120 points, more than half wins, exactly 60 is a draw and anything
	                // less loses.
	                if (this.midlet.gameState.getPoints() > 60) {
	                    graphicsContext.drawString(this.midlet.strings.getMessage(BaseMessages.WON), 
	                                            getScreenWidth() / 2, 
	                                            getScreenHeight() - 130, 17);
	                } else if (this.midlet.gameState.getPoints() == 60) {
	                    graphicsContext.drawString(this.midlet.strings.getMessage(BaseMessages.DREW), 
	                                            getScreenWidth() / 2, 
	                                            getScreenHeight() - 130, 17);
	                } else {
	                    graphicsContext.drawString(this.midlet.strings.getMessage(BaseMessages.LOST), 
	                                            getScreenWidth() / 2, 
	                                            getScreenHeight() - 130, 17);
	                }
	                
	                // Draw Results Details
	                graphicsContext.setFont(this.normalFont);
	                // Anchors: 20 is TOP|LEFT, 17 is TOP|HCENTER and 24 is TOP|RIGHT, so the two
	                // names line up at opposite edges around the centred "Vs".
	                graphicsContext.drawString(ownPlayerName, 20, getScreenHeight() - 100, 20);
	                graphicsContext.drawString("Vs", getScreenWidth() / 2, getScreenHeight() - 100, 17);
	                graphicsContext.drawString(oppPlayerName, getScreenWidth() - 20, getScreenHeight() - 100, 24);
	                
	                graphicsContext.setFont(this.boldFont);
	                graphicsContext.drawString(String.valueOf(this.midlet.gameState.getPoints()), 50, getScreenHeight() - 80, 20);
	                // The opponent's score is derived as 120 minus the player's, not read from the
	                // opponent.
	                graphicsContext.drawString(String.valueOf(120 - this.midlet.gameState.getPoints()), getScreenWidth() - 50, getScreenHeight() - 80, 24);
	                
	                graphicsContext.setFont(this.normalFont);
	                graphicsContext.drawString(this.midlet.strings.getMessage(BaseMessages.PLAY_AGAIN_QUESTION), getScreenWidth() / 2, getScreenHeight() - 60, 17);
	            }
	        } catch (IOException error) {
	            // An IOException anywhere above abandons the rest of this paint.
	            error.printStackTrace();
	        }
	    }

	    /**
	     * Moves the cursor or plays the highlighted card. Key codes 52, 53 and 54 are
	     * Canvas.KEY_NUM4, KEY_NUM5 and KEY_NUM6, paired with the directional codes beside them.
	     */
	    protected final void handleKey(int keyCode) {
	        // Input is ignored on the opponent's turn and while a full trick of two cards is still
	        // on the table.
	        if (this.midlet.gameState.isMyTurn() && this.midlet.gameController.getTableCards().size() < 2) {
	            Card selectedCard = null;
	            
	            Card card0 = this.midlet.gameState.getFirstCard();
	            Card card1 = this.midlet.gameState.getSecondCard();
	            Card card2 = this.midlet.gameState.getThirdCard();

	            if (keyCode == -2 || keyCode == 52) { 
	                // Shift focus left
	                if (this.cursor == 2 && card0 != null && card1 == null) {
	                    // Jumps over an empty middle slot. For example, with slot 1 played, moving
	                    // left from 2 lands on 0.
	                    this.cursor = 0;
	                } else if (this.cursor == 1 && card0 == null) {
	                    // With the first slot empty, the cursor cannot move left from slot 1.
	                    this.cursor = 1;
	                } else {
	                    this.cursor--;
	                }
	            } else if (keyCode == -8 || keyCode == 53) { 
	                // Play the card under the cursor
	                this.selectedCard = this.cursor;
	                
	                // The slot is cleared before it is checked, so pressing play on an empty slot
	                // only clears it again: nothing is sent and the turn is kept.
	                switch (this.selectedCard) {
	                    case 0:
	                        selectedCard = card0;
	                        this.midlet.gameState.clearFirstCard(null);
	                        break;
	                    case 1:
	                        selectedCard = card1;
	                        this.midlet.gameState.clearSecondCard(null);
	                        break;
	                    case 2:
	                        selectedCard = card2;
	                        this.midlet.gameState.clearThirdCard(null);
	                        break;
	                }
	                
	                // The card is played locally, its id is sent to the other device, and the turn
	                // passes, in that order.
	                if (selectedCard != null) {
	                    this.midlet.gameController.playCard(selectedCard);
	                    this.midlet.gameSession.sendCardPlayed(selectedCard.getId());
	                    this.midlet.gameState.setMyTurn(false); // Turn concluded
	                }
	                
	            } else if (keyCode == -5 || keyCode == 54) { 
	                // Shift focus right
	                if (this.cursor == 0 && card1 == null && card2 != null) {
	                    // Mirrors the left move: from 0 it skips an empty middle slot to reach
	                    // card 2.
	                    this.cursor = 2;
	                } else if (this.cursor == 1 && card2 == null) {
	                    this.cursor = 1;
	                } else {
	                    this.cursor++;
	                }
	            }

	            // Handle boundary constraints
	            if (this.cursor > 2) {
	                // Clamps the cursor into 0 to 2 after any move.
	                this.cursor = 2;
	            } else if (this.cursor < 0) {
	                this.cursor = 0;
	            }
	            
	            // Only the second card of a trick triggers resolution. The flag is false after a
	            // local play and true in onCardPlayed.
	            if (this.midlet.gameController.getTableCards().size() == 2) {
	                this.playerLeading = this.midlet.gameController.resolveTrick(false);
	            }
	            
	            this.refresh(); // Repaint screen state
	            
	            // From round 17 on, the title shows the player's running points instead of the
	            // match names.
	            if (this.midlet.gameController.getRoundNumber() >= 17) {
	                String resultMsg = this.midlet.strings.getMessage(BaseMessages.POINTS) + this.midlet.gameState.getPoints();
	                setTitle(resultMsg);
	            }
	        }
	    }
    

    /**
     * Synchronized because the remote play arrives through the listener callback. It looks up the
     * opponent card by id, plays it on both the state and the controller, then gives the turn
     * back.
     */
    public final synchronized void onCardPlayed(int cardId) {
  	    Vector activeHand = this.midlet.gameState.getOpponentCards();
  	    Card remoteCard = null;

  	    // Searches the opponent's hand for the card with the received id.
  	    for (int i = 0; i < activeHand.size(); i++) {
  	        Card handCard = (Card) activeHand.elementAt(i);
  	        if (handCard.getId() == cardId) {
  	            remoteCard = handCard;
  	            break;
  	        }
  	    }

  	    this.midlet.gameState.playOpponentCard(remoteCard);
  	    this.midlet.gameController.playCard(remoteCard);
  	    this.midlet.gameState.setMyTurn(true);

  	    // The trick is resolved the same way as in handleKey, so both devices resolve it once two
  	    // cards are down.
  	    if (this.midlet.gameController.getTableCards().size() == 2) {
  	        this.playerLeading = this.midlet.gameController.resolveTrick(true);
  	    }

  	    this.refresh();

  	    if (this.midlet.gameController.getRoundNumber() >= 17) {
  	        String resultTitle = this.midlet.strings.getMessage(BaseMessages.POINTS) + this.midlet.gameState.getPoints();
  	        setTitle(resultTitle);
  	    }
  	}
      
    /**
     * Starts a match on the device that deals, and is also the New Game path from the dialog. The
     * next steps must run in order: shuffle, send the card ids, choose the trump, deal two hands,
     * load images and show.
     */
    public final void onConnected() {
  	    try {
  	        this.midlet.gameController.shuffle();
  	        
  	        try {
  	            // Waits 200 ms between shuffling and sending the deck.
  	            Thread.sleep(200L);
  	        } catch (InterruptedException error) {
  	            error.printStackTrace();
  	        }
  	        
  	        // The order is sent before selectTrump runs, so both devices call selectTrump on the
  	        // same order.
  	        this.midlet.gameSession.sendDeck(this.midlet.gameController.getCardIds());
  	        this.midlet.gameController.selectTrump();
  	        
  	        // The first three cards drawn go to the first parameter. onDeckReceived passes the two
  	        // draws in the opposite order, so each device receives the other's hand, and this
  	        // device moves first.
  	        this.midlet.gameState.setup(this.midlet.gameController.drawThree(), this.midlet.gameController.drawThree());
  	        this.midlet.gameState.setMyTurn(true);
  	        
  	        this.matchTitle = this.midlet.gameSession.getShortLocalName() + " vs " + this.midlet.gameSession.getShortRemoteName();
  	        setTitle(this.matchTitle);
  	        // Images load after selectTrump, because the deck image is the trump card.
  	        this.loadImages();
  	        this.refresh();
  	        this.show();
  	        
  	    } catch (ArrayIndexOutOfBoundsException error) {
  	        // An array index error during the deal is printed, and the screen is not shown.
  	        error.printStackTrace();
  	    }
  	}
      
    /**
     * Rebuilds the dealer's exact deck from the received ids, then chooses the trump and draws in
     * the same sequence, so both devices hold the same table. The receiving device waits for the
     * first move.
     */
    public final void onDeckReceived(int[] shuffledDeckCards) {
  	    this.midlet.gameController.reset();
  	    this.midlet.gameController.loadCards(shuffledDeckCards);
  	    this.midlet.gameController.selectTrump();
  	    
  	    Vector handCards = this.midlet.gameController.drawThree();
  	    // The first draw (handCards) is passed second, which swaps the roles relative to the
  	    // dealer's setup call.
  	    this.midlet.gameState.setup(this.midlet.gameController.drawThree(), handCards);
  	    this.midlet.gameState.setMyTurn(false);
  	    
  	    setTitle(this.midlet.gameSession.getShortLocalName() + " vs " + this.midlet.gameSession.getShortRemoteName());
  	    this.loadImages();
  	    this.refresh();
  	    this.show();
  	}
      
    /**
     * Called when the other side quits: it drops the connection and returns to a freshly built
     * host menu.
     */
    public final void onQuit() {
        this.midlet.gameSession.disconnect();
        this.midlet.hostMenu.buildMenu();
        this.midlet.hostMenu.show();
    }

    /**
     * Package-level accessors that expose private state to the helper classes in this package.
     */
    static ElnetiaMidlet getMidlet(GameScreen screen) {
        return screen.midlet;
    }

    static boolean isPlayerLeading(GameScreen screen) {
        return screen.playerLeading;
    }

    // Puts the cursor on the second card if present, else on the third, else on the first
    static void resetCursor(GameScreen screen) {
        Card card1 = screen.midlet.gameState.getSecondCard();
        Card card2 = screen.midlet.gameState.getThirdCard();
        if (card1 != null) {
            screen.cursor = 1;
            return;
        }
        if (card2 != null) {
            screen.cursor = 2;
            return;
        }
        screen.cursor = 0;
    }

  }
