// Stand-in for the UGC adapter setup (com.taobao.tbugc.a.a); the UGC engine that takes the adapters (com.taobao.android.ugc) is not in the tree.
package com.taobao.tbugc.a;

public class a {

    public static void init() {
    }
}
