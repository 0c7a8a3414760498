/*
 * Holds one cell's ID, area code and signal byte for CellRecord.
 */
package android.taobao.locate;

import java.io.Serializable;

class NeighborCell implements Serializable {
	int cellId;
	int areaCode;
	byte rssi;
}
