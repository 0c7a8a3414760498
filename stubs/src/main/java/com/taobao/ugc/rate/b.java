// Stand-in for the rate module's component registration (com.taobao.ugc.rate.b); the UGC engine it registers into (com.taobao.android.ugc) is not in the tree.
package com.taobao.ugc.rate;

public class b {

    public static void register() {
    }
}
