/*
 * Writes one location record as a length-prefixed frame: a short length, an int version, then the
 * blocks that are present, in the order signal, cell record, cell header, Wi-Fi. The blocks go to
 * a memory buffer first so the length is known in advance. The length counts the buffer plus the
 * four version bytes, so a ten-byte cell header alone gives 14.
 */
package android.taobao.locate;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

class LocationRecord implements Serializable {

	int version = 0;
	SignalBlock signalBlock = null;
	CellRecord cellRecord = null;
	CellHeader cellHeader = null;
	WifiBlock wifiBlock = null;

	Boolean writeTo(DataOutputStream stream) {
		// A record that holds only a signal block is refused.
		if (cellRecord == null && cellHeader == null && wifiBlock == null) {
			return false;
		}

		Boolean result = true;
		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			DataOutputStream bufferStream = new DataOutputStream(buffer);

			if (signalBlock != null && signalBlock.writeTo(bufferStream) == false) {
				result = false;
			}

			if (cellRecord != null && cellRecord.writeTo(bufferStream) == false) {
				result = false;
			}

			if (cellHeader != null && cellHeader.writeTo(bufferStream) == false) {
				result = false;
			}

			// A block that fails to write makes the result false, but the frame is still written.
			if (wifiBlock != null && wifiBlock.writeTo(bufferStream) == false) {
				result = false;
			}

			bufferStream.flush();

			stream.writeShort(new Integer(buffer.size() + 4).shortValue());
			stream.writeInt(version);
			stream.write(buffer.toByteArray());
		} catch (IOException ex) {
			ex.printStackTrace();
			result = false;
		}

		return result;
	}
}
