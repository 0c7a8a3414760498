/*
 * Screen where the user gets an SMS code for the phone number passed in the launching intent and
 * submits it for verification. Once views are bound, afterViews shows the number, wires the
 * empty-input checker and listeners, and triggers the first send. Sending and verifying go through
 * @Background methods that report back through @UiThread methods; the subclass SMSBizActivity_
 * does the view binding and thread switching, so the screen is launched as that subclass. Each
 * request is timed with TBS begin and end events, and failures are logged with phone, error code
 * and app name.
 */
package com.ali.user.mobile.sms.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.sms.SMSConstant;
import com.ali.user.mobile.sms.service.ClientSMSService;
import com.ali.user.mobile.sms.service.impl.ClientSMSServiceImpl;
import com.ali.user.mobile.ui.widget.AUCheckCodeHorizontalView;
import com.ali.user.mobile.ui.widget.OnSendCallback;
import com.ali.user.mobile.ui.widget.SendResultCallback;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;

import java.util.Properties;

/**
 * 短信验证Activity
 *
 */
@EActivity(resName =  "smssend")
public class SMSBizActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 短信验证view
     */
    @ViewById(resName = "checkCodeSend")
    protected AUCheckCodeHorizontalView      mCheckCodeView;

    /**
     * 下一步按钮
     */
    @ViewById(resName = "nextStep")
    protected Button                         mNextStep;

    /**
     * 显示接收短信的手机号码
     */
    @ViewById(resName = "smsForMobile")
    protected TextView                       mSmsMobileTip;

    /**
     * 空检测类
     */
    protected EditTextHasNullChecker         hasNullChecker;
    /**
     * Text field inside mCheckCodeView's input box; it is set in afterViews and stays null before
     * that.
     */
    protected EditText                       mCheckCodeInputBox;
    /**
     * Phone number from the launching intent; null if the extra is missing, which the failure logs
     * turn into an empty string.
     */
    protected String                         mobileNo;

    protected ClientSMSService               mClientSMSService;

    public SMSBizActivity() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * 创建实例
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SMSBizActivity_ calls setContentView, and with it afterViews and the first send, only
        // after this super.onCreate returns, so the service already exists when that send runs.
        mClientSMSService = new ClientSMSServiceImpl();
    }

    /**
     * 提示用户发送短信
     */
    @AfterViews
    protected void afterViews() {
        Intent intent = getIntent();
        // Read under the MOBILEFORSMS key; the same value is used for every later send and verify
        // on this screen.
        mobileNo = intent.getStringExtra(SMSConstant.MOBILEFORSMS);
        String tip = getResources().getString(R.string.smsForMobileTip, mobileNo);
        mSmsMobileTip.setText(tip);
        // Must come before initViewChains, which registers the checker on this field.
        mCheckCodeInputBox = mCheckCodeView.getInputBox().getEtContent();
        initViewChains();
        initViewListeners();
        // Runs after initViewListeners, so the send callback is already installed when the widget
        // starts the first send.
        mCheckCodeView.sendSms();
        showInputMethodPannel(mCheckCodeInputBox);
    }

    /**
     * 初始化view
     */
    private void initViewChains() {
        hasNullChecker = new EditTextHasNullChecker();
        // The checker is registered as a text watcher on the code field and is given mNextStep as
        // the button it toggles, keeping the next step tied to whether a code has been typed.
        hasNullChecker.addNeedEnabledButton(mNextStep);
        hasNullChecker.addNeedCheckView(mCheckCodeInputBox);
        mCheckCodeInputBox.addTextChangedListener(hasNullChecker);
    }

    /**
     * 初始化点击事件
     */
    private void initViewListeners() {
        mNextStep.setOnClickListener(this);
        mCheckCodeView.setOnSendCallback(new OnSendCallback() {
            @Override
            public void onSend(SendResultCallback sendResultCallback) {
                //短信验证提示
                showProgress("");
                // Sends with an empty type, and sendSmsInBackground adds an empty token, so
                // neither value comes from this screen.
                sendSmsInBackground(mobileNo, "", sendResultCallback);
            }
        });
    }

    /**
     * 事务处理
     * @param mobileNo
     * @param type
     * @param sendResultCallback
     */
    @Background
    protected void sendSmsInBackground(String mobileNo, String type, SendResultCallback sendResultCallback) {
        try {
            // Starts the cost timer; afterSendSms ends it on every path, including the
            // RpcException path below.
            TBS.Ext.commitEventBegin("Event_PhoneMsgGetCost", null);
            SmsGwRes result = mClientSMSService.sendSms("", mobileNo, type);
            // The subclass posts this call to the main thread rather than running it here.
            afterSendSms(result, sendResultCallback);
        } catch (RpcException exception) {
            dismissProgress();
            // With a null result, afterSendSms still ends the timer, logs a failure with an empty
            // error code and calls onFail.
            afterSendSms(null, sendResultCallback);
            SDKExceptionHelper.getInstance().rpcExceptionHandler(exception);
        }
    }

    /**
     * 发送短信后刷新UI界面
     * @param result
     * @param sendResultCallback
     */
    @UiThread
    protected void afterSendSms(SmsGwRes result, SendResultCallback sendResultCallback) {
        dismissProgress();
        // Called before the result is checked, so for a failed send the callback gets onSuccess
        // and then onFail.
        sendResultCallback.onSuccess();
        Properties l_properties = new Properties();
        // Uses TAOBAO as the app name when the data provider returns no app id.
        l_properties.setProperty("appName", DataProviderFactory.getDataProvider().getAppId() == null ? "TAOBAO" : DataProviderFactory.getDataProvider().getAppId());
        TBS.Ext.commitEventEnd("Event_PhoneMsgGetCost", l_properties);
        // Both a null result, from the RpcException path, and a result whose success flag is false
        // count as failures.
        if (result == null || !result.success) {
            Properties log_fail = new Properties();
            log_fail.setProperty("phone", mobileNo == null ? "" : mobileNo);
            log_fail.setProperty("errorCode", result == null ? "" : result.code);
            log_fail.setProperty("appName", DataProviderFactory.getDataProvider().getAppId() == null ? "TAOBAO" : DataProviderFactory.getDataProvider().getAppId());
            TBS.Ext.commitEvent("Event_PhoneMsgGetFail", log_fail);
            // Reports the failure to the widget after the failure event is logged.
            sendResultCallback.onFail();
        }
    }

    /**
     * 点击下一步按钮
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Acts only on the next-step button's id.
        if (v.getId() == R.id.nextStep) {
            showProgress("");
            TBS.Page.buttonClicked("Button_next");
            // Starts the verify timer that afterVerifySms ends; the RpcException path in verifySms
            // does not call afterVerifySms, so no end event is sent on that path.
            TBS.Ext.commitEventBegin("Event_PhoneMsgAuthSCost", null);
            String mobileNo = this.mobileNo;
            // The code is read here on the UI thread, and only plain strings are handed to the
            // background method.
            String smsCode = mCheckCodeInputBox.getText().toString();
            verifySms(mobileNo, smsCode);
        }
    }

    /**
     * 事务处理
     * @param mobileNo
     * @param smsCode
     */
    @Background
    public void verifySms(String mobileNo, String smsCode) {
        SmsGwRes result;
        try {
            result = mClientSMSService.verifySms(mobileNo, smsCode);
            // In the subclass this is posted to the main thread, so the progress dialog is
            // dismissed there.
            afterVerifySms(result);
        } catch (RpcException exception) {
            dismissProgress();
            SDKExceptionHelper.getInstance().rpcExceptionHandler(exception);
        }
    }

    /**
     * 验证短信后刷新UI界面
     * @param result
     */
    @UiThread
    public void afterVerifySms(SmsGwRes result) {
        dismissProgress();
        Properties l_properties = new Properties();
        l_properties.setProperty("appName", DataProviderFactory.getDataProvider().getAppId() == null ? "TAOBAO" : DataProviderFactory.getDataProvider().getAppId());
        TBS.Ext.commitEventEnd("Event_PhoneMsgAuthSCost", l_properties);
        // A null result logs an empty error code; a successful result leaves nothing to do here
        // beyond dismissing progress and ending the timer.
        if (result == null || !result.success) {
            Properties l_properties_fail = new Properties();
            l_properties_fail.setProperty("phone", mobileNo == null ? "" : mobileNo);
            l_properties_fail.setProperty("errorCode", result == null ? "" : result.code);
            l_properties_fail.setProperty("appName", DataProviderFactory.getDataProvider().getAppId() == null ? "TAOBAO" : DataProviderFactory.getDataProvider().getAppId());
            TBS.Ext.commitEvent("Event_PhoneMsgAuthFail", l_properties_fail);
        }
    }

    /**
     * 活动销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the code widget's timer when the screen is destroyed.
        mCheckCodeView.stopTimer();
    }
}
