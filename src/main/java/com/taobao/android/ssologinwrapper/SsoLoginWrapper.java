/*
 * Runs SSO login for a host app. It reads shared account tokens through SsoLogin and filters them
 * by age against an expiry period kept in default shared preferences. It then either returns a
 * token directly, shows a confirm dialog, or first asks a remote API for display info. Blocking
 * peeks and synchronous network calls run on the caller's thread, while dialogs and most listener
 * callbacks are posted to a Handler on the main looper. A background thread is started to refresh
 * the whitelist and expiry settings, which updateWhiteList limits to once per 24 hours. The
 * confirm view and dialog are cached and reused across logins.
 */
package com.taobao.android.ssologinwrapper;

import android.accounts.AuthenticatorException;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.android.sso.CalledFromWrongThreadException;
import com.taobao.android.sso.SsoManager;
import com.taobao.android.sso.SsoStatesChangedListener;
import com.taobao.android.sso.UserInfo;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;
import com.taobao.android.ssologinwrapper.remote.getssoviewinfo.ComTaobaoMtopLoginSsoGetSsoViewInfoRequest;
import com.taobao.android.ssologinwrapper.remote.getssoviewinfo.ComTaobaoMtopLoginSsoGetSsoViewInfoResponse;
import com.taobao.android.ssologinwrapper.remote.getwhitelist.ComTaobaoMtopLoginSsoGetSsoPropertiesRequest;
import com.taobao.android.ssologinwrapper.remote.getwhitelist.ComTaobaoMtopLoginSsoGetSsoPropertiesResponse;
import com.taobao.android.ssologinwrapper.remote.getwhitelist.ComTaobaoMtopLoginSsoGetSsoPropertiesResponseData;
import com.taobao.android.ssologinwrapper.remote.invalidssotoken.ComTaobaoMtopLoginSsoInvalidSsoTokenRequest;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SDKUtils;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

/**消费者需要调用的业务代码
 *
 *
 */
public class SsoLoginWrapper {

	private static final String PRE_TIME_IN_MILLIS = "pretimestamp";
	private static final String PRE_REMOTE_VERSION = "remoteversion";
	private static final String USE_HTTPS_CONNECT = "userhttpsconnect";
	public static final String SHARED_PREFS_SSO = ".sso.whitelist";
	private static final String SSO_EXPIRE_TIME_IN_MILLIS_KEY = "ssotimestamp";
	/**
	 * 14 days in milliseconds (14 × 86,400,000). It is used only when preferences hold no positive
	 * expiry, and being public and non-final it can be reassigned at runtime.
	 */
	public static long SSO_EXPIRE_TIME_IN_MILLIS = 1209600000l;//系统级保存的时间----两周
	/**
	 * 86,400,000 ms, compared against the time of the last successful whitelist request.
	 */
	private static final long WHITELIST_UPDATE_INTERVAL = 24 * 3600 * 1000;//白名单更新的时间间隔 24小时
	/**
	 * Both are created on first use by assembleDialog and assembleView and then reused.
	 */
	SsoLoginConfirmDialog mConfirmDialog;
	SsoLoginConfirmView mConfirmView;
	private SsoLogin mSsoLogin;
	public Context mApplicationContext;
	public Handler mHandler;
	private ISsoRemoteRequestParam mBaseParam;

	/**指定Context对象。
	 *
	 * @param context
	 * 		提供一个Context对象，用于操作系统数据。
	 * @param baseParam
	 * 		远程请求所需的基础参数。
	 */
	public SsoLoginWrapper(Context context, ISsoRemoteRequestParam baseParam) {
		// The context is stored as passed. The Handler binds to the main looper, so every posted
		// runnable runs on the UI thread.
		mSsoLogin = new SsoLogin(context);
		mApplicationContext = context;
		mHandler = new Handler(context.getMainLooper());
		mBaseParam = baseParam;
	}

