/*
 * Receives game events from a Bluetooth session: the accepted connection and each decoded peer
 * message.
 */
package elnetia.bluetooth;

public interface GameListener
{
	public abstract void onConnected();

	public abstract void onCardPlayed(int cardId);

	public abstract void onQuit();

	public abstract void onDeckReceived(int cardIds[]);
}
