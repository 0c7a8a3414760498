/*
 * Decrypts data with an RSA public key, block by block, and joins the plaintext blocks into one
 * byte array.
 */
package com.uc.webview.export.cd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA分块解密（公钥解密）
 */
public final class RsaCipher {
    /**
     * 每次解密的分块大小（字节）
     */
    private static final int MAX_ENCRYPT_SIZE_RSA = 128;

    /**
     * RSA解密(用公钥解密)
     *
     * @param encryptedData 已加密数据
     * @param key           公钥
     * @return 原数据
     */
    public static byte[] rsaDecrypt(byte[] encryptedData, PublicKey key)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Every block uses PKCS#1 padding. The same Cipher serves each block because doFinal
        // returns it to its initialised state.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);

        // 按128字节分块解密
        int inputLen = encryptedData.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] dataToBeDecrypted = {};
        int offset = 0;
        int i = 0;

        // The input must be a run of 128-byte ciphertext blocks, the block size of a 1024-bit key.
        // Example: 300 bytes are decrypted as 0–127, 128–255 and 256–299. Empty input skips the
        // loop and returns an empty array.
        while (inputLen - offset > 0) {
            if (inputLen - offset > MAX_ENCRYPT_SIZE_RSA) {
                dataToBeDecrypted = cipher.doFinal(encryptedData, offset, MAX_ENCRYPT_SIZE_RSA);
            }
            else {
                dataToBeDecrypted = cipher.doFinal(encryptedData, offset,
                        inputLen - offset);
            }
            out.write(dataToBeDecrypted, 0, dataToBeDecrypted.length);
            i++;
            offset = i * MAX_ENCRYPT_SIZE_RSA;
        }

        byte[] result = out.toByteArray();
        out.close();

        return result;
    }
}
