/*
 * Finishes a trick after a one-second pause. It clears the table, deals one card to each hand
 * while the controller's deck has cards, sets whose turn it is, updates the title near the end of
 * the game and repaints. The whole run, the sleep included, holds the GameScreen's monitor, so
 * other code synchronized on that screen waits until the new round is set up.
 */
package elnetia.ui;

import elnetia.messages.BaseMessages;

final class RoundFinisher extends Thread {

    private final GameScreen game;

    RoundFinisher(GameScreen game)
    {
        this.game = game;
    }

    public final void run()
    {
        synchronized(game)
        {
            try {
                // An interrupted sleep is only logged, and the round is still finished.
                sleep(1000L);
            }
            catch(InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
            }

            GameScreen.getMidlet(game).gameController.getTableCards().removeAllElements();
            // The leading player draws first and keeps the turn. Otherwise the opponent draws
            // first and the turn passes to them.
            if(GameScreen.isPlayerLeading(game))
            {
                if(GameScreen.getMidlet(game).gameController.getDeckSize() > 0)
                {
                    GameScreen.getMidlet(game).gameState.dealToPlayer(GameScreen.getMidlet(game).gameController.drawCard());
                    GameScreen.getMidlet(game).gameState.dealToOpponent(GameScreen.getMidlet(game).gameController.drawCard());
                }
                GameScreen.getMidlet(game).gameState.setMyTurn(true);
            } else
            {
                if(GameScreen.getMidlet(game).gameController.getDeckSize() > 0)
                {
                    GameScreen.getMidlet(game).gameState.dealToOpponent(GameScreen.getMidlet(game).gameController.drawCard());
                    GameScreen.getMidlet(game).gameState.dealToPlayer(GameScreen.getMidlet(game).gameController.drawCard());
                }
                GameScreen.getMidlet(game).gameState.setMyTurn(false);
            }
            // Announce the remaining rounds near the end of the game
            if(GameScreen.getMidlet(game).gameController.getRoundNumber() > 12 && GameScreen.getMidlet(game).gameController.getRoundNumber() < 17)
            {
                int i;
                // Rounds 13 to 16 give 4 down to 1. Round 14 shows the prefix, 3 and the suffix,
                // and round 16 shows the last-round title. Other rounds keep the current title.
                if((i = 17 - GameScreen.getMidlet(game).gameController.getRoundNumber()) > 1)
                    game.setTitle((new StringBuffer()).append(GameScreen.getMidlet(game).strings.getMessage(BaseMessages.ROUNDS_LEFT_PREFIX)).append(i).append(GameScreen.getMidlet(game).strings.getMessage(BaseMessages.ROUNDS_LEFT_SUFFIX)).toString());
                else
                if(i == 1)
                    game.setTitle(GameScreen.getMidlet(game).strings.getMessage(BaseMessages.LAST_ROUND));
            }
            // The cursor is updated before the repaint so the new round starts from the refreshed
            // hand.
            GameScreen.resetCursor(game);
            game.refresh();
            return;
        }
    }
}
