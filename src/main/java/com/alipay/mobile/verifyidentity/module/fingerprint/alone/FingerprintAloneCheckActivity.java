/*
 * Runs a standalone fingerprint check from module data passed in the intent, then uploads the
 * local result to the server and ends the module with the outcome. onCreate parses the data,
 * starts the authenticator with the server challenge, and in its callback builds the request
 * through the shared DataHelper. The RPC runs on an executor thread while a main-thread timer
 * shows a spinner if the RPC has not finished within one second. The fpPassed and rpcDone fields
 * carry state between the auth callback, the RPC thread and the timer. When the RPC fails or
 * returns null, onUploadFailed decides how to finish.
 */
package com.alipay.mobile.verifyidentity.module.fingerprint.alone;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.verifyidentity.R;
import com.alipay.android.phone.seauthenticator.iotauth.authmanager.AuthenticatorManager;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.verifyidentity.data.DefaultModuleResult;
import com.alipay.mobile.verifyidentity.engine.MicroModuleContext;
import com.alipay.mobile.verifyidentity.log.VerifyLogCat;
import com.alipay.mobile.verifyidentity.module.utils.DataHelper;
import com.alipay.mobile.verifyidentity.rpc.biz.MICRpcServiceBiz;
import com.alipay.mobile.verifyidentity.ui.BaseVerifyActivity;
import com.alipay.mobile.verifyidentity.utils.task.AsyncTaskExecutor;
import com.alipay.mobileic.core.model.rpc.MICRpcRequest;
import com.alipay.mobileic.core.model.rpc.MICRpcResponse;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.alipay.security.mobile.auth.message.AuthenticatorResponse;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 指纹验证模块：接收服务端下发的模块数据，内部拉起指纹，同时将结果提交给服务端
 */
public class FingerprintAloneCheckActivity extends BaseVerifyActivity {
    static final String TAG = FingerprintAloneCheckActivity.class.getSimpleName();
    DataHelper dataHelper; // 模块数据处理类
    /**
     * Bound to the main looper, so the delayed spinner check runs on the UI thread whatever thread
     * the auth callback uses.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /* 本地指纹 check 结果 */
    boolean fpPassed = false;
    /* 调用后台rpc是否返回 */
    AtomicBoolean rpcDone = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        VerifyLogCat.i(TAG, "FingerprintCheckActivity is onCreate");
        super.onCreate(savedInstanceState);
        // DataHelper is created before the intent check so that even the early exits can report
        // through notifyResult.
        dataHelper = new DataHelper(mModule); // 初始化模块数据处理类
        // Without extras there is no module data, so a null result is reported and nothing else
        // runs.
        if (getIntent() == null || getIntent().getExtras() == null) {
	    VerifyLogCat.w(TAG, "Empty data! It can't go on");
            dataHelper.notifyResult(null); // 数据为空
            return;
        }
        String data = getIntent().getExtras().getString("fpModuleData");
        dataHelper.parseInitData(data); // 解析模块初始化数据

        // The literal is compared against the field, so a null predata_type also takes this skip
        // branch instead of throwing.
        if (!"FP".equalsIgnoreCase(dataHelper.predata_type)) {
            /* 如果 predata_type 不是 FP 则跳过指纹，输入支付密码 */
	    VerifyLogCat.w(TAG, "Predata Type is not FP. Go to check pay pwd!");
            dataHelper.notifyResult(null);
            return;
        }
        AuthenticatorMessage msg;
        // 第三个参数是服务端下发的 challenge
        msg = new AuthenticatorMessage(3, 2, dataHelper.challenge);

