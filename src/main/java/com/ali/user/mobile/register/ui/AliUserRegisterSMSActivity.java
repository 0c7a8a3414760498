/*
 * Runs the SMS step of phone registration: it sends a code to the number, checks the code the user
 * types, and reports timing and outcome events to TBS and AppMonitor. sendSmsInBackground reads
 * the token from the launching intent, calls the SMS service and hands the result to afterSendSms.
 * afterSendSms ends the send timing event and reports success or failure to the caller's callback.
 * A next-step click starts a verify timing event and runs verifySms off the UI thread. Its result
 * reaches afterVerifySms, which opens the set-password screen or the web registration screen, or
 * shows the server message.
 */
package com.ali.user.mobile.register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.register.service.UserRegisterService;
import com.ali.user.mobile.register.service.impl.UserRegisterServiceImpl;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.sms.ui.SMSBizActivity;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.ui.widget.SendResultCallback;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.ali.user.mobile.webview.AliUserRegisterWebview_;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegStatusRes;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.taobao.statistic.TBS;

import java.util.Properties;

@EActivity(resName = "smssend")
public class AliUserRegisterSMSActivity extends SMSBizActivity{

	@ViewById(resName = "smssend_title")
	protected AUTitleBar mRegisterTitle;
	
	/**
	 * Registration token, set only in sendSmsInBackground from the intent's "token" extra;
	 * verifySms sends whatever value it holds, so it is null if no send has run on this instance.
	 */
	private String mToken;
	protected UserRegisterService mService;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        isLoginObserver = true;
		super.onCreate(savedInstanceState);
				
	}
	@Override
	protected void onResume() {
		TBS.Page.enter("Page_inputPhoneMsg");
		super.onResume();
	}
	@Override
	protected void onPause() {
		TBS.Page.leave("Page_inputPhoneMsg");
		super.onPause();
	}
	// The back button only closes this screen in the TAOBAO app
	@AfterViews
	protected void initBackTitle(){
		if(AppIdDef.currentAppId().equals("TAOBAO")){
			mRegisterTitle.setBackButtonListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}
	@Override
	protected void sendSmsInBackground(String mobileNo, String ackCode, SendResultCallback mSendResultCallback) {
		try {
			TBS.Ext.commitEventBegin("Event_PhoneMsgGetCost",null);
			mToken = getIntent().getStringExtra("token");
			SmsGwRes res = mClientSMSService.sendSms(mToken, mobileNo,"register");
			afterSendSms(res, mSendResultCallback);
		} catch (RpcException e) {
			// On an RPC failure the result is passed as null, so afterSendSms logs a failure with
			// an empty error code and calls onFail without a toast; the exception handler runs
			// after that.
			dismissProgress();
			afterSendSms(null, mSendResultCallback);
			SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
		}
	}
	@Override
	protected void afterSendSms(SmsGwRes res,SendResultCallback mSendResultCallback) {
		dismissProgress();
		Properties prop = new Properties();
		// The app name falls back to "TAOBAO" when the data provider returns a null app id; each
		// event below repeats the same fallback.
		prop.setProperty("appName", DataProviderFactory.getDataProvider().getAppId() == null ? "TAOBAO" :  DataProviderFactory.getDataProvider().getAppId());
		TBS.Ext.commitEventEnd("Event_PhoneMsgGetCost",prop);		
		// A null result or one with success false counts as a failure; only a non-null result has
		// a message to toast.
		if(res == null || !res.success){
			if(res != null){
				toast(res.msg, 3000);
			}
			Properties pro = new Properties();
			pro.setProperty("phone", mobileNo == null ? "" : mobileNo);
			pro.setProperty("errorCode", res == null ? "" : res.code);
			pro.setProperty("appName", DataProviderFactory.getDataProvider().getAppId() == null ? "TAOBAO" : DataProviderFactory.getDataProvider().getAppId());
			TBS.Ext.commitEvent("Event_PhoneMsgGetFail",pro);
			mSendResultCallback.onFail();
			return;
		}
		mSendResultCallback.onSuccess();
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.nextStep) {
			// The progress shown here is dismissed in afterVerifySms, or in verifySms's catch
			// block if the call throws.
			showProgress("");
			TBS.Page.buttonClicked("Button_next");
			TBS.Ext.commitEventBegin("Event_PhoneMsgAuthSCost",null);
			verifySms(mCheckCodeInputBox.getText().toString());
		}
	}
	
	@Background
	protected void verifySms(String ackcode) {
		try {
			mService = new UserRegisterServiceImpl();
			RegStatusRes res = mService.verifySMSandMobileStatus(mToken, ackcode);
			// afterVerifySms is not reached when the service throws, so no verify end or failure
			// event is logged in that case.
			afterVerifySms(res);
		} catch (RpcException e) {
			dismissProgress();
			SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
		}
	}

	@SuppressWarnings("deprecation")
	@UiThread
	protected void afterVerifySms(RegStatusRes res) {
		dismissProgress();
		// A null result only dismisses the progress; the timing event begun in onClick is left
		// unended and nothing is shown.
		if (res != null) {
			Properties prop = new Properties();
			prop.setProperty("appName", DataProviderFactory.getDataProvider().getAppId() == null ? "TAOBAO" : DataProviderFactory.getDataProvider().getAppId());
			TBS.Ext.commitEventEnd("Event_PhoneMsgAuthSCost",prop);
			// Status 3006 leads to the password step with the token returned by the server, not
			// mToken.
			if (res.resultStatus == 3006) {
				AppMonitor.a.commitSuccess("Page_RegSmsVerify", "regSmsVerify");
				Properties pro = new Properties();
				pro.setProperty("phone", mobileNo == null ? "" : mobileNo);
				TBS.Ext.commitEvent("Event_RegPhoneAuthSuccess", pro);
				// success, go to set password activity
				goSetPasswordActivity(res.token);
			}else {
				//fail
			    Properties pro = new Properties();
			    pro.setProperty("phone", mobileNo == null ? "" : mobileNo);
			    pro.setProperty("errorCode", String.valueOf(res.resultStatus));
			    pro.setProperty("appName", DataProviderFactory.getDataProvider().getAppId() == null ? "TAOBAO" : DataProviderFactory.getDataProvider().getAppId());
			    TBS.Ext.commitEvent("Event_PhoneMsgAuthFail",pro);
				AppMonitor.a.commitFail("Page_RegSmsVerify", "regSmsVerify",  String.valueOf(res.resultStatus),
									res.memo == null ? "" : res.memo);
				// 3007 reuses the failure properties for the phone-exists event and hands the
				// server's token and h5Url to the web screen; any other status just toasts the
				// memo.
				if (res.resultStatus == 3007) {
					// phone already exists, continue with email registration
					TBS.Ext.commitEvent("Event_PhoneExist", pro);
					goEmailRegisterActivity(res.token, res.h5Url);
				}else {
					toast(res.memo, 3000);
				}
			}
		}
	}

	private void goSetPasswordActivity(String token) {
		// This activity is not finished, so it stays on the back stack beneath the next screen.
		Intent intent = new Intent(AliUserRegisterSMSActivity.this, AliUserRegisterSetLoginPassword_.class);
		intent.putExtra("token", token);
		intent.putExtra("opendialog", false);
		intent.putExtra("mobileno", mobileNo);
		startActivity(intent);
	}

	private void goEmailRegisterActivity(String token, String h5url) {
		Intent intent = new Intent(AliUserRegisterSMSActivity.this, AliUserRegisterWebview_.class);
		Bundle bundle = new Bundle();
		bundle.putString("UrlKey", h5url);
		intent.putExtras(bundle);
		intent.putExtra("token", token);
		intent.putExtra("mobileno", mobileNo);
		startActivity(intent);
		
	}
	
}
