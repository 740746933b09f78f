/*
 * Draws a progress bar row for a menu. getHeight reserves the caption lines, wrapped by
 * TextItem.wrap in a small system font, plus 16 pixels. paint draws those lines from y = 2, then
 * fills the bar below them and frames it. The value, maximum and mode given to the setters are
 * read only when painting, so they can change between repaints.
 */
package gui.toolkit.menu.items;

import gui.toolkit.menu.Theme;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * An optional text above a bar filled value/maximum in the bar colour and framed in the border
 * colour. In mode 0 the bar is shown full, as a busy indicator.
 */
public class GraphicItem extends Item {

    private static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    private String text;

    private int value;

    private int maximum = 100;

    private int mode = 1;

    public GraphicItem() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getHeight(int width) {
        // This wraps with the same font and width as paint, so the height matches what is drawn;
        // two lines of a font 12 pixels high give 24 + 16 = 40.
        return (text == null ? 0 : TextItem.wrap(text, FONT, width).size() * FONT.getHeight()) + 16;
    }

    protected void paint(Graphics g, Theme theme, int width, int height, boolean selected) {
        int y = 2;
        if (text != null) {
            Vector lines = TextItem.wrap(text, FONT, width);
            g.setFont(FONT);
            g.setColor(theme.getTextColor());
            for (int i = 0; i < lines.size(); i++) {
                g.drawString((String) lines.elementAt(i), 4, y, Graphics.TOP | Graphics.LEFT);
                y += FONT.getHeight();
            }
        }
        int barWidth = width - 8;
        // The bar takes the height left below the text, less a 4 pixel bottom margin; with the 16
        // pixels from getHeight that is 16 - 2 - 4 = 10 pixels.
        int barHeight = height - y - 4;
        g.setColor(theme.getBarColor());
        // Multiplying before dividing keeps integer precision: a bar width of 232 with value 25
        // and maximum 100 fills 5800 / 100 = 58 pixels.
        g.fillRect(4, y, mode == 0 ? barWidth : barWidth * value / maximum, barHeight);
        g.setColor(theme.getBorderColor());
        g.drawRect(4, y, barWidth, barHeight);
    }
}
