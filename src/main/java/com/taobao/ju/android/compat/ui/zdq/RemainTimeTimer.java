/*
 * Counts down a remaining time and pushes it into the view. Each tick stores the clamped value and
 * refreshes only while it is positive, and finish forces zero with a final refresh.
 */
package com.taobao.ju.android.compat.ui.zdq;

import android.os.CountDownTimer;

class RemainTimeTimer extends CountDownTimer {
    final BoxZdqView view;

    RemainTimeTimer(BoxZdqView boxZdqView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = boxZdqView;
    }

    @Override
    public void onTick(long millisUntilFinished){
        view.mRemainTimeLong = Math.max(0, millisUntilFinished);
        if (view.mRemainTimeLong > 0) {
            view.setTime();
        }
    }

    @Override
    public void onFinish(){
        view.mRemainTimeLong = 0;
        view.setTime();
    }
}
