package elnetia.bluetooth;

import elnetia.messages.BaseMessages;

import gui.toolkit.menu.Screen;

import java.io.IOException;

import javax.bluetooth.RemoteDevice;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * Opens the client connection on its own thread, since Connector.open blocks until the peer
 * answers.
 */
final class ConnectThread extends Thread {

    private final BluetoothLink owner;

    ConnectThread(BluetoothLink bluetoothlink, String url, Screen screen)
    {
        owner = bluetoothlink;
        this.url = url;
        this.screen = screen;
    }

    public final void run()
    {
        try
        {
            // Streams and the remote name are set before the
            // reader starts, so it never reads a null input.
            owner.connection = (StreamConnection)Connector.open(url, Connector.READ_WRITE);
            owner.input = owner.connection.openDataInputStream();
            owner.output = owner.connection.openDataOutputStream();
            owner.remoteName = RemoteDevice.getRemoteDevice(owner.connection).getFriendlyName(true);
            BluetoothLink.startReader(owner);
            return;
        }
        catch(IOException ioexception)
        {
            // Any failure, including reading the name, shows the alert, and no reader is started.
            // connection is cleared, so AcceptThread still takes the next client.
            owner.connection = null;
            owner.midlet.getMenuManager().showLinkedDialog(owner.midlet.strings.getMessage(BaseMessages.CONNECTION_SETUP_FAILED), owner.midlet.strings.getMessage(BaseMessages.REMOTE_DEVICE_UNREACHABLE), screen);
            owner.midlet.getMenuManager().show();
        }
    }

    private String url;

    private Screen screen;

}
