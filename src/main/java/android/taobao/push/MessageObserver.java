/*
 * Contract for receiving an array of messages together with a device-id string.
 */
package android.taobao.push;

import android.taobao.agoo.client.DO.Message;

public interface MessageObserver {

	public int onPushMessage(String deviceId, Message[] msgs);
}
