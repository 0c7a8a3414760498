/*
 * Writes a serving cell and its neighbours in binary form: 16 header bytes, then nine bytes per
 * neighbour. Three neighbours therefore take 43 bytes in total.
 */
package android.taobao.locate;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

class CellRecord implements Serializable {
	private byte version = 2 ;
	short mcc;
	short mnc;
	byte cellCount;
	byte networkType;
	byte neighborCount;
	NeighborCell servingCell;
	ArrayList neighbors = new ArrayList();

	Boolean writeTo(DataOutputStream stream) {
		try {
			stream.writeByte(version);
			stream.writeShort(mcc);
			stream.writeShort(mnc);
			stream.writeInt(servingCell.cellId);
			stream.writeInt(servingCell.areaCode);
			stream.writeByte(networkType);
			stream.writeByte(cellCount);
			stream.writeByte(neighborCount);
			// neighborCount sets how many entries are written, so neighbors must hold at least
			// that many items. servingCell must also be non-null.
			for (int i = 0; i < neighborCount; i++) {
				stream.writeInt(((NeighborCell) neighbors.get(i)).cellId);
				stream.writeInt(((NeighborCell) neighbors.get(i)).areaCode);
				stream.writeByte(((NeighborCell) neighbors.get(i)).rssi);
			}

			return true;
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return false;
	}
}
