/*
 * Binds a verification-code row: a title, an EditText for the code and a send button with a
 * countdown. bindData detaches the text watcher while it writes the hint and value, and cancels
 * any running timer. When the component has a button title, bindData either shows that title or
 * starts a ButtonCountDownTimer from the component's remaining seconds. finishCountDown re-enables
 * the button with its countdown title. Detaching the view from the window cancels the timer.
 * makeView must run before bindData, since all child views are looked up there.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.os.CountDownTimer;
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
public final class VerificationCodeHolder extends PurchaseViewHolder implements View.OnAttachStateChangeListener {
    protected EditText inputView;
    protected TextView titleView;
    private TextWatcher textWatcher;
    @BindEvent(1023)
    public Button btnSend;
    protected CountDownTimer countDownTimer;


    public VerificationCodeHolder(Context context) {
        super(context);
        // One watcher instance per holder, so bindData can remove and re-add the same object.
        this.textWatcher = new ComponentTextWatcher(this);
    }

    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_verification_code, null);
        view.addOnAttachStateChangeListener(this);
        inputView = (EditText) view.findViewById(R.id.et_input);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        btnSend = (Button) view.findViewById(R.id.btn_send);
        return view;
    }

    @Override
    protected void bindData() {
        VerificationCodeComponent component = (VerificationCodeComponent) this.component;
        // Removing the watcher first keeps the setText calls below from reaching it; it is added
        // back at the end of bindData.
        inputView.removeTextChangedListener(textWatcher);
        //title
        String title = component.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        //placeholder
        String placeholder = component.getPlaceholder();
        if (placeholder == null || placeholder.isEmpty()) {
            inputView.setHint("");
        } else {
            inputView.setHint(placeholder);
        }
        //value
        String value = component.getValue();
        if (value == null || value.isEmpty()) {
            inputView.setText("");
        } else {
            inputView.setText(value);
        }

        // Cancels a timer left by an earlier bind, so two timers never update the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //btn
        if (!TextUtils.isEmpty(component.getBtnTitle())) {
            btnSend.setVisibility(View.VISIBLE);
            // With a positive click count, the component's countdown is begun if it has not been
            // already, and the remaining seconds decide the state. With 42 seconds left, the
            // button is disabled, shows "42" and a 42000 ms timer ticks every 1000 ms. With 0
            // left, finishCountDown restores the button.
            if (component.getBtnClickCount() > 0) {
                if (!component.isBeginCountDown()) {
                    component.beginCountDown();
                }
                if (component.getRemainBtnCountDownSecond() > 0) {
                    btnSend.setEnabled(false);
                    btnSend.setText(String.valueOf(component.getRemainBtnCountDownSecond()));
                    countDownTimer = new ButtonCountDownTimer(this, component.getRemainBtnCountDownSecond() * 1000, 1000L);
                    countDownTimer.start();
                } else {
                    finishCountDown();
                }
            } else {
                // With a click count of zero or less, the button is enabled and shows its normal
                // title.
                btnSend.setEnabled(true);
                btnSend.setText(component.getBtnTitle());
            }
        } else {
            btnSend.setVisibility(View.GONE);
        }

        inputView.addTextChangedListener(textWatcher);
    }

    public void finishCountDown() {
        // Cancels the timer before resetting the button, so a tick still pending cannot overwrite
        // the restored text.
        VerificationCodeComponent component = (VerificationCodeComponent) this.component;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        btnSend.setEnabled(true);
        btnSend.setText(component.getBtnCountDownTitle());
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Stops the countdown when the row leaves the window, so the timer no longer updates a
        // detached button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }
}
