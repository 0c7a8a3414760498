package com.taobao.ju.android.live.gift.viewmodel;

/**
 * What a gift cell keeps for the user: free units left (up to 6, regrowing), whether the cell can
 * be chosen, and how many were sent.
 */
public class CustomGiftInfoModel {
    public int mCurrentFreeGiftCount = 6;
    public boolean selectable = true;
    public int totalSendCount;
    private OnModelChange listener;

    public interface OnModelChange {
        void onReduce(int oldCount);
    }

    public void setOnModelChangeListener(OnModelChange listener) {
        this.listener = listener;
    }

    public boolean isEnough() {
        return mCurrentFreeGiftCount > 0;
    }

    /**
     * One free unit was sent.
     */
    public void reduce() {
        if (mCurrentFreeGiftCount > 0) {
            mCurrentFreeGiftCount--;
        }
        if (listener != null) {
            listener.onReduce(mCurrentFreeGiftCount);
        }
    }
}
