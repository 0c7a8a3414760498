/*
 * Writes Wi-Fi entries as version byte 8 and a count byte, then each entry's 16 BSSID bytes and
 * two-byte signal. Two entries take 38 bytes, and entries must hold at least count items.
 */
package android.taobao.locate;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

class WifiBlock implements Serializable {
	private byte version = 8 ;
	byte count;
	ArrayList entries = new ArrayList();

	Boolean writeTo(DataOutputStream stream) {
		try {
			stream.writeByte(version);
			stream.writeByte(count);
			for (int i = 0; i < count; i++) {
				WifiEntry w = (WifiEntry) entries.get(i);
				stream.write(w.bssid);
				stream.writeShort(w.signal);
			}
			return true;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return false;
	}
}