	/**指定用户类型尝试登陆。
	 *
	 * @param accountType
	 * 		用户类型，可以选择淘宝或支付宝。
	 * @param animation
	 * 		弹窗时是否使用动画。
	 * @param context
	 * 		提供一个Context对象，弹窗时需要参考。
	 * @param listener
	 * 		SSO登陆结果监听器，最终登陆的结果将通过此Listener反馈给调用者。
	 * @throws IOException
	 * 		当网络原因或者请求出错时抛出。
	 * @throws SsoManager.UnauthorizedAccessException
	 * 		当无SSO之间共享数据的权限时抛出。
	 */
	public void loginWithType(String accountType, boolean animation, Context context, SsoLoginResultListener listener)
			throws IOException, SsoManager.UnauthorizedAccessException, AuthenticatorException, CertificateException {

		/**如果当前线程为UI线程，那么抛出异常*/
		if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
			// Thrown because this method does blocking token peeks and a synchronous network
			// request.
			throw new CalledFromWrongThreadException();
		}
		/**如果当前的SDK版本小于11，android从此版本开始提供属性动画支持*/
		if(android.os.Build.VERSION.SDK_INT < 11){
			animation = false;
		}
		//尝试更新白名单  判断白名单更新的必要条件是两次更新时间间隔大于24小时  否则不更新
		asyncUpdateWhiteList();

