/*
 * Shows an image captcha the user must tap correctly, and reports the outcome to the calling
 * activity through setResult. onCreate reads item_id, ju_id and a session id from the intent, then
 * refreshCaptchaContent either loads the captcha for that session or first asks ExtCommonBusiness
 * for a session, which onSuccess_ handles as request type 2 before loading the captcha.
 * onClickProcess sends the tap coordinates to checkCode, and checkCodeResult either finishes with
 * a key, reloads a new captcha for retryable failures, or finishes with an error. The sessionId
 * field ties these requests together, and one LoadingDialog serves both loading and verifying.
 */
package com.taobao.ju.android.ui.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.CaptchaBusiness;
import com.taobao.ju.android.common.business.CommonBusiness;
import com.taobao.ju.android.common.business.ExtCommonBusiness;
import com.taobao.ju.android.common.business.JuJoinBusiness;
import com.taobao.ju.android.common.model.JoinGroupCheckcode;
import com.taobao.ju.android.common.model.group.imageget.Response;
import com.taobao.ju.android.common.usertrack.PerformanceTracker;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.res.generated.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.ju.android.sdk.util.DisplayUtil;
import com.taobao.ju.android.sdk.util.IntentUtil;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.StringUtil;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class JoinGroupCaptchaActivity extends JuActivity {
    private static final String TAG = "JoinGroupCaptchaActivity";
    private CaptchaBusiness captchaBusiness;
    private CommonBusiness commonBusiness;
    private ExtCommonBusiness extCommonBusiness;
    /**
     * Pixel size of the captcha area, set in onCreate and sent with every checkCode call alongside
     * the tap coordinates.
     */
    int imageHeight;
    int imageWidth;
    String imgId;
    private long itemId;
    private long juId;
    private JuJoinBusiness juJoinBusiness;
    JuImageView riv_captcha;
    /**
     * Current captcha session, replaced whenever a new session or captcha is loaded and sent with
     * each checkCode call.
     */
    private String sessionId;
    private LoadingDialog simpleLoadingDialog;
    TextView tv_question;
    private TextView tv_question_hint;

    static class CaptchaQuestion {
        public String hint;
        public String title;
        public String questionHtml;

        private CaptchaQuestion() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        /**
         * First takes the text between the first pair of double quotes after the first '>'. For
         * example, for <b>Tap "cat"</b> the '>' is at 2 and the quote at 7, so it returns
         * substring(8, 11), which is cat. Any failure falls back to rendering the whole HTML.
         * Failures include a missing quote, which makes substring throw, and an empty result.
         */
        public static CharSequence parseQuestion(CaptchaQuestion captchaQuestion) {
            CharSequence charSequence;
            try {
                String def = captchaQuestion.questionHtml;
                int index = def.indexOf(">");
                int start = def.indexOf("\"", index);
                charSequence = def.substring(start + 1, def.indexOf("\"", start + 1));
                // An empty quoted string is treated as a parse failure, so the HTML fallback is
                // used instead.
                if (!TextUtils.isEmpty(charSequence)) {
                    return charSequence;
                }
                throw new JuException("Captcha question parse error.");
            } catch (Exception e) {
                // The chained replacements turn <span class="highlight"> into <font color="red">,
                // which Html.fromHtml renders as red text.
                charSequence = Html.fromHtml(captchaQuestion.questionHtml.replaceAll("span", "font").replace("class", "color").replace("highlight", "red"));
            }
            return charSequence;
        }
    }

    public JoinGroupCaptchaActivity() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Each business helper is created on first use and then cached, so all requests of one kind
     * share one instance. The three getters below follow the same pattern.
     */
    private CommonBusiness getCommonBusiness() {
        if (this.commonBusiness == null) {
            this.commonBusiness = new CommonBusiness(this, this);
        }
        return this.commonBusiness;
    }

    private ExtCommonBusiness getExtCommonBusiness() {
        if (this.extCommonBusiness == null) {
            this.extCommonBusiness = new ExtCommonBusiness(this, this);
        }
        return this.extCommonBusiness;
    }

    private JuJoinBusiness getJuJoinBusiness() {
        if (this.juJoinBusiness == null) {
            this.juJoinBusiness = new JuJoinBusiness(this, this);
        }
        return this.juJoinBusiness;
    }

    private CaptchaBusiness getCaptchaBusiness() {
        if (this.captchaBusiness == null) {
            this.captchaBusiness = new CaptchaBusiness(this, this);
        }
        return this.captchaBusiness;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_joingroup_captcha);
        getJuActionBar().getLeft().setOnClickListener(new BackClickListener(this));
        getJuActionBar().getCenter().setText("点中才能抢！");
        // Missing extras default to -1, so an absent item_id fails the check below.
        this.itemId = IntentUtil.getLongExtra(getIntent(), "item_id", -1);
        this.juId = IntentUtil.getLongExtra(getIntent(), "ju_id", -1);
        this.sessionId = IntentUtil.getStringExtra(getIntent(), "CHECKCODE_SESSION_ID");
        // Without a positive item id, the caller gets RESULT_CANCELED (0) with resultCode -1 and
        // an explanatory message.
        if (this.itemId <= 0) {
            Intent data = new Intent();
            data.putExtra("message", "传入验证码页面的itemId为空哦");
            data.putExtra("resultCode", -1);
            setResult(0, data);
            finish();
        }
        this.simpleLoadingDialog = new LoadingDialog(this, "正在载入验证码...");
        Display d = getWindowManager().getDefaultDisplay();
        // Both sides take the display width minus 20dp, so the captcha area is a square as wide as
        // the screen less the margins.
        this.imageWidth = d.getWidth() - DisplayUtil.dip2px(this, 20.0f);
        this.imageHeight = d.getWidth() - DisplayUtil.dip2px(this, 20.0f);
        this.tv_question = (TextView) findViewById(R.id.jhs_tv_question);
        this.tv_question_hint = (TextView) findViewById(R.id.jhs_tv_question_hint);
        this.riv_captcha = (JuImageView) findViewById(R.id.jhs_riv_captcha);
        this.riv_captcha.setOnTouchListener(new CaptchaTouchListener(this));
        this.riv_captcha.setMinimumWidth(this.imageWidth);
        this.riv_captcha.setMinimumHeight(this.imageHeight);
        // An empty session id from the intent makes this request a new session before any captcha
        // is loaded.
        refreshCaptchaContent(this.sessionId);
    }

    /**
     * Every back exit reports RESULT_FIRST_USER (1) with resultCode -1. onSuccess_ and
     * getCaptcha_onException also leave through here, so their callers see the same result.
     */
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("message", "正常的取消返回");
        data.putExtra("resultCode", -1);
        setResult(1, data);
        super.onBackPressed();
    }

    /**
     * Sends the tap position, the image size, the session and imgId to checkCode. The loading
     * dialog is shown before the request and dismissed when the UI task ends. Returned data goes
     * to checkCodeResult, while network errors and exceptions show their message and reload a
     * captcha on a new session. A success without data leaves the current captcha in place.
     */
    final void onClickProcess(View clickView, int xReal, int yReal) {
        // The hint is switched for verifying here, and getCaptcha switches it back to the loading
        // text.
        this.simpleLoadingDialog.setLoadingHint("正在验证...");
        getJuJoinBusiness().checkCode(this.itemId, this.sessionId, this.imageWidth, this.imageHeight, xReal, yReal, this.imgId, new INetEventAdapter() {
            public void onUIBefore(int requestType, Object reqToken) throws GenericException {
                JoinGroupCaptchaActivity.this.showLoadingDialog();
            }

            public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object reqToken) throws GenericException {
                if (baseOutDo != null && baseOutDo.getData() != null) {
                    JoinGroupCheckcode joinGroupCheckcode = (JoinGroupCheckcode) baseOutDo.getData();
                    JoinGroupCaptchaActivity.this.checkCodeResult(joinGroupCheckcode, mtopResponse);
                }
            }

            public void onException(int requestType, Object reqToken, GenericException e) {
                ToastUtil.showToast(JoinGroupCaptchaActivity.this, "" + e.getMessage());
                JoinGroupCaptchaActivity.this.checkCodeFailProcess(null);
            }

            public void onError(int requestType, MtopResponse mtopResponse, Object reqToken) throws GenericException {
                ToastUtil.showToast(JoinGroupCaptchaActivity.this, "" + mtopResponse.getRetMsg());
                JoinGroupCaptchaActivity.this.checkCodeFailProcess(null);
            }

            public void onUITaskEnd(int requestType, Object reqToken) {
                JoinGroupCaptchaActivity.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * A resultCode of 1 means the captcha passed. The caller then gets RESULT_OK (-1) with the key
     * when present, the message and the result code, and a success is tracked. Any other outcome
     * is tracked as a failure and handled below.
     */
    final void checkCodeResult(JoinGroupCheckcode joinGroupCheckcode, MtopResponse mtopResponse) {
        if (joinGroupCheckcode != null && 1 == joinGroupCheckcode.resultCode) {
            Intent data = new Intent();
            if (!StringUtil.isEmpty(joinGroupCheckcode.key)) {
                data.putExtra("key", joinGroupCheckcode.key);
            }
            data.putExtra("message", joinGroupCheckcode.msgInfo != null ? joinGroupCheckcode.msgInfo : "");
            data.putExtra("resultCode", joinGroupCheckcode.resultCode);
            setResult(-1, data);
            finish();
            PerformanceTracker.commitSuccess(JUTPermanceParam.JU_TRADE.getValue(), JUTPermanceParam.BUILD_ORDER.getValue());
            return;
        }
        PerformanceTracker.commitFail(JUTPermanceParam.JU_TRADE.getValue(), JUTPermanceParam.BUILD_ORDER.getValue(), JUTPermanceParam.ERROR_30015.getValue(), JUTPermanceParam.ERROR_30015_MSG.getValue());
        if (joinGroupCheckcode != null) {
            // msgCode 10001 keeps the user on this screen: a new captcha is loaded on the returned
            // session, or on a new session when none is returned, and a toast shows the server
            // message or a default.
            if (10001 == joinGroupCheckcode.msgCode) {
                if (joinGroupCheckcode.sessionId != null) {
                    checkCodeFailProcess(joinGroupCheckcode.sessionId);
                } else {
                    checkCodeFailProcess(null);
                }
                ToastUtil.showToast(this, joinGroupCheckcode.msgInfo != null ? joinGroupCheckcode.msgInfo : "购买人数很多，请重新试下");
                return;
            }
            // Any other failure that has a body ends the screen with RESULT_CANCELED (0), passing
            // the server message or a default along with the result code.
            Intent intent = new Intent();
            intent.putExtra("message", joinGroupCheckcode.msgInfo != null ? joinGroupCheckcode.msgInfo : "购买人数很多，请重新试下");
            intent.putExtra("resultCode", joinGroupCheckcode.resultCode);
            setResult(0, intent);
            finish();
            return;
        }
        // A missing body is treated as retryable: a toast is shown and the captcha is reloaded on
        // a new session.
        ToastUtil.showToast(this, "亲，手慢了没抢到，继续努力哦！");
        checkCodeFailProcess(null);
    }

    /**
     * Makes the hint under the question visible (0 is View.VISIBLE), shakes it, then reloads the
     * captcha. A null or empty session id requests a new session first. Exceptions are only
     * logged.
     */
    final void checkCodeFailProcess(String sessionId) {
        try {
            this.tv_question_hint.setVisibility(0);
            shakeView(this.tv_question_hint);
            refreshCaptchaContent(sessionId);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    private void shakeView(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.jhs_simple_shake));
    }

    /**
     * An empty id asks ExtCommonBusiness for a session, passing this activity as listener.
     * Otherwise the id is stored before loading, so later checkCode calls use it.
     */
    private void refreshCaptchaContent(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            getExtCommonBusiness().getSessionId(this.juId, this.itemId, this);
            return;
        }
        this.sessionId = sessionId;
        getCaptcha(sessionId);
    }

    /**
     * The captcha response goes to CaptchaCallback rather than to this activity's onSuccess_
     * handler.
     */
    private void getCaptcha(String str) {
        this.simpleLoadingDialog.setLoadingHint("正在载入验证码...");
        getCaptchaBusiness().getCaptcha(str, new CaptchaCallback(this));
    }

    /**
     * Request type 2 is treated as a session reply. A reply without a session leaves through
     * onBackPressed, so the caller sees the ordinary back result. Otherwise the new session is
     * stored and its captcha loaded.
     */
    protected void onSuccess_(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object reqToken) throws GenericException {
        super.onSuccess_(requestType, mtopResponse, baseOutDo, reqToken);
        if (requestType == 2 && baseOutDo != null) {
            Response.ResponseWrap rw = (Response.ResponseWrap) baseOutDo.getData();
            if (rw == null || StringUtil.isEmpty(rw.sessionId)) {
                dismissLoadingDialog();
                ToastUtil.showToast(this, "亲，太多人抢了，再试试吧");
                onBackPressed();
                return;
            }
            this.sessionId = rw.sessionId;
            getCaptcha(rw.sessionId);
        }
    }

    /**
     * The dialog is shown only for request type 2, the same type onSuccess_ handles.
     */
    protected void onUIBefore_(int requestType, Object reqToken) throws GenericException {
        super.onUIBefore_(requestType, reqToken);
        if (requestType == 2) {
            showLoadingDialog();
        }
    }

    /**
     * Dismisses the dialog for every request type, so a failed request never leaves it on screen.
     */
    protected void onException_(int requestType, Object reqToken, GenericException genericException) {
        super.onException_(requestType, reqToken, genericException);
        dismissLoadingDialog();
    }

    /**
     * Exceptions from the dialog are logged, not thrown. Making it cancelable lets the back key
     * close it while a request runs.
     */
    final void showLoadingDialog() {
        try {
            this.simpleLoadingDialog.show();
            this.simpleLoadingDialog.setCancelable(true);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    final void dismissLoadingDialog() {
        try {
            this.simpleLoadingDialog.dismiss();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    /**
     * Leaves through onBackPressed after a toast, so the caller receives RESULT_FIRST_USER with
     * resultCode -1.
     */
    final void getCaptcha_onException() {
        ToastUtil.showToast(this, "哎哟~~ 验证码无效了，返回再试吧~");
        onBackPressed();
    }

    protected void onDestroy() {
        super.onDestroy();
    }
}
