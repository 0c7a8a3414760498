/*
 * Runnable whose run asks the HotPatchManager singleton for a new hot patch, passing a fixed name
 * and false.
 */
package com.taobao.updatecenter.hotpatch;

class HotPatchQueryTask implements Runnable{
    final HotpatchReceiver receiver;
    HotPatchQueryTask(HotpatchReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void run() {
        HotPatchManager.getInstance().queryNewHotPatch("android_taobao_hotpatch",false);
    }
}
