/*
 * One Wi-Fi entry for WifiBlock: a fixed 16-byte BSSID buffer plus a signal.
 */
package android.taobao.locate;

import java.io.Serializable;

class WifiEntry implements Serializable {
	byte[] bssid = new byte[16];
	short signal;
}
