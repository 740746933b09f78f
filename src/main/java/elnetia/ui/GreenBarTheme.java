/*
 * Result bar theme with a dark border and a green bar; the parent argument is not kept.
 */
package elnetia.ui;

import gui.toolkit.menu.Theme;

final class GreenBarTheme extends Theme {
    GreenBarTheme(ResultsScreen parent) {
    }

    public final int getBorderColor() {
        return 0x1f432d;
    }

    public final int getBarColor() {
        return 0x66ff33;
    }
}
