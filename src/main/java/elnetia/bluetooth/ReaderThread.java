/*
 * Reads the peer's messages from the link's input until the connection is cleared or a read fails.
 * Each message is a UTF command name followed by its int payload: SEND_DECK carries 40 ints,
 * CARD_PLAYED carries one, and QUIT_GAME and DEBUG carry none. Each decoded message goes to the
 * GameListener; unknown names are skipped without reading a payload.
 */
package elnetia.bluetooth;

import java.io.IOException;

final class ReaderThread extends Thread {

    private final BluetoothLink owner;

    ReaderThread(BluetoothLink bluetoothlink)
    {
        owner = bluetoothlink;
    }

    public final void run()
    {
        do
        {
            try
            {
                // Checked once per message, so a connection cleared elsewhere ends the loop before
                // the next blocking read.
                if(owner.connection == null)
                {
                    return;
                }
                String s = owner.input.readUTF();
                if(!s.equals("DEBUG"))
                {
                    if(s.equals("QUIT_GAME"))
                    {
                        owner.listener.onQuit();
                    } else
                    if(s.equals("SEND_DECK"))
                    {
                        // The count is fixed: the sender must write exactly 40 ints after
                        // SEND_DECK, or later reads fall out of step.
                        int ai[] = new int[40];
                        for(int i = 0; i < 40; i++)
                        {
                            ai[i] = owner.input.readInt();
                        }

                        owner.listener.onDeckReceived(ai);
                    } else
                    if(s.equals("CARD_PLAYED"))
                    {
                        owner.listener.onCardPlayed(owner.input.readInt());
                    }
                }
            }
            catch(IOException ioexception)
            {
                // A read error ends the session without telling the listener. disconnect closes
                // this end too and clears connection, so AcceptThread takes a new client.
                owner.disconnect();
                return;
            }
        } while(true);
    }
}
