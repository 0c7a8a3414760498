// Stand-in for the Alipay cashier's Base64 codec (com.alipay.android.app.encrypt, outside code that can't be had):
// android.util.Base64 without line wraps.
package com.alipay.android.app.encrypt;

public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }
}
