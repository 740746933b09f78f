package elnetia.bluetooth;

import javax.bluetooth.RemoteDevice;

public interface DeviceListener
{
		/**
		 * deviceName is the friendly name, or the Bluetooth address when the name could not be read.
		 */
		public abstract void onDeviceFound(RemoteDevice remotedevice, String deviceName);

		public abstract void onInquiryCompleted();
}
