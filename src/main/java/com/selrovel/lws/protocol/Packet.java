/*
 * Base for protocol messages: an Attributes set plus a version and an optional CryptoContext.
 * Subclasses are mapped to wire type codes by exact class, and dump/load move attributes to and
 * from bytes with no padding or encryption at this level. Sequence and checksum are kept in fields
 * and mirrored in the SEQ_CHECKSUM attribute. setSeqChecksum writes the attribute, encrypted when
 * a cipher is set, and the getters decode it again on every call, so the attribute's value wins
 * over the fields whenever it is present.
 */
package com.selrovel.lws.protocol;

import com.taobao.verify.Verifier;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public abstract class Packet {

    protected int sequence = 0;

    protected int checkSum = 0;

    public final Attributes attributes = new Attributes();

    public int version;

    protected CryptoContext cipher = null;

    public Packet(int version) {
        this(null,version);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public Packet(CryptoContext cipher , int version){
        this.cipher = cipher;
        this.version = version;
    }

    /**
     * Compares exact classes, so a further subclass of any of these four throws instead of
     * inheriting the code.
     */
    public int type(){
        Class<?> clazz = getClass();
        if (clazz == HelloResponse.class){
            return Type.RESP;
        } else if (clazz == HelloRequest.class){
            return Type.REQ;
        } else if (clazz == HeartbeatPacket.class) {
            return Type.CONTROL;
        } else if (clazz == DataPacket.class){
            return Type.DATA;
        } else {
            throw new RuntimeException("Unregistered packet type: " + clazz);
        }
    }

    /**
     * Parses every attribute in the buffer, with no count limit.
     */
    public void load(byte[] buf) {
        loadWithAtts(buf, Integer.MAX_VALUE);
    }

    public void loadWithAtts(byte[] buf, int atts) {
        attributes.load(buf, atts);
    }

    /**
     * Re-reads SEQ_CHECKSUM on each call; when it is absent, the last set value (initially 0) is
     * returned.
     */
    public int getSequence() {
        loadSeqChecksum();
        return sequence;
    }

    public int getCheckSum() {
        loadSeqChecksum();
        return checkSum;
    }

    /**
     * Changes only the field; if SEQ_CHECKSUM exists, getSequence still reports the attribute's
     * value.
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setCheckSum(int checkSum) {
        this.checkSum = checkSum;
    }

    private void loadSeqChecksum() {
        byte[] seqChecksum = attributes.getByteArray(Attributes.Name.SEQ_CHECKSUM);
        if (seqChecksum != null) {
            decodeSeqChecksum(seqChecksum);
        }
    }

    protected void decodeSeqChecksum(byte[] seqChecksum) {
        try {
            if (cipher != null) {
                readSeqChecksum(cipher.decryptData(seqChecksum));
            } else {
                readSeqChecksum(ByteUtils.unpadding(seqChecksum));
            }
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public void setSeqChecksum(int sequence, int checkSum) {
        this.sequence = sequence;
        this.checkSum = checkSum;
        try {
            if (cipher != null) {
                attributes.putByteArray(Attributes.Name.SEQ_CHECKSUM, cipher.encryptData(encodeSeqChecksum()));
            } else {
                attributes.putByteArray(Attributes.Name.SEQ_CHECKSUM, encodeSeqChecksum());
            }
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The size comes from lenOfAttributes, which subclasses widen to include their own content.
     */
    public byte[] dump() {
        ByteBuffer buffer = ByteBuffer.allocate(lenOfAttributes());
        attributes.dump(buffer);
        ((Buffer) buffer).flip();
        return ByteUtils.toBytes(buffer);
    }

    /**
     * Swapping the cipher changes how later getSequence and getCheckSum calls decode an already
     * stored SEQ_CHECKSUM.
     */
    public void setStreamCipher(CryptoContext cipher){
        this.cipher = cipher;
    }

    public int lenOfAttributes() {
        return attributes.length();
    }

    public int countOfAttributes(){
        return attributes.attsCounter();
    }

    /**
     * Two big-endian shorts, sequence then checksum, each cut to 16 bits, so a sequence of 70000
     * is written as 4464.
     */
    protected byte[] encodeSeqChecksum() {
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.putShort((short) sequence);
        buf.putShort((short) checkSum);
        ((Buffer) buf).flip();
        return ByteUtils.toBytes(buf);
    }

    /**
     * Reads both values back as unsigned, in the range 0–65535.
     */
    protected void readSeqChecksum(byte[] bytes) {
        sequence = ByteUtils.readUnsignedShort(bytes, 0 , 2);
        checkSum = ByteUtils.readUnsignedShort(bytes, 2 , 2);
    }

    public interface Type {
        public static final int RESP = 0;
        public static final int REQ = 1;
        public static final int CONTROL = 2;
        public static final int DATA = 3;
        public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
    }
}
