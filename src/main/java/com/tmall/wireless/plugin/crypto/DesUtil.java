/*
 * Decrypts bytes with DES in CBC mode with PKCS5 padding and decodes the result with the platform
 * default charset. Any failure, including a key shorter than eight bytes, is swallowed, and null
 * is returned.
 */
package com.tmall.wireless.plugin.crypto;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {

    public static String decrypt(byte[] key, byte[] content) {
        String result = null;
        try {
            SecureRandom sr = new SecureRandom();
            // DESKeySpec reads only the first eight bytes of key.
            DESKeySpec dks = new DESKeySpec(key);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
            byte[] plainContent = cipher.doFinal(content);
            result = new String(plainContent);
        } catch (Exception e) {

        }
        return result;
    }
}
