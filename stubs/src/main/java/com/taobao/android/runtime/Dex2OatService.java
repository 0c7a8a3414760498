// Stand-in for the dex runtime's background dex2oat service (com.taobao.android.runtime, not in the tree): native,
// never run here; only its switch is kept.
package com.taobao.android.runtime;

public class Dex2OatService {
    public static boolean enabled = true;
}
