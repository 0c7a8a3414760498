/*
 * Provides the shared account-and-password login screen behavior for concrete login fragments,
 * which supply the login type through getLoginType. Lifecycle order matters here: onAttach builds
 * the LoginBusiness and the history helper, onCreate builds the empty-field checker, and
 * afterViews runs once the layout exists to resolve the inner input widgets, wire click and text
 * listeners and apply optional appearance settings. Edits to the account or password discard state
 * in mLoginParam that belonged to the previous input, such as the check code and the token.
 * onDestroy removes every text listener that afterViews added.
 */
package com.ali.user.mobile.login.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.base.BaseFragment;
import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;
import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.login.LoginType;
import com.ali.user.mobile.login.biz.LoginBusiness;
import com.ali.user.mobile.login.filter.LoginResultFilter;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUAccountAutoCompleteTextView;
import com.ali.user.mobile.ui.widget.AUAutoCompleteTextView;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;
import com.taobao.verify.Verifier;

@EFragment
public abstract class CommonLoginFragment extends BaseFragment implements View.OnClickListener,
        LoginResultFilter, AUCheckCodeGetter.CheckCodeGetCallback {

    // 帐号
    @ViewById(resName = "userAccountInput")
    protected AUAutoCompleteTextView mAccountCompleteTextView;

    /**
     * Arrow view of the account widget, taken from mAccountCompleteTextView in afterViews and null
     * until then.
     */
    protected ImageView mArrowDownView;

    protected AUAccountAutoCompleteTextView mAccountInputView;

    /**
     * While true, the next edit of the account field empties it completely and resets this flag
     * and mCurrentSelectedAccount.
     */
    protected boolean isDropdownAccount;

    // login history
    protected LoginHistoryOperater mHistoryManager;
    // checknull
    protected EditTextHasNullChecker mHasNullChecker;

    @ViewById(resName = "userPasswordInput")
    protected AUInputBox mPasswordInputBox;
    /**
     * Inner EditText of mPasswordInputBox, resolved in afterViews; both password-related watchers
     * attach to this view, not to the box.
     */
    protected EditText mPasswordInput;

    // checkcode
    @ViewById(resName = "checkCodeGetter")
    protected AUCheckCodeGetter mLoginCheckCodeGetter;
    /**
     * Inner EditText of the check-code widget; its text is checked for emptiness along with the
     * account and the password.
     */
    protected EditText mCheckCodeInput;

    // login button
    @ViewById(resName = "loginButton")
    protected Button mLoginButton;

    // current user name
    protected String mCurrentSelectedAccount;

    @ViewById(resName = "titlebar")
    protected AUTitleBar mTitleBar;

    // 其它账户登录,马上登录,找回密码
    @ViewById(resName = "switchLogin")
    protected TextView mSwitchUserLogin;

    @ViewById(resName = "loginFindPwd")
    protected TextView mLoginFindPwd;

    @ViewById(resName = "registNewUser")
    protected TextView mRegistNewTV;

    /**
     * Created in the constructor so it is not null before any arguments are read; subclasses may
     * replace it, and cleanData and cleanDataHodler change it in place.
     */
    protected LoginParam mLoginParam;

    @ViewById(resName = "viewContainers")
    protected View mViewContainers;

    /**
     * Looked up on the host activity's view tree, not in this fragment's own layout.
     */
    protected View mScreenView;

    // 登录业务
    protected LoginBusiness mLoginBusiness;

    public CommonLoginFragment() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mLoginParam = new LoginParam();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mHasNullChecker = new EditTextHasNullChecker();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // These casts mean the host must be a BaseFragmentActivity and, on the next line, a
        // UserLoginActivity; any other host throws ClassCastException.
        mAttachedActivity = (BaseFragmentActivity) activity;
        mScreenView = ((UserLoginActivity) activity).findViewById(R.id.loginContainer);

        // Built here because onAttach runs before onCreate, so subclasses can use mLoginBusiness
        // in their onCreate; the null check keeps an existing instance when the fragment attaches
        // again.
        if (mLoginBusiness == null) {
            mLoginBusiness = new LoginBusiness(mAttachedActivity, getLoginType(), this, this);
        }
        
        mHistoryManager = new LoginHistoryOperater();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Fallback that builds the business object with the same arguments as onAttach if it is
        // still null at resume.
        if(mLoginBusiness == null)
            mLoginBusiness = new LoginBusiness(mAttachedActivity, getLoginType(), this, this);

    }

    @Override
    protected void afterViews() {

        // The child widgets are pulled out of the composite views first, because initViewChain and
        // the watchers below need them to be non-null.
        mArrowDownView = mAccountCompleteTextView.getDownArrowView();
        mAccountInputView = mAccountCompleteTextView.getInputView();
        mPasswordInput = mPasswordInputBox.getEtContent();
        mCheckCodeInput = mLoginCheckCodeGetter.getCheckCodeInput().getEtContent();

        mSwitchUserLogin.setOnClickListener(this);
        mLoginFindPwd.setOnClickListener(this);
        mRegistNewTV.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);

        mLoginCheckCodeGetter.setCheckCallback(this);
        mTitleBar.setBackButtonListener(this);

        // The dropdown arrow uses the same onClick as the buttons and the title bar, so onClick
        // implementations must tell these views apart.
        mAccountCompleteTextView.getDownArrowView().setOnClickListener(this);
        initViewChain();

        mAccountInputView.setDropDownHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        mAccountInputView.setDropDownBackgroundResource(R.drawable.aliuser_history_user_down);

        // With a threshold of 1, history suggestions appear after a single typed character.
        mAccountInputView.setThreshold(1);
        if (mAccountTextWatcher == null) {
            mAccountTextWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // cleanData also hides the check-code widget and, through cleanDataHodler, drops
                // any scene and token, and this happens before every account edit is applied.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // 只要改变帐号, 就要清空checkCodeId和checkCode
                    cleanData();

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 下拉选中的帐号被修改时清空输入
                    if (isDropdownAccount) {
                        // The flag is reset before s.clear() because clearing the Editable fires
                        // this watcher again, and with the flag already false that nested call
                        // does nothing. Example: an account picked from the dropdown followed by
                        // one typed letter leaves an empty field.
                        isDropdownAccount = false;
                        mCurrentSelectedAccount = "";
                        s.clear();
                    }

                }
            };
        }
        mAccountInputView.addTextChangedListener(mAccountTextWatcher);

        if (mPasswdTextWatcher == null) {
            mPasswdTextWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 只要改变密码就要清空token
                    cleanDataHodler();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
        }
        mPasswordInput.addTextChangedListener(mPasswdTextWatcher);

        // APP外观扩展
        LoginApprearanceExtensions mAppreanceExtentions = AliUserLogin.mAppreanceExtentions;
        // Appearance extensions are optional, and without them the widgets keep their current
        // state. The hint and the button text are replaced only by non-empty strings.
        if (mAppreanceExtentions != null) {
            if (!mAppreanceExtentions.needFindPwd()) {
                mLoginFindPwd.setVisibility(View.GONE);
            }
            if (!mAppreanceExtentions.needRegister()) {
                mRegistNewTV.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mAppreanceExtentions.getPasswordInputHint())) {
                mPasswordInputBox.setHint(mAppreanceExtentions.getPasswordInputHint());
            }
            if (!TextUtils.isEmpty(mAppreanceExtentions.getLoginButtonText())) {
                mLoginButton.setText(mAppreanceExtentions.getLoginButtonText());
            }
            if (!mAppreanceExtentions.needLoginTitle()) {
                mTitleBar.setVisibility(View.GONE);
            }
        }

        // The inherited afterViews runs last, after all listeners and appearance changes are in
        // place.
        super.afterViews();
    }

    // 帐户改变
    private TextWatcher mAccountTextWatcher;

    // 密码改变
    private TextWatcher mPasswdTextWatcher;

    /**
     * Clears the scene, the token and the _ap_action entry of externParams together, but only when
     * a scene is set; with a null or empty scene the token is left unchanged. It runs on every
     * password keystroke, so after the first edit it does nothing until a scene is set again.
     */
    final void cleanDataHodler() {

        if (!TextUtils.isEmpty(mLoginParam.scene)) {
            mLoginParam.scene = null;
            mLoginParam.token = null;
            mLoginParam.externParams.remove("_ap_action");
        }

    }

    /**
     * Clears the check code and its id, then the scene-related state, and hides the check-code
     * widget, so no code tied to the previous account input stays stored or visible.
     */
    protected void cleanData() {
        mLoginParam.checkCodeId = null;
        mLoginParam.checkCode = null;
        cleanDataHodler();
        mLoginCheckCodeGetter.setVisibility(View.GONE);
    }

    /**
     * init chain of view and value check
     */
    private void initViewChain() {
        // The login button is registered as the control that mHasNullChecker toggles, and each of
        // the three inputs is both a checked view and a source of text events for the checker.
        mHasNullChecker.addNeedEnabledButton(mLoginButton);

        mHasNullChecker.addNeedCheckView(mAccountInputView);
        mAccountInputView.addTextChangedListener(mHasNullChecker);
        mHasNullChecker.addNeedCheckView(mPasswordInput);
        mPasswordInput.addTextChangedListener(mHasNullChecker);
        mCheckCodeInput.addTextChangedListener(mHasNullChecker);
        mHasNullChecker.addNeedCheckView(mCheckCodeInput);
    }

    @Override
    public void onDestroy() {
        // The null check makes a repeated onDestroy skip cleanup. Listeners are removed before
        // release, so the checker gets no events once released, and the watcher fields are nulled
        // so that a later afterViews creates fresh ones.
        if (mHasNullChecker != null) {

            mAccountInputView.removeTextChangedListener(mHasNullChecker);
            mPasswordInput.removeTextChangedListener(mHasNullChecker);
            mCheckCodeInput.removeTextChangedListener(mHasNullChecker);
            if (mAccountTextWatcher != null) {
                mAccountInputView.removeTextChangedListener(mAccountTextWatcher);
                mAccountTextWatcher = null;
            }
            if (mPasswdTextWatcher != null) {
                mPasswordInput.removeTextChangedListener(mPasswdTextWatcher);
                mPasswdTextWatcher = null;
            }
            mHasNullChecker.release();
            mHasNullChecker = null;
        }

        super.onDestroy();
    }

    // implement in taobaouserloginfragment
    public abstract LoginType getLoginType();
}
