/*
 * Holds a public key and token pair; toString prints both values.
 */
package com.taobao.jusdk.model;

public class AppToken {

    public String pubKey;
    public String token;

    @Override
    public String toString() {
        return "AppToken [pubKey=" + pubKey + ", token=" + token + "]";
    }
}
