// Stand-in for the push channel's anti-brush check (com.taobao.accs.antibrush.AntiBrush): no push channel runs, so
// no picture comes and no answer is confirmed.
package com.taobao.accs.antibrush;

import android.content.Context;

public class AntiBrush {

    public static byte[] parseCheckCodeImageData(Context context, String imageUrl) {
        return null;
    }

    public static boolean parseCheckCodeValidateResult(Context context, String checkCode, CheckCodeDO checkCodeDO) {
        return false;
    }

    public static void onResult(Context context, boolean passed) {
    }
}
