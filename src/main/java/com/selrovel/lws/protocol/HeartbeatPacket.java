/*
 * Control packet whose HEARTBEAT attribute marks it as a ping (0) or a pong (1), optionally
 * carrying an EXTRA byte array that is encrypted on its own when a cipher is set.
 */
package com.selrovel.lws.protocol;

import com.selrovel.lws.protocol.Attributes.Name;
import com.taobao.verify.Verifier;

import java.security.GeneralSecurityException;

public class HeartbeatPacket extends Packet{

    public HeartbeatPacket(int version) {
        super(version);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public HeartbeatPacket(CryptoContext cipher, int version) {
        super(cipher,version);
    }

    public void ping() {
        // Replaces any earlier HEARTBEAT value, so the last of ping() or pong() wins.
        attributes.putUnsignedShort(Name.HEARTBEAT,0);
    }

    public void pong() {
        attributes.putUnsignedShort(Name.HEARTBEAT,1);
    }

    /**
     * A packet with no HEARTBEAT attribute reads -1 and is neither ping nor pong.
     */
    public boolean isPing() {
        return attributes.getUnSignedShort(Name.HEARTBEAT) == 0;
    }

    public boolean isPong() {
        return attributes.getUnSignedShort(Name.HEARTBEAT) == 1;
    }

    /**
     * Null input leaves EXTRA unset; cipher failures surface as RuntimeException.
     */
    public void putExtraData(byte[] extra){
        if(extra != null){
            if(cipher != null){
                try {
                    attributes.putByteArray(Name.EXTRA,cipher.encryptData(extra));
                } catch (GeneralSecurityException e) {
                    throw new RuntimeException(e);
                }
            }else{
                attributes.putByteArray(Name.EXTRA,extra);
            }
        }
    }

    public byte[] getExtraData(){
        byte[] extra = attributes.getByteArray(Name.EXTRA);
        if(cipher != null && extra != null){
            try {
                return cipher.decryptData(extra);
            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            }
        }
        return extra;
    }
}
