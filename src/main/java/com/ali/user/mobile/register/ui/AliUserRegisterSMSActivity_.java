/*
 * Subclass that wires this activity's annotations: it binds views once a layout is set, runs the
 * background-annotated methods on BackgroundExecutor and posts the result handlers onto a Handler.
 * The base class's work is reached through super calls inside Runnables, so each override only
 * changes the thread a call runs on. IntentBuilder_ builds and starts intents that target this
 * subclass.
 */
package com.ali.user.mobile.register.ui;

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
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.ui.widget.SendResultCallback;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegStatusRes;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class AliUserRegisterSMSActivity_
    extends AliUserRegisterSMSActivity
{

    /**
     * Created with the activity instance, so it binds to the looper of the thread that built the
     * activity, and posted Runnables run there, normally the UI thread.
     */
    private Handler handler_ = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ does nothing, and super.onCreate runs before the layout is set, so the view fields
        // are still null during the base onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smssend);
    }

    private void init_(Bundle savedInstanceState) {
    	
    }

    /**
     * Every setContentView overload ends here, so views are looked up and initBackTitle and
     * afterViews run each time any layout is set.
     */
    private void afterSetContentView_() {
        mRegisterTitle = ((AUTitleBar) findViewById(R.id.smssend_title));
        mNextStep = ((Button) findViewById(R.id.nextStep));
        mSmsMobileTip = ((TextView) findViewById(R.id.smsForMobile));
        mCheckCodeView = ((AUCheckCodeHorizontalView) findViewById(R.id.checkCodeSend));
        initBackTitle();
        afterViews();
    }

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

    public static AliUserRegisterSMSActivity_.IntentBuilder_ intent(Context context) {
        return new AliUserRegisterSMSActivity_.IntentBuilder_(context);
    }

    @Override
    public void afterVerifySms(final RegStatusRes res) {
        // The post returns at once; the handler runs the base method later, after verifySms's
        // background Runnable has finished.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                AliUserRegisterSMSActivity_.super.afterVerifySms(res);
            }

        }
        );
    }

    @Override
    public void afterSendSms(final SmsGwRes res, final SendResultCallback mSendResultCallback) {
        // afterSendSms is posted to the handler even though the base method carries no UiThread
        // annotation, so the callback and toast run on the handler's thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                AliUserRegisterSMSActivity_.super.afterSendSms(res, mSendResultCallback);
            }

        }
        );
    }

    @Override
    public void afterVerifySms(final SmsGwRes smsGwRes) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                AliUserRegisterSMSActivity_.super.afterVerifySms(smsGwRes);
            }

        }
        );
    }

    @Override
    public void verifySms(final String ackcode) {
        // The caller returns immediately; exceptions caught in the base method are handled on the
        // executor's thread.
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                AliUserRegisterSMSActivity_.super.verifySms(ackcode);
            }

        }
        );
    }

    @Override
    public void sendSmsInBackground(final String mobileNo, final String ackCode, final SendResultCallback mSendResultCallback) {
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                AliUserRegisterSMSActivity_.super.sendSmsInBackground(mobileNo, ackCode, mSendResultCallback);
            }

        }
        );
    }

    @Override
    public void verifySms(final String mobileNo, final String ackcode) {
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                AliUserRegisterSMSActivity_.super.verifySms(mobileNo, ackcode);
            }

        }
        );
    }

    public static class IntentBuilder_ {

        private Context context_;
        private final Intent intent_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context, AliUserRegisterSMSActivity_.class);
        }

        public Intent get() {
            return intent_;
        }

        public AliUserRegisterSMSActivity_.IntentBuilder_ flags(int flags) {
            // setFlags replaces any flags already on the intent rather than adding to them.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // A non-Activity context cannot start for a result, so the intent is started plainly
            // and no request code or result comes back.
            if (context_ instanceof Activity) {
                ((Activity) context_).startActivityForResult(intent_, requestCode);
            } else {
                context_.startActivity(intent_);
            }
        }

    }

}
