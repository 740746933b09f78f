/*
 * Starts the phone without the emulated air and checks that the Bluetooth error dialog, not the
 * menu, stays current, with only an Exit soft key, and that Exit ends the MIDlet.
 */
package elnetia;

import static elnetia.Phone.*;
import static org.junit.Assert.assertEquals;

import elnetia.messages.BaseMessages;
import elnetia.ui.DialogScreen;

import java.util.Arrays;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** A phone started with no emulated air to join shows the Bluetooth error, and Exit quits. */
public class BluetoothMissingTest {

    @Test
    public void errorScreenInsteadOfTheMenuAndExitQuits() throws Exception {
        start(false);
        DialogScreen error = awaitScreen(DialogScreen.class);
        // The pause shows that no later screen replaces the dialog.
        Thread.sleep(1500);
        assertEquals(error, current());
        assertEquals("Errore", error.getTitle());
        assertEquals(Arrays.asList(midlet.strings.getMessage(BaseMessages.BLUETOOTH_OFF)), rows(error));
        assertEquals("Esci|null", softKeys(error));
        press(LEFT_SOFT);
        await("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
