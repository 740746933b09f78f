package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.messages.BaseMessages;
import gui.toolkit.menu.MenuScreen;
import gui.toolkit.menu.items.TextItem;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * About screen: a centered bold heading, a centered small bold line, then four pairs of a
 * translated prompt and a fixed text line, all in the small plain font. Its title is fixed rather
 * than translated, and the only soft key, Back, returns to the Bluetooth menu.
 */
public final class InfoScreen extends MenuScreen{
	private ElnetiaMidlet midlet;
	private Font boldFont;
	private Font font;
	private Font smallBoldFont;

	public InfoScreen(ElnetiaMidlet midlet) {
		super();
	    // Bold at the default size, for the heading.
	    boldFont = Font.getFont(Font.getDefaultFont().getFace(),
				Font.STYLE_BOLD, Font.getDefaultFont().getSize());
	    // Bold at the small size, for the second centered line.
	    smallBoldFont = Font.getFont(Font.getDefaultFont().getFace(),
					Font.STYLE_BOLD, Font.SIZE_SMALL);
	    // Plain small font for the prompts and text lines below the headings.
	    this.font = Font.getFont(Font.getDefaultFont().getFace(),
		Font.STYLE_PLAIN, Font.SIZE_SMALL);
					

		this.midlet = midlet;
		setTitle("Info");
		TextItem temp = new TextItem(
				"Elnetia Bluetooth \nv. 1.2\r");
		temp.setFont(boldFont);
		temp.setAlignment(Graphics.HCENTER);
		addItem(temp);
		temp = new TextItem(
				"Copyright \u00a9 Marco Verdi 2008-2009\n");
		temp.setFont(smallBoldFont);
		temp.setAlignment(Graphics.HCENTER);
		addItem(temp);
		// Each prompt from the bundle is followed by its own fixed line, so the order of these
		// pairs is the reading order on screen.
		temp = new TextItem(midlet.strings.getMessage(BaseMessages.MORE_INFO_PROMPT));
		temp.setFont(font);
		addItem(temp);
		temp = new TextItem("http://www.app.example/index.html\n");
		temp.setFont(font);
		addItem(temp);
		temp = new TextItem(midlet.strings.getMessage(BaseMessages.DOWNLOAD_PROMPT));
		temp.setFont(font);
		addItem(temp);
		temp = new TextItem("http://short.example/link\n");
		temp.setFont(font);
		addItem(temp);
		temp = new TextItem(midlet.strings.getMessage(BaseMessages.REPORT_BUGS_PROMPT));
		temp.setFont(font);
		addItem(temp);
		temp = new TextItem("support@app.example\n");
		temp.setFont(font);
		addItem(temp);
		temp = new TextItem(midlet.strings.getMessage(BaseMessages.LICENCE_PROMPT));
		temp.setFont(font);
		addItem(temp);
		temp = new TextItem("http://www.app.example/eula.html\n");
		temp.setFont(font);
		addItem(temp);
		// Passing null for the right key leaves only Back.
		setSoftKeys(this.midlet.strings.getMessage(BaseMessages.BACK), null);
	}

	public final void onBack(){
		midlet.bluetoothMenu.show();
	}
}
