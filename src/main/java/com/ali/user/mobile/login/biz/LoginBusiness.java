/*
 * Drives a login attempt from request to outcome for one attached activity and optional fragment.
 * login() calls a login gateway on a background AsyncTask and passes the result on as a local
 * NOTIFYBIZ broadcast with step "loginPre". Later steps come back as NOTIFYLOGIN broadcasts to the
 * nested receiver: "preFinish" runs filter(), "postFinish" shares the SSO token and saves history,
 * and "failFinish" and "cancelFinish" become SDK FAIL and CANCEL broadcasts. mLoginParam is shared
 * state that builds up across the flow: UI values, gateway scene and token, check code ids and the
 * cross-gateway retry all live in it. release() unregisters the receiver and nulls its field, and
 * the background tasks and the receiver check that field before doing work.
 */
package com.ali.user.mobile.login.biz;

import android.accounts.AuthenticatorException;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.base.BaseFragment;
import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.LoginType;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.login.filter.LoginFilter;
import com.ali.user.mobile.login.filter.LoginResultFilter;
import com.ali.user.mobile.login.history.LoginHistory;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.service.UserLoginService;
import com.ali.user.mobile.login.service.impl.UserLoginServiceImpl;
import com.ali.user.mobile.login.sso.DefaultSsoRemoteRequestParam;
import com.ali.user.mobile.register.param.RegistParam;
import com.ali.user.mobile.register.ui.AliUserRegisterActivity_;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.sms.ui.SMSBizActivity_;
import com.ali.user.mobile.url.service.UrlFetchService;
import com.ali.user.mobile.url.service.impl.UrlFetchServiceImpl;
import com.ali.user.mobile.utils.DrawableUtil;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.ali.user.mobile.webview.WebViewActivity_;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alipay.aliusergw.biz.shared.processer.common.vo.H5UrlRes;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.android.sso.SsoManager;
import com.taobao.android.ssologinwrapper.SsoLoginWrapper;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 *
 * 登录流程总控制类
 *
 * <p>负责整个登录流程的控制，包括入参准备、登录网关调用、二次入参准备、二次网关调用、页面恢复、异常处理等</p>
 *
 */
public class LoginBusiness implements ILoginBusiness, LoginFilter{
	
	protected static final String TAG = "LoginBusiness";

	/**
	 * Set when login was entered from registration; getTBSFrom then reports mobileReg or emailReg
	 * instead of login.
	 */
	public boolean utFromRegist;
	/**
	 * Account typed during registration; an '@' after its first character makes getTBSFrom report
	 * emailReg.
	 */
	public String registAccount;
	/**
	 * Copied into the from_register extra of the SUCCESS broadcast once the postFinish work
	 * completes.
	 */
	public boolean isFromRegist;
	/**
	 * 当前登录类型
	 */
	LoginType mLoginType = LoginType.TAOBAO_ACCOUNT;
	/**
	 * 登录参数
	 */
	LoginParam mLoginParam = new LoginParam();
	/**
	 * URL拉取服务
	 */
	UrlFetchService mUrlFetchService;
	/**
	 * 登录服务
	 */
	protected UserLoginService mUserLoginService;
	/**
	 * 登录历史操作器
	 */
	protected LoginHistoryOperater mHistoryManager;
	/**
	 * 当前登录所在FragmentActivity
	 */
	BaseFragmentActivity mAttachedActivity;
	/**
	 * 业务拦截，在UI层登录成功失败后，执行的外部业务
	 */
	LoginResultFilter mLoginResultFilter;
	/**
	 * 当前登录所在Fragment，UI层引用，对于Fragment模式，需要通过Fragment来启动Intent
	 */
	BaseFragment mAttachedFragment;
	/**
	 * SSO操作器，业务逻辑调用后，需要操作SSO，完成不同业务的上下文切换
	 */
	protected SsoLoginWrapper mSsoLogin;
	/**
	 * 广播，异步通知登录流程
	 */
	BizNotifyReceiver mBizNotifyReceiver;
	/**
	 * Click time in milliseconds set by callers; when positive, filter reports the time elapsed
	 * since it with the Page_Login click event, and zero skips that event.
	 */
	public long mClickStartTime;
	/**
	 * Guards replacement of the receiver's finishTask, so a postFinish broadcast cancels the
	 * pending finish task before it starts its own.
	 */
	Object mLock = new Object();
	/**
	 * Static, so it is shared by every instance; getApiRefer refreshes it from shared preferences
	 * on each call.
	 */
	private static String apiRefer;
	
