/*
 * Decrypts Base64 RSA-encrypted configuration with a Base64 public key supplied through
 * KeyProvider. It then hands the decrypted text to the parser and calls finish. Any failure leaves
 * the parser untouched.
 */
package com.uc.webview.export.cd;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA加密配置数据任务
 */
public class RsaConfigTask extends CDBaseTask {

    private static final boolean DEBUG_LOG = CDController.enablePrintLog();
    private static final String TAG = RsaConfigTask.class.getSimpleName();

    private KeyProvider keyProvider;

    public RsaConfigTask(KeyProvider keyProvider) {
        this.keyProvider = keyProvider;
    }

    public RsaConfigTask(String data, KeyProvider keyProvider) {
        super(data);
        this.keyProvider = keyProvider;
    }

    @Override
    final public void process() {
        if (CDController.enablePrintLog()) {
            String message = "data: " + data
                    + " parser: " + parser
                    + " mRSAReceiver: " + keyProvider;
        }
        // The task does nothing unless parser, data, the provider and its key are all present;
        // getPublic is called once here and again for decoding.
        if (parser != null && data != null
                && keyProvider != null && keyProvider.getPublic() != null) {
            try {
                byte[] encryptByte = Base64.decode(data, Base64.DEFAULT);
                byte[] decode = Base64.decode(keyProvider.getPublic(), Base64.DEFAULT);

                // The key bytes must be an X.509 SubjectPublicKeyInfo encoding, the form that the
                // "RSA" KeyFactory accepts here.
                X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(decode);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);

                // RsaCipher decrypts in 128-byte blocks; the plaintext becomes a string in the
                // platform default charset.
                byte[] decryptByte = RsaCipher.rsaDecrypt(encryptByte, publicKey);
                String str = new String(decryptByte);
                if (CDController.enablePrintLog()) {
                    String message = "Encrypt JSON data:\n" + str;
                }
                parser.parse(str);
                parser.finish();
            } catch (Exception e) {
                if (CDController.enablePrintLog()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Supplies the Base64 text of the public key; returning null makes process skip the data.
     */
    public interface KeyProvider {
        String getPublic();
    }
}
