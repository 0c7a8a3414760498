/*
 * Unpacks a byte array of big-endian ints into plain bytes; encode is not implemented and returns
 * null. decode turns the input into ints, and decryptV1 reads each group of ints as a chain of
 * data bytes linked by next-index bytes.
 */
package com.tmall.wireless.common.security.impl;

import com.tmall.wireless.common.security.ITMDataProcessor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.ArrayList;

public class TMSecretFileProcessor implements ITMDataProcessor {

	@Override
	public byte[] encode(byte[] data) {
		return null;
	}

	@Override
	public byte[] decode(byte[] data) {
		byte[] result = null;
		int[] groups = null;

		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			// Bytes past a multiple of four are ignored, so 10 bytes give 2 ints. Null input, too
			// few ints or a group count of 0 throws inside the try and yields null.
			groups = new int[data.length / 4];
			for (int i = 0; i < groups.length; i++) {
				groups[i] = dis.readInt();
			}
			result = decryptV1(groups);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private byte[] decryptV1(int[] groups) {
		// The group count is the high 16 bits of the complement of the second int. The first int
		// is never read, and the groups start at index 2.
		int group = ~groups[1] >>> 16;
		int groupSize = (groups.length - 2) / group;
		// 分组数据
		ArrayList<int[]> groupList = new ArrayList<int[]>();
		for (int i = 0; i < group; i++) {
			int[] tmpData = new int[groupSize];
			System.arraycopy(groups, i * groupSize + 2, tmpData, 0, tmpData.length);
			groupList.add(tmpData);
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		for (int[] gArray : groupList) {
			byte[][] dArray = new byte[2][];
			dArray[0] = new byte[gArray.length];
			dArray[1] = new byte[gArray.length];
			for (int i = 0; i < gArray.length; i++) {
				int item = gArray[i];
				// 0号索引处理较特殊，先处理
				if (i == 0) {
					dArray[0][i] = (byte) (item >>> 8);
					dArray[1][i] = (byte) item;
					dArray[0][i] = (byte) (dArray[0][i] + ~(dArray[1][i] & 0x0FF));
					continue;
				}
				if (i % 2 == 0) {
					dArray[1][i] = (byte) (item >>> 8);
					dArray[0][i] = (byte) item;
				} else {
					dArray[0][i] = (byte) (item >>> 8);
					dArray[1][i] = (byte) item;
				}
				// Example at i = 3 with item 0x1234: row 0 gets 0x12 and row 1 gets 0x34. Row 0
				// then becomes 0x12 - 0x34 + 2 = 0xE0, and row 1 becomes ~0x34 = 0xCB.
				dArray[0][i] = (byte) (dArray[0][i] - dArray[1][i]);
				dArray[1][i] = (byte) ~dArray[1][i];
				dArray[0][i] = (byte) (dArray[0][i] + (i - 1));
			}
			// Slot 0 of row 0 holds the start index. The walk emits row 0 at index + 1, takes the
			// next index from row 1 at that slot, and stops on a negative index or after length -
			// 1 bytes.
			int index = dArray[0][0];
			for (int i = 0; i < dArray[0].length - 1; i++) {
				baos.write(dArray[0][index + 1]);
				index = dArray[1][index + 1];
				if (index < 0) {
					break;
				}
			}
		}
		return baos.toByteArray();
	}
}