	/**
	 * 构造器
	 * @param attachedActivity 当前所在Activity
	 * @param loginType 登录类型
	 * @param loginResultFilter 登录结果拦截
	 * @param attachedFragment 当前所在Fragment
	 */
	public LoginBusiness(BaseFragmentActivity attachedActivity, LoginType loginType, 
			LoginResultFilter loginResultFilter, BaseFragment attachedFragment){
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		// The activity must be non-null here, because registNotifyReceiver below reads its
		// application context.
		mAttachedActivity = attachedActivity;
		mLoginType = loginType;
		mLoginResultFilter = loginResultFilter;
		mAttachedFragment = attachedFragment;
		// ////init service
		mUrlFetchService = new UrlFetchServiceImpl();
		mUserLoginService = new UserLoginServiceImpl();
		mHistoryManager = new LoginHistoryOperater();
		// ////init sso
		mSsoLogin = new SsoLoginWrapper(DataProviderFactory.getApplicationContext(), new DefaultSsoRemoteRequestParam());
		// Registration makes mBizNotifyReceiver non-null, which login() and checkCancel require
		// before any gateway call runs.
		registNotifyReceiver();
	}
	
	/**
	 * 向上下文注册一个广播
	 */
	private synchronized void registNotifyReceiver(){
		// The receiver holds this instance only weakly, so the LocalBroadcastManager registration
		// does not by itself keep the business object alive.
		mBizNotifyReceiver = new BizNotifyReceiver(this);
		LocalBroadcastManager.getInstance(mAttachedActivity.getApplicationContext())
		.registerReceiver(mBizNotifyReceiver, new IntentFilter("com.ali.user.login.biz.NOTIFYLOGIN"));
		AliUserLog.i(TAG, "register receiver");
	}
	
	/**
	 * 上下文取消注册广播
	 */
	private synchronized void unRegistReceiver(){
		// The null check makes repeated release calls harmless. Setting the field to null
		// afterwards is the signal that checkCancel, login and the receiver read as released.
		if(mBizNotifyReceiver != null ){
			AliUserLog.i(TAG, "unregister receiver");
			LocalBroadcastManager.getInstance(mAttachedActivity.getApplicationContext())
			.unregisterReceiver(mBizNotifyReceiver);
			mBizNotifyReceiver = null;
		}
	}
	
	/**
	 * Ends this instance's part in the flow. Queued AsyncTasks cancel themselves at their
	 * checkCancel, UI helpers become no-ops because the activity is null, and the history operator
	 * is recreated on demand if a finish task still runs.
	 */
	public void release(){
		unRegistReceiver();
		mAttachedFragment = null;
		mAttachedActivity = null;
		mHistoryManager = null;
	}
	
    /**
     * Image url from the last 5007 or 5008 response; reloadCheckCode downloads from it, and 5016
     * reloads only when it is set.
     */
    String mCheckCodeUrl;

	/**
	 * Fetches the check code image off the main thread and hands it to the result filter on the
	 * main thread; the filter receives null when checkCancel stopped the download.
	 */
	@Override
	public void reloadCheckCode() {
		new AsyncTask<Void, Void, Drawable>(){
			@Override
			protected Drawable doInBackground(Void... params) {
				if(checkCancel(this))
					return null;
				return DrawableUtil.getDrawableFromUrl(mCheckCodeUrl);
			}
			@Override
			protected void onPostExecute(Drawable drawable) {
				if(mLoginResultFilter != null)
					mLoginResultFilter.onCheckCodeRefresh(drawable);
			}
		}.execute();
	}
	
	public String getTBSFrom(){
		String loginFrom = UTLoginFromEnum.login.name();
		//由注册页进入, 工作流
		if(utFromRegist){	
			loginFrom = (TextUtils.isEmpty(registAccount)|| TextUtils.indexOf(registAccount, "@")<=0)?UTLoginFromEnum.mobileReg.name():UTLoginFromEnum.emailReg.name();
		}
		 return loginFrom;
	}
	
