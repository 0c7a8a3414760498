/*
 * Concrete Taobao login fragment that inflates its layout, assigns its view fields by id and
 * controls which thread runs the history methods. onViewCreated assigns the views and then calls
 * afterViews, so afterViews runs after the fields are set. Reading and deleting login history run
 * on BackgroundExecutor, while setRecentList and notifyChange are posted to handler_, so list
 * updates started by the background work run on the thread that owns handler_. builder creates
 * instances with an argument bundle attached.
 */
package com.ali.user.mobile.login.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ali.user.mobile.login.history.LoginHistory;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUAutoCompleteTextView;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.taobao.verify.Verifier;

public final class TaobaoUserLoginFragment_ extends TaobaoUserLoginFragment {

    private View contentView_;

    /**
     * Created along with the fragment, so it posts to the Looper of the thread that constructs the
     * fragment.
     */
    private Handler handler_ = new Handler();

    public TaobaoUserLoginFragment_() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    private void init_(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);

    }

    private void afterSetContentView_() {
        mAccountCompleteTextView = (AUAutoCompleteTextView) findViewById(R.id.userAccountInput);
        mLoginButton = (Button) findViewById(R.id.loginButton);
        mViewContainers = findViewById(R.id.viewContainers);
        mLoginCheckCodeGetter = (AUCheckCodeGetter) findViewById(R.id.checkCodeGetter);
        mLoginFindPwd = (TextView) findViewById(R.id.loginFindPwd);
        mTitleBar = (AUTitleBar) findViewById(R.id.titlebar);
        mSwitchUserLogin = (TextView) findViewById(R.id.switchLogin);
        mRegistNewTV = (TextView) findViewById(R.id.registNewUser);
        mPasswordInputBox = (AUInputBox) findViewById(R.id.userPasswordInput);
        afterViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when there is one, and the layout is inflated here only when
        // the parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.taobaouser_login_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after onCreateView has stored contentView_, because findViewById
        // searches that view.
        afterSetContentView_();
    }

    public View findViewById(int id) {
        // Returns null until onCreateView has stored contentView_, so any earlier lookup finds
        // nothing.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    /**
     * This static method will create a builder to use the @EFragment annotated
     * fragment as a fragment (native or support librairy).
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Dedicated builder to use the @EFragment annotated fragment as a fragment.
     */
    public static class FragmentBuilder_ {

        private Bundle args_;

        private FragmentBuilder_() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            args_ = new Bundle();
        }

        public TaobaoUserLoginFragment build() {
            TaobaoUserLoginFragment_ fragment_ = new TaobaoUserLoginFragment_();
            // The fragment receives the builder's bundle as its arguments, which initParams reads
            // later.
            fragment_.setArguments(args_);
            return fragment_;
        }

    }

    @Override
    public void setRecentList() {
        // Posting defers the inherited setRecentList to handler_'s thread; it runs after the
        // current call returns, even when called on that same thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                TaobaoUserLoginFragment_.super.setRecentList();
            }
        });
    }

    @Override
    public void notifyChange(final LoginHistory loginHistory) {
        // The same deferral applies to history change notifications.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                TaobaoUserLoginFragment_.super.notifyChange(loginHistory);
            }
        });
    }

    @Override
    public void readRecentHistory() {

        // The inherited reading, including the Taobao history query, runs off the calling thread,
        // and this method returns before it finishes.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                TaobaoUserLoginFragment_.super.readRecentHistory();
            }
        });
    }

    @Override
    public void deleteAccount(final LoginHistory loginHistory) {

        // Deletion likewise runs on BackgroundExecutor and may still be running when this method
        // returns.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                TaobaoUserLoginFragment_.super.deleteAccount(loginHistory);
            }
        });
    }
}
