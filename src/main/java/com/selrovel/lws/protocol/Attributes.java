/*
 * Stores attribute values in an array indexed by Name ordinal, each slot holding a list of byte
 * arrays, and converts them to and from a wire form where every value is preceded by a 2-byte
 * header packing a 4-bit name and a 12-bit length. Put methods encode ints and shorts into
 * fixed-width byte arrays and replace the slot, except that VIA appends to an existing list; get
 * methods read index 0 by default. length() gives the size the ByteBuffer passed to dump() needs,
 * and load() parses the same layout back, appending repeated names to one list.
 */
package com.selrovel.lws.protocol;

import com.taobao.verify.Verifier;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * attributes container, read and write
 */
public class Attributes{

    /**
     * One slot per Name ordinal, null until a value is put or loaded; the ordinal is the wire id,
     * so reordering or inserting Name constants changes the encoding.
     */
    final List[] entries;

    public Attributes(){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        entries = new ArrayList[Name.values().length];
    }

    /**
     * Encodes the value into 4 bytes; only VIA accumulates across calls, and any other name keeps
     * just the latest value.
     */
    public void putUnsignedInt(Name name , long value){
        if(Name.VIA.equals(name) && entries[name.ordinal()] != null){
            ((List<byte[]>)entries[name.ordinal()]).add(ByteUtils.longToBytes(value,4));
        }else{
            List<byte[]> ents = new ArrayList<byte[]>();
            ents.add(ByteUtils.longToBytes(value,4));
            entries[name.ordinal()] = ents;
        }
    }

    public long getUnsignedInt(Name name){
        return getUnsignedInt(name , 0);
    }

    /**
     * Returns -1 when the name has no value; an idx past the list size throws from List.get.
     */
    public long getUnsignedInt(Name name , int idx){
        List<byte[]> ents = entries[name.ordinal()];
        if(ents == null || ents.size() == 0){
            return -1;
        }
        return ByteUtils.bytesToLong(ents.get(idx));
    }

    public void putUnsignedShort(Name name , int value){
        if(Name.VIA.equals(name) && entries[name.ordinal()] != null){
            ((List<byte[]>)entries[name.ordinal()]).add(ByteUtils.longToBytes(value,2));
        }else {
            List<byte[]> ents = new ArrayList<byte[]>();
            ents.add(ByteUtils.longToBytes(value, 2));
            entries[name.ordinal()] = ents;
        }
    }

    public int getUnSignedShort(Name name){
        return getUnSignedShort(name , 0);
    }

    public int getUnSignedShort(Name name , int idx){
        List<byte[]> ents = entries[name.ordinal()];
        if(ents == null || ents.size() == 0){
            return -1;
        }
        return (int)ByteUtils.bytesToLong(ents.get(idx));
    }

    public String getString(Name name){
        return getString(name, 0);
    }

    public String getString(Name name , int idx){
        byte[] value = getByteArray(name , idx);
        // Decodes with the platform default charset, the same one putString's getBytes() uses.
        return value == null ? null : new String(value);
    }

    public void putString(Name name , String value){
        putByteArray(name , value.getBytes());
    }

    public byte[] getByteArray(Name name){
        return getByteArray(name , 0);
    }

    public byte[] getByteArray(Name name , int idx){
        List<byte[]> ents = entries[name.ordinal()];
        if(ents == null || ents.size() == 0){
            return null;
        }
        return ents.get(idx);
    }

    /**
     * Always replaces the slot, even for VIA, so earlier values are dropped.
     */
    public void putByteArray(Name name , byte[] body){
        List<byte[]> ents = new ArrayList<byte[]>();
        ents.add(body);
        entries[name.ordinal()] = ents;
    }


    /**
     * Sums the wire size as 2 header bytes per value plus its length; one 4-byte int and one
     * 2-byte short give (2+4)+(2+2)=10.
     */
    public int length(){
        int length = 0;
        for(List<byte[]> values : entries){
            if(values == null){
                continue;
            }

            for(byte[] value : values){
                length += AttributeHeader.SIZE + value.length;
            }
        }

        return length;
    }

    public int attsCounter(){
        int counter = 0;
        for(List<byte[]> values : entries){
            if(values == null){
                continue;
            }
            counter += values.size();
        }
        return counter;
    }

    public boolean containsAttribute(Name attribute) {
        return entries[attribute.ordinal()] != null && entries[attribute.ordinal()].size() > 0;
    }

