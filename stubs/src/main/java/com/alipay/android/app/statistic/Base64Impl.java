// Stand-in for the Alipay cashier's Base64 helper (outside code that can't be had): android.util.Base64 without wraps.
package com.alipay.android.app.statistic;

import android.util.Base64;

public class Base64Impl {

    public static String encode(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
