/*
 * Menu entry for one language, picked by index. Its label names that language. Choosing it shows a
 * changing-language status and starts a LanguageLoader with this entry, unless that index is
 * already the saved "Lang" setting. The static accessors expose the owner and index to other
 * classes in the package.
 */
package elnetia.ui;

import elnetia.messages.BaseMessages;
import elnetia.storage.RecordStorage;

import gui.toolkit.menu.MenuItem;

final class LanguageOption implements MenuItem
{

	public LanguageOption(LanguageMenu languageMenu, int i)
	{
            owner = languageMenu;
            langIndex = i;
	}

	public final String getLabel()
	{
            // Index 1 and any unlisted index both show Italiano.
            switch(langIndex)
            {
            default:
                    return "Italiano";

            case 1: 
                    return "Italiano";

            case 2: 
                    return "English";

            case 3: 
                    return "Furl\u00e2n";
            }
	}

	public final void execute()
	{
            // Choosing the language already saved does nothing, so no reload starts.
            if(RecordStorage.loadSetting("Lang") != langIndex)
            {
                    owner.midlet.statusScreen.setStatus(owner.midlet.strings.getMessage(BaseMessages.CHANGING_LANGUAGE));
                    (new LanguageLoader(this)).start();
            }
	}

	static LanguageMenu getOwner(LanguageOption option)
	{
            return option.owner;
	}

	static int getLangIndex(LanguageOption option)
	{
            return option.langIndex;
	}

	private final LanguageMenu owner;

	private int langIndex;
}
