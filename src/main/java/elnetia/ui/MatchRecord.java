/*
 * One played match shown as a menu entry labelled with the opponent. It keeps the opponent, venue,
 * date and score strings plus the own points parsed from the score. Selecting it loads the stored
 * matches for its id and shows them on a new ResultsScreen. The three-argument constructor leaves
 * venue, date and score null and points at 0.
 */
package elnetia.ui;

import gui.toolkit.menu.MenuItem;

import java.util.Vector;

public final class MatchRecord implements MenuItem {

    public final String getOpponent()
    {
        return opponent;
    }

    public final String getVenue()
    {
        return venue;
    }

    public final String getDate()
    {
        return date;
    }

    public final String getScore()
    {
        return score;
    }

    public MatchRecord(StatisticsMenu menu, String id, String opponent, String venue, String date, String score)
    {
        this(menu, id, opponent);
        this.venue = venue;
        this.date = date;
        this.score = score;
        // Score is stored as "own-opponent"
        points = Integer.parseInt(score.substring(0, score.lastIndexOf('-')));
        Integer.parseInt(score.substring(score.lastIndexOf('-') + 1, score.length()));
    }

    public MatchRecord(StatisticsMenu menu, String id, String opponent)
    {
        owner = menu;
        this.id = id;
        this.opponent = opponent;
    }

    public final int getPoints()
    {
        return points;
    }

    public final String getId()
    {
        return id;
    }

    public final String getLabel()
    {
        return opponent;
    }

    public final String toString()
    {
        // Null fields appear as the text "null".
        return (new StringBuffer()).append(id).append(", ").append(opponent).append(", ").append(venue).append(", ").append(date).append(", ").append(score).toString();
    }

    public final void execute()
    {
        // Mode 2 makes Back on the results screen return to the player list.
        Vector vector = owner.midlet.settings.loadStatsFor(id);
        // Each selection replaces the midlet's resultsScreen with a new one.
        owner.midlet.resultsScreen = new ResultsScreen(owner.midlet);
        owner.midlet.resultsScreen.showResults(vector, (new StringBuffer()).append("vs ").append(opponent).toString(), 2);
    }

    private final StatisticsMenu owner;

    private String id;

    private String opponent;

    private String venue;

    private String date;

    private String score;

    private int points;
}
