/*
 * Statistics menu with a totals entry and a single-player entry. OK runs a new item for the
 * selected index, and Back returns to the Bluetooth menu.
 */
package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.messages.BaseMessages;

import gui.toolkit.menu.MenuScreen;

import javax.microedition.lcdui.Font;

public final class StatisticsMenu extends MenuScreen
{
	
	public StatisticsMenu(ElnetiaMidlet midlet)
	{
		// Small plain and bold fonts, readable by other classes in the package.
		normalFont = Font.getFont(Font.getDefaultFont().getFace(), 0, 8);
		boldFont = Font.getFont(Font.getDefaultFont().getFace(), 1, 8);
		this.midlet = midlet;
		setTitle(midlet.strings.getMessage(BaseMessages.STATISTICS));
		addEntry(new TotalsItem(this));
		addEntry(new SinglePlayerItem(this));
		setSoftKeys(midlet.strings.getMessage(BaseMessages.BACK), midlet.strings.getMessage(BaseMessages.OK));
	}
	
	protected final void onSelect()
	{
		// Indices follow the addEntry order above; any other index does nothing.
		switch(getSelectedIndex())
		{
		case 0: // '\0'
			(new TotalsItem(this)).execute();
			break;

		case 1: // '\001'
			(new SinglePlayerItem(this)).execute();
			break;
		}
	}

	protected final void onBack()
	{
		midlet.bluetoothMenu.show();
	}

	ElnetiaMidlet midlet;
	PlayerListScreen list;
	Font normalFont;
	Font boldFont;
}
