package gui.toolkit.menu;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Holds the display that screens are shown on and the theme that they are painted with.
 */
public final class UiManager {

    static Display display;

    static Theme theme;

    public static void init(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }

    public static void setTheme(Theme newTheme) {
        theme = newTheme;
    }
}
