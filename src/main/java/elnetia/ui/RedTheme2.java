package elnetia.ui;

import lib.ui.widgets.Theme;

/**
 * Theme with dark red text, borders and fills, yellow highlight and selection, and black shadow
 * and outline. Colours are 0xRRGGBB.
 */
final class RedTheme2 extends Theme {
	  /**
	   * The ThemeMenu argument is not used.
	   */
	  RedTheme2(ThemeMenu themeMenu) {}
	  
	  public final int getWhiteColor() {
	     return 0xFFFFFF;
	   }
	
	  public final int getPrimaryColor() {
	     return 0x802020;
	   }
	
	  public final int getSecondaryColor() {
	     return 0x802020;
	   }
	
	  public final int getHighlightColor() {
	     return 0xFFFF00;
	   }
	
	  public final int getAccentColor() {
	     return 0x802020;
	   }
	
	  public final int getSelectedColor() {
	     return 0xFFFF00;
	   }
	
	  public final int getBorderColor() {
	     return 0x802020;
	   }
	
	  public final int getShadowColor() {
	     return 0x000000;
	   }
	
	  public final int getTextColor() {
	     return 0x802020;
	   }
	
	  public final int getOutlineColor() {
	     return 0x000000;
	   }
}
