package elnetia.bluetooth;

import java.io.IOException;

import javax.bluetooth.RemoteDevice;
import javax.microedition.io.StreamConnection;

/**
 * Accepts clients for as long as the notifier works. A failed accept ends the thread; any other
 * IOException drops that client and the next one is taken.
 */
final class AcceptThread extends Thread {

    private final BluetoothLink owner;

    AcceptThread(BluetoothLink bluetoothlink)
    {
        owner = bluetoothlink;
    }

    public final void run()
    {
        do
        {
            StreamConnection streamconnection = null;
            try
            {
                // Blocks until a client connects. A client arriving while a connection is open is
                // accepted and then closed.
                streamconnection = owner.notifier.acceptAndOpen();
                // Only the first client is accepted while a connection is open
                if(owner.connection == null)
                {
                    owner.connection = streamconnection;
                    owner.input = owner.connection.openDataInputStream();
                    owner.output = owner.connection.openDataOutputStream();
                    owner.remoteName = RemoteDevice.getRemoteDevice(owner.connection).getFriendlyName(true);
                    owner.address = RemoteDevice.getRemoteDevice(owner.connection).getBluetoothAddress();
                    // Called on this thread before the reader starts, so onConnected finishes
                    // before any message is handled.
                    owner.listener.onConnected();
                    BluetoothLink.startReader(owner);
                } else
                {
                    streamconnection.close();
                }
            }
            catch(IOException ioexception)
            {
                // The notifier is unusable when the accept itself fails. A client that fails after
                // it was taken no longer holds connection.
                if(streamconnection == null)
                {
                    return;
                }
                if(owner.connection == streamconnection)
                {
                    owner.connection = null;
                }
            }
        } while(true);
    }
}
