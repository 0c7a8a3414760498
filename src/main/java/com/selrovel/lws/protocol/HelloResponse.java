/*
 * Handshake reply built from attributes: a RESULT code, an EXPIRE value, a SIGN byte array and a
 * SESSION_ID. With a cipher, the signature is produced by signData and then encrypted, and the
 * session id is encrypted; without one, both are only padded. The getters undo the same step, so
 * the cipher present when reading has to match the one present when the values were put.
 */
package com.selrovel.lws.protocol;

import com.selrovel.lws.protocol.Attributes.Name;
import com.taobao.verify.Verifier;

import java.security.GeneralSecurityException;

public class HelloResponse extends Packet{

    public HelloResponse(int version){
        this(null,version);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public HelloResponse(CryptoContext cipher, int version) {
        super(cipher,version);
    }

    public void result(int ok) {
        attributes.putUnsignedShort(Name.RESULT,ok);
    }

    /**
     * Returns -1 when RESULT is absent, which matches no Code constant.
     */
    public int result() {
        return attributes.getUnSignedShort(Name.RESULT);
    }

    public void expire(int expire){
        attributes.putUnsignedShort(Name.EXPIRE,expire);
    }

    public int expire(){
        return attributes.getUnSignedShort(Name.EXPIRE);
    }

    /**
     * Signs first, then encrypts the signature; any failure, checked or not, is rethrown as
     * RuntimeException.
     */
    public void sign(byte[] sign){
        try{
            byte[] signedData = cipher != null ? cipher.signData(sign) : sign;
            if(cipher != null){
                attributes.putByteArray(Name.SIGN, cipher.encryptData(signedData));
            } else{
                attributes.putByteArray(Name.SIGN, ByteUtils.padding(signedData,0,signedData.length));
            }
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only decrypts or unpads; the signature is not checked here.
     */
    public byte[] sign(){
        try{
            byte[] signedData = attributes.getByteArray(Name.SIGN);
            return cipher != null ? cipher.decryptData(signedData) : ByteUtils.unpadding(signedData);
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void sessionId(byte[] sessionId){
        if(cipher != null){
            try {
                attributes.putByteArray(Name.SESSION_ID,cipher.encryptData(sessionId));
            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            }
        } else{
            attributes.putByteArray(Name.SESSION_ID,ByteUtils.padding(sessionId,0,sessionId.length));
        }
    }

    public byte[] sessionId(){
        try {
            byte[] sessionId = attributes.getByteArray(Name.SESSION_ID);
            // An absent or empty attribute yields null without touching the cipher.
            return sessionId == null || sessionId.length == 0 ? null : (cipher != null ? cipher.decryptData(sessionId) :  ByteUtils.unpadding(sessionId));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Values stored in RESULT: 200, 410 and 411.
     */
    public interface Code{

        public static final int OK = 200;

        public static final int EXPIRE = 410;

        public static final int Unauthorized = 411;

        public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
    }
}