	/**
	 * Handles a gateway result on the preFinish step. It returns true when the flow ends here
	 * (error handled, retry started or special case) and false when the caller should go on with
	 * the loginPost step. Code 200 is the only path that returns false; code 3 under
	 * ALIPAY_ACCOUNT returns true without calling onSuccess or onError.
	 */
	@Override
	public boolean filter(UnifyLoginRes unifyLoginRes) {
		String loginfrom = getTBSFrom();
		boolean expectationsAchieved = false;
		/**登录无论成功失败都要提交步骤**/
		if(mClickStartTime > 0){
			// Elapsed milliseconds since the click; for example, a start of 1000 and a current
			// time of 1850 report 850.
			TBS.Ext.commitEvent("Page_Login", 65178,
			 		"onClick", (System.currentTimeMillis() - mClickStartTime) ,"",new String[]{""});
		}
		Properties loginCostProperties = new Properties();
		loginCostProperties.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
		loginCostProperties.setProperty("from",loginfrom);
		// Ends the login cost timing event for every result, success or failure.
		TBS.Ext.commitEventEnd("Event_LoginCost", loginCostProperties);
		String loginCode = unifyLoginRes.code;
		if(LoginType.ALIPAY_ACCOUNT == mLoginType && "3".equals(loginCode)) {
			expectationsAchieved = true;
		}else if("200".equals(loginCode)){
			//UT埋点-登录成功
				Properties props = new Properties();
				props.setProperty("username", unifyLoginRes.tbLoginId==null? "":unifyLoginRes.tbLoginId);
				props.setProperty("from",loginfrom);
				props.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
				TBS.Ext.commitEvent("Event_LoginSuccess", props);
				
				AppMonitor.a.commitSuccess("Page_Login", "login");
				//登录成功
				if(mLoginResultFilter != null)
					mLoginResultFilter.onSuccess(unifyLoginRes);
		}else{
			//UT埋点-登录失败
			//外部App的UT各自处理
			String appName = DataProviderFactory.getDataProvider().getAppId();
			// Failure analytics are sent only for the one app id compared here, but the
			// code-specific handling below runs for every app.
			if("TAOBAO".equals(appName)){
				Properties props2 = new Properties();
				props2.setProperty("username", unifyLoginRes.tbLoginId==null? "":unifyLoginRes.tbLoginId);
				props2.setProperty("errorCode", unifyLoginRes.code);
				props2.setProperty("target", unifyLoginRes.h5Url==null? "":unifyLoginRes.h5Url);
				props2.setProperty("from",loginfrom);
				props2.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
				TBS.Ext.commitEvent("Event_LoginFail", props2);
				
				AppMonitor.a.commitFail("Page_Login", "login", unifyLoginRes.code, unifyLoginRes.msg==null?"":unifyLoginRes.msg);
			}
			// Retries on the other gateway: the response's signData becomes the scene and login is
			// re-entered with crossLogin set to true. Returning true here skips onError, so the
			// first attempt is not reported as a failure.
			if("preserv".equals(loginCode)){				
				mLoginParam.scene = unifyLoginRes.signData;
				login(mLoginParam, true);
				// 跨网关重新登录，不通知错误
				return true;
			}else if("5007".equals(loginCode)){
				// Stores the new check code id in the shared parameters so the next login submits
				// it, then loads the image from the returned url.
				mLoginParam.checkCodeId = unifyLoginRes.checkCodeId;
				mCheckCodeUrl = unifyLoginRes.checkCodeUrl;
				reloadCheckCode();
			}else if("5016".equals(loginCode)){
				// Refreshes the image only if one was loaded before in this instance.
				if(!TextUtils.isEmpty(mCheckCodeUrl))
					reloadCheckCode();
				toast(unifyLoginRes.msg, Toast.LENGTH_SHORT);
			}else if("5008".equals(loginCode)){
				mLoginParam.checkCodeId = unifyLoginRes.checkCodeId;
				mCheckCodeUrl = unifyLoginRes.checkCodeUrl;
				reloadCheckCode();
				toast(unifyLoginRes.msg, Toast.LENGTH_SHORT);
			}else if("5012".equals(loginCode)||"5011".equals(loginCode)||"5014".equals(loginCode)||"5010".equals(loginCode)
				||"5009".equals(loginCode)||"5043".equals(loginCode)){	
				// 打开H5页面继续验证
				if(mAttachedFragment != null){
					// The verification page is opened only in fragment mode, through the
					// fragment's startActivityForResult with request code 257. Without a fragment
					// nothing opens, but onError still fires below.
					String url = unifyLoginRes.h5Url;
					Intent intent = new Intent(mAttachedActivity, WebViewActivity_.class);
					intent.putExtra("UrlKey", url);
					mAttachedFragment.startActivityForResult(intent, 257);
				}
			}else if("preserv".equals(loginCode)){
				//唤起短信窗口
				Intent intentou=new Intent(mAttachedActivity,SMSBizActivity_.class);
				mAttachedActivity.startActivity(intentou);
			}else if("preserv".equals(loginCode)){
				//重置密码
				mAttachedActivity.alert(null, 
						"\u662f\u5426\u627e\u56de\u5bc6\u7801", "\u662f", 
						new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								toForgetPassword(mAttachedActivity);
							}
						}, "\u5426", null);
			}else if("preserv".equals(loginCode)){
				//账户不存在
				mAttachedActivity.alert("", "\u8d26\u6237\u4e0d\u5b58\u5728\uff0c\u8bf7\u66f4\u6362\u3002", 
						"\u786e\u5b9a", null, null, null);
			}else if("preserv".equals(loginCode)){
				//email账户未激活
				mAttachedActivity.alert("\u90ae\u7bb1\u8d26\u6237\u672a\u6fc0\u6d3b", "\u4f60\u53ef\u4ee5\u7528\u7535\u8111\u767b\u5f55\u652f\u4ed8\u5b9d\u6fc0\u6d3b\uff0c\u6216\u5728\u624b\u673a\u4e0a\u6ce8\u518c\u65b0\u8d26\u6237\u3002", 
						"\u6211\u8981\u6ce8\u518c", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								toRegist(mAttachedActivity, null);
							}
						}, "\u77e5\u9053\u4e86", null);
			}else if("preserv".equals(loginCode)){
				//未完成的支付宝账户
				mAttachedActivity.alert("\u8d26\u6237\u672a\u5b8c\u6210\u6ce8\u518c", "\u5f53\u524d\u624b\u673a\u53f7\u5df2\u662f\u652f\u4ed8\u5b9d\u8d26\u6237\uff0c\u4f46\u672a\u5b8c\u6210\u6ce8\u518c\u3002", 
						"\u7ee7\u7eed\u6ce8\u518c", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								RegistParam param = new RegistParam();
								param.registAccount = mLoginParam.loginAccount;
								toRegist(mAttachedActivity, param);
							}
						}, "\u53d6\u6d88", null);
			}else if("5018".equals(loginCode)||"5019".equals(loginCode)){
				// Shows the server message in a dialog whose only button has no listener.
				alert("", unifyLoginRes.msg, "\u786e\u5b9a", null, null, null);
			}else if("5013".equals(loginCode)){
				// Returns true without calling onError, so the flow ends silently for this code.
				return true;
			}else{
   				// Fallback for any other code: the server message is shown as a toast when it has
   				// non-blank text.
   				if(unifyLoginRes.msg != null && !"".equals(unifyLoginRes.msg.trim()))
   					toast(unifyLoginRes.msg, Toast.LENGTH_SHORT);
			}
			// Every error path except the retry and 5013 reaches the result filter here and ends
			// the flow with true.
			if(mLoginResultFilter != null)
				mLoginResultFilter.onError(unifyLoginRes);
			expectationsAchieved = true;
		}
		return expectationsAchieved;
	}
	
	/**
	 * Public entry point, which uses the primary gateway for the current login type.
	 */
	@Override
	public void login(LoginParam loginParam) {
		login(loginParam, false);
	}
	/**
	 * A null loginParam keeps the parameters from the previous call. The request is sent only
	 * while the receiver is registered, so after release the call does nothing.
	 */
	private void login(final LoginParam loginParam, final boolean crossLogin){
		if(loginParam != null){
			//UI传递的参数
			mLoginParam = loginParam;
		}
		// The login type always overrides any type the caller put in the parameters.
		mLoginParam.loginType = mLoginType.getType();
		if(mBizNotifyReceiver != null){
			new AsyncTask<Void, Void, UnifyLoginRes>(){
				@Override
				protected UnifyLoginRes doInBackground(Void... params) {
					// Stops before any network work if release ran after the task was queued.
					if(checkCancel(this))
						return null;
					UnifyLoginRes unifyLoginRes = null;
					//准备入参
					try {
						//种入指纹信息rds
						try{
							// Device environment data is optional; any failure while collecting it
							// is logged and the login goes on without it.
							mLoginParam.alipayEnvJson = RDSWraper.getRdsData(DataProviderFactory.getApplicationContext());
							if("TAOBAO".equals(DataProviderFactory.getDataProvider().getAppId())){
								mLoginParam.taobaoEnvJson = RDSWraper.getSafeData(DataProviderFactory.getApplicationContext());
							}
						}catch (Exception e) {
							AliUserLog.e(TAG, "" + e.getMessage());
						}
						// The map is created if absent so the api referer can always be added; an
						// existing map keeps its other entries.
						if(mLoginParam.externParams == null){//外部回传API标识
							mLoginParam.externParams = new HashMap<>();
						}
						mLoginParam.externParams.put("apiReferer", getApiRefer());
						// crossLogin picks the gateway opposite to the one unifyLogin uses for the
						// same login type.
						unifyLoginRes = crossLogin ? crossLogin(mLoginParam) : unifyLogin(mLoginParam);
					}catch (RpcException e) {
						// An RPC failure is reported to analytics and to the exception helper, and
						// the task returns null, which onPostExecute turns into a FAIL broadcast.
						Properties props2 = new Properties();
						props2.setProperty("username", mLoginParam.loginAccount);
						props2.setProperty("errorCode",  String.valueOf(e.getCode()));
						props2.setProperty("target", "RPCException");
						props2.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
						props2.setProperty("from", getTBSFrom());
						TBS.Ext.commitEvent("Event_LoginFail", props2);
						SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
					}
					return unifyLoginRes;
				}
				
				@Override
				protected void onPostExecute(UnifyLoginRes unifyLoginRes) {
					try {
						// Checked again on the main thread because release may have run while the
						// request was in flight; in that case no broadcast is sent.
						if(mBizNotifyReceiver != null){
							// A null result, from an RPC failure or a gateway that returned
							// nothing, ends the flow with the SDK FAIL broadcast and hides
							// progress.
							if(unifyLoginRes == null) {
								Intent failIntent = new Intent("com.ali.user.sdk.login.FAIL");
								sendBroadCast(failIntent);
								dismissProgress();
							}else {
								//二次请求
								if(!TextUtils.isEmpty(unifyLoginRes.scene)){
									// A non-empty scene asks for a second request, so the scene,
									// token and extra values are stored in the shared parameters
									// for the next login call.
									mLoginParam.scene = unifyLoginRes.scene;
									mLoginParam.token = unifyLoginRes.token;
									if(unifyLoginRes.extMap != null){
										// When there is no parameter map yet, the response's map
										// object itself is adopted. Otherwise its entries are
										// copied in, and values under duplicate keys are replaced.
										if(mLoginParam.externParams == null){
											mLoginParam.externParams = unifyLoginRes.extMap;
										}else{
											for(Map.Entry entry : unifyLoginRes.extMap.entrySet()){
												((Map) mLoginParam.externParams).put(entry.getKey(), entry.getValue());
											}
										}
									}
								}
								AliUserLog.v("AliUserLoginFragment",unifyLoginRes.msg);
								// The result is handed on as a NOTIFYBIZ broadcast with step
								// loginPre; this class acts again only when a NOTIFYLOGIN
								// broadcast reaches its receiver.
								Intent intentPre = new Intent("com.ali.user.login.biz.NOTIFYBIZ");
								intentPre.putExtra("loginRes", unifyLoginRes);
								intentPre.putExtra("currentStep", "loginPre");
								sendBroadCast(intentPre);
							}
						}
					} catch (RpcException e) {
						// An RpcException caught while handling the result is reported like a
						// request failure and ends the flow with a FAIL broadcast.
						Properties props2 = new Properties();
						props2.setProperty("username", mLoginParam.loginAccount);
						props2.setProperty("errorCode",  String.valueOf(e.getCode()));
						props2.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
						props2.setProperty("from", getTBSFrom());
						TBS.Ext.commitEvent("Event_LoginFail", props2);
						dismissProgress();
						Intent intent = new Intent("com.ali.user.sdk.login.FAIL");
						sendBroadCast(intent);
						SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
					}
				}
			}.execute();
		}
	}
	/**
	 * Returns true once this instance has been released and cancels the given task along the way.
	 * Errors from cancel are ignored, because the answer depends only on the receiver field.
	 */
	final boolean checkCancel(AsyncTask<?, ?, ?> asy){
		if(mBizNotifyReceiver == null){
			try{
				if(asy != null && !asy.isCancelled())
					asy.cancel(true);
			}catch (Throwable e) {
			}
			return true;
		}
		return false;
	}
	
	/**
	 * A null result on the preFinish step is reported as a login error through the exception
	 * helper and counts as handled, so the receiver sends loginFail.
	 */
	private boolean loginFilter(UnifyLoginRes unifyLoginRes) {
		boolean expectationsAchieved = false;
		if(unifyLoginRes == null){
			SDKExceptionHelper.getInstance().rpcExceptionHandler(new RpcException("登录异常"));
			expectationsAchieved = true;
		}else{
			expectationsAchieved = filter(unifyLoginRes);
		}
		return expectationsAchieved;
	}
	
	/**
	 * A null context falls back to the application context. Any context that is not an activity
	 * needs FLAG_ACTIVITY_NEW_TASK for startActivity. Non-null parameters travel in the
	 * registParam extra.
	 */
	@Override
	public void toRegist(Context context, RegistParam param) {
		if(context == null)
			context = DataProviderFactory.getApplicationContext();
		Intent intent = new Intent(context, AliUserRegisterActivity_.class);
		if(!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(param != null)
			intent.putExtra("registParam", param);
		context.startActivity(intent);
	}



	/**
	 * 登录网关调用
	 */
	protected UnifyLoginRes unifyLogin(LoginParam loginParam){
		// ALIPAY_ACCOUNT uses the gateway method named for it, and every other login type uses the
		// other gateway method.
		UnifyLoginRes unifyLoginRes = null;
		switch (mLoginType) {
		case ALIPAY_ACCOUNT:
			unifyLoginRes = mUserLoginService.unifyLoginWithAlipayGW(loginParam);
			break;
		default://淘宝号登陆
			unifyLoginRes = mUserLoginService.unifyLoginWithTaobaoGW(loginParam);
			break;
		}
		return unifyLoginRes;
	}
	/**
	 * Mirrors unifyLogin with the gateways swapped; only login with crossLogin set, as started by
	 * filter's retry, reaches it.
	 */
	protected UnifyLoginRes crossLogin(LoginParam loginParam){
		UnifyLoginRes unifyLoginRes = null;
		switch (mLoginType) {
		case ALIPAY_ACCOUNT:
			unifyLoginRes = mUserLoginService.unifyLoginWithTaobaoGW(loginParam);
			break;
		default:
			unifyLoginRes = mUserLoginService.unifyLoginWithAlipayGW(loginParam);
			break;
		}
		return unifyLoginRes;
	}
	/**
	 * 找回密码
	 * @param context
	 */
	@Override
	public void toForgetPassword(final Context context){
		// Shows progress before the fetch; fetchUrlAndToWebView dismisses it when a completed
		// fetch returns to the main thread.
		showProgress("");
		fetchUrlAndToWebView(context);
	}
	/**
	 * Fetches the password-recovery page url in the background and opens it in the web view
	 * activity.
	 */
	public void fetchUrlAndToWebView(final Context context){
		new AsyncTask<Void, Void, H5UrlRes>(){
			@Override
			protected H5UrlRes doInBackground(Void... params) {
				if(checkCancel(this))
					return null;
				H5UrlRes h5UrlRes = null;
				try {
					String rdsData = "";
					// The environment string sent with the request depends on the login type:
					// ALIPAY_ACCOUNT sends AppInfo's getApdid value, and other types send the
					// collected environment data.
					switch (mLoginType) {
					case ALIPAY_ACCOUNT:
						rdsData = AppInfo.getInstance().getApdid();
						break;
					default:
						rdsData = RDSWraper.getRdsData(DataProviderFactory.getApplicationContext());
						break;
					}
					h5UrlRes = mUrlFetchService.foundH5urls(
							"foundpassword", rdsData);
				} catch (RpcException e) {
					SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
				}
				return h5UrlRes;
			}
			@Override
			protected void onPostExecute(H5UrlRes h5UrlRes) {
				// A null result means the RPC failed, which was already reported, or the instance
				// was released before the fetch.
				if(h5UrlRes == null){
					dismissProgress();
					return;
				}
				try{
					// The server memo is shown only when there is no url and the status is not
					// 1000; otherwise the web view is opened with the url that came back.
					if(h5UrlRes.h5Url == null && h5UrlRes.resultStatus != 1000){
						toast(h5UrlRes.memo, Toast.LENGTH_SHORT);
					}else{
						Context tempContext = context;
						if(tempContext == null)
							tempContext = DataProviderFactory.getApplicationContext();
						Intent intent = new Intent(tempContext, WebViewActivity_.class);
						if(!(tempContext instanceof Activity))
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("UrlKey", h5UrlRes.h5Url);
						tempContext.startActivity(intent);
					}
				}catch (Exception e) {
					// Failures to start the activity go to the same exception helper, and the
					// finally block always dismisses the progress.
					SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
				}finally{
					dismissProgress();
				}
			}
		}.execute();
	}
	
	/**
	 * 广播通知
	 */
	static final class BizNotifyReceiver extends BroadcastReceiver{
		/**
		 * Held weakly so the registered receiver does not keep the business object, and through it
		 * the activity, reachable.
		 */
		private WeakReference<LoginBusiness> reference;
		/**
		 * The last finish task started; it is replaced under mLock on each postFinish.
		 */
		private AsyncTask finishTask;
		public BizNotifyReceiver(LoginBusiness ref){
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
			reference = new WeakReference<LoginBusiness>(ref);
		}
		@Override
		public void onReceive(final Context context, Intent intent) {
			final LoginBusiness loginBusiness = reference == null ? null : reference.get();
			// If the owner was collected or released, the receiver unregisters itself from the
			// application context and ignores the broadcast; a failed unregister is ignored.
			if(loginBusiness == null || loginBusiness.mBizNotifyReceiver == null){
				if(DataProviderFactory.getApplicationContext() != null){
					try{
						LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).unregisterReceiver(this);
					}catch (Throwable e) {
					}
				}
				return;
			}
			// Only NOTIFYLOGIN is acted on; the currentStep extra selects the stage, and loginRes
			// carries the gateway result, which may be absent.
			if("com.ali.user.login.biz.NOTIFYLOGIN".equals(intent.getAction())){
				final String step = intent.getStringExtra("currentStep");
				final UnifyLoginRes unifyLoginRes = (UnifyLoginRes) intent.getSerializableExtra("loginRes");
				AliUserLog.d("LoginBizNotifyReceiver", "BIZ_NOTIFY_LOGIN:step="+step 
						+", unifyLoginRes.code="+(unifyLoginRes == null ? "null" : unifyLoginRes.msg));
				// On preFinish, the result goes through filter. A result filter did not handle
				// (success) goes on as loginPost carrying the result, and a handled one sends
				// loginFail without it.
				if("preFinish".equals(step)){
					boolean expectationsAchieved = loginBusiness.loginFilter(unifyLoginRes);
					if(!expectationsAchieved){
						//业务请求
						Intent intentPost = new Intent("com.ali.user.login.biz.NOTIFYBIZ");
						intentPost.putExtra("loginRes", unifyLoginRes);
						intentPost.putExtra("currentStep", "loginPost");
						loginBusiness.sendBroadCast(intentPost);
					}else{
						Intent intentfail = new Intent("com.ali.user.login.biz.NOTIFYBIZ");
						intentfail.putExtra("currentStep", "loginFail");
						loginBusiness.sendBroadCast(intentfail);
					}
				}else if("postFinish".equals(step)){
					// Cancels a still-running earlier finish task before starting a new one, so
					// the latest postFinish takes over.
					synchronized (loginBusiness.mLock) {
						if(finishTask != null && !AsyncTask.Status.FINISHED.equals(finishTask.getStatus()) && !finishTask.isCancelled())
							finishTask.cancel(true);
						finishTask = new AsyncTask<Void, Void, Void>(){
							@Override
							protected Void doInBackground(Void... params) {
								// This step reads the result extra directly; its ssoToken, nick
								// and head image are shared under the account type that matches
								// the login type.
								String token = unifyLoginRes.ssoToken;
								//处理SSO
								try {
									String accountType = "";
									switch (loginBusiness.mLoginType) {
									case ALIPAY_ACCOUNT:
										accountType = loginBusiness.mSsoLogin.alipayAccountType();
										break;
									default:
										accountType = loginBusiness.mSsoLogin.taobaoAccountType();
										break;
									}
									loginBusiness.mSsoLogin.shareSsoToken(token, unifyLoginRes.taobaoNick, unifyLoginRes.headImg, accountType);
								} catch (SsoManager.UnauthorizedAccessException e) {
									// SSO sharing failures are only printed, so they do not stop
									// the history save or the success broadcast.
									e.printStackTrace();
								} catch (AuthenticatorException e) {
									e.printStackTrace();
								}
								//处理历史
								LoginHistory item = null;
								// The history entry records the login id for the current type,
								// stamped with the current time in milliseconds.
								switch (loginBusiness.mLoginType) {
								case ALIPAY_ACCOUNT:
									item = new LoginHistory(unifyLoginRes.alipayLoginId, System.currentTimeMillis(), "alipay");
									break;
								case TAOBAO_ACCOUNT:
								default:
									item = new LoginHistory(unifyLoginRes.tbLoginId, System.currentTimeMillis(), "taobao");
									break;
								}
								try {
									// Recreated when release has set it to null, and closed after
									// each save.
									if(loginBusiness.mHistoryManager == null){
										loginBusiness.mHistoryManager = new LoginHistoryOperater();
									}
									loginBusiness.mHistoryManager.saveHistory(item);
									loginBusiness.mHistoryManager.close();
								} catch (Throwable e) {//数据库插入失败不能影响成功登录
									e.printStackTrace();
								}
								return null;
							}
							
							@Override
							protected void onPostExecute(Void result) {
								// The activity is finished on the main thread after the background
								// work, and the SUCCESS broadcast is sent even when the activity
								// was already released.
								if(loginBusiness.mAttachedActivity!=null){
									loginBusiness.mAttachedActivity.finish();
								}
								Intent intentRefresh = new Intent("com.ali.user.sdk.login.SUCCESS");
								intentRefresh.putExtra("from_register", loginBusiness.isFromRegist);
								loginBusiness.sendBroadCast(intentRefresh);
							}
						}.execute();
					}
				}else if("failFinish".equals(step)){
					// failFinish and cancelFinish both hide progress and map to the SDK FAIL and
					// CANCEL broadcasts respectively.
					loginBusiness.dismissProgress();
					Intent intent1 = new Intent("com.ali.user.sdk.login.FAIL");
					loginBusiness.sendBroadCast(intent1);
				}else if("cancelFinish".equals(step)){
					loginBusiness.dismissProgress();
					Intent intent1 = new Intent("com.ali.user.sdk.login.CANCEL");
					loginBusiness.sendBroadCast(intent1);
				}
			}
		}
		
	}
	
	/**
	 * Every broadcast goes through the application context's LocalBroadcastManager, so it stays
	 * inside this process; the logged result is false when no registered receiver matched.
	 */
	protected void sendBroadCast(Intent intent){
		boolean isSuccess = LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).sendBroadcast(intent);
		AliUserLog.d("LoginBizNotifier", "send BIZ_NOTIFY_LOGIN:step="+intent.getStringExtra("currentStep")+",sendResult="+isSuccess);
	}
	
	/**
	 * This helper and the UI helpers below do nothing once release has set the activity to null,
	 * so late callbacks cannot reach a finished screen.
	 */
	protected void toast(String text, int i){
		if(mAttachedActivity != null)
			mAttachedActivity.toast(text, i);
	}
	
	protected void showProgress(String text){
		if(mAttachedActivity != null)
			mAttachedActivity.showProgress(text);
	}
	
	protected void dismissProgress(){
		if(mAttachedActivity != null)
			mAttachedActivity.dismissProgress();
	}
	
	protected void alert(String title, String content, String messageA, DialogInterface.OnClickListener clickListenerA
			, String messageB, DialogInterface.OnClickListener clickListenerB){
		if(mAttachedActivity != null)
			mAttachedActivity.alert(title, content, messageA, clickListenerA, messageB, clickListenerB);
	}

	/**
	 * Returns the stored event trace, or the cached value when none is stored, or 'No Event Trace'
	 * when neither exists. MODE_MULTI_PROCESS lets a value written by another process be picked
	 * up.
	 */
	public static String getApiRefer(){
		apiRefer = TextUtils.isEmpty(apiRefer) ? "No Event Trace":apiRefer;
		if(DataProviderFactory.getApplicationContext() != null){
			SharedPreferences preferences = DataProviderFactory.getApplicationContext().getSharedPreferences(
					"userinfo", Context.MODE_MULTI_PROCESS);
			apiRefer = preferences.getString("eventTrace", apiRefer);
		}
		return apiRefer;
	}
}
