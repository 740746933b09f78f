package gui.toolkit.menu.items;

import gui.toolkit.menu.Theme;

import javax.microedition.lcdui.Graphics;

/**
 * A row of a MenuScreen that shows something and is not run.
 */
public abstract class Item {

    /** Graphics.HCENTER centres the text of the row; any other value aligns it left. */
    protected int alignment;

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Height that the row needs at the given width.
     */
    public abstract int getHeight(int width);

    /**
     * Paints the row with its top left corner at the origin.
     */
    protected abstract void paint(Graphics g, Theme theme, int width, int height, boolean selected);

    public final void draw(Graphics g, Theme theme, int width, int height, boolean selected) {
        paint(g, theme, width, height, selected);
    }
}
