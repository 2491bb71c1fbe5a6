/*
 * Stand-in for the UC single-player game SDK (not shipped here): the listener its answers reach.
 */
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
	void callback(int statuscode, T data);
}
