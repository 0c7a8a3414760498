/*
 * Binds WebViewActivity's layout and views and provides an intent builder for starting it.
 * onCreate first lets the base class read the extras and create the WebView, then sets the content
 * view. Each setContentView overload looks up the relative layout and title bar, then runs
 * initBackButton and init, so the WebView already exists when init attaches it.
 */
package com.ali.user.mobile.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.taobao.verify.Verifier;

public final class WebViewActivity_
        extends WebViewActivity {

    public WebViewActivity_() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, which must finish before setContentView because init needs
        // the WebView created there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliuser_webview);
    }

    private void init_(Bundle savedInstanceState) {
    }

    private void afterSetContentView_() {
        mAPRelativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout_webview);
        mAPTitleBar = (AUTitleBar) findViewById(R.id.titleBar);
        initBackButton();
        init();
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

    public static WebViewActivity_.IntentBuilder_ intent(Context context) {
        return new WebViewActivity_.IntentBuilder_(context);
    }

    public static class IntentBuilder_ {

        private Context context_;
        private final Intent intent_;

        public IntentBuilder_(Context context) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            context_ = context;
            intent_ = new Intent(context_, WebViewActivity_.class);
        }

        public Intent get() {
            return intent_;
        }

        public WebViewActivity_.IntentBuilder_ flags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            context_.startActivity(intent_);
        }

        /**
         * When the context is not an Activity, it falls back to a plain start, so no result is
         * delivered to the caller.
         */
        public void startForResult(int requestCode) {
            if (context_ instanceof Activity) {
                ((Activity) context_).startActivityForResult(intent_, requestCode);
            } else {
                context_.startActivity(intent_);
            }
        }

    }

}
