/*
 * Concrete fragment that wires the annotated base class to the Android lifecycle. It inflates its
 * layout when the parent returns no view, binds each widget field in onViewCreated and then calls
 * afterViews. It also routes the background and UI-thread methods through an executor and a
 * Handler. Every override calls the super method of the class, not its own name, so the work runs
 * once on the chosen thread.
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

public final class AlipayUserLoginFragment_ extends AlipayUserLoginFragment
{

    private View contentView_;
    /**
     * The Handler binds to the looper of the thread that constructs the fragment, and UI-thread
     * methods are posted there.
     */
    private Handler handler_ = new Handler();

    public AlipayUserLoginFragment_() {
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout returned by a superclass wins; the fixed layout is inflated only when none was
        // given.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.alipayuser_login_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterSetContentView_();
    }

    private void afterSetContentView_() {
        // Fields are bound before afterViews, because the base setup reads them immediately.
        mLoginButton = ((Button) findViewById(R.id.loginButton));
        mViewContainers = findViewById(R.id.viewContainers);
        mRegistNewTV = ((TextView) findViewById(R.id.registNewUser));
        mAccountCompleteTextView = ((AUAutoCompleteTextView) findViewById(R.id.userAccountInput));
        mLoginFindPwd = ((TextView) findViewById(R.id.loginFindPwd));
        mLoginCheckCodeGetter = ((AUCheckCodeGetter) findViewById(R.id.checkCodeGetter));
        mTitleBar = ((AUTitleBar) findViewById(R.id.titlebar));
        mPasswordInputBox = ((AUInputBox) findViewById(R.id.userPasswordInput));
        mSwitchUserLogin = ((TextView) findViewById(R.id.switchLogin));
        afterViews();
    }

    @Override
    public void setRecentList() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                // Calling setRecentList here instead of the super method would post itself again
                // without end.
                AlipayUserLoginFragment_.super.setRecentList();
            }
        });
    }

    @Override
    public void notifyChange(final LoginHistory v) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                AlipayUserLoginFragment_.super.notifyChange(v);
            }
        });
    }

    @Override
    public void deleteAccount(final LoginHistory v) {
        // The base deleteAccount then calls notifyChange, which this class posts back to the
        // Handler thread.
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                AlipayUserLoginFragment_.super.deleteAccount(v);
            }
        });
    }

    @Override
    public void readRecentHistory() {
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                AlipayUserLoginFragment_.super.readRecentHistory();
            }
        });
    }

    public View findViewById(int id) {
        // Returns null before onCreateView has set the content view, so bindings made that early
        // are null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    public static class FragmentBuilder_ {

        private Bundle args_;

        private FragmentBuilder_() {
            // The arguments start empty and are attached to each fragment that build creates.
            args_ = new Bundle();
        }

        public AlipayUserLoginFragment build() {
            AlipayUserLoginFragment_ fragment_ = new AlipayUserLoginFragment_();
            fragment_.setArguments(args_);
            return fragment_;
        }
    }

}
