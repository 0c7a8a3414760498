// Stand-in for the sign-in SDK's com.ali.user.mobile.rpc.RSAKey: the gateway's public key, which only the gateway
// hands out; there is none here.
package com.ali.user.mobile.rpc;

public class RSAKey {

    public static String getRsaPubkey() {
        return null;
    }
}
