/*
 * Shows an account-and-password login form and runs the login through LoginBusiness, which is
 * created in onAttach and reports back through the LoginResultFilter callbacks onSuccess, onError
 * and onCheckCodeRefresh. The login button copies the form into the shared mLoginParam, checks it
 * locally, shows a progress dialog and calls login. onActivityResult can refill the same
 * mLoginParam and log in again when a request with code 257 returns. A successful login sends a
 * local SUCCESS broadcast, which the fragment's WeakBroadcastReceiver (registered in onResume,
 * removed in onStop) turns into a personal-info fetch, while a FAIL broadcast dismisses the
 * progress dialog.
 */
package com.taobao.ju.android.common.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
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
import com.ali.user.mobile.login.NotifyFinishCaller;
import com.ali.user.mobile.login.biz.LoginBusiness;
import com.ali.user.mobile.login.data.SecurityGuardManagerWraper;
import com.ali.user.mobile.login.filter.LoginResultFilter;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.rpc.login.model.MtopMloginServiceLoginResponseData;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;
import com.taobao.infsword.client.IAntiTrojan;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.business.PersonalCustomBusiness;
import com.taobao.ju.android.common.business.UpdateCpsTrackBusiness;
import com.taobao.ju.android.common.facade.TaobaoAgooFacade;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.ext.R;
import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.login4android.Login;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 登陆fragment
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, LoginResultFilter {

	private static final String TAG = "LoginFragment";
	/**
	 * Created in onAttach and released in onDestroy; initParams writes its isFromRegist,
	 * registAccount and utFromRegist flags during onCreate, which relies on onAttach having run
	 * first.
	 */
	LoginBusiness mLoginBusiness;
	EditText mAccount;
	private EditText mPassword;
	private TextView mRegister;
	private TextView mFindPassword;
	private View mLoginBtn;
	private ImageView mIvClose;
	private ImageView mCheckCodeImg;
	private LinearLayout mCheckCodeLayout;
	private EditText mCheckCode;
	/**
	 * Read from the SP_SETTING/SP_LOGIN_NAME preference in onAttach and put into the account field
	 * by initData when non-empty; loginFromRegister overwrites it.
	 */
	private String mLastAccount;

	/**
	 * Single request object reused by every login path: the button fills account, password and
	 * check code, the activity-result path also sets loginType, tid and h5QueryString, and
	 * cleanLoginParam clears the check-code and scene fields.
	 */
	private LoginParam mLoginParam = new LoginParam();
	/**
	 * Set only by checkAndLogin; dismissed by onSuccess, onError, and by the receiver on a FAIL
	 * broadcast through getProgressDialog.
	 */
	private ProgressDialog mProgressDialog;
	private UpdateCpsTrackBusiness mUpdateCpsTrackBusiness;
    /**
     * A fresh receiver is stored here on every onResume and set back to null in onStop.
     */
    WeakBroadcastReceiver mLoginReceiver;
    View ssoLogin;
    private TextView mAccountIcon;
    private TextView mPasswordIcon;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParams();
	}

	/**
	 * Reads the JSON string under "key_loginParam" from the arguments; a missing key or malformed
	 * JSON makes the JSONObject constructor throw, the catch logs it, and ut_from_register is then
	 * not read either. Example: {"isFromRegister":true,"loginAccount":"abc"} sets isFromRegist to
	 * true and registAccount to "abc"; absent keys give false and "" through optBoolean/optString.
	 */
	private void initParams() {
        try {
            Bundle bundle = getArguments();
            if (null != bundle){
                String loginParamJson = bundle.getString("key_loginParam");
                JSONObject jobj = new JSONObject(loginParamJson);
                if(mLoginParam != null){
                    mLoginBusiness.isFromRegist = jobj.optBoolean("isFromRegister");
                    mLoginBusiness.registAccount = jobj.optString("loginAccount");
                }
                else{
                    mLoginBusiness.registAccount = "";
                }
                mLoginBusiness.utFromRegist = bundle.getBoolean("ut_from_register");
            }
        } catch (Exception e) {
            JuLog.e(TAG, e);
        }

	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base class may already supply a view; otherwise the layout is inflated. initViews
		// must run before bindActions, initData and afterViews because they all use the fields it
		// sets.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		if (view == null) {
			view = inflater.inflate(R.layout.jhs_ac_login, container, false);
		}
		
		initViews(view);
		bindActions();
		initData();
		afterViews();
		return view;
	}

	private void initViews(View view) {
	    ssoLogin = view.findViewById(R.id.lg_ssologin_img);
	    // The SSO container is shown only when SsoLogin reports support on this device; the image
	    // still gets the click listener either way.
	    view.findViewById(R.id.lg_login_ssologin_container).setVisibility(
                SsoLogin.isSupportTBSsoV2(getActivity()) ? View.VISIBLE : View.GONE);
	    ssoLogin.setOnClickListener(this);
	    
	    
	    
		mAccount = (EditText) view.findViewById(R.id.jhs_et_login_username);
		mPassword = (EditText) view.findViewById(R.id.jhs_et_login_password);
        mAccountIcon = (TextView) view.findViewById(R.id.jhs_iv_login_username);
        // The username and password icons are icon-font glyphs looked up by name and drawn as text
        // with the font's typeface.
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
		// Only the account field has a focus listener, so onFocusChange always refers to it.
		mAccount.setOnFocusChangeListener(this);
		mCheckCodeLayout.setOnClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must be a BaseFragmentActivity, otherwise this cast throws
		// ClassCastException.
		mLoginBusiness = new LoginBusiness((BaseFragmentActivity) activity, this);
		mLastAccount = SharedPreferencesUtil.getString(activity, "SP_SETTING",
				"SP_LOGIN_NAME");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with unregisterLoginReceiver in onStop, so broadcasts are only handled while the
		// fragment is between resume and stop.
		registerLoginReceiver();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		this.unregisterLoginReceiver();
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
		int viewId = v.getId();
		if (viewId == R.id.jhs_bt_login) {
		    // The "JuLogin" timer started here is ended in onSuccess.
		    JUTPerformance.utPerfRegisterAndBegin("JuLogin");
			// The form must be copied into mLoginParam before validation, because
			// checkNetworkAndLoginParam reads only mLoginParam.
			getLoginParamOnClick();
			checkAndLogin();
		} else if (viewId == R.id.jhs_bt_reg) {
			mLoginBusiness.toRegist(getActivity(),null);
		} else if (viewId == R.id.jhs_bt_forget_password) {
			mLoginBusiness.toForgetPassword(getActivity());
		} else if (viewId == R.id.jhs_btn_close) {
			getActivity().finish();
		} else if (viewId == R.id.jhs_checkcode_layout) {
			// Requests a new check-code image, which arrives through onCheckCodeRefresh.
			mLoginBusiness.reloadCheckCode();
		}else if (viewId == R.id.lg_ssologin_img) {
		    // Supplies device and app identifiers, read from DataProviderFactory and AppInfo, to
		    // SsoLogin.launchTao.
		    ISsoRemoteParam ssoRemoteParam = new ISsoRemoteParam() {
                
                @Override
                public String getImsi() {
                    return DataProviderFactory.getDataProvider().getImsi();
                }
                
                @Override
                public String getImei() {
                    return DataProviderFactory.getDataProvider().getImei();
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
                public String getTtid() {
                    return DataProviderFactory.getDataProvider().getTTID();
                }
                
                @Override
                public String getAtlas() {
                    // An environment type of 1 maps to "daily"; any other value maps to an empty
                    // string.
                    return DataProviderFactory.getDataProvider().getEnvType() == 1 ? "daily" : "";
                }
                
                @Override
                public String getUmidToken() {
                    return AppInfo.getInstance().getUmid();
                }
                
                @Override
                public String getServerTime() {
                    return "null";
                }
                
                @Override
                public String getApdid() {
                    return AppInfo.getInstance().getApdid();
                }
            };
            // An SSOException from launchTao is caught with no further action, so the page stays
            // as it is.
            try {
                SsoLogin.launchTao(getActivity(),ssoRemoteParam);
            } catch (SSOException e) {
            }
		}
	}
	private void registerLoginReceiver(){
	    // The receiver holds the fragment only weakly; onSuccess sends SUCCESS on the same
	    // app-wide LocalBroadcastManager this registers with.
	    mLoginReceiver = new WeakBroadcastReceiver(this);
		IntentFilter loginFilter = new IntentFilter("com.ali.user.sdk.login.FAIL");
		loginFilter.addAction("com.ali.user.sdk.login.SUCCESS");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginReceiver, loginFilter);
		JuLog.d(TAG, "registerLoginReceiver");
	}
    private void unregisterLoginReceiver(){
    	JuLog.d(TAG, "unregisterLoginReceiver");
    	// The null check makes repeated calls harmless; any exception from unregistering is
    	// ignored and the field is cleared in both cases.
    	if(null != mLoginReceiver){
    		try{
    			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginReceiver);
    		}catch(Exception e){
    			
    		}
    		mLoginReceiver = null;
    	}
	}

	private void getLoginParamOnClick() {
		mLoginParam.loginAccount = mAccount.getText().toString();
		mLoginParam.loginPassword = mPassword.getText().toString();
		// isShown also checks the ancestors' visibility; when the check-code layout is hidden, the
		// previous checkCode value stays in mLoginParam.
		if (mCheckCodeLayout.isShown()) {
			mLoginParam.checkCode = mCheckCode.getText().toString();
		}
	}

	private void checkAndLogin() {
		// A null or empty hint means the request may be sent.
		String hint = checkNetworkAndLoginParam();
		if (TextUtils.isEmpty(hint)) {
			// The dialog is shown before login is called and is dismissed later by a callback or
			// by the FAIL broadcast.
			mProgressDialog = ProgressDialog.show(getActivity(), null, "登录中...");
			mLoginBusiness.login(mLoginParam);
		} else {
			Toast.makeText(getActivity(), hint, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 检查网络和登陆参数，如果能发送 登陆请求，则结果为null，否则为提示信息。
	 * 
	 * @return
	 */
	private String checkNetworkAndLoginParam() {
		// Checks run in order and the first match wins: no network beats everything, then both
		// fields empty, then each field. Example: account "abc" with an empty password gives the
		// password-empty hint; the same input while offline gives the network hint.
		String hintMessage = null;
		if (!AndroidUtil.networkStatusOK(getActivity().getApplicationContext())) {
			hintMessage = "亲，网络未连接哦";
		} else if (TextUtils.isEmpty(mLoginParam.loginAccount) && TextUtils.isEmpty(mLoginParam.loginPassword)) {
			hintMessage = "账号和密码都为空";
		} else if (TextUtils.isEmpty(mLoginParam.loginAccount)) {
			hintMessage = "账号为空";
		} else if (TextUtils.isEmpty(mLoginParam.loginPassword)) {
			hintMessage = "密码为空";
		}
		return hintMessage;
	}

	@Override
	public void onSuccess(final MtopMloginServiceLoginResponseData data, final boolean fromRegister) {
        // The broadcast, push alias and tracking-account updates run only when filterLogin calls
        // notifyPacelable; the steps after this call run at once, without waiting for it.
        AliUserLogin.mLoginCaller.filterLogin(data, new NotifyFinishCaller(){
            @Override
            public void notifyPacelable(Parcelable result) {
            	Intent loginSuccessIntent = new Intent("com.ali.user.sdk.login.SUCCESS");
				// from_register lets SUCCESS listeners tell a login right after registration from
				// a normal one.
				loginSuccessIntent.putExtra("from_register", fromRegister);
				LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext())
						.sendBroadcast(loginSuccessIntent);
				/**
				 * 登录成功以后, 设置消息推送的账号别名
				 */
				TaobaoAgooFacade.setAlias(Login.getUserId());
				JUT.updateUserAccount(Login.getNick());
            };
        });
        // UI and preference work is skipped once the fragment is no longer attached to a live
        // activity; the timer end below runs regardless.
        if(isActivityRunning()){
        	if (mProgressDialog != null) {
        		mProgressDialog.dismiss();
        	}
        	// Stores the current account text so the next onAttach prefills it.
        	SharedPreferencesUtil.save(getActivity(), "SP_SETTING",
					"SP_LOGIN_NAME", mAccount.getText());
        	// Created once on the first success and reused afterwards.
        	if (mUpdateCpsTrackBusiness == null) {
        		mUpdateCpsTrackBusiness = new UpdateCpsTrackBusiness(getActivity(), null);
        	}
        	mUpdateCpsTrackBusiness.updateCpsTrack(null);
        }
        JUTPerformance.utPerfEnd("JuLogin");
	}

	@Override
	public void onError(MtopMloginServiceLoginResponseData data) {
		// Dismisses the dialog and saves the account like onSuccess, but sends no broadcast and
		// does not end the timer.
		if(isActivityRunning()){
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
			}
			SharedPreferencesUtil.save(getActivity(), "SP_SETTING",
					"SP_LOGIN_NAME", mAccount.getText());
		
		}
	}

	@Override
	public void onCheckCodeRefresh(Drawable drawable) {
		// A null drawable is ignored. Once made visible, the layout stays visible until
		// updateUIWhenClean hides it, so later button logins also send the typed check code.
		if (null != drawable) {
			mCheckCodeImg.setImageDrawable(drawable);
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
	protected void initPageViews() {
		List<View> editTexts = new ArrayList<View>();
		editTexts.add(mAccount);

		editTexts.add(mCheckCode);

		List<View> buttons = new ArrayList<View>();

		buttons.add(mCheckCodeImg);
		buttons.add(mLoginBtn);
		buttons.add(mRegister);
		buttons.add(mFindPassword);

		List<View> switchList = new ArrayList<View>();

		switchList.add(mPassword);

		List<View> changeList = new ArrayList<View>();
		changeList.add(mLoginBtn);

		// Registers this page with the security guard wrapper under the name "P_login".
		SecurityGuardManagerWraper.initPage("P_login");

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// When the account field loses focus with text in it, the security page is set up again
		// under the host activity's local class name.
		if (!hasFocus) {
			if (!TextUtils.isEmpty(mAccount.getText().toString())) {
				String cur = mAttachedActivity.getLocalClassName();
				SecurityGuardManagerWraper.initPage(cur);
			}
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Calls are dropped while the fragment is not attached to a running activity, since
		// starting an activity from an unattached fragment throws IllegalStateException.
		if (isActivityRunning()) {
			super.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 257 with result 258, 259 or 0 (Activity.RESULT_CANCELED) is handled
		// here; everything else goes straight to super.
		if (requestCode == 257
				&& (resultCode == 258
						|| resultCode == 259
                || resultCode == 0)) {

			// A "quit" action or a cancelled result clears the check-code and scene state and
			// returns without logging in, which also skips the super call below.
			if ((data != null && "quit".equals(data
					.getStringExtra("action")))
					|| resultCode == 0) {
				cleanData();
				return;
			}

			// Result 259 with data takes the H5 query string from the result and logs in again.
			// Other results reach the next branches, for example 258 with an attached activity
			// takes the last branch, which does the same with a null-safe read of data.
			if (data != null && resultCode == 259) {
				String qs = data.getStringExtra("aliusersdk_h5querystring");
				if (mLoginParam != null) {
					mLoginParam.h5QueryString = qs;
				}
				loginInCurrentEnv();
				
			} else if (mLoginParam != null && mLoginParam.externParams != null
					&& "continueLogin".equals(mLoginParam.externParams.get("_ap_action"))) {
				mLoginParam.h5QueryString = data != null ? data.getStringExtra("aliusersdk_h5querystring") : null;
				loginInCurrentEnv();
			} else if (mAttachedActivity != null && mLoginParam != null) {
				mLoginParam.h5QueryString = data != null ? data.getStringExtra("aliusersdk_h5querystring") : null;
				loginInCurrentEnv();
			}
		}

		// Reached on every path except the early return after cleanData.
		super.onActivityResult(requestCode, resultCode, data);
	}

	public static final String APPID_TAOBAO = "TAOBAO";

	/**
	 * Refills mLoginParam from the form before logging in, and clears isFromRegist when the
	 * account now differs from the registered one, so a different account is not treated as a
	 * post-registration login.
	 */
	private void loginInCurrentEnv() {

		this.getLoginParams(mLoginParam);

		if (mLoginBusiness.isFromRegist && !TextUtils.equals(mLoginBusiness.registAccount, mLoginParam.loginAccount)) {
			mLoginBusiness.isFromRegist = false;
		}

		mLoginBusiness.login(mLoginParam);
        
		
	}

	/**
	 * Shows the base class's progress indicator, refreshes the request fields and starts the
	 * anti-trojan thread before the caller sends the login.
	 */
	protected void getLoginParams(LoginParam inParam) {
		showProgress("登录中...");

		getLoginParamOnActivityResult(inParam);

		antiTorjan();
	}

	private void antiTorjan() {
		// The background thread records a tracking event and initialises IAntiTrojan with the
		// current account name; the login does not wait for it.
		new Thread() {
			public void run() {

				JUT.ext(
						"IAntiTrojan",
						JExtParamBuilder.make(UTCtrlParam.EVENT).add(ParamType.PARAM_ACTION.getName(),
								"userLogin"));
				String userName = mAccount.getText().toString();
				IAntiTrojan antiTorjan = IAntiTrojan.Stub.createInstance();
				antiTorjan.init(getActivity(), userName, APPID_TAOBAO);

			};
		}.start();
	}

	private void getLoginParamOnActivityResult(LoginParam inParam) {
		inParam.loginAccount = mAccount.getText().toString();
		inParam.loginPassword = mPassword.getText().toString();
		// Unlike the button path, this path also sets the account login type and the tid from the
		// data provider.
		inParam.loginType = LoginType.TAOBAO_ACCOUNT.getType();
		inParam.tid = DataProviderFactory.getDataProvider().getTID();
	}

	@Override
	protected void afterViews() {
		super.afterViews();
		
		// Prefills the account from mLoginParam and, when it already holds a token, logs in right
		// away during view creation.
		if (mLoginParam != null) {
			initAccount(mLoginParam.loginAccount);

			if (!TextUtils.isEmpty(mLoginParam.token)) {
				loginFromRegister();
			}
		} else {
			loadRecentLoginedAccount();
		}

		mAccount.setInputType(32);

		if (mCheckCodeImg != null) {

			// Tapping the image logs a TBS click with the business's source tag and reloads the
			// check code; this replaces any earlier listener on the image.
			mCheckCodeImg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					TBS.Adv.ctrlClicked("Page_Login", CT.Button, "Button_refreshCode", mLoginBusiness.getTBSFrom());
					mLoginBusiness.reloadCheckCode();

				}
			});
		}
	}

	private void initAccount(String account) {
		if (!TextUtils.isEmpty(account)) {
			mAccount.setText(account);
		}
	}

	/**
	 * Works like loginInCurrentEnv but first records the account as mLastAccount and writes it
	 * into the account field.
	 */
	private void loginFromRegister() {
		if (mLoginParam != null) {

			mLastAccount = mLoginParam.loginAccount;
			initAccount(mLoginParam.loginAccount);

			this.getLoginParams(mLoginParam);

			if (mLoginBusiness.isFromRegist
					&& !TextUtils.equals(mLoginBusiness.registAccount, mLoginParam.loginAccount)) {
				mLoginBusiness.isFromRegist = false;
			}

			mLoginBusiness.login(mLoginParam);
		}

	}

	/**
	 * Empty hook for subclasses; afterViews calls it only when mLoginParam is null.
	 */
	protected void loadRecentLoginedAccount() {

	}

	private void cleanData() {
		cleanLoginParam();
		updateUIWhenClean();
	}

	private void cleanLoginParam() {
		// The check-code fields are always cleared; scene, token and the "_ap_action" extern
		// parameter are cleared only when a scene is set.
		mLoginParam.checkCodeId = null;
		mLoginParam.checkCode = null;
		if (!TextUtils.isEmpty(mLoginParam.scene)) {
			mLoginParam.scene = null;
			mLoginParam.token = null;
			mLoginParam.externParams.remove("_ap_action");
		}

	}

	/**
	 * Clears the password and hides every check-code view; the account text is kept.
	 */
	private void updateUIWhenClean() {
		mPassword.setText("");
		mCheckCode.setVisibility(View.GONE);
		mCheckCodeImg.setVisibility(View.GONE);
		mCheckCodeLayout.setVisibility(View.GONE);
	}

	private boolean isActivityRunning() {
	    
		// True only while the fragment has an activity that is not finishing and is added and not
		// detached.
		return getActivity() != null && !getActivity().isFinishing() && !isDetached() && isAdded();
	}
	
	/**
	 * Static and holding the fragment through a WeakReference, so the registered receiver does not
	 * keep a destroyed fragment in memory.
	 */
	static class WeakBroadcastReceiver extends BroadcastReceiver{

		private WeakReference<LoginFragment> fragmentRef;
		public WeakBroadcastReceiver(LoginFragment fragment){
			this.fragmentRef = new WeakReference<LoginFragment>(fragment);
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			
			String action = intent.getAction();
			LoginFragment fragment = fragmentRef.get();
			// Broadcasts without an action, or arriving after the fragment has been collected, are
			// ignored.
			if(action == null || fragment == null){
				return;
			}
			ProgressDialog mProgressDialog = fragment.getProgressDialog();
			if ("com.ali.user.sdk.login.FAIL".equals(action)) {
				if (mProgressDialog != null) {
					// Dismissal is guarded because the dialog's window may already be gone when
					// the broadcast arrives.
					try {
						mProgressDialog.dismiss();
					} catch (Exception e) {
						JuLog.e(TAG, e);
					}
				}
				JuLog.d(TAG,"LOGIN_FAIL_ACTION");
			}else if("com.ali.user.sdk.login.SUCCESS".equals(action)){
			    // Uses the application object rather than the fragment, so the fetch does not
			    // depend on the fragment's lifecycle.
			    PersonalCustomBusiness business = new PersonalCustomBusiness(AliApplicationAdapter.getApplication(),null);
			    business.getPersonalCustomInfo(new Integer(1));
			}
		
		}
		
	}
	
	/**
	 * Lets the static receiver reach the dialog created by checkAndLogin.
	 */
	public ProgressDialog getProgressDialog(){
		return this.mProgressDialog;
	}
}
