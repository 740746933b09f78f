/*
 * Lists nearby Bluetooth phones while a device inquiry runs and lets the user pick one to connect
 * to. The game session reports results through the DeviceListener callbacks, onDeviceFound and
 * onInquiryCompleted, which add rows and change the soft keys. showSearching must run before an
 * inquiry starts, because it rebuilds the header and progress rows that later index arithmetic
 * relies on. Choosing a device stops any running inquiry, hands the device to the connect screen
 * and starts a service search on it.
 */
package elnetia.ui;

import elnetia.ElnetiaMidlet;
import elnetia.bluetooth.DeviceListener;
import elnetia.messages.BaseMessages;

import java.util.Vector;

import javax.bluetooth.RemoteDevice;
import javax.microedition.lcdui.Font;

import gui.toolkit.menu.MenuScreen;
import gui.toolkit.menu.MenuItem;
import gui.toolkit.menu.items.GraphicItem;
import gui.toolkit.menu.items.TextItem;

public final class DeviceListScreen extends MenuScreen implements DeviceListener {
	    private ElnetiaMidlet midlet;

    private TextItem headerItem;
    /**
     * Mirrors every device item added through addItem(MenuItem); the header and the progress bar
     * go to the inherited addItem(Item). It is emptied when a new search starts.
     */
    private Vector items;
    private GraphicItem progressItem;
    
    /**
     * Size 8 is the value of Font.SIZE_SMALL, so this is the small bold variant of the default
     * face.
     */
    private Font font = Font.getFont(
        javax.microedition.lcdui.Font.getDefaultFont().getFace(),
        javax.microedition.lcdui.Font.STYLE_BOLD,
        8
    );
    
    public DeviceListScreen(ElnetiaMidlet midlet) {
  	    this.midlet = midlet;
  	    setTitle(midlet.strings.getMessage(BaseMessages.DEVICE_SEARCH_TITLE));
  	    this.headerItem = new TextItem(midlet.strings.getMessage(BaseMessages.SEARCH_IN_PROGRESS));
  	    this.items = new Vector();
  	} 	      

    public final void showSearching() {
  	    // Clearing both the screen and the device list keeps them aligned, so that onSelect can
  	    // subtract a fixed count of header rows.
  	    clear();
  	    this.items.removeAllElements();
  	    this.headerItem.setText(this.midlet.strings.getMessage(BaseMessages.SEARCH_IN_PROGRESS));
  	    this.headerItem.setFont(this.font);
  	    
  	    addItem(this.headerItem);
  	    setSoftKeys(this.midlet.strings.getMessage(BaseMessages.CANCEL), null);
  	    
  	    // A fresh progress item is made for each search, because onInquiryCompleted removes the
  	    // previous one from the screen.
  	    this.progressItem = new GraphicItem();
  	    this.progressItem.setValue(0);
  	    addItem(this.progressItem);
  	} 	      
  	  
    /**
     * Overrides the toolkit's MenuItem overload, so DeviceItem rows and the phones-found label are
     * recorded in items as well as shown.
     */
    public final void addItem(MenuItem item) {
        super.addEntry(item);
        this.items.addElement(item);
        // Repaints after each row so that devices appear as they are reported during the inquiry.
        this.refresh();
  	}
      

    
    /**
     * Stops a running inquiry before leaving, so that no further device callbacks arrive for a
     * screen that is no longer shown.
     */
    protected final void onBack() {
  	    if (this.midlet.gameSession.isInquiring()) {
  	        this.midlet.gameSession.stopInquiry();
  	    }
  	    this.midlet.hostMenu.show();
  	}

      protected final void onSelect() {
  	    // An empty list means no device was found and the right soft key reads Retry, so selecting
  	    // restarts the whole search.
  	    if (this.items.size() == 0) {
  	        this.showSearching();
  	        this.show();
  	        this.midlet.gameSession.startInquiry();
  	    } else {
  	        int selectedIndex;
  	        
  	        // During an inquiry the header, progress bar and phones-found label occupy indices 0
  	        // to 2, so the first device is at index 3. Once the progress bar is removed it sits at
  	        // 2. For example, screen index 4 while searching maps to device 1.
  	        if (this.midlet.gameSession.isInquiring()) {
  	            selectedIndex = this.getSelectedIndex() - 3;
  	        } else {
  	            selectedIndex = this.getSelectedIndex() - 2;
  	        }

  	        // Selecting one of the label rows gives an index outside the device range and does
  	        // nothing.
  	        if (selectedIndex >= 0 && selectedIndex < this.items.size()) {
  	            DeviceItem selectedDeviceItem = (DeviceItem) this.items.elementAt(selectedIndex);

  	            if (this.midlet.gameSession.isInquiring()) {
  	                this.midlet.gameSession.stopInquiry();
  	            }

  	            this.midlet.deviceConnectScreen.setDevice(DeviceItem.getName(selectedDeviceItem), 
			                             DeviceItem.getDevice(selectedDeviceItem));
  	            
  	            this.midlet.deviceConnectScreen.show();
  	            // The service search is started after the connect screen is shown, so that screen
  	            // is already visible when its results arrive.
  	            this.midlet.gameSession.searchServices(DeviceItem.getDevice(selectedDeviceItem));
  	        }
  	    }
  	} 	      
  	  
    public final void onDeviceFound(RemoteDevice device, String deviceName) {
  	    // The first device found adds the phones-found label and enables Connect; later devices
  	    // are simply appended below it.
  	    if (items.size() == 0) {
  	        TextItem foundItem = new TextItem(midlet.strings.getMessage(BaseMessages.PHONES_FOUND) + "\n");
  	        foundItem.setFont(font);
  	        addItem(foundItem);
  	        setSoftKeys(midlet.strings.getMessage(BaseMessages.CANCEL), midlet.strings.getMessage(BaseMessages.CONNECT));
  	    }
  	    addItem(new DeviceItem(this, device, deviceName));
  	} 	      
  	  
    public final void onInquiryCompleted() {
  	    headerItem.setText(midlet.strings.getMessage(BaseMessages.SEARCH_FINISHED));
  	    // After the progress bar is removed, onSelect uses an offset of 2 instead of 3.
  	    removeItem(progressItem);
  	    setSoftKeys(midlet.strings.getMessage(BaseMessages.BACK), 
  	          items.size() > 0 ? midlet.strings.getMessage(BaseMessages.CONNECT) : null);
  	    
  	    // With no devices, the screen turns into a retry question: selecting calls onSelect, which
  	    // sees the empty list and searches again.
  	    if (items.size() == 0) {
  	        TextItem noResultsItem = new TextItem(midlet.strings.getMessage(BaseMessages.NO_PHONES_FOUND));
  	        noResultsItem.setFont(font);
  	        addItem(noResultsItem);
  	        TextItem instructionsItem = new TextItem(midlet.strings.getMessage(BaseMessages.SEARCH_AGAIN_QUESTION));
  	        instructionsItem.setFont(font);
  	        addItem(instructionsItem);
  	        setSoftKeys(midlet.strings.getMessage(BaseMessages.NO), midlet.strings.getMessage(BaseMessages.RETRY));
  	    }
  	} 	      

    /**
     * Package-level access to the private midlet for classes in this package that receive only the
     * screen.
     */
    static ElnetiaMidlet getMidlet(DeviceListScreen screen) {
        return screen.midlet;
    }
  	}
