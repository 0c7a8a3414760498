// Stand-in for the Laiwang push protocol's (lws) byte helpers: big-endian numbers, a 16-bit checksum and block padding of
// the packets that no push connection sends here.
package com.selrovel.lws.protocol;

import java.nio.ByteBuffer;

class ByteUtils {
    private static final int BLOCK = 16;

    static byte[] longToBytes(long value, int length) {
        byte[] bytes = new byte[length];
        for (int i = length - 1; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    static long bytesToLong(byte[] bytes) {
        return readUnsignedInt(bytes, 0, bytes.length);
    }

    static short toShort(byte[] bytes, int offset, int length) {
        return (short) readUnsignedInt(bytes, offset, length);
    }

    static int readUnsignedShort(byte[] bytes, int offset, int length) {
        return (int) readUnsignedInt(bytes, offset, length) & 0xffff;
    }

    static long readUnsignedInt(byte[] bytes, int offset, int length) {
        long value = 0;
        for (int i = offset; i < offset + length; i++) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    static byte[] toBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    static int checksum(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            sum = (sum + (b & 0xff)) & 0xffff;
        }
        return sum;
    }

    /** Pads to whole blocks; each added byte holds the count added (1..16), as unpadding reads it. */
    static byte[] padding(byte[] data, int offset, int length) {
        int pad = BLOCK - length % BLOCK;
        byte[] padded = new byte[length + pad];
        System.arraycopy(data, offset, padded, 0, length);
        for (int i = length; i < padded.length; i++) {
            padded[i] = (byte) pad;
        }
        return padded;
    }

    static byte[] unpadding(byte[] data) {
        int pad = data.length == 0 ? 0 : data[data.length - 1] & 0xff;
        if (pad < 1 || pad > BLOCK || pad > data.length) {
            throw new IllegalArgumentException("bad padding");
        }
        byte[] plain = new byte[data.length - pad];
        System.arraycopy(data, 0, plain, 0, plain.length);
        return plain;
    }
}
