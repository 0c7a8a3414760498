/*
 * Shows the current loading tip, advances the index with wraparound and reschedules itself after
 * tipInterval; with three tips, the index runs 0, 1, 2, 0. The tips array must not be empty.
 */
package com.taobao.ma.face38;

class TipRotateTask implements Runnable {
    final FacedetectFragment fragment;

    TipRotateTask(FacedetectFragment facedetectFragment) {
        fragment = facedetectFragment;
    }

    @Override
    public void run() {
        fragment.mLoadingTip.setText(fragment.mTab.tips[fragment.mTipIndex]);
        fragment.mTipIndex++;
        if (fragment.mTipIndex >= fragment.mTab.tips.length) {
            fragment.mTipIndex = 0;
        }
        fragment.scheduleTip(fragment.mTab.tipInterval);
    }
}