    public void load(byte[] values){
        load(values, Integer.MAX_VALUE);
    }

    /**
     * Parses at most num consecutive header/value pairs starting at offset 0; an array shorter
     * than 2 bytes throws from the first copy.
     */
    public void load(byte[] values , int num){
        int offset = 0;
        for(int i = 0 ; i < num ; ++i){
            AttributeHeader header = new AttributeHeader();
            byte[] buffer = new byte[AttributeHeader.SIZE];
            System.arraycopy(values , offset , buffer, 0, AttributeHeader.SIZE);
            header.decode(buffer);

            // Stops without storing when the declared length runs past the array: 10 bytes with a
            // header at offset 5 declaring 4 bytes would need 11.
            if(values.length  < header.length + offset + AttributeHeader.SIZE){
                //lack of att , or mal-formated att
                break;
            }

            byte[] value = new byte[header.length];
            System.arraycopy(values, offset + AttributeHeader.SIZE , value , 0 , header.length);

            // Names 14 and 15 fit the 4-bit field but have no Name constant, so their bytes are
            // stepped over and dropped.
            if(header.name >= entries.length){
                //unknown att , skip it
            }else if(entries[header.name] == null){
                List<byte[]> ents = new ArrayList<byte[]>();
                ents.add(value);
                entries[header.name] = ents;
            }else{
                entries[header.name].add(value);
            }

            offset += AttributeHeader.SIZE + header.length;

            // Ends once two or fewer bytes remain, so trailing bytes too short to hold a header
            // and a value are left unread.
            if((values.length - offset) <= AttributeHeader.SIZE){
                //lack of att header , maybe padding
                break;
            }
        }
    }

    /**
     * Writes values in ordinal order, not insertion order; the buffer needs length() bytes free or
     * ByteBuffer.put overflows.
     */
    public void dump(final ByteBuffer buffer){
        for(int i = 0 ; i < entries.length ; ++i){
            List<byte[]> ents = entries[i];
            if(ents == null){
                continue;
            }
            for(byte[] bs : ents) {
                buffer.put(new AttributeHeader(i, bs.length).encode());
                buffer.put(bs);
            }
        }
    }

    /**
     * Big-endian 16-bit word with the name in the top 4 bits and the length in the low 12, so the
     * name must be 0–15 and the length 0–4095 or it spills into the name bits.
     */
    static class AttributeHeader{

        public int name;

        public int length;

        public static final int SIZE = 2;

        public AttributeHeader(){
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        public AttributeHeader(int name , int length){
            this.name = name;
            this.length = length;
        }

        public void decode(byte[] buffer){
            if(buffer == null || buffer.length < 2){
                throw new IllegalArgumentException("header byte array mismatched");
            }

            short value = ByteUtils.toShort(buffer, 0, 2);
            // Masking after the short widens keeps the sign bits out: 0xB00A gives name 11 and
            // length 10.
            name = ((0xf000 & value) >> 12);
            length = (0x0fff & value);
        }

        public byte[] encode(){
            ByteBuffer buffer = ByteBuffer.allocate(2);
            short value = (short)((short)(name << 12) | length);
            buffer.putShort(value);

            return buffer.array();
        }
    }

    /**
     * Six bytes: a 2-byte chunk id followed by a 4-byte total message length, both decoded as
     * unsigned.
     */
    static class ChunkHeader{

        public int chunkId;

        public long totalLength;

        ChunkHeader(){
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        public void decode(byte[] bytes){
            chunkId = ByteUtils.readUnsignedShort(bytes, 0 , 2);
            totalLength = ByteUtils.readUnsignedInt(bytes , 2 , 4);
        }

        public byte[] encode(){
            ByteBuffer header = ByteBuffer.allocate(6);
            header.putShort((short)chunkId);
            // The cast keeps the low 32 bits and decode reads them back unsigned, so totals up to
            // 2^32-1 round-trip.
            header.putInt((int)totalLength);

            ((Buffer) header).flip();
            return ByteUtils.toBytes(header);
        }
    }

    /**
     * Ordinal order is the wire id, RESULT 0 through HEARTBEAT 13, used by both Attributes and
     * AttributeHeader.
     */
    public static enum Name{
        //===context
        RESULT, KEY, EXPIRE, SIGN,
        USER_AGENT, SESSION_ID, SNI, EXTRA,KEEPALIVE,REALIP,
        VIA,

        //===data
        CHUNK,SEQ_CHECKSUM,

        //===control
        HEARTBEAT;

        Name(){
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}
