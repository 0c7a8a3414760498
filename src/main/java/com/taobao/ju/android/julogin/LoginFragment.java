/*
 * Shows an account and password login screen, checks the input and hands a LoginParam to
 * LoginBusiness, whose results come back through the LoginResultFilter callbacks such as
 * onSuccess, onError and onCheckCodeRefresh. Android calls onAttach before onCreate, and onAttach
 * builds LoginBusiness and reads the last saved account, so initParams and the view setup can rely
 * on both. One shared mLoginParam feeds the login button, the retries after onActivityResult and
 * the automatic login when a token is present. Login success and failure broadcasts reach a weakly
 * referencing receiver that is registered in onResume and removed in onStop.
 */
package com.taobao.ju.android.julogin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.base.BaseFragment;
import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.login.LoginType;
import com.ali.user.mobile.login.biz.LoginBusiness;
import com.ali.user.mobile.login.data.SecurityGuardManagerWraper;
import com.ali.user.mobile.login.filter.LoginResultFilter;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.rpc.login.model.MtopMloginServiceLoginResponseData;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.business.PersonalCustomBusiness;
import com.taobao.ju.android.common.business.UpdateCpsTrackBusiness;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.login4android.Login;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoginFragment extends BaseFragment implements View.OnClickListener,
	    View.OnFocusChangeListener, LoginResultFilter {

	private static final String TAG = "LoginFragment";

	public static final String APPID_TAOBAO = "TAOBAO";

	private EditText mAccount;
	private EditText mPassword;
	private EditText mCheckCode;
	private View mLoginBtn;
	private ImageView mCheckCodeImg;
	private LinearLayout mCheckCodeLayout;
	private TextView mRegister;

	private TextView mFindPassword;
	private ImageView mIvClose;

	/**
	 * Created by checkAndLogin when a button login starts and dismissed by onSuccess, onError or a
	 * failure broadcast; null until the first button login.
	 */
	private ProgressDialog mProgressDialog;

	private TextView mAccountIcon;
	private TextView mPasswordIcon;

	View ssoLogin;

	/**
	 * Created in onAttach with the host activity and this fragment as result filter, and released
	 * in onDestroy.
	 */
	public LoginBusiness mLoginBusiness;
	
	private LoginParam mLoginParam = new LoginParam();// tb的登录参数

	/**
	 * Read in onAttach from SP_SETTING/SP_LOGIN_NAME, the entry onSuccess and onError write;
	 * initData prefills the account field with it.
	 */
	private String mLastAccount;

    /**
     * Built on the first successful login and reused for later ones.
     */
    private UpdateCpsTrackBusiness mUpdateCpsTrackBusiness;

    /**
     * 登录状态监听器
     */
    WeakBroadcastReceiver mLoginReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 初始化参数
		initParams();
	}

	private void initParams() {
		// Any exception while reading or parsing the key_loginParam JSON is logged, and the
		// registration fields stay as LoginBusiness set them.
		try {
			Bundle argBundle = getArguments();
			if (argBundle != null) {
				JSONObject jsonObject = new JSONObject(argBundle.getString("key_loginParam"));

				if (mLoginParam != null) {
					// Marks a login that follows registration; loginInCurrentEnv and
					// loginFromRegister clear the flag when the typed account differs from
					// registAccount.
					mLoginBusiness.isFromRegist = jsonObject.optBoolean("isFromRegister");
					mLoginBusiness.registAccount = jsonObject.optString("loginAccount");
				} else {
					mLoginBusiness.registAccount = "";
				}
				mLoginBusiness.utFromRegist = argBundle.getBoolean("ut_from_register");
			}
		} catch (Exception e) {
			JuLog.e(TAG, e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The login layout is inflated only when the base class returns no view.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if (view == null) {
			view = inflater.inflate(R.layout.jhs_ac_login, container, false);
		}

		// Order matters: bindActions needs the views found by initViews, and afterViews may
		// replace the account that initData filled in.
		initViews(view);
		bindActions();
		initData();
		afterViews();

		return view;
	}

	private void initViews(View view) {
        ssoLogin = view.findViewById(R.id.lg_ssologin_img);
        // The SSO entry is shown only when SsoLogin.isSupportTBSsoV2 reports support for this
        // activity.
        view.findViewById(R.id.lg_login_ssologin_container).setVisibility(
                SsoLogin.isSupportTBSsoV2(getActivity()) ? View.VISIBLE : View.GONE);
        ssoLogin.setOnClickListener(this);

		mAccount = (EditText) view.findViewById(R.id.jhs_et_login_username);
		mPassword = (EditText) view.findViewById(R.id.jhs_et_login_password);

		mAccountIcon = (TextView) view.findViewById(R.id.jhs_iv_login_username);
		mAccountIcon.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
		mAccountIcon.setText(IconFontManager.getInstance().get(getActivity(), "personalcenter"));

		mPasswordIcon = (TextView) view.findViewById(R.id.jhs_iv_login_password);
		mPasswordIcon.setTypeface(IconFontManager.getInstance().getTypeface(getActivity()));
		mPasswordIcon.setText(IconFontManager.getInstance().get(getActivity(), "lock"));

		mCheckCode = (EditText) view.findViewById(R.id.jhs_edt_checkcode);
		mLoginBtn = view.findViewById(R.id.jhs_bt_login);
		mCheckCodeImg = (ImageView) view.findViewById(R.id.jhs_img_checkcode);
		mCheckCodeLayout = (LinearLayout) view.findViewById(R.id.jhs_checkcode_layout);
		mRegister = (TextView) view.findViewById(R.id.jhs_bt_reg);

		mFindPassword = (TextView) view.findViewById(R.id.jhs_bt_forget_password);
		mIvClose = (ImageView) view.findViewById(R.id.jhs_btn_close);

	}

	private void initData() {
		if (!TextUtils.isEmpty(mLastAccount)) {
			mAccount.setText(mLastAccount);
            mAccount.setSelection(mLastAccount.length());
		}

		mRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mFindPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	private void bindActions() {
		mRegister.setOnClickListener(this);
		mFindPassword.setOnClickListener(this);
		mLoginBtn.setOnClickListener(this);
		mIvClose.setOnClickListener(this);
		mAccount.setOnFocusChangeListener(this);
		mCheckCodeLayout.setOnClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The host activity must be a BaseFragmentActivity, or the cast throws ClassCastException.
		mLoginBusiness = new LoginBusiness((BaseFragmentActivity) activity, this);

		mLastAccount = SharedPreferencesUtil.getString(activity, "SP_SETTING", "SP_LOGIN_NAME");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with unregisterLoginReceiver in onStop, so login broadcasts reach this screen
		// from onResume until onStop.
		registerLoginReceiver();
	}

    @Override
    public void onStop() {
        super.onStop();
        unregisterLoginReceiver();
    }

    @Override
	public void onDestroy() {
		super.onDestroy();
		mLoginBusiness.release();
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive after the fragment has lost its activity are ignored.
		if(getActivity() == null){
			return;
		}
		int id = v.getId();

		if (id == R.id.jhs_bt_login/* 登录 */) {
			// Starts the JuLogin timing that onSuccess ends; the fields must be copied into
			// mLoginParam before checkAndLogin checks them.
			JUTPerformance.utPerfRegisterAndBegin("JuLogin");
            getLoginParamOnClick();
            checkAndLogin();
		} else if (id == R.id.jhs_bt_reg/* 注册 */) {
			mLoginBusiness.toRegist(getActivity(), null);
		} else if (id == R.id.jhs_bt_forget_password/* 忘记密码 */) {
			mLoginBusiness.toForgetPassword(getActivity());
		} else if (id == R.id.jhs_btn_close) {
			getActivity().finish();
		} else if (id == R.id.jhs_checkcode_layout/* 刷新 */) {
			mLoginBusiness.reloadCheckCode();
		} else if (id == R.id.lg_ssologin_img) {
		    // Passes device and app identifiers from the data provider and AppInfo to the SSO
		    // launch; server time is the literal text null, and atlas is daily only when the
		    // environment type is 1, otherwise empty.
		    ISsoRemoteParam param = new ISsoRemoteParam() {

                @Override
                public String getTtid() {
                    return DataProviderFactory.getDataProvider().getTTID();
                }

                @Override
                public String getImei() {
                    return DataProviderFactory.getDataProvider().getImei();
                }

                @Override
                public String getImsi() {
                    return DataProviderFactory.getDataProvider().getImsi();
                }

                @Override
                public String getServerTime() {
                    return "null";
                }

                @Override
                public String getDeviceId() {
                    return DataProviderFactory.getDataProvider().getDeviceId();
                }

                @Override
                public String getAppKey() {
                    return DataProviderFactory.getDataProvider().getAppkey();
                }

                @Override
                public String getApdid() {
                    return AppInfo.getInstance().getApdid();
                }

                @Override
                public String getUmidToken() {
                    return AppInfo.getInstance().getUmidToken();
                }

                @Override
                public String getAtlas() {
                    return DataProviderFactory.getDataProvider().getEnvType() == 1 ? "daily"
                            : "";
                }
            };
		    try {
                SsoLogin.launchTao(getActivity(), param);
            } catch (SSOException e) {
            }
        }
	}

    private void registerLoginReceiver() {
        // A new receiver each time; because it holds the fragment only weakly, a receiver left
        // registered cannot keep the fragment in memory.
        mLoginReceiver = new WeakBroadcastReceiver(this);
        // 注册广播接收
        IntentFilter intentFilter = new IntentFilter("com.ali.user.sdk.login.FAIL");
        intentFilter.addAction("com.ali.user.sdk.login.SUCCESS");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginReceiver, intentFilter);
        JuLog.d(TAG, "registerLoginReceiver");
    }

    private void unregisterLoginReceiver() {
        JuLog.d(TAG, "unregisterLoginReceiver");
        if (mLoginReceiver != null) {
            // Exceptions from unregistering are swallowed, and clearing the field makes a second
            // call only log.
            try{
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginReceiver);
            } catch (Exception e) {

            }
            mLoginReceiver = null;
        }
    }

    /**
     * 点击登录时从界面收集登录参数
     */
    private void getLoginParamOnClick() {
        // 校验码区域显示时，才传递checkCode
        mLoginParam.loginAccount = mAccount.getText().toString();
        mLoginParam.loginPassword = mPassword.getText().toString();
        // A check code is sent only while its area is visible; otherwise the old value stays in
        // mLoginParam, and cleanLoginParam sets that value to null.
        if (mCheckCodeLayout.isShown()) {
            mLoginParam.checkCode = mCheckCode.getText().toString();
        }
    }

    private void checkAndLogin() {
        // Login starts only when the check returns null or empty text; the dialog is created first
        // so the result callbacks can dismiss it.
        String errText = checkNetworkAndLoginParam();
        if (TextUtils.isEmpty(errText)) {
            mProgressDialog = ProgressDialog.show(getActivity(), null, "登录中...");
            mLoginBusiness.login(mLoginParam);
        } else {
            Toast.makeText(getActivity(), errText, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 检查网络和loginParam字段
     * 
     * @return error msg, null when succ
     */
    private String checkNetworkAndLoginParam() {
        // The first failing check wins: with no network the network message is returned even when
        // both fields are empty; with network and both fields empty, the combined message is
        // returned rather than the account one.
        if (!AndroidUtil.networkStatusOK(getActivity().getApplicationContext())) {
            return "亲，网络未连接哦";

        }
        if (TextUtils.isEmpty(mLoginParam.loginAccount) && TextUtils.isEmpty(mLoginParam.loginPassword)) {
            return "账号和密码都为空";
        }
        if (TextUtils.isEmpty(mLoginParam.loginAccount)) {
            return "账号为空";
        }
        if (TextUtils.isEmpty(mLoginParam.loginPassword)) {
            return "密码为空";
        }
        return null;
    }

	@Override
	public void onSuccess(MtopMloginServiceLoginResponseData unifyLoginRes, final boolean isFromRegist) {
        // The response goes to the login caller's filter even when the screen is gone; only the
        // dialog, the saved account and the CPS update need a live activity.
        AliUserLogin.mLoginCaller.filterLogin(unifyLoginRes, new LoginSuccessNotifier(this, isFromRegist));

		if (isActivityRunning()) {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
			}

			// 保存登录账号到SharedPreferences
            SharedPreferencesUtil.save(getActivity(), "SP_SETTING", "SP_LOGIN_NAME", mAccount.getText());

            if (mUpdateCpsTrackBusiness == null) {
                mUpdateCpsTrackBusiness =
                        new UpdateCpsTrackBusiness(getActivity(), null);
            }
            mUpdateCpsTrackBusiness.updateCpsTrack(null);

		}
        // Ends the timing begun by the login click, also when the activity is no longer running.
        JUTPerformance.utPerfEnd("JuLogin");

	}

	@Override
	public void onError(MtopMloginServiceLoginResponseData unifyLoginRes) {
		if (isActivityRunning()) {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
			}
			// The typed account is saved on failure too, so initData prefills it next time.
			SharedPreferencesUtil.save(getActivity(), "SP_SETTING", "SP_LOGIN_NAME", mAccount.getText());
		}
	}

	@Override
	public void onCheckCodeRefresh(Drawable checkCodeDrawable) {
		// A null drawable leaves the check code views as they are; a non-null one shows the image,
		// input and layout, which updateUIWhenClean hides again.
		if (checkCodeDrawable != null) {
			mCheckCodeImg.setImageDrawable(checkCodeDrawable);
			mCheckCode.setVisibility(View.VISIBLE);
			mCheckCodeImg.setVisibility(View.VISIBLE);
			mCheckCodeLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResetCheckCode() {

	}

	@Override
	public void onPwdError() {

	}

	@Override
	protected void onPage(String searchTerm, String activityOne, String activityTwo) {
	}

	@Override
	protected void initPageViews() {
		// 需要开启页面截屏的 TextView 控件（支持多个）
		List<EditText> pageEditViewGroup = new ArrayList<EditText>();
		pageEditViewGroup.add(mAccount);
		pageEditViewGroup.add(mCheckCode);

		// 需要开启页面安全键盘的 EditView/TextView/View 控件（支持多个）
		List<View> pageSelfDefPopViewGroup = new ArrayList<View>();
		pageSelfDefPopViewGroup.add(mCheckCodeImg);
		pageSelfDefPopViewGroup.add(mLoginBtn);
		pageSelfDefPopViewGroup.add(mRegister);
		pageSelfDefPopViewGroup.add(mFindPassword);

		List<EditText> pageSptEditViewGroup = new ArrayList<EditText>();
		pageSptEditViewGroup.add(mPassword);

		// 需要开启页面安全盾甲的 TextView 控件（支持多个）
		List<View> pageSecuGuardViewGroup = new ArrayList<View>();
		pageSecuGuardViewGroup.add(mLoginBtn);

		// Registers this screen with the security guard wrapper under the page name P_login.
		SecurityGuardManagerWraper.initPage("P_login");
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The page is registered again, under the attached activity's local class name, only when
		// the account field loses focus while not empty.
		if (hasFocus == false) {
			if (!TextUtils.isEmpty(mAccount.getText().toString())) {
				SecurityGuardManagerWraper.initPage(mAttachedActivity.getLocalClassName());

			}
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// A launch requested while the activity is finishing, or while the fragment is detached or
		// not added, is dropped.
		if (isActivityRunning()) {
			super.startActivityForResult(intent, requestCode);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request code 257 is handled here; case 258 has no break and runs into the
		// RESULT_CANCELED case, which runs into case 259 whenever it does not return.
		if (requestCode == 257) {
			switch (resultCode) {
				// 登录、注册失败
				case 258:

				// 登录、注册取消
				case Activity.RESULT_CANCELED: {
					// A cancel, or a 258 result whose data has action quit, clears the check code
					// and password and returns without calling super; a 258 result without quit
					// continues into the 259 case.
					if (data != null && "quit".equals(data.getStringExtra("action"))
							|| resultCode == Activity.RESULT_CANCELED) {
						cleanData();
						return;
					}
				}

				case 259: {
					// Only a real 259 with data takes this branch and retries with the returned H5
					// query string; a 258 that reaches here takes the else branch, which retries
					// when _ap_action is continueLogin or an activity is attached.
					if (data != null && resultCode == 259) {
						String h5QueryString = data.getStringExtra("aliusersdk_h5querystring");
						if (mLoginParam != null) {
							mLoginParam.h5QueryString = h5QueryString;
						}
						loginInCurrentEnv();
					} else {
						if (mLoginParam != null && mLoginParam.externParams != null
								&& "continueLogin".equals(mLoginParam.externParams.get("_ap_action"))) {
							mLoginParam.h5QueryString = data != null ? data.getStringExtra("aliusersdk_h5querystring") : null;
							loginInCurrentEnv();
						} else {
							if (mAttachedActivity != null) {
								if (mLoginParam != null) {
									mLoginParam.h5QueryString = data != null ? data.getStringExtra("aliusersdk_h5querystring") : null;
									loginInCurrentEnv();
								}
							}
						}
					}

					break;
				}
			}
		}

		// Reached for other request codes or results, and after the 259 case breaks.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void loginInCurrentEnv() {
		getLoginParams(mLoginParam);
		// Example: the registered account is A but the field now holds B, so this request is no
		// longer treated as coming from registration.
		if (mLoginBusiness.isFromRegist && !TextUtils.equals(mLoginBusiness.registAccount, mLoginParam.loginAccount)) {
			mLoginBusiness.isFromRegist = false;
		}
		mLoginBusiness.login(mLoginParam);
	}

	protected void getLoginParams(LoginParam loginParam) {

		// Shows progress through the base class, not through mProgressDialog.
		showProgress("登录中...");

		getLoginParamOnActivityResult(loginParam);
		antiTorjan();
	}

	private void antiTorjan() {

	}

	/**
	 * 登录的时候使用传递loginAccount、password、loginType、tid
	 * 
	 * @param loginParam
	 */
	private void getLoginParamOnActivityResult(LoginParam loginParam) {
		// Unlike getLoginParamOnClick, this sets the account login type and the tid, and never
		// touches the check code.
		loginParam.loginAccount = mAccount.getText().toString();
		loginParam.loginPassword = mPassword.getText().toString();
		loginParam.loginType = LoginType.TAOBAO_ACCOUNT.type;
		loginParam.tid = DataProviderFactory.getDataProvider().getTID();
	}

	@Override
	protected void afterViews() {
		super.afterViews();

		if (mLoginParam == null) {
			loadRecentLoginedAccount();

		} else {
			// A non-empty account in mLoginParam replaces the one initData filled in from
			// mLastAccount.
			initAccount(mLoginParam.loginAccount);

			// 带有token时直接登录
			if (!TextUtils.isEmpty(mLoginParam.token)) {
				loginFromRegister();
			}
		}

		mAccount.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		if (mCheckCodeImg != null) {
            // Clicks on the check code image go to a RefreshCodeClickListener built with this
            // fragment.
            mCheckCodeImg.setOnClickListener(new RefreshCodeClickListener(this));
		}
	}

	private void initAccount(String account) {
		// An empty account leaves the field as it is, so any prefilled value stays.
		if (!TextUtils.isEmpty(account)) {
			mAccount.setText(account);
		}

	}

	private void loginFromRegister() {
		if (mLoginParam != null) {
			// The registering account becomes the last account, then the same refill, flag check
			// and login as in loginInCurrentEnv follow.
			mLastAccount = mLoginParam.loginAccount;

			initAccount(mLoginParam.loginAccount);

			getLoginParams(mLoginParam);
			if (mLoginBusiness.isFromRegist
					&& !TextUtils.equals(mLoginBusiness.registAccount, mLoginParam.loginAccount)) {
				mLoginBusiness.isFromRegist = false;
			}
			mLoginBusiness.login(mLoginParam);

		}

	}

	protected void loadRecentLoginedAccount() {
	}

	private void cleanData() {
		cleanLoginParam();
		updateUIWhenClean();
	}

	private void cleanLoginParam() {
		// The check code data is always cleared; the scene, token and _ap_action entry are cleared
		// only when a scene was set.
		mLoginParam.checkCodeId = null;
		mLoginParam.checkCode = null;
		if (!TextUtils.isEmpty(mLoginParam.scene)) {
			mLoginParam.scene = null;
			mLoginParam.token = null;
			mLoginParam.externParams.remove("_ap_action");
		}
	}

	private void updateUIWhenClean() {
		// With the check code layout hidden, the next button login sends no new check code.
		mPassword.setText("");
		mCheckCode.setVisibility(View.GONE);
		mCheckCodeImg.setVisibility(View.GONE);
		mCheckCodeLayout.setVisibility(View.GONE);
	}

	private boolean isActivityRunning() {
		// All four must hold: an activity exists, it is not finishing, and the fragment is neither
		// detached nor removed.
		return getActivity() != null && !getActivity().isFinishing() && !isDetached() && isAdded();
	}

	static class WeakBroadcastReceiver extends BroadcastReceiver {

		/**
		 * A weak reference, so once the fragment is collected, broadcasts are ignored.
		 */
		private WeakReference<LoginFragment> mWeakRef;

		public WeakBroadcastReceiver(LoginFragment fragment) {
			mWeakRef = new WeakReference<LoginFragment>(fragment);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			LoginFragment fragment = mWeakRef.get();
			if (action != null && fragment != null) {
				ProgressDialog progressDialog = fragment.getProgressDialog();
				// On failure the progress dialog is dismissed, and an exception from dismiss is
				// logged.
				if (action.equals("com.ali.user.sdk.login.FAIL")) {
                    if (progressDialog != null) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            JuLog.e(TAG, e);
                        }
                    }
                    JuLog.d("LoginFragment", "LOGIN_FAIL_ACTION");
				} else if (action.equals("com.ali.user.sdk.login.SUCCESS")) {
                    // On success the personal custom info is fetched with the application object,
                    // so the fetch does not rely on the fragment's views.
                    PersonalCustomBusiness personalCustomBusiness =
                            new PersonalCustomBusiness(AliApplicationAdapter.getApplication(), null);
                    personalCustomBusiness.getPersonalCustomInfo(new Integer(1));
				}
			}
		}
    }

	public ProgressDialog getProgressDialog() {
		// Null until the first button login; the broadcast receiver reads it to dismiss the
		// dialog.
		return mProgressDialog;
	}
}
