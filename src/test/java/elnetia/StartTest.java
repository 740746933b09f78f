/*
 * Drives one emulated phone through its first screens: the Italian main menu with the Bluetooth
 * server open and the device discoverable, then the help and info screens, then exiting. The tests
 * run in name order and share the phone started once before them. Each test except the last ends
 * back on the main menu so the next one can navigate from there. z_ sorts last because exiting
 * ends the MIDlet.
 */
package elnetia;

import static elnetia.Phone.*;
import static org.junit.Assert.assertEquals;

import elnetia.bluetooth.BluetoothLink;
import elnetia.messages.BaseMessages;
import elnetia.ui.BluetoothMenu;
import elnetia.ui.HelpMenu;
import elnetia.ui.InfoScreen;

import java.util.Arrays;

import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Start, help, info and exit on one phone with the emulated Bluetooth air up. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

    @BeforeClass
    public static void startPhone() throws Exception {
        start(true);
    }

    @Test
    public void a_startShowsTheMainMenuInItalianAndOpensTheServer() throws Exception {
        BluetoothMenu menu = awaitScreen(BluetoothMenu.class);
        assertEquals("Elnetia Bluetooth", menu.getTitle());
        // The welcome message is the first row, ahead of the five selectable entries.
        assertEquals(Arrays.asList(message(BaseMessages.WELCOME), "Nuova partita", "Opzioni", "Statistiche", "Aiuto", "Info"), rows(menu));
        // softKeys gives the left and right key labels joined by a bar.
        assertEquals("Esci|Ok", softKeys(menu));
        // The server opens on its own after start, so the test polls the session link's private
        // notifier field by reflection until it is set.
        await("the server", () -> field(BluetoothLink.class, "notifier").get(midlet.gameSession) != null);
        // GIAC is the general inquiry access code, so any device running a general scan can find
        // this one.
        assertEquals(DiscoveryAgent.GIAC, LocalDevice.getLocalDevice().getDiscoverable());
    }

    @Test
    public void b_helpShowsBothTextsAndBackReturns() throws Exception {
        choose("Aiuto");
        HelpMenu help = awaitScreen(HelpMenu.class);
        assertEquals(Arrays.asList(message(BaseMessages.SEARCH_HELP), message(BaseMessages.OLD_PLAYERS_HELP)), rows(help));
        // Help has only a back key, and the absent right key shows as null.
        assertEquals("Indietro|null", softKeys(help));
        press(LEFT_SOFT);
        awaitScreen(BluetoothMenu.class);
    }

    @Test
    public void c_infoShowsNameVersionAndLinksAndBackReturns() throws Exception {
        choose("Info");
        InfoScreen info = awaitScreen(InfoScreen.class);
        // The first row holds the name and version, split by a newline and ending in a carriage
        // return. The other rows pair each prompt message with the text it introduces.
        assertEquals(Arrays.asList("Elnetia Bluetooth \nv. 1.2\r", "Copyright \u00a9 Marco Verdi 2008-2009\n",
                message(BaseMessages.MORE_INFO_PROMPT), "http://www.app.example/index.html\n",
                message(BaseMessages.DOWNLOAD_PROMPT), "http://short.example/link\n",
                message(BaseMessages.REPORT_BUGS_PROMPT), "support@app.example\n",
                message(BaseMessages.LICENCE_PROMPT), "http://www.app.example/eula.html\n"), rows(info));
        press(LEFT_SOFT);
        awaitScreen(BluetoothMenu.class);
    }

    @Test
    public void z_exitEndsTheMidlet() throws Exception {
        awaitScreen(BluetoothMenu.class);
        // On the main menu the left soft key is Esci, so pressing it exits instead of going back.
        press(LEFT_SOFT);
        await("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
