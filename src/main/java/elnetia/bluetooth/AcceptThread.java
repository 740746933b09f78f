package elnetia.bluetooth;

import java.io.IOException;

import javax.bluetooth.RemoteDevice;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.StreamConnection;

/**
 * Accepts clients for as long as the application runs. The loop has no exit, and every
 * IOException, including a failed accept, is ignored and retried.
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
            try
            {
                // Blocks until a client connects. A client arriving while a connection is open is
                // accepted and then left unused.
                StreamConnection streamconnection = owner.notifier.acceptAndOpen();
                // Only the first client is accepted while a connection is open
                if(owner.connection == null)
                {
                    owner.connection = streamconnection;
                    owner.input = ((InputConnection)owner.connection).openDataInputStream();
                    owner.output = ((OutputConnection)owner.connection).openDataOutputStream();
                    owner.remoteName = RemoteDevice.getRemoteDevice(owner.connection).getFriendlyName(true);
                    owner.address = RemoteDevice.getRemoteDevice(owner.connection).getBluetoothAddress();
                    // Called on this thread before the reader starts, so onConnected finishes
                    // before any message is handled.
                    owner.listener.onConnected();
                    BluetoothLink.startReader(owner);
                }
            }
            catch(IOException ioexception) { }
        } while(true);
    }
}
