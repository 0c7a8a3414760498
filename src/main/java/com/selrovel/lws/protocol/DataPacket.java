/*
 * Packet carrying an application payload after its attributes, with the whole body encrypted by
 * the cipher or padded when there is none. dump() stamps the payload checksum and sequence into
 * SEQ_CHECKSUM before serialising, and loadWithAtts() reverses this, taking everything after the
 * parsed attributes as payload. Unlike the base class, sequence and checksum are read from fields,
 * and the SEQ_CHECKSUM bytes sit unencrypted inside the body.
 */
package com.selrovel.lws.protocol;

import com.taobao.verify.Verifier;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public class DataPacket extends Packet {

    byte[] payload;

    public DataPacket(int version) {
        super(version);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        payload = new byte[0];
    }

    public DataPacket(CryptoContext cipher, int version) {
        super(cipher , version);
        payload = new byte[0];
    }

    public byte[] body(){
        return payload;
    }

    public void body(byte[] body){
        this.payload = body;
    }

    @Override
    public int lenOfAttributes() {
        return payload.length + attributes.length();
    }

    /**
     * With a count of 0 no attributes are parsed, so the entire decrypted body becomes payload and
     * sequence and checksum stay unset.
     */
    @Override
    public void load(byte[] buf) {
        loadWithAtts(buf, 0);
    }

    @Override
    public void loadWithAtts(byte[] buf, int atts) {
        //decrypt
        byte[] unpaddingBuff;
        if (cipher != null) {
            try{
                unpaddingBuff = cipher.decryptData(buf);
            }catch (GeneralSecurityException e){
                throw new RuntimeException(e);
            }
        } else {
            unpaddingBuff = ByteUtils.unpadding(buf);
        }

        attributes.load(unpaddingBuff, atts);

        byte[] seqChecksum = attributes.getByteArray(Attributes.Name.SEQ_CHECKSUM);
        if (seqChecksum != null){
            readSeqChecksum(seqChecksum);
        }

        int attLen = attributes.length();
        // Payload is whatever follows the attributes: a 20-byte body holding only a 4-byte
        // SEQ_CHECKSUM gives attLen 6 and 14 payload bytes.
        int segLen = unpaddingBuff.length - attributes.length();
        payload = new byte[segLen];
        System.arraycopy(unpaddingBuff, attLen, payload, 0, segLen);
    }

    @Override
    public byte[] dump() {
        if(version > 0){
            // Must come before the attribute write because encodeSeqChecksum reads checkSum; the
            // buffer is sized afterwards, so its size includes this attribute.
            setCheckSum(ByteUtils.checksum(payload));
            attributes.putByteArray(Attributes.Name.SEQ_CHECKSUM, encodeSeqChecksum());
        }
        //header
        ByteBuffer buffer = ByteBuffer.allocate(lenOfAttributes());
        attributes.dump(buffer);
        buffer.put(payload);
        ((Buffer) buffer).flip();

        byte[] encoded = ByteUtils.toBytes(buffer);

        byte[] data;
        if (cipher != null) {
            try {
                data = cipher.encryptData(encoded);
            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            }
        } else {
            data = ByteUtils.padding(encoded, 0, encoded.length);
        }

        return data;
    }


    @Override
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public void setCheckSum(int checkSum) {
        this.checkSum = checkSum;
    }

    @Override
    protected void decodeSeqChecksum(byte[] seqChecksum) {
        readSeqChecksum(seqChecksum);
    }

    @Override
    public void setSeqChecksum(int sequence, int checkSum) {
        this.sequence = sequence;
        this.checkSum = checkSum;
    }

    @Override
    public int getCheckSum() {
        return checkSum;
    }

    /**
     * Returns the field set by loading or setSequence, rather than decoding the attribute on each
     * call as Packet does.
     */
    @Override
    public int getSequence() {
        return sequence;
    }
}
