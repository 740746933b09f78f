/*
 * Owns one Bluetooth RFCOMM session for the game, as either server or client, and drives device
 * inquiry and service search through the javax.bluetooth DiscoveryAgent, with itself as the
 * DiscoveryListener. startServer publishes the service and hands the notifier to AcceptThread, and
 * connect hands a URL to ConnectThread. Both threads fill the package fields connection, input,
 * output and remoteName before startReader launches a ReaderThread, which passes incoming messages
 * to the GameListener. The send methods write a UTF command name and then its ints to output, the
 * format ReaderThread parses. Discovery results go to the DeviceListener and ServiceListener,
 * which setListeners can replace.
 */
package elnetia.bluetooth;

import elnetia.ElnetiaMidlet;
import elnetia.messages.BaseMessages;

import gui.toolkit.menu.Screen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.DeviceClass;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.DiscoveryListener;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.io.StreamConnectionNotifier;

public final class BluetoothLink
        implements DiscoveryListener
{

    public BluetoothLink(ElnetiaMidlet midlet, GameListener glistener, DeviceListener devicelistener, ServiceListener servicelistener)
    {
        // The names start empty so the short-name getters work before any device name has been
        // read.
        localName = "";
        remoteName = "";
        address = "";
        // The true flag parses the text as a short UUID. This is the UUID searchServices looks
        // for; the server publishes under uuidText in connectionUrl.
        serviceUuid = new UUID("00161616", true);
        uuidText = "0016161600001000800000805F9B34FB";
        // In a btspp URL, localhost makes Connector.open return a StreamConnectionNotifier for a
        // server, with authentication, encryption and the master role turned off and the given
        // service name.
        connectionUrl = (new StringBuffer()).append("btspp://localhost:").append(uuidText).append(";authenticate=false;master=false;encrypt=false;name=PeerElnetia").toString();
        serviceUrl = "";
        // Stays -1 until a search starts, so stopServiceSearch before any search passes -1 to
        // cancelServiceSearch.
        searchId = -1;
        foundNames = new Vector();
        this.midlet = midlet;
        listener = glistener;
        callback = devicelistener;
        serviceListener = servicelistener;
        // When the API classes are missing, an incompatible-device error is shown and localName
        // stays empty.
        if(isBluetoothAvailable())
        {
            try
            {
                localName = LocalDevice.getLocalDevice().getFriendlyName();
            }
            catch(BluetoothStateException bluetoothstateexception)
            {
                // If the local name cannot be read, localName stays empty.
                bluetoothstateexception.printStackTrace();
            }
        } else
        {
            midlet.getMenuManager().showMessage(midlet.strings.getMessage(BaseMessages.ERROR_TITLE), midlet.strings.getMessage(BaseMessages.INCOMPATIBLE_DEVICE));
            midlet.getMenuManager().show();
        }
    }

    public final void setListeners(DeviceListener devicelistener, ServiceListener servicelistener)
    {
        callback = devicelistener;
        serviceListener = servicelistener;
    }

    private static boolean isBluetoothAvailable()
    {
        try
        {
            // Loading the class by name checks for the API without touching the Bluetooth stack.
            Class.forName("javax.bluetooth.LocalDevice");
            return true;
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            return false;
        }
    }

    public final void stopInquiry()
    {
        try
        {
            LocalDevice.getLocalDevice().getDiscoveryAgent().cancelInquiry(this);
        }
        catch(BluetoothStateException bluetoothstateexception)
        {
            bluetoothstateexception.printStackTrace();
        }
    }

    public final void stopServiceSearch()
    {
        try
        {
            LocalDevice.getLocalDevice().getDiscoveryAgent().cancelServiceSearch(searchId);
        }
        catch(BluetoothStateException bluetoothstateexception)
        {
            bluetoothstateexception.printStackTrace();
        }
    }

    public final void startInquiry()
    {
        // New vectors drop the previous inquiry's results. deviceDiscovered appends to both
        // together, so index i in each refers to the same device.
        foundDevices = new Vector();
        foundNames = new Vector();
        try
        {
            LocalDevice.getLocalDevice().getDiscoveryAgent().startInquiry(DiscoveryAgent.GIAC, this);
            // Set only after startInquiry succeeds; inquiryCompleted clears it.
            inquiring = true;
        }
        catch(BluetoothStateException bluetoothstateexception)
        {
            midlet.getMenuManager().showMessage(midlet.strings.getMessage(BaseMessages.ERROR_TITLE), midlet.strings.getMessage(BaseMessages.BLUETOOTH_OFF));
            midlet.getMenuManager().show();
        }
    }

    public final void searchServices(RemoteDevice remotedevice)
    {
        // Reset before each search so a URL from an earlier device is never reported.
        serviceUrl = "";
        try
        {
            // A null attribute set fetches only the default attributes. searchId is kept for
            // stopServiceSearch. A failure here leaves searching unchanged and reports the empty
            // URL, as a search that finds nothing does.
            searchId = LocalDevice.getLocalDevice().getDiscoveryAgent().searchServices(null, new UUID[] {
                        serviceUuid
                    }, remotedevice, this);
            searching = true;
        }
        catch(BluetoothStateException bluetoothstateexception)
        {
            serviceListener.onServiceFound(serviceUrl);
        }
    }

    public final void startServer() throws IOException
    {
        try
        {
            // The device is made discoverable before the notifier opens, so peers doing an inquiry
            // can find it.
            LocalDevice.getLocalDevice().setDiscoverable(DiscoveryAgent.GIAC);
            notifier = (StreamConnectionNotifier)Connector.open(connectionUrl, Connector.READ_WRITE);
            (new AcceptThread(this)).start();
        }
        catch(IOException ioexception)
        {
            // An IOException from either step shows the Bluetooth-off error, and no accept thread
            // starts.
            midlet.getMenuManager().showMessage(midlet.strings.getMessage(BaseMessages.ERROR_TITLE), midlet.strings.getMessage(BaseMessages.BLUETOOTH_OFF));
            midlet.getMenuManager().show();
        }
    }

    public final void connect(String url, String remoteAddress, Screen screen)
    {
        // remoteAddress is stored as the peer address. url is what ConnectThread opens.
        address = remoteAddress;
        (new ConnectThread(this, url, screen)).start();
    }

    public final String getShortRemoteName()
    {
        // A name longer than 10 characters keeps its first 7 plus "...": a 12-character name
        // becomes 10 characters. Names of 10 or fewer characters pass unchanged.
        if(remoteName.length() > 10)
        {
            return (new StringBuffer()).append(remoteName.substring(0, 7)).append("...").toString();
        } else
        {
            return remoteName;
        }
    }

    public final String getAddress()
    {
        return address;
    }

    public final String getRemoteName()
    {
        return remoteName;
    }

    public final void disconnect()
    {
        try
        {
            // The streams close before the connection. An IOException from any close skips the
            // later steps and leaves connection set. Clearing connection stops ReaderThread at its
            // next check and lets AcceptThread take a new client.
            input.close();
            output.close();
            connection.close();
            connection = null;
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
    }

    public final void deviceDiscovered(RemoteDevice remotedevice, DeviceClass deviceclass)
    {
        // The device is stored before the name lookup, so both vectors stay in step even when the
        // name cannot be read.
        foundDevices.addElement(remotedevice);
        String name;
        try
        {
            // false allows a cached name instead of asking the device again.
            name = remotedevice.getFriendlyName(false);
        }
        catch(IOException ioexception)
        {
            // The address stands in for an unreadable name.
            name = remotedevice.getBluetoothAddress();
            ioexception.printStackTrace();
        }
        foundNames.addElement(name);
        callback.onDeviceFound(remotedevice, name);
    }

    public final void inquiryCompleted(int i)
    {
        // The status code is ignored; the listener is told the same way however the inquiry ended.
        inquiring = false;
        callback.onInquiryCompleted();
    }

    public final void serviceSearchCompleted(int i, int j)
    {
        searching = false;
        // Reports the last URL found, or the empty string when none was found.
        serviceListener.onServiceFound(serviceUrl);
    }

    public final void servicesDiscovered(int i, ServiceRecord aservicerecord[])
    {
        for(int j = 0; j < aservicerecord.length; j++)
        {
            // Only the last record's URL is kept. false means this side need not be master.
            serviceUrl = aservicerecord[j].getConnectionURL(ServiceRecord.NOAUTHENTICATE_NOENCRYPT, false);
        }

    }

    /**
     * Writes SEND_DECK, then every int of the array, with one flush at the end.
     */
    public final void sendDeck(int ai[])
    {
        try
        {
            output.writeUTF("SEND_DECK");
            for(int i = 0; i < ai.length; i++)
            {
                output.writeInt(ai[i]);
            }

            output.flush();
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
    }

    public final void quitGame()
    {
        try
        {
            // A write failure here is ignored silently.
            output.writeUTF("QUIT_GAME");
            output.flush();
        }
        catch(IOException ioexception)
        {
        }
    }

    public final void sendCardPlayed(int i)
    {
        try
        {
            // CARD_PLAYED is followed by exactly one int.
            output.writeUTF("CARD_PLAYED");
            output.writeInt(i);
            output.flush();
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
    }

    public final String getShortLocalName()
    {
        if(localName.length() > 10)
        {
            return (new StringBuffer()).append(localName.substring(0, 7)).append("...").toString();
        } else
        {
            return localName;
        }
    }

    public final String getLocalName()
    {
        return localName;
    }


    public final boolean isInquiring()
    {
        return inquiring;
    }

    public final boolean isSearching()
    {
        return searching;
    }

    /**
     * Called by AcceptThread and ConnectThread once the streams are open.
     */
    static void startReader(BluetoothLink bluetoothlink)
    {
        (new ReaderThread(bluetoothlink)).start();
    }

    private String localName;
    /**
     * Written by the connect and accept threads and read by the name getters.
     */
    String remoteName;
    /**
     * Set by connect before dialling, or by AcceptThread from the accepted peer.
     */
    String address;

    private UUID serviceUuid;

    private String uuidText;

    private String connectionUrl;

    /**
     * Opened by startServer; AcceptThread blocks on it.
     */
    StreamConnectionNotifier notifier;

    /**
     * Non-null while a session is open. AcceptThread takes a client only while it is null, and
     * ReaderThread stops once it becomes null.
     */
    StreamConnection connection;

    DataInputStream input;

    DataOutputStream output;

    ElnetiaMidlet midlet;

    /**
     * Receives the connected event from AcceptThread and each decoded message from ReaderThread.
     */
    GameListener listener;

    private DeviceListener callback;

    private ServiceListener serviceListener;

    /**
     * Parallel to foundNames, one entry per discovered device.
     */
    private Vector foundDevices;

    private String serviceUrl;

    private boolean inquiring;

    private boolean searching;

    /**
     * Handle returned by searchServices, used to cancel that search.
     */
    private int searchId;

    private Vector foundNames;


}
