/*
 * Shows three language options and maps the stored "Lang" setting to one of three message bundles
 * built once in the constructor, so getCurrentBundle returns the same object for the same setting.
 * buildMenu must run before onSelect, which calls execute on option fields that stay null until
 * then.
 */
package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.messages.BaseMessages;
import elnetia.messages.EnglishMessages;
import elnetia.messages.FriulianMessages;
import elnetia.messages.ItalianMessages;
import elnetia.storage.RecordStorage;

import gui.toolkit.menu.MenuScreen;

/**
 * Language choice screen holding the three message bundles.
 */
public final class LanguageMenu extends MenuScreen {

	  ElnetiaMidlet midlet;
	  
	  private BaseMessages englishMessages;
	   private BaseMessages italianMessages;
	   private BaseMessages friulianMessages;
	   
	   private LanguageOption firstItem;
	   private LanguageOption secondItem;
	   private LanguageOption thirdItem;
	  
	  public LanguageMenu (ElnetiaMidlet midlet){
		  this.midlet = midlet;
		  this.italianMessages = new ItalianMessages();
		  this.englishMessages = new EnglishMessages();
		  this.friulianMessages = new FriulianMessages();
	  }
	  
	  public final void buildMenu() {

	        // Title and soft-key labels are read now, so they keep the language that was current
	        // when the menu was built.
	        this.setTitle(this.midlet.strings.getMessage(BaseMessages.LANGUAGE));
	        // Options are numbered 1 to 3, the same range getCurrentBundle accepts for "Lang".
	        firstItem = new LanguageOption(this, 1);
	        this.addEntry(firstItem);
	        secondItem = new LanguageOption(this, 2);
	        this.addEntry(secondItem);
	        thirdItem = new LanguageOption(this, 3);
	        this.addEntry(thirdItem);
	        this.setSoftKeys(this.midlet.strings.getMessage(BaseMessages.BACK), 
			                                                   this.midlet.strings.getMessage(BaseMessages.OK));
	    }
	  
	  /**
	   * Always returns to the midlet's mainMenu, whatever previousScreen holds.
	   */
	  protected final void onBack() {
		    this.midlet.mainMenu.show();
		  }
	  
	  protected final void onSelect() {
		    // Row indexes match option order because the screen holds only the three entries, and
		    // the first addEntry selected row 0.
		    int selectedIndex = this.getSelectedIndex();

		    // List rows 0 to 2 map to the three options; other rows do nothing.
		    switch (selectedIndex) {
		      case 0:
		        this.firstItem.execute();
		        break;
		      case 1:
		        this.secondItem.execute();
		        break;
		      case 2:
		        thirdItem.execute();
		    }

		  }
	  
	  public final BaseMessages getCurrentBundle() {
		    // 1 is Italian, 2 English and 3 Friulian. Any other stored value falls back to
		    // Italian.
		    int langIndex = RecordStorage.loadSetting("Lang");

		    switch(langIndex) {
		      case 1:
		        return this.italianMessages;
		      case 2:
		        return this.englishMessages;
		      case 3:
		        return this.friulianMessages;
		    }

		    return this.italianMessages;
		}
}
