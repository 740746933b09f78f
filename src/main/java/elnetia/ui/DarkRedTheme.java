/*
 * Supplies a fixed colour scheme to the menu toolkit's Theme: each getter returns a constant
 * 0xRRGGBB value, and the themeMenu passed to the constructor is not stored or used.
 */
package elnetia.ui;

import gui.toolkit.menu.Theme;

final class DarkRedTheme extends Theme {
	  DarkRedTheme(ThemeMenu themeMenu) {}
	  
	  public final int getTextColor() {
	     return 0xFFFFFF;
	   }
	
	  public final int getBackgroundColor() {
	     return 0x802020;
	   }
	
	  public final int getTitleColor() {
	     return 0x802020;
	   }
	
	  public final int getHighlightColor() {
	     return 0xFFFF00;
	   }
	
	  public final int getScrollBarColor() {
	     return 0x802020;
	   }
	
	  public final int getSelectedTextColor() {
	     return 0xFFFF00;
	   }
	
	  public final int getBorderColor() {
	     return 0x802020;
	   }
	
	  public final int getShadowColor() {
	     return 0x000000;
	   }
	
	  public final int getBarColor() {
	     return 0x802020;
	   }
	
	  public final int getBarTextColor() {
	     return 0x000000;
	   }
}
