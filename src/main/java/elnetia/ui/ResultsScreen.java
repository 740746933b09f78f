/*
 * Menu screen that summarises a list of MatchRecord entries. It shows a game count, then wins,
 * draws and losses as two bars and a text line, then the best and worst game, or a no-games
 * message when the list is empty. Each showResults call clears and rebuilds the items and stores
 * the mode that onBack uses.
 */
package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.messages.BaseMessages;

import gui.toolkit.menu.MenuScreen;
import gui.toolkit.menu.items.GraphicItem;
import gui.toolkit.menu.items.TextItem;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public final class ResultsScreen extends MenuScreen
{

	public ResultsScreen(ElnetiaMidlet midlet2)
	{
		// Style 0 is plain and 1 bold, both at size 8 (small), in the default face.
		normalFont = Font.getFont(Font.getDefaultFont().getFace(), 0, 8);
		boldFont = Font.getFont(Font.getDefaultFont().getFace(), 1, 8);
		midlet = midlet2;
		setSoftKeys(midlet.strings.getMessage(BaseMessages.BACK), null);
	}

	/**
	 * vector must hold only MatchRecord objects. i sets where Back goes: 1 is the game menu, 2 its
	 * player list, and any other value does nothing.
	 */
	public final void showResults(Vector vector, String s, int i)
	{
		// Cleared first so a reused screen does not keep the old items.
		clear();
		mode = i;
		setTitle(s);
		int count = vector.size();
		TextItem header;
		(header = new TextItem(new StringBuffer().append(midlet.strings.getMessage(BaseMessages.GAMES_PLAYED)).append(count).append("\n").toString())).setFont(boldFont);
		addItem(header);
		if(count > 0)
		{
			TextItem title;
			(title = new TextItem(midlet.strings.getMessage(BaseMessages.DETAIL))).setFont(boldFont);
			addItem(title);
			int wins = 0;
			int draws = 0;
			int losses = 0;
			MatchRecord best = null;
			MatchRecord worst = null;
			for(int index = 0; index < count; index++)
			{
				MatchRecord record = (MatchRecord)vector.elementAt(index);
				// Points above 60 count as a win, exactly 60 as a draw, below 60 as a loss: 75
				// wins, 60 draws, 45 loses.
				if(record.getPoints() > 60)
					wins++;
				else
				if(record.getPoints() == 60)
					draws++;
				else
					losses++;
				// The first record sets both best and worst. The strict comparisons below keep the
				// earliest record on ties: points 70, 80, 80 make the record at index 1 the best.
				if(best == null)
					best = record;
				if(worst == null)
					worst = record;
				if(best != null && best.getPoints() < record.getPoints())
					best = record;
				if(worst != null && worst.getPoints() > record.getPoints())
					worst = record;
			}

			GraphicItem winBar;
			(winBar = new ResultBar(this, 1)).setMaximum(count != 0 ? count : 1);
			winBar.setValue(wins);
			GraphicItem lossBar;
			(lossBar = new ResultBar(this, 3)).setMaximum(count != 0 ? count : 1);
			lossBar.setValue(losses);
			addItem(winBar);
			addItem(lossBar);
			TextItem line;
			(line = new TextItem(new StringBuffer().append("V:").append(wins).append(" N:").append(draws).append(" P:").append(losses).append("\n").toString())).setFont(normalFont);
			addItem(line);
			// Always true here, because count > 0 means the loop set both records.
			if(best != null && worst != null)
			{
				(title = new TextItem(midlet.strings.getMessage(BaseMessages.BEST_GAME))).setFont(boldFont);
				addItem(title);
				(line = new TextItem(new StringBuffer().append(midlet.gameSession.getLocalName()).append("-").append(best.getOpponent()).append(" ").append(best.getScore()).append(" (").append(best.getVenue()).append(" ").append(best.getDate()).append(")\n").toString())).setFont(normalFont);
				addItem(line);
				(title = new TextItem(midlet.strings.getMessage(BaseMessages.WORST_GAME))).setFont(boldFont);
				addItem(title);
				(line = new TextItem(new StringBuffer().append(midlet.gameSession.getLocalName()).append("-").append(worst.getOpponent()).append(" ").append(worst.getScore()).append(" (").append(worst.getVenue()).append(" ").append(worst.getDate()).append(")").toString())).setFont(normalFont);
				addItem(line);
			}
		} else
		{
			TextItem empty;
			(empty = new TextItem(midlet.strings.getMessage(BaseMessages.NO_GAME_ENDED))).setFont(normalFont);
			addItem(empty);
		}
		show();
	}

	protected final void onBack()
	{
		switch(mode)
		{
		case 1: // '\001'
			midlet.gameMenu.show();
			break;

		case 2: // '\002'
			midlet.gameMenu.list.show();
			break;
		}
	}

	private ElnetiaMidlet midlet;
	private Font normalFont;
	private Font boldFont;
	private int mode;
}
