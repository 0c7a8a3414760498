// Stand-in for the push SDK's cipher helper (org.android.agoo.common.EncryptUtil, not in any part): AES of the text
// under a key made from the password (its SHA-256's first 16 bytes), in Base64 with the given flags; a text that
// does not decrypt gives null.
package org.android.agoo.common;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

    public static String aesEncrypt(String password, String text, int flags) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, password).doFinal(text.getBytes("UTF-8")), flags);
        } catch (Exception e) {
            return null;
        }
    }

    public static String aesDecrypt(String password, String text, int flags) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.decode(text, flags)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String password) throws Exception {
        byte[] key = new byte[16];
        System.arraycopy(MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8")), 0, key, 0, 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
