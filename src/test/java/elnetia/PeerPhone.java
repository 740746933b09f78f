/*
 * Runs as its own JVM that Phone.Peer drives one line at a time on standard input, and reports on
 * standard output: a name line at start, done after each command, connected when a link opens, and
 * each message read from the link. Both serve and connect lead to opened, which stores the link's
 * output stream in a static field that card, deck and quit write to, so those three need a link
 * first. Each link gets a reader thread that stops on QUIT_GAME or a read error and then closes
 * the link.
 */
package elnetia;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.io.StreamConnectionNotifier;

/**
 * Test helper: the other phone, a JVM of its own on the emulated air of the test JVM. It speaks the
 * game's messages as commands on standard input tell it and prints what it receives:
 * serve (discoverable, with the game's service), visible (discoverable, no service), connect (to
 * the game's service of the first phone found), card ID, deck ID..., quit.
 */
public final class PeerPhone {

    /**
     * UUID of the game's service, used both to publish the service and to look it up.
     */
    private static final String SERVICE = "0016161600001000800000805F9B34FB";

    /**
     * Set by opened, so it holds the output of the latest link; quit sets it to null.
     */
    private static DataOutputStream output;

    public static void main(String[] args) throws Exception {
        LocalDevice local = LocalDevice.getLocalDevice();
        // Phone.Peer waits for this line and takes its second word as the name.
        System.out.println("name " + local.getFriendlyName() + " " + local.getBluetoothAddress());
        BufferedReader commands = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = commands.readLine()) != null;) {
            String[] words = line.split(" ");
            if (words[0].equals("serve")) {
                // The service is published and links are accepted on a background thread so that
                // standard input is still read; the loop also accepts later links, such as a
                // second connection from the same phone.
                final StreamConnectionNotifier notifier = (StreamConnectionNotifier) Connector.open("btspp://localhost:" + SERVICE + ";name=PeerElnetia");
                local.setDiscoverable(DiscoveryAgent.GIAC);
                new Thread() {
                    public void run() {
                        try {
                            while (true) {
                                opened(notifier.acceptAndOpen());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            } else if (words[0].equals("visible")) {
                local.setDiscoverable(DiscoveryAgent.GIAC);
            } else if (words[0].equals("connect")) {
                // selectService looks up a device offering the service and returns a URL with no
                // authentication or encryption and master set to false.
                String url = local.getDiscoveryAgent().selectService(new UUID(SERVICE, false), ServiceRecord.NOAUTHENTICATE_NOENCRYPT, false);
                opened((StreamConnection) Connector.open(url));
            } else if (words[0].equals("card")) {
                output.writeUTF("CARD_PLAYED");
                // The tag and then the id as a 4-byte int, the form in which opened reads
                // CARD_PLAYED.
                output.writeInt(Integer.parseInt(words[1]));
            } else if (words[0].equals("deck")) {
                output.writeUTF("SEND_DECK");
                // Writes every id given after the tag; a reader of SEND_DECK takes 40.
                for (int i = 1; i < words.length; i++) {
                    output.writeInt(Integer.parseInt(words[i]));
                }
            } else if (words[0].equals("quit")) {
                output.writeUTF("QUIT_GAME");
                // The other phone may close the link on it before a flush.
                output = null;
            }
            if (output != null) {
                output.flush();
            }
            // Printed after each command, even an unknown one, so that send on the test side can
            // wait for it.
            System.out.println("done " + words[0]);
        }
        System.exit(0);
    }

    private static void opened(final StreamConnection connection) throws IOException {
        final DataInputStream input = connection.openDataInputStream();
        // The local out keeps this link's stream so it can be closed even after output is replaced
        // or cleared.
        final DataOutputStream out = output = connection.openDataOutputStream();
        System.out.println("connected " + RemoteDevice.getRemoteDevice(connection).getFriendlyName(false));
        new Thread() {
            public void run() {
                try {
                    while (true) {
                        String tag = input.readUTF();
                        StringBuilder line = new StringBuilder(tag);
                        // How many ints follow the tag: 40 for a deck, 1 for a card, none for
                        // anything else.
                        int count = tag.equals("SEND_DECK") ? 40 : tag.equals("CARD_PLAYED") ? 1 : 0;
                        for (int i = 0; i < count; i++) {
                            line.append(' ').append(input.readInt());
                        }
                        System.out.println(line);
                        if (tag.equals("QUIT_GAME")) {
                            // As the phone that receives it, leaves the match and disconnects.
                            break;
                        }
                    }
                } catch (IOException e) {
                    // A read error, such as when the other phone closes the link, is printed as
                    // closed; QUIT_GAME leaves the loop without that line.
                    System.out.println("closed");
                }
                try {
                    input.close();
                    out.close();
                    connection.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
