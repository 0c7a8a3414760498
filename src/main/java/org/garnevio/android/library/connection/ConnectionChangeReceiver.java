package org.garnevio.android.library.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Vector;

import org.garnevio.android.utils.NetworkUtils;

/**
 * Receiver that notifies its listeners when the connection state changes.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

	/**
	 * addListener skips null and duplicates, so each listener is called once per change.
	 */
	private Vector<OnConnectionChangeListener> listeners = new Vector<OnConnectionChangeListener>();

	/**
	 * Two-string state from NetworkUtils; only indexes 0 and 1 are compared. Null until a state is
	 * read.
	 */
	private String[] lastState = null;

	/**
	 * Adds OnConnectionChange listener to the queue.
	 * 
	 * @param listener
	 * @return ConnectionChangeReceiver
	 */
	public ConnectionChangeReceiver addListener(OnConnectionChangeListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
		return this;
	}

	/**
	 * Removes OnConnectionChange listener from the queue.
	 * 
	 * @param listener
	 */
	public void removeListener(OnConnectionChangeListener listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	/**
	 * Sets the initial connection state and calls the listeners.
	 * 
	 * @param ctx
	 *            Some Context - activity or service.
	 */
	public void init(Context ctx) {
		// init notifies even if the state equals the previous one; a null context changes nothing.
		if (ctx != null) {
			lastState = NetworkUtils.getNetworkState(ctx);
			if (lastState != null) {
				for (OnConnectionChangeListener listener : listeners) {
					listener.onConnectionChange(ctx, lastState[0], lastState[1]);
				}
			}
		}
	}

	@Override
	public synchronized void onReceive(Context ctx, Intent intent) {
		// Broadcasts while disconnected are ignored and lastState is kept.
		if (ctx != null && NetworkUtils.isConnected(ctx)) {
			String[] currentState = NetworkUtils.getNetworkState(ctx);
			if (currentState != null) {
				// Notify only when either string differs; lastState is replaced after all
				// listeners ran.
				if (lastState == null || !lastState[0].equals(currentState[0]) || !lastState[1].equals(currentState[1])) {
					for (OnConnectionChangeListener listener : listeners) {
						listener.onConnectionChange(ctx, currentState[0], currentState[1]);
					}
					lastState = currentState;
				}
			}
		}
	}
}
