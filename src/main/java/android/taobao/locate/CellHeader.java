/*
 * Writes a fixed ten-byte cell header: version byte 4, the MCC and MNC as shorts, the cell ID as
 * an int, then one signal byte. Returns false if a write fails.
 */
package android.taobao.locate;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

class CellHeader implements Serializable {
	private byte version = 4 ;
	int cellId;
	short mcc;
	short mnc;
	byte rssi;

	Boolean writeTo(DataOutputStream stream) {
		try {
			stream.writeByte(version);
			stream.writeShort(mcc);
			stream.writeShort(mnc);
			stream.writeInt(cellId);
			stream.writeByte(rssi);
			return true;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return false;
	}
}
