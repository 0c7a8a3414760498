/*
 * Subclass of the set-login-password activity that binds its views once content is set, runs doRsa
 * and doRegister on a background executor, and posts afterRsa and afterDoRegister back through a
 * Handler so they run on the activity's own thread. Setting the content view triggers view lookup,
 * then init and afterViews, in that order. IntentBuilder_ builds an explicit intent aimed at this
 * subclass so the overrides apply when the screen is launched.
 */
package com.ali.user.mobile.register.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegisterRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.taobao.verify.Verifier;

public final class AliUserRegisterSetLoginPassword_ extends AliUserRegisterSetLoginPassword
{
    /**
     * Created with the activity, so it is tied to the looper of the thread that builds the
     * activity, normally the UI thread, and posted callbacks run there.
     */
    private Handler handler_ = new Handler();

    public AliUserRegisterSetLoginPassword_()
    {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Goes through the override below, so views are bound and init and afterViews have run
        // before onCreate returns.
        setContentView(R.layout.set_pay_password);
    }

    private void init_(Bundle savedInstanceState)
    {
    }

    /**
     * Fills the parent's view fields before calling init and afterViews, which may rely on them;
     * this runs again on every setContentView call.
     */
    private void afterSetContentView_()
    {
        mRegisterTitle = (AUTitleBar)findViewById(R.id.titleBar);
        mWebview = (WebView)findViewById(R.id.accountForApps);
        mPaymentPasswordInputBox = (AUInputBox)findViewById(R.id.payPasswordInput);
        mSetPWView = (LinearLayout)findViewById(R.id.set_layout);
        mConfirmSettingBtn = (Button)findViewById(R.id.comfirmSetting);
        init();
        afterViews();
    }

    /**
     * Each overload calls super first so findViewById can see the new layout before binding.
     */
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        afterSetContentView_();
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        afterSetContentView_();
    }

    public static IntentBuilder_ intent(Context context)
    {
        return new IntentBuilder_(context);
    }

    /**
     * Returns at once; the parent's afterRsa runs later on the handler's thread, where touching
     * views is allowed.
     */
    public void afterRsa(final String rsaPubKey)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                AliUserRegisterSetLoginPassword_.super.afterRsa(rsaPubKey);
            }
        }
);
    }

    public void afterDoRegister(final RegisterRes result)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                AliUserRegisterSetLoginPassword_.super.afterDoRegister(result);
            }
        }
);
    }

    /**
     * Returns at once; the parent's doRsa runs on a background thread, so it must not touch views
     * directly.
     */
    public void doRsa()
    {
        BackgroundExecutor.execute(new Runnable() {

            public void run()
            {
                AliUserRegisterSetLoginPassword_.super.doRsa();
            }
        }
);
    }

    public void doRegister(final String encryptedKey)
    {
        BackgroundExecutor.execute(new Runnable() {

            public void run()
            {
                AliUserRegisterSetLoginPassword_.super.doRegister(encryptedKey);
            }
        }
);
    }

    public static class IntentBuilder_
    {

        private Context context_;
        private final Intent intent_;

        public Intent get()
        {
            return intent_;
        }

        public IntentBuilder_ flags(int flags)
        {
            intent_.setFlags(flags);
            return this;
        }

        public void start()
        {
            context_.startActivity(intent_);
        }

        /**
         * When the context is not an Activity, the request code is dropped and no result comes
         * back.
         */
        public void startForResult(int requestCode)
        {
            if(context_ instanceof Activity)
                ((Activity)context_).startActivityForResult(intent_, requestCode);
            else
                context_.startActivity(intent_);
        }

        public IntentBuilder_(Context context)
        {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            context_ = context;
            intent_ = new Intent(context, com.ali.user.mobile.register.ui.AliUserRegisterSetLoginPassword_.class);
        }
    }

}
