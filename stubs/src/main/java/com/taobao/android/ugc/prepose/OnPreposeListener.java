// Stand-in for the UGC engine's prepose callback (com.taobao.android.ugc, not in the tree): a prepose step tells its
// page whether it was done or cancelled.
package com.taobao.android.ugc.prepose;

public interface OnPreposeListener {
    void onPreposeComplete();

    void onPreposeCancel();
}
