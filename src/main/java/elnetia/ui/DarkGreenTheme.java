/*
 * Gives fixed green colours to all ten Theme getters, so no Theme default shows through.
 */
package elnetia.ui;

import gui.toolkit.menu.Theme;

/**
 * Theme in two greens, with yellow highlight and selection. Colours are 0xRRGGBB.
 */
final class DarkGreenTheme extends Theme
{
	/**
	 * The ThemeMenu argument is not used.
	 */
	DarkGreenTheme(ThemeMenu themeMenu){}
    public final int getTextColor() {
       return 0xFFFFFF;
    }
    
    
    public final int getBackgroundColor() {
       return 0x33773A;
    }

    
    public final int getTitleColor() {
       return 0x1F432D;
    }
    
    
    public final int getHighlightColor() {
       return 0xFFFF00;
    }
    
    public final int getScrollBarColor() {
       return 0x1F432D;
    }
    
    
    public final int getSelectedTextColor() {
       return 0xFFFF00;
    }
    
    
    public final int getBorderColor() {
       return 0x1F432D;
    }

    
    /**
     * Shadow equals the background, so the one-pixel label shadow vanishes on the background but
     * shows on the darker title bar.
     */
    public final int getShadowColor() {
       return 0x33773A;
    }
    
    public final int getBarColor()
    {
       return 0x1F432D;
    }
    
    
    /**
     * Bar text uses the lighter green, set against the darker bar colour.
     */
    public final int getBarTextColor() {
       return 0x33773A;
    }
  }
