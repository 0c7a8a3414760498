// Stand-in for the Laiwang push protocol's (lws) session cipher: what a packet asks of it. No push connection is made
// here, so nothing makes one and packets go padded, unencrypted.
package com.selrovel.lws.protocol;

import java.security.GeneralSecurityException;

public interface CryptoContext {
    byte[] encryptData(byte[] data) throws GeneralSecurityException;

    byte[] decryptData(byte[] data) throws GeneralSecurityException;

    byte[] signData(byte[] data) throws GeneralSecurityException;
}