        // Everything after this happens in the callback: local result, request build, upload and
        // spinner timer.
        AuthenticatorManager.getInstance(FingerprintAloneCheckActivity.this).startAuth(FingerprintAloneCheckActivity.this, msg, new AuthenticatorManager.Callback() {
            @Override
            public void onResult(final AuthenticatorResponse response) {
                int result = response.getResult();
                dataHelper.logFpResBehavior(String.valueOf(result), "client");
                // Only 100 counts as a pass and 102 as a cancel; every other value is treated as a
                // local failure.
                if (100 == result) {
		    VerifyLogCat.i(TAG, "指纹校验【成功】");
                    fpPassed = true;
                } else if (102 == result) {
		    VerifyLogCat.i(TAG, "指纹校验【取消】");
                    // A cancel reports "1003" and returns early, so no RPC is sent and no spinner
                    // timer is posted.
                    dataHelper.notifyResult(new DefaultModuleResult("1003"));
                    return;
                } else { // 其余错误直接走下一步
		    VerifyLogCat.i(TAG, "指纹校验【失败】：" + result);
                    // Failures are not final: the request is still built with fpPassed false and
                    // uploaded, and the server response decides the result.
                    dataHelper.exceptionLogBehavior(String.valueOf(result));
                }
                // 建立请求包
                dataHelper.buildRequestData(fpPassed, response);
                // 调用后台rpc
		VerifyLogCat.i(TAG, "upload fingerprint check result");
                // The RPC runs off the main thread; the callback continues straight on to post the
                // one-second spinner timer.
                AsyncTaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MICRpcRequest request = new MICRpcRequest();
                            request.module = mModule.getModuleName();
                            request.verifyId = mModule.getVerifyId();
                            request.action = "VERIFY_BIOMETRIC";
                            request.token = mModule.getToken();
			    VerifyLogCat.i(TAG, "fingerprint data json str：" + dataHelper.fingerprintResultData);
                            request.data = dataHelper.fingerprintResultData;
                            //调用服务端接口
                            final MICRpcResponse verifyResponse = new MICRpcServiceBiz().dispatch(request);
                            // rpcDone is set before the response is examined, so a timer firing
                            // now sees the RPC as finished.
                            rpcDone.set(true);
                            // 分析返回结果
                            if (null != verifyResponse) {
                                //本地检查成功，而后端失败才需要展示提示语。其余情况直接进下一步。
                                if (fpPassed && !verifyResponse.verifySuccess) {
                                    // The alert appears only when the local check passed but the
                                    // server rejected it; the response is delivered only after the
                                    // user taps the button. Example: fpPassed true and
                                    // verifySuccess false gives the alert, while fpPassed false
                                    // passes the response straight on.
                                    dataHelper.logFpResBehavior(verifyResponse.verifyCode, "server");
                                    String message = verifyResponse.verifyMessage;
                                    // An empty or null server message falls back to a generic
                                    // resource string, so the alert always has text.
                                    if (TextUtils.isEmpty(message)) {
                                        message = getResources().getString(R.string.verifyidentity_wrong_data);
                                    }
                                    MicroModuleContext.getInstance().alert("", message, getResources().getString(R.string.i_know), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dataHelper.notifyResult(verifyResponse);
                                        }
                                    }, null, null);
                                } else {
                                    dataHelper.notifyResult(verifyResponse);
                                }
                            } else {
                                // A null response is handled the same way as an RpcException.
                                onUploadFailed();
                            }
                        } catch (RpcException e) {
                            // rpcDone is also set on error, so a failure within the first second
                            // stops the spinner from appearing.
                            rpcDone.set(true);
			    VerifyLogCat.w(TAG, "upload fingerprint check result got rpc error");
                            onUploadFailed();
                        }
                    }
                }, "VERIFY_FINGERPRINT_ALONE");
                // 一秒后rpc仍未返回则显示菊花
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: an RPC that takes 1.5 s shows the spinner at 1 s; one that
                        // takes 0.4 s shows nothing. The isFinishing check avoids opening a dialog
                        // on an activity that is closing.
                        if (!rpcDone.get() && !isFinishing()) {
			    VerifyLogCat.i(TAG, "1秒后，rpc仍未返回，此时指纹弹框已经关闭，出菊花");
                            showProgressDialog("");
                        } else {
			    VerifyLogCat.i(TAG, "rpc已返回，不同再做处理");
                        }
                    }
                }, 1000L);
            }
        }, null); //启动SDK
    }

    /* rpc 无返回或出错：本地指纹通过时弹框让用户选择，否则提示后结束模块 */
    private void onUploadFailed() {
        // Only a passed local check gets a retry-or-give-up choice; a failed one ends the module
        // at once.
        if (fpPassed) {
            alert(null, getResources().getString(R.string.network_unavailable),
                    getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Retry ends the module with "2003", the same code the no-choice
                            // branch below uses.
                            MicroModuleContext.getInstance().notifyAndFinishModule(mModule.getVerifyId(), mModule.getToken(), mModule.getModuleName(), new DefaultModuleResult("2003"));
                        }
                    }, getResources().getString(R.string.give_up), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Give up ends the module with "1003", the same code as a fingerprint
                            // cancel.
                            MicroModuleContext.getInstance().notifyAndFinishModule(mModule.getVerifyId(), mModule.getToken(), mModule.getModuleName(), new DefaultModuleResult("1003"));
                        }
                    }, false);
        } else {
            // A toast is shown because no dialog waits for the user here; the module finishes
            // right away with "2003".
            toast(getResources().getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
            MicroModuleContext.getInstance().notifyAndFinishModule(mModule.getVerifyId(), mModule.getToken(), mModule.getModuleName(), new DefaultModuleResult("2003"));
        }
    }

}
