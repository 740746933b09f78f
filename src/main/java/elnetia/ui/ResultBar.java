/*
 * Graphic item drawn as a result bar whose colours come from its own theme, picked by index.
 */
package elnetia.ui;

import gui.toolkit.menu.Theme;
import gui.toolkit.menu.items.GraphicItem;

import javax.microedition.lcdui.Graphics;

final class ResultBar extends GraphicItem {
    private Theme theme;

    ResultBar(ResultsScreen parent, int index) {
        // Only 1, 2 and 3 set a theme: green, yellow and red.
        switch (index) {
            case 1: {
				theme = new GreenBarTheme(parent);
                break;
            }
            case 2: {
				theme = new YellowBarTheme(parent);
                break;
            }
            case 3: {
				theme = new RedBarTheme(parent);
                break;
            }
        }
    }

    // Paints with this cell's own theme, at three quarters of the given height
    protected final void paint(Graphics graphics, Theme theme, int width, int height, boolean usePressedColors) {
        // Divides before multiplying, so height 10 gives 10 / 4 * 3 = 6.
        super.paint(graphics, this.theme, width, height / 4 * 3, usePressedColors);
    }
}
