/*
 * An Activity subclass of AliUserRegisterWebview that wires its layout views after each
 * setContentView call, then runs init(). It moves afterEmailRegister onto the handler of the
 * constructing thread and doEmailRegister onto a BackgroundExecutor thread; both then call the
 * superclass version. The nested IntentBuilder_ gives callers one Intent aimed at this class, to
 * configure and launch.
 */
package com.ali.user.mobile.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.alipay.aliusergw.biz.shared.processer.register.vo.EmailActivateRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class AliUserRegisterWebview_ extends AliUserRegisterWebview
{
    /**
     * Created in the constructor, so posts go to the Looper of the thread that builds the
     * activity, which for Android activities is the main thread.
     */
    private Handler handler_;

    public AliUserRegisterWebview_()
    {
        handler_ = new Handler();
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // init_ has an empty body here and runs before super.onCreate, so nothing is restored from
        // the bundle at this point.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Goes through the override below, so the view fields are bound and init() has run before
        // onCreate returns.
        setContentView(R.layout.aliuser_webview);
    }

    private void init_(Bundle savedInstanceState)
    {
    }

    /**
     * The fields are looked up before init() so they are already set when it runs; every
     * setContentView overload calls this, so each layout swap rebinds them.
     */
    private void afterSetContentView_()
    {
        mAPTitleBar = (AUTitleBar)findViewById(R.id.titleBar);
        mAPRelativeLayout = (RelativeLayout)findViewById(R.id.relativeLayout_webview);
        initBackButton();
        initBackButton();
        init();
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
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
     * The superclass method runs later on the handler's thread, not on the caller's thread, and
     * this method returns at once.
     */
    public void afterEmailRegister(final EmailActivateRes emailActivateRes)
    {
        handler_.post(new Runnable() {

            public void run()
            {
                AliUserRegisterWebview_.super.afterEmailRegister(emailActivateRes);
            }

        });
    }

    /**
     * The superclass call runs on a BackgroundExecutor thread, so this returns right away and the
     * caller does not wait for it.
     */
    public void doEmailRegister(final String url)
    {
        BackgroundExecutor.execute(new Runnable() {

            public void run()
            {
                AliUserRegisterWebview_.super.doEmailRegister(url);
            }

        });
    }
    
    
    public static class IntentBuilder_
    {

        private Context context;
        private final Intent intent;

        public IntentBuilder_(Context context)
        {
            this.context = context;
            intent = new Intent(context, AliUserRegisterWebview_.class);
        }

        public Intent get()
        {
            return intent;
        }

        public IntentBuilder_ flags(int flags)
        {
            intent.setFlags(flags);
            return this;
        }

        public void start()
        {
            context.startActivity(intent);
        }

        /**
         * With a non-Activity context the request code is dropped and a plain start is used, so no
         * result comes back.
         */
        public void startForResult(int requestCode)
        {
            if(context instanceof Activity)
                ((Activity)context).startActivityForResult(intent, requestCode);
            else
                context.startActivity(intent);
        }
    }

}
