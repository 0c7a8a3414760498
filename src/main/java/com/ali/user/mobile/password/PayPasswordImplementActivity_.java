/*
 * Subclass that performs the view binding the parent declares. onCreate sets the set_pay_password
 * layout, and each setContentView override then looks up the confirm button, input box and layout
 * by id and calls afterViews. The nested IntentBuilder_ builds an Intent aimed at this class and
 * starts it, with or without a request code.
 */
package com.ali.user.mobile.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.taobao.verify.Verifier;

public final class PayPasswordImplementActivity_
    extends PayPasswordImplementActivity {

    public PayPasswordImplementActivity_() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, and since setContentView is overridden below, it binds
        // the views and triggers afterViews during creation.
        setContentView(R.layout.set_pay_password);
    }

    private void init_(Bundle savedInstanceState) {
    }

    private void afterSetContentView_() {
        mConfirmSettingBtn = ((Button) findViewById(R.id.comfirmSetting));
        mPaymentPasswordInputBox = ((AUInputBox) findViewById(R.id.payPasswordInput));
        mSetPWView = ((LinearLayout) findViewById(R.id.set_layout));
        afterViews();
    }

    /**
     * All three setContentView variants lead to afterSetContentView_, so each call rebinds the
     * fields and runs afterViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    public static PayPasswordImplementActivity_.IntentBuilder_ intent(Context context) {
        return new PayPasswordImplementActivity_.IntentBuilder_(context);
    }

    public static class IntentBuilder_ {

        /**
         * intent_ is final and is also what get() returns, so changes made through flags() or on
         * the returned Intent affect what start() launches.
         */
        private Context context_;
        private final Intent intent_;

        public IntentBuilder_(Context context) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            context_ = context;
            intent_ = new Intent(context, PayPasswordImplementActivity_.class);
        }

        public Intent get() {
            return intent_;
        }

        public PayPasswordImplementActivity_.IntentBuilder_ flags(int flags) {
            // setFlags replaces any flags set earlier rather than adding to them.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // Only an Activity can deliver a result, so any other Context falls back to a plain
            // start and requestCode is dropped.
            if (context_ instanceof Activity) {
                ((Activity) context_).startActivityForResult(intent_, requestCode);
            } else {
                context_.startActivity(intent_);
            }
        }

    }
}
