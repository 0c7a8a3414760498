/*
 * Binds a verification code input: an optional title, an input field whose hint and text come from
 * a VerificationCodeComponent, and an optional send button that counts down after use. Every edit
 * in the field is written back into the component through a TextWatcher. A VerificationCodeTimer
 * drives the countdown, updating btnSend each second and calling finishCountDown at the end. The
 * holder cancels any running timer on each bind and when its view is detached from the window.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.VerificationCodeComponent;

@ScanEvent
public class VerificationCodeHolder extends PurchaseViewHolder implements View.OnAttachStateChangeListener {
    protected EditText etInput;
    protected TextView tvTitle;
    @BindEvent(1023)
    public Button btnSend;
    protected CountDownTimer countDownTimer;

    /**
     * Copies each edit into the component's input text; the null check covers edits made before
     * any component is bound.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            VerificationCodeComponent verificationCodeComponent = (VerificationCodeComponent) component;
            if (verificationCodeComponent != null) {
                verificationCodeComponent.setInputText(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public VerificationCodeHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_verification_code, null);

        // Registers the holder so that detaching the view can stop the countdown.
        view.addOnAttachStateChangeListener(this);

        etInput = (EditText) view.findViewById(R.id.et_input);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        btnSend = (Button) view.findViewById(R.id.btn_send);
        return view;
    }

    @Override
    protected void bindData() {
        VerificationCodeComponent verificationCodeComponent = (VerificationCodeComponent) component;
        // The watcher is removed while the stored value is put into the field, so that setText
        // does not echo it back through setInputText. It is added again at the end of bindData.
        etInput.removeTextChangedListener(textWatcher);

        String title = verificationCodeComponent.getTitle();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        String hintText = verificationCodeComponent.getPlaceholder();
        if (hintText == null || hintText.isEmpty()) {
            etInput.setHint("");
        } else {
            etInput.setHint(hintText);
        }

        String inputText = verificationCodeComponent.getValue();
        if (inputText == null || inputText.isEmpty()) {
            etInput.setText("");
        } else {
            etInput.setText(inputText);
        }

        // Cancelling first keeps a reused holder from running two timers against the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (!TextUtils.isEmpty(verificationCodeComponent.getBtnTitle())) {
            btnSend.setVisibility(View.VISIBLE);
            // A click count above zero makes the button show the remaining seconds. For example,
            // with 45 seconds remaining the button is disabled, shows "45" and starts a 45000 ms
            // timer that ticks every 1000 ms. With no seconds remaining, the button is reset at
            // once.
            if (verificationCodeComponent.getBtnClickCount() > 0) {
                // 判断是否开始了计时
                if (!verificationCodeComponent.isBeginCountDown()) {
                    verificationCodeComponent.beginCountDown();
                }
                if (verificationCodeComponent.getRemainBtnCountDownSecond() > 0) {
                    btnSend.setEnabled(false);
                    btnSend.setText(String.valueOf(verificationCodeComponent.getRemainBtnCountDownSecond()));
                    countDownTimer = new VerificationCodeTimer(this , verificationCodeComponent.getRemainBtnCountDownSecond() * 1000, 1000);
                    countDownTimer.start();
                } else {
                    finishCountDown();
                }
            } else {
                btnSend.setEnabled(true);
                btnSend.setText(verificationCodeComponent.getBtnTitle());
            }
        } else {
            btnSend.setVisibility(View.GONE);
        }

        etInput.addTextChangedListener(textWatcher);
    }

    /**
     * Called by the timer's onFinish and by bindData when no seconds remain. It shows
     * getBtnCountDownTitle rather than getBtnTitle.
     */
    public void finishCountDown() {
        VerificationCodeComponent verificationCodeComponent = (VerificationCodeComponent) component;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        btnSend.setEnabled(true);
        btnSend.setText(verificationCodeComponent.getBtnCountDownTitle());
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Nothing restarts the timer on reattach; the countdown resumes only on the next bindData.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
