package com.taobao.sdk.seckill;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * Updates the answer view by message number on its looper. 1 shows msg.obj as a toast, 2 hides and
 * 3 shows the progress indicator, 4 clears buyLock and reports LOGIN to the outer handler, and 5
 * reveals the resubmit button.
 */
class UiMessageHandler extends Handler{
    final DetailSecKillAnswerView view;
    UiMessageHandler(DetailSecKillAnswerView view, Looper looper){
        super(looper);
        this.view = view;
    }
    @Override
    public void dispatchMessage(Message msg) {
        // The normal dispatch runs first, so any message callback or handleMessage override acts
        // before these view updates.
        super.dispatchMessage(msg);
        switch (msg.what){
            case 1:
                view.hideProgress();
                if(view.theToast==null){
                    // One toast is created on first use and reused, with only its text replaced
                    // each time. Clearing once afterwards lets BuyResultHandler show its resubmit
                    // toast again.
                    view.theToast = Toast.makeText(view.getContext(), "", 3000);
                }
                view.theToast.setText(String.valueOf(msg.obj));
                view.theToast.show();
                view.once = false;
                break;
            case 2:
                view.hideProgress();
                break;
            case 3:
                view.showProgress();
                break;
            case 4:
                view.buyLock = false;
                if(view.mSeckillMessageHandler!=null){
                    view.mSeckillMessageHandler.handleMessage(SeckillManager.LOGIN);
                }
                break;
            case 5:
                view.submitAnswer.setVisibility(View.VISIBLE);
                view.submitAnswer.setOnClickListener(new ResubmitClickListener(this));
                break;
            default:
                break;
        }
    }
}
