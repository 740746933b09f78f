/*
 * Rows sit in one vector that the add, remove and clear methods change and paintScreen reads, and
 * each change ends in refresh. selectedIndex is moved by handleKey, while paintScreen recomputes
 * firstShown on each paint before drawing rows top to bottom and a scroll bar.
 */
package gui.toolkit.menu;

import gui.toolkit.menu.items.Item;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Screen of rows, each an Item or a MenuItem. The selected index counts every row. Up and down move
 * the selection between the MenuItems and keep it in view; on a screen without MenuItems they
 * scroll the rows. FIRE acts as the right soft key.
 */
public abstract class MenuScreen extends Screen {

    /**
     * Entry rows are this font's height plus 4, so a 14-pixel font gives 18-pixel rows.
     */
    private static final Font ENTRY_FONT = Font.getDefaultFont();

    /** The screen that a dialog returns to. */
    public Screen previousScreen;

    /**
     * Anything that is not an Item is cast to MenuItem when sized or painted, so another row type
     * throws ClassCastException.
     */
    private final Vector rows = new Vector();

    private int selectedIndex;

    private int firstShown;

    public void addItem(Item item) {
        rows.addElement(item);
        refresh();
    }

    /**
     * The first entry of a screen becomes the selected row.
     */
    public void addEntry(MenuItem entry) {
        if (!hasEntries()) {
            selectedIndex = rows.size();
        }
        rows.addElement(entry);
        refresh();
    }

    public void removeItem(Item item) {
        int index = rows.indexOf(item);
        if (index >= 0) {
            rows.removeElementAt(index);
            // Shifting keeps the same row selected when an earlier row goes; removing the selected
            // row selects the one after it.
            if (index < selectedIndex) {
                selectedIndex--;
            }
            refresh();
        }
    }

    public void clear() {
        rows.removeAllElements();
        selectedIndex = 0;
        firstShown = 0;
        refresh();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        refresh();
    }

    private boolean hasEntries() {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.elementAt(i) instanceof MenuItem) {
                return true;
            }
        }
        return false;
    }

    protected void handleKey(int keyCode) {
        if (keyCode == -1 || keyCode == -2) {
            // -1 is up and -2 is down.
            int step = keyCode == -1 ? -1 : 1;
            boolean entries = hasEntries();
            // Without entries the selection moves one row, which scrolls the view; with entries
            // Item rows are skipped, and if no entry lies that way the selection stays.
            for (int i = selectedIndex + step; i >= 0 && i < rows.size(); i += step) {
                if (!entries || rows.elementAt(i) instanceof MenuItem) {
                    selectedIndex = i;
                    break;
                }
            }
            refresh();
        } else if (keyCode == -5 && rightSoftKey != null) {
            // -5 is FIRE; like the right soft key it acts only while that key has a label.
            onSelect();
        }
    }

    private static int rowHeight(Object row, int width) {
        if (row instanceof Item) {
            return ((Item) row).getHeight(width);
        }
        return ENTRY_FONT.getHeight() + 4;
    }

    protected void paintScreen(Graphics g) {
        Theme theme = UiManager.theme;
        int width = getScreenWidth() - 4;
        int height = getScreenHeight();
        int count = rows.size();
        if (!hasEntries()) {
            // Without entries the selected row is drawn first; the clamp gives 0 on an empty
            // screen.
            firstShown = Math.max(0, Math.min(selectedIndex, count - 1));
        } else {
            if (selectedIndex < firstShown) {
                firstShown = selectedIndex;
            }
            int bottom = 0;
            for (int i = firstShown; i <= selectedIndex && i < count; i++) {
                bottom += rowHeight(rows.elementAt(i), width);
            }
            // Drops rows from the top until the selected row fits: with 100 pixels and 18-pixel
            // rows, selecting row 6 from firstShown 0 gives 126, then 108, then 90, so firstShown
            // becomes 2.
            while (firstShown < selectedIndex && bottom > height) {
                bottom -= rowHeight(rows.elementAt(firstShown++), width);
            }
        }

        int y = 0;
        int i = firstShown;
        for (; i < count && y < height; i++) {
            Object row = rows.elementAt(i);
            int rowHeight = rowHeight(row, width);
            boolean selected = i == selectedIndex;
            // Each row draws at its own origin; the matching translate restores it.
            g.translate(0, y);
            if (row instanceof Item) {
                ((Item) row).draw(g, theme, width, rowHeight, selected);
            } else {
                String label = ((MenuItem) row).getLabel();
                g.setFont(ENTRY_FONT);
                if (selected) {
                    g.setColor(theme.getHighlightColor());
                    g.drawRect(1, 0, width - 2, rowHeight - 1);
                }
                g.setColor(theme.getShadowColor());
                g.drawString(label, 7, 3, Graphics.TOP | Graphics.LEFT);
                g.setColor(selected ? theme.getSelectedTextColor() : theme.getTextColor());
                g.drawString(label, 6, 2, Graphics.TOP | Graphics.LEFT);
            }
            g.translate(0, -y);
            y += rowHeight;
        }

        // The bar sits in the 4-pixel margin beside width; with 10 rows, rows 2 to 6 shown and 100
        // pixels, it starts at 20 and is 50 long. Count is at least 1 whenever this runs.
        if (firstShown > 0 || i < count || y > height) {
            g.setColor(theme.getScrollBarColor());
            g.fillRect(width + 1, firstShown * height / count, 3, Math.max(4, (i - firstShown) * height / count));
        }
    }
}
