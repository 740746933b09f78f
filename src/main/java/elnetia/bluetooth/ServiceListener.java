package elnetia.bluetooth;

public interface ServiceListener
{
	/**
	 * url is the last connection URL found, or empty when the search found none.
	 */
	public abstract void onServiceFound(String url);
}
