// Stand-in for the UGC framework's component registration (com.taobao.ugc.framework.a); the UGC engine it registers into (com.taobao.android.ugc) is not in the tree.
package com.taobao.ugc.framework;

public class a {

    public static void register() {
    }
}