		// Selection trace: the first entry whose type matches and whose token is still valid wins,
		// and then no remote request is needed. If none matches, the last iteration falls back to
		// entry 0 if it is valid. For example, with [alipay valid, taobao expired] and type
		// taobao, entry 0 is chosen and its display info must be fetched. An empty list skips the
		// loop and reports no match.
		UserInfo userInfo = null;
		boolean needRemoteRequest = true;//是否需要远程请求账号的展示信息
		List<UserInfo> userInfos = mSsoLogin.peekSsoInfo();
		String userInfoMessage = "userInfos length = " + userInfos.size();
		long ssoExpireTime = getSsoExpireTime();
		for (int i = 0; i < userInfos.size(); i++) {
			UserInfo tempInfo = userInfos.get(i);
			if (accountType.equals(tempInfo.mAccountType) && isSsoValid(tempInfo.mTokenTimestamp, ssoExpireTime)) {
				userInfo = tempInfo;
				needRemoteRequest = false;
				break;
			}
			// 没有匹配的账号类型，则使用第一个有效账号
			if (userInfo == null && i == userInfos.size() - 1 && isSsoValid(userInfos.get(0).mTokenTimestamp, ssoExpireTime)) {
				userInfo = userInfos.get(0);
			}
		}
		// This is reached with an empty list, or when nothing matched and entry 0 is expired. Only
		// entry 0 is tried as a fallback.
		if (userInfo == null) {
			if (listener != null) {
				mHandler.post(new NoMatchingAccountRunnable(this, listener));
			}
		} else if(!needRemoteRequest) {
			/**如果共享来源就是本应用，那么直接将UserInfo Post给用户*/
			if (userInfo.mShareApp != null && userInfo.mShareApp.equals(getAppName())) {
				postSsoLoginResultListener(listener, userInfo);
			} else {
				popDialog(animation, context, userInfo, listener);
			}
		} else {
			// This is the fallback-account path. Without mBaseParam no request is made, so this
			// path always fails.
			boolean requestSuccess = false;
			if (mBaseParam != null) {
				//拼装一个请求实体
				ComTaobaoMtopLoginSsoGetSsoViewInfoRequest mtopApiRequest = new ComTaobaoMtopLoginSsoGetSsoViewInfoRequest();
				mtopApiRequest.umidToken = mBaseParam.getUmidToken();
				mtopApiRequest.apdid = mBaseParam.getApdid();
				mtopApiRequest.ssoToken = userInfo.mSsoToken;

				// A synchronous request that blocks this thread until the response arrives.
				MtopResponse response = Mtop.instance(context).build(mtopApiRequest, mBaseParam.getTtid()).setBizId(94).syncRequest();

				if (response != null) {
					ComTaobaoMtopLoginSsoGetSsoViewInfoResponse mtopResponse = (ComTaobaoMtopLoginSsoGetSsoViewInfoResponse)
							MtopConvert.mtopResponseToOutputDO(response, ComTaobaoMtopLoginSsoGetSsoViewInfoResponse.class);

					// Nick and photo are overwritten whenever the body converts with a data part,
					// even if the API call did not succeed. Only requestSuccess decides whether the
					// dialog is shown.
					if (mtopResponse != null && mtopResponse.data != null) {
						requestSuccess = response.isApiSuccess();
						userInfo.mNick = mtopResponse.data.accountName;
						userInfo.mPhotoUrl = mtopResponse.data.logo;
					}
				}
			}
			// Unlike the other outcomes, this failure is delivered on the calling thread, not
			// posted to the main thread.
			if (requestSuccess) {
				popDialog(animation, context, userInfo, listener);
			} else if(listener != null){
				listener.onFailedResult("sso:no_acount_matched");
			}
		}
	}

	/**尝试退出登陆指定账号
	 *
	 * @param nick
	 * 		指定用户的用户名
	 * @param accountType
	 * 		指定用户的用户类型
	 * @return
	 * 		退出成功返回true，否则返回false。
	 * @throws IOException
	 * 		当网络原因访问出错或者请求出错时抛出。
	 * @throws SsoManager.UnauthorizedAccessException
	 * 		当无SSO之间共享数据的权限时抛出。
	 */
	public boolean logout(String nick, String accountType) throws SsoManager.UnauthorizedAccessException,
			AuthenticatorException, IOException {
		// Returns true only when the local logout succeeds and a remote invalidation request is
		// actually sent.
		boolean result = false;
		if (!TextUtils.isEmpty(nick) && !TextUtils.isEmpty(accountType)) {
			// When several entries match nick and type, the loop keeps the last one's token, since
			// each match overwrites the previous value.
			String tmpSsoToken = "";
			for (UserInfo userInfo : mSsoLogin.peekSsoInfo()) {
				tmpSsoToken = nick.equals(userInfo.mNick) && accountType.equals(userInfo.mAccountType) ? userInfo.mSsoToken : tmpSsoToken;
			}
			// The local logout runs first. Remote invalidation needs it to succeed and needs base
			// parameters present.
			if (mSsoLogin.logout(nick, accountType) && null != mBaseParam) {
				// A missing token, apdid or umidToken skips the remote call, so the method returns
				// false even though the local logout succeeded.
				if(!TextUtils.isEmpty(tmpSsoToken) && !TextUtils.isEmpty(mBaseParam.getApdid()) && !TextUtils.isEmpty(mBaseParam.getUmidToken())) {
					ComTaobaoMtopLoginSsoInvalidSsoTokenRequest mtopApiRequest = new ComTaobaoMtopLoginSsoInvalidSsoTokenRequest();
					mtopApiRequest.ttid = mBaseParam.getTtid();
					mtopApiRequest.umidToken = mBaseParam.getUmidToken();
					mtopApiRequest.apdid = mBaseParam.getApdid();
					mtopApiRequest.ssoToken = tmpSsoToken;
					// Asynchronous, so true means the request was sent, not that the server
					// accepted it.
					Mtop.instance(mApplicationContext).build(mtopApiRequest, mBaseParam.getTtid()).setBizId(94).asyncRequest();
					result = true;
				}
			}
		}
		return result;
	}

	/**取出所有已获取的Token值。
	 * @return 返回所有共享的用户信息，如不包含任何内容，则返回无共享的信息或者无向SSO管理器请求的权限。
	 * @throws SsoManager.UnauthorizedAccessException
	 * 		当无SSO之间共享数据的权限时抛出。
	 */
	public List<UserInfo> getSsoUserInfos() throws SsoManager.UnauthorizedAccessException, AuthenticatorException {
		// Null entries and expired tokens are dropped. Tokens with a non-positive timestamp count
		// as valid.
		List<UserInfo> userInfos = mSsoLogin.peekSsoInfo();
		List<UserInfo> usefulUserInfos = new ArrayList<UserInfo>();
		long ssoExpireTime = getSsoExpireTime();
		for (UserInfo userInfo : userInfos) {
			if (null != userInfo && isSsoValid(userInfo.mTokenTimestamp, ssoExpireTime)) {
				usefulUserInfos.add(userInfo);
			}
		}
		return usefulUserInfos;
	}

	/**
	 * A null listener makes this a no-op. Otherwise the result is delivered later on the main
	 * thread.
	 */
	private void postSsoLoginResultListener(final SsoLoginResultListener listener, UserInfo userInfo) {
		if (listener != null) {
			mHandler.post(new SsoLoginResultRunnable(this, listener, userInfo));
		}
	}

	/**根据调用方传入的Context和UserInfo组装一个SsoLoginConfirmView视图。
	 *
	 * @param context
	 * 		Android Context对象，操作资源时需要的上下文。
	 * @param userInfo
	 * 		用户信息。
	 * @return
	 * 		返回一个组装了上下文和用户信息的SsoLoginConfirmView。
	 */
	public SsoLoginConfirmView assembleView(Context context, UserInfo userInfo) {
		// The view is built once, with the first context. Later calls reuse it and only refresh
		// its user info.
		if (mConfirmView == null) {
			mConfirmView = new SsoLoginConfirmView(context);
		}
		mConfirmView.setUserInfo(userInfo);
		return mConfirmView;
	}
	/**输入一个SsoLoginConfirmView和UserInfo，组装出一个SsoLoginConfirmDialog，同时注册了回调。
	 *
	 * @param context
	 * 		Android Context对象，操作资源时需要的上下文。
	 * @param confirmView
	 * 		SSO登陆时的确认授权视图容器。
	 * @param userInfo
	 * 		用户信息。
	 * @param listener
	 * 		SSO登陆结果回调的监听器。
	 * @return
	 * 		返回一个组装了上下文assembleView、用户信息和回调处理的SsoLoginConfirmDialog。
	 */
	public SsoLoginConfirmDialog assembleDialog( Context context, SsoLoginConfirmView confirmView,  UserInfo userInfo, SsoLoginResultListener listener) {
		// The dialog keeps the first context and confirmView, so later confirmView arguments are
		// ignored. The cancel and confirm listeners are replaced on every call, so the latest
		// listener and userInfo are used.
		if (mConfirmDialog == null) {
			mConfirmDialog = new SsoLoginConfirmDialog(context, confirmView);
		}
		mConfirmDialog.setOnCancelListener(new ConfirmDialogCancelListener(this, listener));
		mConfirmDialog.getContentView().setSsoLoginConfirmListener(new ConfirmViewListener(this, listener, userInfo));
		return mConfirmDialog;
	}


	private void popDialog(boolean animation, Context context, UserInfo userInfo, SsoLoginResultListener listener) {
		// Posted because loginWithType runs off the main thread and dialogs must be shown on the
		// UI thread.
		mHandler.post(new PopDialogRunnable(this, animation, userInfo, listener, context));
	}


	/**
	 * 拉取sso白名单
	 * @throws SsoManager.UnauthorizedAccessException
	 */
	public void updateWhiteList() throws IOException, AuthenticatorException, SsoManager.UnauthorizedAccessException {

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mApplicationContext);
		long preTimestamp = settings.getLong(PRE_TIME_IN_MILLIS, 0L);
		String localRemoteVersion = settings.getString(PRE_REMOTE_VERSION, "");
		// A missing timestamp reads as 0, so the first call always makes the request.
		if((System.currentTimeMillis() - preTimestamp) > WHITELIST_UPDATE_INTERVAL) {

			ComTaobaoMtopLoginSsoGetSsoPropertiesRequest mtopApiRequest = new ComTaobaoMtopLoginSsoGetSsoPropertiesRequest();
			mtopApiRequest.version = localRemoteVersion;
			mtopApiRequest.platform = 1L;
			MtopResponse response = Mtop.instance(mApplicationContext).build(mtopApiRequest, mBaseParam.getTtid()).setBizId(94).syncRequest();
			// The last-update time is written only after an API success, preferring the corrected
			// time when it is positive. A failure leaves it unchanged, so the next call retries.
			if (response != null && response.isApiSuccess()) {
				ComTaobaoMtopLoginSsoGetSsoPropertiesResponse mtopResponse = (ComTaobaoMtopLoginSsoGetSsoPropertiesResponse)
						MtopConvert.mtopResponseToOutputDO(response, ComTaobaoMtopLoginSsoGetSsoPropertiesResponse.class);
				// The server expiry is in seconds and is stored in milliseconds, so 1,209,600
				// becomes 1,209,600,000.
				if(mtopResponse != null && mtopResponse.data != null) {
					//更新运行时数据和系统缓存数据
					ComTaobaoMtopLoginSsoGetSsoPropertiesResponseData dataResponse = mtopResponse.data;
					//更新HTTPS配置和SSO有效时间
					settings.edit().putBoolean(USE_HTTPS_CONNECT, dataResponse.httpsSupport).putLong(SSO_EXPIRE_TIME_IN_MILLIS_KEY, dataResponse.ssoExpireTime * 1000L).commit();
					//更新白名单配置
					if(response.responseCode != 304 && dataResponse.getSignatures() != null) {
						// Skipped on HTTP 304 (Not Modified) or when no signatures come back,
						// which keeps the stored whitelist and version as they were.
						mSsoLogin.updateWhiteList(dataResponse.getSignatures(), SDKUtils.getCorrectionTimeMillis());
						//记录远程版本
						settings.edit().putString(PRE_REMOTE_VERSION, dataResponse.version).commit();
					}
				}

				//更新本地更新时间记录
				settings.edit()
						.putLong(PRE_TIME_IN_MILLIS, SDKUtils.getCorrectionTimeMillis() > 0L ? SDKUtils.getCorrectionTimeMillis() : System.currentTimeMillis())
						.commit();
			}
		}
	}

	/**
	 * Starts a new thread on every call, including every loginWithType. Nothing here limits how
	 * many run at once.
	 */
	@SuppressLint("InlinedApi") public void asyncUpdateWhiteList(){
		WhiteListUpdateThread whiteListUpdateThread = new WhiteListUpdateThread(this);
		whiteListUpdateThread.start();
	}

	/**
	 * The app's display label, compared with a token's mShareApp to tell whether this app shared
	 * the token.
	 */
	private String getAppName(){
		return mApplicationContext.getApplicationInfo()
				.loadLabel(mApplicationContext.getPackageManager()).toString();
	}
	/**共享Token。
	 *
	 * @param ssoToken
	 * 		需要共享的Token。
	 * @param accountType
	 * 		需要共享Token的用户类型。
	 * @param nick
	 * 		需要共享Token的用户昵称。
	 * @param userId
	 * 		需要共享Token的用户ID。
	 * @return
	 * 		成功返回true，失败返回false。
	 * @throws SsoManager.UnauthorizedAccessException
	 * 		当无SSO之间共享数据的权限时抛出。
	 */
	public boolean shareSsoToken(String ssoToken,String accountType,String nick,String userId) throws SsoManager.UnauthorizedAccessException, AuthenticatorException {
		return mSsoLogin.shareSsoToken(ssoToken,accountType,nick,userId);
	}

	/**注册SSO信息的监听器，当SSO信息发生改变时将会收到回调通知。
	 *
	 * @param listener
	 * 		SSO状态改变监听器。
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void regSsoStateListener(SsoStatesChangedListener listener){
		mSsoLogin.regSsoStateListener(listener);
	}
	/**注销SSO信息监听器。
	 */
	public void unRegSsoStateListener(){
		mSsoLogin.unRegSsoStateListener();
	}
	/**
	 * 返回支付宝账户类型字段
	 *
	 * @return
	 */
	public String alipayAccountType() {
		return mSsoLogin.alipayAccountType();
	}

	/**
	 * 返回淘宝账户类型字段
	 *
	 * @return
	 */
	public String taobaoAccountType() {
		return mSsoLogin.taobaoAccountType();
	}
	//取SSO有效时间，未配置时使用默认值
	private  long getSsoExpireTime(){
		// A missing value (-1) or a non-positive stored value falls back to the 14-day default.
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mApplicationContext);
		long ssoExpireTime = preference.getLong(SSO_EXPIRE_TIME_IN_MILLIS_KEY, -1L);
		return ssoExpireTime > 0 ? ssoExpireTime : SSO_EXPIRE_TIME_IN_MILLIS;
	}

	private boolean isSsoValid(long tokenTimestamp, long ssoExpireTime){
		// A non-positive timestamp never expires. For example, a 15-day-old token gives
		// 1,296,000,000 > 1,209,600,000 under the default, so it is invalid.
		return tokenTimestamp <= 0L || (System.currentTimeMillis() - tokenTimestamp <= ssoExpireTime);
	}
}
