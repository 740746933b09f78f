package elnetia.ui;

import lib.ui.widgets.Theme;

/**
 * Theme in two greens, with yellow highlight and selection. Colours are 0xRRGGBB.
 */
final class GreenTheme2 extends Theme
{
	/**
	 * The ThemeMenu argument is not used.
	 */
	GreenTheme2(ThemeMenu themeMenu){}
    public final int getWhiteColor() {
       return 0xFFFFFF;
    }
    
    
    public final int getPrimaryColor() {
       return 0x33773A;
    }

    
    public final int getSecondaryColor() {
       return 0x1F432D;
    }
    
    
    public final int getHighlightColor() {
       return 0xFFFF00;
    }
    
    public final int getAccentColor() {
       return 0x1F432D;
    }
    
    
    public final int getSelectedColor() {
       return 0xFFFF00;
    }
    
    
    public final int getBorderColor() {
       return 0x1F432D;
    }

    
    public final int getShadowColor() {
       return 0x33773A;
    }
    
    public final int getTextColor()
    {
       return 0x1F432D;
    }
    
    
    public final int getOutlineColor() {
       return 0x33773A;
    }
  }
