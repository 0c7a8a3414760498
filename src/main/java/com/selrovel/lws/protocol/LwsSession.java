/*
 * Serializable session record holding an id, an AES key, the peer's version and an expiry period
 * in minutes that touchExpire turns into a deadline.
 */
package com.selrovel.lws.protocol;

import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public class LwsSession implements Serializable{

    private byte[] id;

    private byte[] aesKey;

    private int version;

    private int expire = 120;

    /**
     * Zero until touchExpire() runs, and isExpire() treats zero as never expiring.
     */
    private long expireAt = 0;

    public LwsSession(byte[] sessionId, byte[] aesKey, int expire ,int remoteVersion) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.id = sessionId;
        this.aesKey = aesKey;
        this.expire = expire;
        this.version = remoteVersion;
    }

    public byte[] getId() {
        return id;
    }

    public byte[] getAesKey() {
        return aesKey;
    }

    public int getExpire() {
        return expire;
    }

    public int getVersion() {
        return version;
    }

    public void touchExpire(){
        // Moves the deadline forward from now; an expire of 120 adds 7,200,000 ms.
        expireAt = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(expire);
    }

    public boolean isExpire(){
        long now = System.currentTimeMillis();
        if (expireAt > 0 && now > expireAt){
            return true;
        }
        return false;
    }
}
