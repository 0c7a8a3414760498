// Stand-in for the on-device inference kit's licence check (com.taobao.android.alinnkit.util, not in the tree): the
// licence server can't be had, so every net's code is refused.
package com.taobao.android.alinnkit.util;

import android.content.Context;

import com.taobao.android.alinnkit.net.AliNNKitBaseNet;

public class LicenseChecker {
    public static boolean authNetCode(Context context, AliNNKitBaseNet net, String code) {
        return false;
    }
}
