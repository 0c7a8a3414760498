/*
 * Mutable holder pairing a public key string with a token string.
 */
package com.taobao.ju.android.common.model;

public class AppToken {

    public String pubKey;
    public String token;

    @Override
    public String toString() {
        // Null fields appear as the text null through string concatenation.
        return "AppToken [pubKey=" + pubKey + ", token=" + token + "]";
    }

}
