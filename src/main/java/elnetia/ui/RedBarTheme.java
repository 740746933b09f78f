/*
 * Result bar theme with the same dark border as the others and a red bar.
 */
package elnetia.ui;

import gui.toolkit.menu.Theme;

final class RedBarTheme extends Theme {
    RedBarTheme(ResultsScreen parent) {
    }

    public final int getBorderColor() {
        return 0x1f432d;
    }

    public final int getBarColor() {
        return 0xff0000;
    }
}
