// Stand-in for the self-update SDK's adapter com.taobao.update.adapter.a_2: runs its work at once on the calling thread.
package com.taobao.update.adapter;

public class a_2 {

    public void executeThread(Runnable runnable) {
        runnable.run();
    }
}
