/*
 * Runs a phone-number registration screen. On creation it fetches country codes, a session token
 * and possibly an image check-code URL. The user then picks a region, types a number and a check
 * code, and submits. Service calls run in background-annotated methods, and the UI-thread methods
 * apply their responses, so mToken, the region lists and mCheckCodeUrl are fields written from
 * both sides. Each response may replace mToken, and the latest value goes to the pre-verify call
 * and to the SMS screen. A successful pre-verify shows a confirmation dialog whose OK button opens
 * the SMS step.
 */
package com.ali.user.mobile.register.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.register.RegisterUtil;
import com.ali.user.mobile.register.TaoUrlSpan;
import com.ali.user.mobile.register.adapter.RegionInfo;
import com.ali.user.mobile.register.param.RegistParam;
import com.ali.user.mobile.register.service.UserRegisterService;
import com.ali.user.mobile.register.service.impl.UserRegisterServiceImpl;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUAbsTableView;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter;
import com.ali.user.mobile.ui.widget.AUCheckboxWithLinkText;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.ali.user.mobile.utils.DrawableUtil;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegMixRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegPreVerifyRes;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.taobao.statistic.TBS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.content.DialogInterface;

@EActivity(resName = "ali_user_register")
public class AliUserRegisterActivity extends BaseActivity implements
        TextWatcher {

    private static final String TAG = AliUserRegisterActivity.class
            .getSimpleName();

    /**
     * Matches an optional leading 86, then 1, then exactly ten more digits: 13812345678 and
     * 8613812345678 match, while 1381234567 (ten digits in all) does not.
     */
    public static String mPattern = "^(86){0,1}1\\d{10}$";

    @ViewById(resName = "choiceRegionTableView")
    protected AUAbsTableView mChoiceRegion;

    @ViewById(resName = "phoneInputBox")
    protected AUInputBox mInputBox;

    @ViewById(resName = "bindConfirm")
    protected Button mBindConfirm;

    @ViewById(resName = "register_CheckboxWithLinkText")
    protected AUCheckboxWithLinkText mCheckBox;

    @ViewById(resName = "register_title")
    protected AUTitleBar mRegisterTitle;

    @ViewById(resName = "aliuser_register")
    protected View mRegisterView;

    @ViewById(resName = "registerCheckCodeGetter")
    protected AUCheckCodeGetter mCheckCode;

    protected UserRegisterService mService;

    protected EditTextHasNullChecker mHasNullChecker;

    private RegionInfo mRegionInfo;

    private ArrayList<RegionInfo> mList;

    private HashMap<String, Integer> mLetterMap = new HashMap<String, Integer>();

    private ArrayList<String> mLetterList = new ArrayList<String>();

    private String mToken;

    protected EditText mPhoneInput;

    private String linkUri;

    enum GetCheckcodeStatus {
        SUCCESS, FAILURE, DOING
    };
    /**
     * Gate read by afterTextChanged: a check-code fetch starts only while this is FAILURE, so
     * after one success typing no longer refetches, and a null response or RpcException reopens
     * the gate for the next keystroke.
     */
    private GetCheckcodeStatus getCheckcodeStauts = GetCheckcodeStatus.FAILURE;

    @ViewById(resName = "taobao_protocol")
    protected TextView mTaobaoProtocol;

    private RegistParam mRegistParam;
    @Override
    protected void onCreate(Bundle arg0) {
        super.isLoginObserver = true;
        super.onCreate(arg0);
        //监控点，开始注册
        AppMonitor.a.commitSuccess("Page_EmailReg", "EnterEmailReg");
        // initData must run before getCountryCode because the request goes through mService, which
        // initData creates.
        initData();
        // This returns at once and runs in the background, so afterCountryCode may apply its
        // result before or after init builds mCheckCodeGetCallback; afterCountryCode checks that
        // callback for null.
        getCountryCode();

    }

    @Override
    protected void onResume() {
        TBS.Page.enter("Page_Reg");
        super.onResume();
    }

    @Override
    protected void onPause() {
        TBS.Page.leave("Page_Reg");
        super.onPause();
    }

    @AfterViews
    protected void init() {
        // Only this app id gets a working back button and the styled agreement text; the other
        // tested id gets a pre-checked agreement checkbox with a link.
        if (AppIdDef.currentAppId().equals("TAOBAO")) {
            mRegisterTitle.setBackButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    finish();
                }
            });
            initRegisterTips();
        } else if (AppIdDef.currentAppId().equals("ALIPAY_MOBILEAPP")) {
            linkUri = "https://mgw.alipay.com/agreement.htm";
            mCheckBox.setLinkText(this.getResources().getString(
                    R.string.alipay_protocol));
            mCheckBox.setTextViewUri(linkUri);
            mCheckBox.getLinkTextView().setVisibility(View.VISIBLE);
            mCheckBox.getCheckBox().setChecked(true);
            RegisterUtil.setPucLink(this, mCheckBox, linkUri);
        }
        // The inner EditTexts are cached here because initViewChain, doPreSms and the null checker
        // use them directly.
        mPhoneInput = mInputBox.getEtContent();
        mCheckCodeInput = mCheckCode.getCheckCodeInput().getEtContent();
        initViewListeners();
        initViewChain();

        // Prefills the phone box when the starting intent carried a registParam extra.
        if (mRegistParam != null) {
            mInputBox.setText(mRegistParam.registAccount);
        }

        // A refresh reloads the image when a URL is already known, and otherwise fetches a new URL
        // and token first.
        mCheckCodeGetCallback = new AUCheckCodeGetter.CheckCodeGetCallback() {

            @Override
            public void onRefresh() {
                if (canShowCheckCode()) {
                    getCheckCodeImage(mCheckCodeUrl);
                } else {
                    getCheckCodeUrlThread();
                }
            }
        };
        mCheckCode.setCheckCallback(mCheckCodeGetCallback);
        getRdsInfo();
        // The getter stays hidden from here until changeButtonStatus(true) shows it; the image
        // call does nothing while mCheckCodeUrl is empty.
        getCheckCodeImage(mCheckCodeUrl);
        mCheckCode.setVisibility(View.GONE);
    }

    /**
     * True only for a non-null, non-empty URL; onRefresh uses it to choose between reloading the
     * image and requesting a new URL.
     */
    final boolean canShowCheckCode() {
        return mCheckCodeUrl != null && mCheckCodeUrl.length() > 0;
    }

    private void initRegisterTips() {
        String tips = getResources().getString(R.string.taobao_pro);
        SpannableString ss = new SpannableString(tips);
        // Span offsets assume tips is at least 35 characters, since setSpan throws
        // IndexOutOfBoundsException for ranges past the end; 7–13 and 14–19 become tappable links
        // in the highlight color, 13–14 is gray at 12dp, and the rest is gray.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorLightGray)), 0, 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TaoUrlSpan("http://www.taobao.com/go/chn/member/agreement.php"), 7, 13,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTaobao)),7, 13,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorLightGray)), 13, 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), 13, 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TaoUrlSpan("http://ab.alipay.com/agreement/contract.htm"), 14, 19,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTaobao)),14, 19,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorLightGray)), 19, 35,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(14, true), 0, 35,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTaobaoProtocol.setText(ss);
        // LinkMovementMethod lets the link spans receive taps; without it the text would show
        // colored but not respond.
        mTaobaoProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTaobaoProtocol.setVisibility(View.VISIBLE);

    }

    /**
     * Registers the register page with RDSWraper: the phone input as watched text, the phone input
     * and next button as enabled views, and the whole register view as a visible view.
     */
    private void getRdsInfo() {
        RDSWraper.initPage(this, "", "register", "first");
        List<EditText> editTexts = new ArrayList<EditText>();
        editTexts.add(mInputBox.getEtContent());
        List<View> enabledViews = new ArrayList<View>();
        enabledViews.add(mInputBox.getEtContent());
        enabledViews.add(mBindConfirm);
        List<View> visibleViews = new ArrayList<View>();
        visibleViews.add(mRegisterView); //注册页面放入到监听范围
        RDSWraper.initObserveViews(editTexts, null, enabledViews, visibleViews);
    }

    private void initViewChain() {
        // One watcher serves both inputs, so five characters in the check-code box also reach
        // afterTextChanged.
        mInputBox.addTextChangedListener(this);
        mCheckCodeInput.addTextChangedListener(this);
        if (AppIdDef.currentAppId().equals("TAOBAO")) {
            mCheckBox.setVisibility(View.GONE);
        } else {
            mCheckBox.setVisibility(View.VISIBLE);
            // The checkbox joins the null checker only on this branch, so the agreement box must
            // be checked before the next button is enabled.
            mCheckBox.getCheckBox().setOnCheckedChangeListener(mHasNullChecker);
            mHasNullChecker.addNeedCheckCheckBox(mCheckBox.getCheckBox());
        }
    }

    final void goChocieRegion() {
        Intent intent = new Intent(this,
                AliUserRegisterChoiceRegionActivity_.class);
        // getCountryCode runs in the background and returns at once, so the second check passes
        // only if the lists were already filled; otherwise this tap opens nothing and a later tap
        // must retry.
        if (!canStartRegionChoiceActivity()) {
            getCountryCode();
        }
        if (canStartRegionChoiceActivity()) {
            intent.putParcelableArrayListExtra("region", mList);
            intent.putExtra("letter", mLetterMap);
            intent.putStringArrayListExtra("letter_str", mLetterList);
            startActivityForResult(intent, 1);
        }
    }

    private boolean canStartRegionChoiceActivity() {
        // mLetterMap is set when the field is declared, so in practice the gate is mList being
        // filled and the letter list being non-empty.
        return mList != null && mLetterMap != null && !mLetterList.isEmpty();
    }

    private void initViewListeners() {
        mChoiceRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goChocieRegion();
            }
        });

        mBindConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TBS.Page.buttonClicked("Button_next");
                if (checkRegionPhone()) {
                    // The progress shown here is dismissed in afterDoPreSms, or in doPreSms's
                    // catch when the call throws RpcException.
                    showProgress("");
                    doPreSms();
                }
            }
        });
    }

    final boolean checkRegionPhone() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches goChocieRegion; the chosen region's mDomain is later sent by
        // doPreSms, and the right-hand text shows the name, a space, then the number.
        if (requestCode == 1 && data != null) {
            mRegionInfo = data.getParcelableExtra("region");
            if (mRegionInfo != null) {
                mChoiceRegion.setRightText(mRegionInfo.mRegionName + " "
                        + mRegionInfo.mRegionNumber);
            }
        }
    }

    private void alert(String body, String okButton) {
        alert("", body, okButton, null, "", null);
    }

    final void goSmsActivity() {
        Intent intent = new Intent(this, AliUserRegisterSMSActivity_.class);
        // The SMS screen gets the typed number and the latest token, which afterDoPreSms has just
        // replaced.
        intent.putExtra("mobileForSms", mInputBox.getInputedText());
        intent.putExtra("token", mToken);
        startActivity(intent);
    }

    private void getCountryCodeReq() {
        // A blocking service call, reached only through getCountryCode, which runs off the UI
        // thread.
        RegMixRes res = mService.countryCodeRes();
        afterCountryCode(res);
    }

    @Background
    void getCountryCode() {
        try {
            startAnimation();
            getCountryCodeReq();
        } catch (RpcException e) {
            // Only the failure path hides progress here; on success afterCountryCode does it.
            stopAnimation();
            SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
        }
    }

    void startAnimation() {
    	showProgress("");
    }

    @UiThread
    void stopAnimation() {
    	dismissProgress();
        mCheckCode.stopAnimation();
    }

    @UiThread
    void afterCountryCode(RegMixRes res) {
    	dismissProgress();
        mCheckCode.stopAnimation();
        // A null response or null country list only dismisses progress. Status 200 stores the
        // token, fills mList, mLetterMap and mLetterList, and keeps the check-code URL; any other
        // status toasts the memo for 3000 ms.
        if (res != null && res.countryCodeResList != null) {
            if (res.resultStatus == 200) {
                mToken = res.token;
                mList = RegisterUtil.fillData(res.countryCodeResList, mLetterMap, mLetterList);
                mCheckCodeUrl = res.checkCode;
                // An empty URL hides the getter; a non-empty one goes through onRefresh, where
                // canShowCheckCode is true, so the image loads directly.
                if (TextUtils.isEmpty(mCheckCodeUrl) || mCheckCodeGetCallback == null) {
                    mCheckCode.setVisibility(View.GONE);
                } else {
                    mCheckCodeGetCallback.onRefresh();
                }
            } else {
                toast(res.memo, 3000);
            }
        }
    }

    protected EditText mCheckCodeInput;

    private AUCheckCodeGetter.CheckCodeGetCallback mCheckCodeGetCallback;

    String mCheckCodeUrl;

    @Background
    void doPreSms() {
        try {
            RegPreVerifyRes res = null;
            // Without a chosen region the domain defaults to "CN"; the check-code text is sent
            // even when it is empty because no code was shown.
            if (mRegionInfo != null) {
                res = mService.verifyMobileAndCheckCode(mToken,
                        mInputBox.getInputedText(), mRegionInfo.mDomain,
                        mCheckCodeInput.getText().toString());
            } else {
                res = mService.verifyMobileAndCheckCode(mToken,
                        mInputBox.getInputedText(), "CN",
                        mCheckCodeInput.getText().toString());
            }
            afterDoPreSms(res);
        } catch (RpcException e) {
        	dismissProgress();
            SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
        }
    }

    @UiThread
    protected void afterDoPreSms(RegPreVerifyRes res) {
    	dismissProgress();
        // The image is refreshed on every response before its status is read, so each submission
        // gets a new code and afterSetImage clears the old input.
        getCheckCodeImage(mCheckCodeUrl);
        if (res != null) {
            if (res.resultStatus == 200) {
                mToken = res.token;
                // The dialog body is the message resource with the typed number appended; cancel
                // leaves the user on this screen with the new token kept.
                alert(getResources()
                        .getString(R.string.confirm_phone_title),
                        getResources().getString(
                                R.string.confirm_phone_msg)
                                + mInputBox.getInputedText(),
                        getResources().getString(R.string.confirm_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                goSmsActivity();
                            }
                        },
                        getResources().getString(R.string.confirm_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                            }
                        });
            } else if (res.resultStatus == 3001) {
                alert(res.memo,
                        getResources().getString(R.string.comfirm));
            } else if (res.resultStatus == 3002) {
                toast(res.memo, 3000);
            } else if (res.resultStatus == 3003 || res.resultStatus == 3004) {
                alert(res.memo, getResources().getString(R.string.iknow));
            } else {
                toast(res.memo, 3000);
            }
        }
    }

    @Background
    protected void getCheckCodeImage(String mCheckCodeUrl) {
        // An empty URL skips the download, so afterSetImage runs only when a URL exists.
        if (!TextUtils.isEmpty(mCheckCodeUrl)) {
            afterSetImage(DrawableUtil.getDrawableFromUrl(mCheckCodeUrl));
        }
    }

    @UiThread
    protected void afterSetImage(Drawable drawable) {
        // A null drawable counts as a network failure and keeps the old image; stopAnimation runs
        // in both cases.
        if (drawable != null) {
            mCheckCode.setCheckCodeImg(drawable);
            mCheckCodeInput.setText("");
        } else {
            toast(getResources()
                    .getString(R.string.network_error), 3000);
        }
        mCheckCode.stopAnimation();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // request a check code once enough characters are typed
        int length = editable.length();
        // For example, typing the fifth digit of 13800 while the gate is FAILURE starts
        // getCheckCodeUrlThread; DOING is set only when that background method begins running.
        if (length >= 5) {
            if (GetCheckcodeStatus.FAILURE.equals(getCheckcodeStauts)) {
                getCheckCodeUrlThread();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @UiThread
    protected void changeButtonStatus(boolean status) {
        // With a check code, both inputs must be non-empty before the next button is enabled;
        // without one, only the phone input is required and the getter is hidden.
        if (status) {
            mCheckCode.setVisibility(View.VISIBLE);
            mHasNullChecker.addNeedEnabledButton(mBindConfirm);
            mHasNullChecker.addNeedCheckView(mPhoneInput);
            mHasNullChecker.addNeedCheckView(mCheckCodeInput);
        } else {
            mCheckCode.setVisibility(View.GONE);
            mHasNullChecker.addNeedEnabledButton(mBindConfirm);
            mHasNullChecker.addNeedCheckView(mPhoneInput);
        }
    }

    /**
     * Also run from onNewIntent, which resets the gate to FAILURE and replaces the null checker,
     * registParam and service.
     */
    private void initData() {
        mHasNullChecker = new EditTextHasNullChecker();
        getCheckcodeStauts = GetCheckcodeStatus.FAILURE;
        mRegistParam = getIntent().getParcelableExtra("registParam");
        mService = new UserRegisterServiceImpl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
    }

    @Background
    protected void getCheckCodeUrlThread() {
        try {
            // Marked DOING so that keystrokes arriving during the request do not start another
            // one.
            getCheckcodeStauts = GetCheckcodeStatus.DOING;
            RegPreVerifyRes res = mService.getCheckCodeUrl();
            if (res != null) {
                // On success the URL and token are stored before the image load starts, so that
                // load uses the new URL.
                mCheckCodeUrl = res.checkCode;
                mToken = res.token;
                getCheckCodeImage(mCheckCodeUrl);
                // SUCCESS is set even when checkCode is empty; changeButtonStatus(false) then
                // hides the getter, and typing no longer fetches.
                getCheckcodeStauts = GetCheckcodeStatus.SUCCESS;
                changeButtonStatus(!TextUtils.isEmpty(mCheckCodeUrl));
            } else {
                getCheckcodeStauts = GetCheckcodeStatus.FAILURE;
                AliUserLog.e(TAG, "getCheckCodeUrl() reponse is null");
            }
        } catch (RpcException e) {
            getCheckcodeStauts = GetCheckcodeStatus.FAILURE;
            SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
        }
    }

}
