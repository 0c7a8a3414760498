/*
 * Subclass that carries out the view binding and thread switching declared by annotations on
 * SMSBizActivity. Each setContentView overload binds the three views by id and then calls
 * afterViews, and onCreate sets the smssend layout after the parent has created the SMS service.
 * Background methods are handed to BackgroundExecutor and UI-thread methods are posted to a
 * Handler, each then calling the parent's version. IntentBuilder_ builds an Intent aimed at this
 * subclass to start the screen.
 */
package com.ali.user.mobile.sms.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUCheckCodeHorizontalView;
import com.ali.user.mobile.ui.widget.SendResultCallback;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.taobao.verify.Verifier;

/**
 * 短信验证Activity辅助类
 *
 */
public final class SMSBizActivity_ extends SMSBizActivity {
    /**
     * Created while the activity is being constructed on the main thread, so the runnables posted
     * to it run on the main thread.
     */
    private Handler handler_ = new Handler();

    public SMSBizActivity_() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 创建实例
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        // The parent must create the SMS service before setContentView below, because afterViews
        // triggers the first send.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smssend);
    }

    /**
     * 初始化
     */
    private void init_(Bundle savedInstanceState) {
    }

    /**
     * 设置ContentView_
     */
    private void afterSetContentView_() {
        // Fields must be bound before afterViews, which uses all three.
        mCheckCodeView = (AUCheckCodeHorizontalView)findViewById(R.id.checkCodeSend);
        mSmsMobileTip = (TextView)findViewById(R.id.smsForMobile);
        mNextStep = (Button)findViewById(R.id.nextStep);
        // Runs on every setContentView call, so each call repeats the wiring and triggers another
        // send.
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    /**
     * 返回IntentBuilder_
     * @param context
     * @return
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * 发送短信后处理UI
     * @param result
     * @param sendResultCallback
     */
    @Override
    public void afterSendSms(final SmsGwRes result, final SendResultCallback sendResultCallback) {
        // Runs later on the main thread, not within the background task that called it.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SMSBizActivity_.super.afterSendSms(result, sendResultCallback);
            }
        });
    }

    /**
     * 验证短信后处理UI
     * @param result
     */
    @Override
    public void afterVerifySms(final SmsGwRes result) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SMSBizActivity_.super.afterVerifySms(result);
            }
        });
    }

    /**
     * 验证码
     * @param mobileNo
     * @param smsCode
     */
    @Override
    public void verifySms(final String mobileNo, final String smsCode) {
        // Returns at once; the parent's verify call and its RPC run on an executor thread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SMSBizActivity_.super.verifySms(mobileNo, smsCode);
            }
        });
    }

    /**
     * 发送短信
     * @param mobileNo
     * @param type
     * @param sendResultCallback
     */
    @Override
    public void sendSmsInBackground(final String mobileNo, final String type, final SendResultCallback sendResultCallback) {
        // Returns at once, which lets the send callback close its dialog-showing code without
        // waiting for the RPC.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SMSBizActivity_.super.sendSmsInBackground(mobileNo, type, sendResultCallback);
            }
        });
    }

    /**
     * Intent构造辅助类
     */
    public static class IntentBuilder_ {
        private Context                context_;
        private final Intent intent_ ;

        public IntentBuilder_(Context context) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.context_ = context;
            // The Intent targets this subclass, the class that performs view binding and thread
            // switching.
            intent_ = new Intent(context, SMSBizActivity_.class);
        }

        public Intent get() {
            return intent_;
        }

        /**
         * Intent.setFlags replaces any flags already on the intent instead of adding to them.
         */
        public IntentBuilder_ flags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // A context that is not an Activity may need FLAG_ACTIVITY_NEW_TASK set through
            // flags() first.
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // Only an Activity can receive a result; any other context falls back to a plain start
            // and requestCode is ignored.
            if (context_ instanceof Activity) {
                ((Activity) context_).startActivityForResult(intent_, requestCode);
            } else {
                context_.startActivity(intent_);
            }
        }
    }
}
