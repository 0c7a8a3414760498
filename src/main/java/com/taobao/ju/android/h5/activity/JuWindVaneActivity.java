package com.taobao.ju.android.h5.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.UrlInterceptor;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;
import com.taobao.ju.android.h5.props.WebLaunchProps;
import com.taobao.ju.android.order.helper.OrderActions;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.verify.Verifier;

import java.util.HashMap;

/**
 * h5 viewer
 */
@UIUrl(urls = "jhs://go/ju/webview")
public class JuWindVaneActivity extends JuActivity {

    private static final String TAG = JuWindVaneActivity.class.getSimpleName();
    private JuWindVaneFragment mWindVaneFragment;
    private WebLaunchProps mWindVaneProps;
    /**
     * Bridge callback set by setCallBack; while it is non-null, every onResume answers it with the
     * stored share outcome.
     */
    private WVCallBackContext mCallBackContext;
    /**
     * Action name from setShareResult; when null or empty, onResume sends an error to the callback
     * instead of a result.
     */
    private String mShareAction;
    private boolean mShareResult;
    private ItemDetailActivity activity;

    public JuWindVaneActivity() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so the value is already in place while the base
        // creation runs.
        mApplyTranslucentStatusBar = EnvConfig.isDebug
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_ju_windvane);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        callJsWhenShareFinish();
    }

    private void init() {
        mWindVaneProps = initData();
        // For example, an empty url with non-empty htmlContent still passes; only when both are
        // empty does the activity finish without a fragment.
        if (shouldInitFragment(mWindVaneProps)) {
            interceptUrl(mWindVaneProps);
            initFragment(mWindVaneProps);
        } else {
            finish();
        }
    }

    private void interceptUrl(WebLaunchProps windVaneProps) {
        if (windVaneProps != null) {
            String intercepUrl = UrlInterceptor.intercept(windVaneProps.url);
            // A non-empty result means the URL maps to another destination, so the app navigates
            // there and closes this screen.
            if (!TextUtils.isEmpty(intercepUrl)) {
                JuNavigator.from(this).toUri(intercepUrl);
                finish();
            }
        }
    }

    private boolean shouldInitFragment(WebLaunchProps windVaneProps) {
        return !(StringUtils2.isEmpty(windVaneProps.url) && StringUtils2.isEmpty(windVaneProps.htmlContent));
    }

    private WebLaunchProps initData() {
        Intent intent = getIntent();
        WebLaunchProps windVaneProps = new WebLaunchProps(intent);
        return windVaneProps;
    }

    private void initFragment(WebLaunchProps windVaneProps) {
        mWindVaneFragment = JuWindVaneFragment.newInstance(windVaneProps.createBundle());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out anything already in the container. commitAllowingStateLoss does not
        // throw if state was already saved, but the change can then be lost on restore.
        transaction.replace(R.id.jhs_content, mWindVaneFragment, JuWindVaneFragment.TAG).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to handle the press; default back handling runs only
        // when it returns false.
        boolean isHandle = false;
        if (mWindVaneFragment != null) {
            isHandle = mWindVaneFragment.onBackPressed();
        }
        if (!isHandle) {
            super.onBackPressed();
        }

    }

    @Override
    public void updatePageProps() {
        super.updatePageProps();
        if (mWindVaneFragment != null && mWindVaneFragment.wvProps != null) {
            // Tracking uses the fragment's current props rather than the launch props held by this
            // activity.
            final HashMap<String, String> propsMap = new HashMap<String, String>();
            propsMap.put(ParamType.PARAM_URL.getName(), mWindVaneFragment.wvProps.url);
            propsMap.put(ParamType.PARAM_TITLE.getName(), mWindVaneFragment.wvProps.title);
            TrackFacade.update(this, propsMap);
        }
    }

    private void callJsWhenShareFinish() {
        if (mCallBackContext != null) {
            if (!TextUtils.isEmpty(mShareAction)) {
                int r = 0;
                if (mShareResult) {
                    r = 1;
                }
                // For example, action "x" with sure true sends {action:'x',sure:1}, and sure false
                // sends sure:0.
                String result = "{action:'" + mShareAction + "',sure:" + r + "}";
                mCallBackContext.success(result);
            } else {
                mCallBackContext.error();
            }
        }
    }

    public void setCallBack(WVCallBackContext cb) {
        mCallBackContext = cb;
    }

    public void setShareResult(String action, boolean sure) {
        mShareAction = action;
        mShareResult = sure;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only pages launched as rate pages refresh the order page when this screen is destroyed.
        if (mWindVaneProps != null && mWindVaneProps.isRatePage) {
            OrderActions.refrshOrderPage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mWindVaneFragment != null && mWindVaneFragment.webView != null) {
            // Results are forwarded straight to the fragment's web view, and super is not called.
            mWindVaneFragment.webView.onActivityResult(requestCode, resultCode, data);
        }
    }

}
