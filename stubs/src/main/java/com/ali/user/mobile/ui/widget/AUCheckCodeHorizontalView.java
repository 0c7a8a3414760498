// Stand-in for the sign-in SDK's SMS check-code row com.ali.user.mobile.ui.widget.AUCheckCodeHorizontalView: the code's
// input box and a send button; a send asks the screen's OnSendCallback, and once sent the button waits 60 seconds,
// counting down, before it sends again; a failed send frees it at once.
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class AUCheckCodeHorizontalView extends LinearLayout implements SendResultCallback {

    private final AUInputBox mInputBox;
    private final Button mSendButton;
    private OnSendCallback mOnSendCallback;
    private CountDownTimer mTimer;

    public AUCheckCodeHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInputBox = new AUInputBox(context, null);
        mSendButton = new Button(context);
        mSendButton.setText("获取验证码");
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });
        addView(mInputBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mSendButton);
    }

    public AUInputBox getInputBox() {
        return mInputBox;
    }

    public void setOnSendCallback(OnSendCallback onSendCallback) {
        mOnSendCallback = onSendCallback;
    }

    public void sendSms() {
        if (mOnSendCallback != null) {
            mSendButton.setEnabled(false);
            mOnSendCallback.onSend(this);
        }
    }

    @Override
    public void onSuccess() {
        stopTimer();
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSendButton.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                onFail();
            }
        }.start();
    }

    @Override
    public void onFail() {
        stopTimer();
        mSendButton.setText("重新发送");
        mSendButton.setEnabled(true);
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
