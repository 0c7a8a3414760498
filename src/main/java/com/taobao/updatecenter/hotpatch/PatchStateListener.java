/*
 * Reports a patch's outcome: success, or an error with type and message.
 */
package com.taobao.updatecenter.hotpatch;

public interface PatchStateListener {
    public void onSuccess();
    public void onError(int type,String msg);
}
