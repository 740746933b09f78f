/*
 * Shows text in a menu row, broken into lines by the static wrap, which GraphicItem also uses for
 * its caption. getHeight and paint both wrap again on each call with the current font and width,
 * so setText or setFont takes effect at the next layout and paint. Lines are one font height apart
 * from y = 1, and one pixel of margin below gives the + 2.
 */
package gui.toolkit.menu.items;

import gui.toolkit.menu.Theme;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text wrapped to the row width; a line break in the text starts a new line.
 */
public class TextItem extends Item {

    private String text;

    private Font font = Font.getDefaultFont();

    public TextItem(String text) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public int getHeight(int width) {
        return wrap(text, font, width).size() * font.getHeight() + 2;
    }

    protected void paint(Graphics g, Theme theme, int width, int height, boolean selected) {
        Vector lines = wrap(text, font, width);
        g.setFont(font);
        g.setColor(theme.getTextColor());
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            // Centred lines are anchored at the middle of the full width; left-aligned lines start
            // 4 pixels in, matching the 8 pixels of margin that wrap subtracts.
            if (alignment == Graphics.HCENTER) {
                g.drawString(line, width / 2, 1 + i * font.getHeight(), Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawString(line, 4, 1 + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    /**
     * Splits the text at line breaks (\n or \r), then between words so that each line fits the
     * width.
     */
    static Vector wrap(String text, Font font, int width) {
        Vector lines = new Vector();
        int start = 0;
        // Using <= lets an empty text, or one that ends in a line break, still give a final empty
        // line: "a\n" gives "a" and "".
        while (start <= text.length()) {
            int end = start;
            while (end < text.length() && text.charAt(end) != '\n' && text.charAt(end) != '\r') {
                end++;
            }
            String line = "";
            String paragraph = text.substring(start, end);
            int word = 0;
            while (word < paragraph.length()) {
                int space = paragraph.indexOf(' ', word);
                String next = paragraph.substring(word, space < 0 ? paragraph.length() : space);
                // A word wider than the row is cut where the row ends.
                int fits = next.length();
                // The word is shortened one character at a time until it fits in width - 8, but
                // never below one character, so each pass moves word forward by at least one.
                while (fits > 1 && font.stringWidth(next.substring(0, fits)) > width - 8) {
                    fits--;
                }
                if (fits < next.length()) {
                    // space is set so that word = space + 1 resumes at the first character cut
                    // off; from word 0 with fits 5, the next piece starts at index 5.
                    space = word + fits - 1;
                    next = next.substring(0, fits);
                }
                String joined = line.length() == 0 ? next : line + " " + next;
                // A line that is still empty always takes the next piece, even one that is too
                // wide, so a single character wider than the row still moves on.
                if (line.length() > 0 && font.stringWidth(joined) > width - 8) {
                    lines.addElement(line);
                    line = next;
                } else {
                    line = joined;
                }
                word = space < 0 ? paragraph.length() : space + 1;
            }
            // The last line of each paragraph is added even when empty, which keeps a blank line
            // between two breaks.
            lines.addElement(line);
            start = end + 1;
        }
        return lines;
    }
}
