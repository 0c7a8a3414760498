package com.taobao.ju.android.live.gift.viewmodel;

/**
 * A gift on show: who sent it, the combo count, and the seconds it stays.
 */
public class GiftShowingModel {
    private static final int SHOW_SECONDS = 3;

    public long msgId;
    public long senderId;
    public String nick;
    public String headUrl;
    public int combo;
    public String taskId;
    public GiftViewModel gift;
    private int countDownSec = SHOW_SECONDS;

    public int getCurrentSec() {
        return countDownSec;
    }

    public void setCountDownSec(int seconds) {
        countDownSec = seconds;
    }

    public void countDownReduce() {
        countDownSec--;
    }
}
