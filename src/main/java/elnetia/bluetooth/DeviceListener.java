package elnetia.bluetooth;

import javax.bluetooth.RemoteDevice;

public interface DeviceListener
{
		/**
		 * s is the friendly name, or the Bluetooth address when the name could not be read.
		 */
		public abstract void onDeviceFound(RemoteDevice remotedevice, String s);

		public abstract void onInquiryCompleted();
}
