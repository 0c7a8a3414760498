package com.selrovel.lws.protocol;

import com.taobao.verify.Verifier;

import java.nio.ByteBuffer;

/**
 * Packet header:
 *
 * <pre>
 *  +---------------+------------------+
 *  |  TYPE(4bit)   |    LEN(12bit)    |
 *  +---------------+------------------+
 *  | VERSION(2bit) |  ATTCOUNT(6bit)  |
 *  +---------------+------------------+
 * </pre>
 *
 * The second half is only written when VERSION is greater than 0.
 *
 * VERSION:
 *   0 normal packet content
 *   1 stand for lws v2 protocol
 * TYPE:
 *   0 for response packet type  see more {@link Packet.Type#RESP}
 *   1 for request packet type   see more {@link Packet.Type#REQ}
 *   2 for control packet type   see more {@link Packet.Type#CONTROL}
 *   3 for data packet type      see more {@link Packet.Type#DATA}
 * LEN:
 *   packet length max to 4095 = 4K
 */
public class PacketHeader {

    public static final int SIZE = 4;

    public int version;

    public int type;

    public int length;

    public int attsCount;

    public PacketHeader(int ver, int t, int len, int atts) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        version = ver;
        type = t;
        length = len;
        attsCount = atts;
    }

    public byte[] dump() {
        ByteBuffer buff = ByteBuffer.allocate(PacketHeader.SIZE);
        short ln = (short) ((short)(type << 12) | length);
        buff.putShort(ln);
        if (version > 0) {
            short tv = (short) ((short)(version << 14) | (short)(attsCount << 8));
            buff.putShort(tv);
        }
        return buff.array();
    }

    public static PacketHeader load(byte[] header) {
        if(header == null ||  header.length < PacketHeader.SIZE){
            throw new IllegalArgumentException("header byte array mismatched");
        }
        short buff = ByteUtils.toShort(header, 0, 2);
        short tv = ByteUtils.toShort(header, 2, 2);
        int data = (((0xf000 & buff) >> 12));
        int len = (0x0fff) & buff;
        int attsCount = ((tv >> 8) & 0x3f);
        return new PacketHeader(tv >> 14, data, len, attsCount);
    }
}
