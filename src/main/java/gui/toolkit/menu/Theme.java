package gui.toolkit.menu;

/**
 * Colours (0xRRGGBB) that screens and items are painted with. Each has a default, so a theme
 * overrides only the colours it changes.
 */
public abstract class Theme {

    public int getTextColor() {
        return 0xFFFFFF;
    }

    public int getBackgroundColor() {
        return 0x000000;
    }

    public int getTitleColor() {
        return 0x000000;
    }

    public int getHighlightColor() {
        return 0xFFFF00;
    }

    public int getBorderColor() {
        return 0xFFFFFF;
    }

    public int getSelectedTextColor() {
        return 0xFFFF00;
    }

    public int getScrollBarColor() {
        return 0x808080;
    }

    public int getShadowColor() {
        return 0x000000;
    }

    public int getBarColor() {
        return 0xFFFFFF;
    }

    public int getBarTextColor() {
        return 0x000000;
    }
}
