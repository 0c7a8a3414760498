/*
 * Turns an array of big-endian 32-bit ints back into bytes. decode reads the input as ints, and
 * unpackBytes splits the ints after a two-int header into equal segments. From each int it derives
 * one byte in each of two rows, then walks the rows as a linked list to emit the output bytes. In
 * decode, any exception, such as input that is too short, is printed and the result is null.
 */
package com.tmall.wireless.common.security.processor;

import com.tmall.wireless.common.security.ITMDataProcessor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 对收到的数据实现packedInt -> byte的解码处理.
 * 
 */
public class PackedIntDataProcessor implements ITMDataProcessor {

	public PackedIntDataProcessor() {
	}

	@Override
	public byte[] encode(byte[] data) {
		return null;
	}

	@Override
	public byte[] decode(byte[] data) {
		byte[] out = null;
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bis);
			// Trailing bytes beyond a multiple of four are ignored; 18 bytes give 4 ints.
			int[] ori_data = new int[data.length / 4];// byte数组转整形数组
			for (int i = 0; i < ori_data.length; i++) {
				ori_data[i] = dis.readInt();
			}
			
			int count = ori_data[0];
			
			out = unpackBytes(ori_data);			

		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	private byte[] unpackBytes(int[] packed) {
		// The segment count is the high 16 bits of the inverted second header int; packed[1] =
		// 0xFFFD0000 inverts to 0x0002FFFF, giving 2 parts.
		int parts = (~packed[1]) >>> 16;
		// Integer division drops leftover ints; 11 ints with 2 parts give segments of 4, and the
		// last int is not read.
		int splitSize = (packed.length - 2) / parts;

		// 分成parts段切分
		List<int[]> spiltArrayList = new ArrayList<int[]>();
		for (int i = 0; i < parts; i++) {
			int[] partArray = new int[splitSize];
			System.arraycopy(packed, i * splitSize + 2, partArray, 0, partArray.length);
			spiltArrayList.add(partArray);
		}

		ByteArrayOutputStream output = new ByteArrayOutputStream();

		for (int[] splitArray : spiltArrayList) {
			byte[][] encodArray = new byte[2][splitArray.length];
			for (int i = 0; i < splitArray.length; i++) {
				// The first int of a segment gives the walk's start index in row 0, adjusted by
				// adding the inverted low byte.
				if (i == 0) {
					encodArray[0][i] = (byte) (splitArray[i] >>> 8);
					encodArray[1][i] = (byte) (splitArray[i] & 0xFF);
					encodArray[0][i] = (byte) (encodArray[0][i] + (~ (encodArray[1][i] & 0xFF)));
				} else {
					// Even positions store the two bytes in the opposite order from odd positions.
					if (i % 2 == 0) {
						encodArray[1][i] = (byte) (splitArray[i] >>> 8);
						encodArray[0][i] = (byte) (splitArray[i] & 0xFF);
					} else {
						encodArray[0][i] = (byte) (splitArray[i] >>> 8);
						encodArray[1][i] = (byte) (splitArray[i] & 0xFF);
					}

					// Each step is cast back to byte, so the arithmetic wraps modulo 256.
					encodArray[0][i] = (byte) (encodArray[0][i] - encodArray[1][i]);
					encodArray[1][i] = (byte) ~encodArray[1][i];
					encodArray[0][i] = (byte) (encodArray[0][i] + i - 1);
				}
			}

			// Row 0 holds output bytes and row 1 holds next indices, both read at index + 1; a
			// negative index ends the walk, which writes at most length - 1 bytes per segment.
			int index = encodArray[0][0];
			for (int j = 0; j < encodArray[0].length - 1; j++) {
				output.write(encodArray[0][index + 1]);
				index = encodArray[1][index + 1];
				if (index < 0)
					break;
			}
		}

		return output.toByteArray();

	}

}
