/*
 * Hosts a WindVane web page inside a fragment: onCreate sets the layout, then init builds the
 * props from the launching intent and finishes at once unless a URL or inline HTML is present.
 * Otherwise the URL interceptor may redirect navigation elsewhere and finish, and the fragment
 * from the overridable createFragment is placed into jhs_content. Share results reach JavaScript
 * through shared fields: setCallBack stores the bridge callback, setShareResult stores the
 * outcome, and each onResume reports them.
 */
package com.taobao.ju.android.h5.activity;

import android.os.Build;
import android.os.Bundle;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.UrlIntercepter;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.SimpleWindVaneProps;
import com.taobao.ju.android.sdk.utils.StringUtil;

import java.util.HashMap;

/**
 * 统一Ju Windvane的基地
 * <p/>
 * 注意：子类重写createFragment,返回特定的JuWindVaneFragment的子类
 */
public class JuBaseWindVaneActivity extends JuActivity {

    private static final String TAG = JuBaseWindVaneActivity.class.getSimpleName();

    public JuWindVaneFragment mWindVaneFragment;
    public SimpleWindVaneProps mWindVaneProps;
    public WVCallBackContext mCallBackContext;

    public String mShareAction;
    public boolean mShareResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is true only for debug builds on API 19 (KitKat) or later, and it is assigned
        // before super.onCreate runs.
        mApplyTranslucentStatusBar = EnvConfig.isDebug && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        super.onCreate(savedInstanceState);

        // The layout has to exist before init, because initFragment replaces into R.id.jhs_content
        // from this layout.
        setContentView(R.layout.jhs_ac_ju_windvane);

        init();
    }

	public void init() {
        mWindVaneProps = initData();
		if (shouldInitFragment(mWindVaneProps)) {
            // Runs only after the props passed the URL-or-HTML check.
            interceptUrl(mWindVaneProps);
            initFragment(mWindVaneProps);
        } else {
            finish();
        }
    }

    /**
     *
     * 支持动态参数修改
     */
    private void interceptUrl(SimpleWindVaneProps windVaneProps) {
        if (windVaneProps != null) {
            // A non-empty result from the interceptor means the page should open elsewhere: the
            // navigator goes to that URI and this activity finishes.
            String url = UrlIntercepter.intercept(windVaneProps.url);
            if (!TextUtils.isEmpty(url)) {
                JuNavigator.from(this).toUri(url);
                finish();
            }
        }
    }


    private boolean shouldInitFragment(SimpleWindVaneProps windVaneProps) {
        // For example, an empty url with non-empty htmlContent still returns true, so inline HTML
        // gets a fragment; both empty returns false and init finishes the activity.
        return !StringUtil.isEmpty(windVaneProps.url) || !StringUtil.isEmpty(windVaneProps.htmlContent);
    }


    private SimpleWindVaneProps initData() {
        return new SimpleWindVaneProps(getIntent());
    }

    private void initFragment(SimpleWindVaneProps windVaneProps) {

        mWindVaneFragment = createFragment(windVaneProps);

        // commitAllowingStateLoss commits even after the activity state is saved instead of
        // throwing, at the cost of the transaction possibly not being restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.jhs_content, mWindVaneFragment, JuWindVaneFragment.TAG)
                .commitAllowingStateLoss();
    }

    /**
     * 创建windvane的fragment,可以由子类进行扩展
     * <p/>
     * 返回值不能为null
     */
    public JuWindVaneFragment createFragment(final SimpleWindVaneProps windVaneProps) {
        return JuWindVaneFragment.newInstance(windVaneProps);
    }

    @Override
    protected void onResume() {
        super.onResume();
        callJsWhenShareFinish();
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance; only when it returns false, or no fragment exists,
        // does the default back handling run.
        if(mWindVaneFragment == null || (mWindVaneFragment != null && !mWindVaneFragment.onBackPressed())){
            super.onBackPressed();
        }
    }

    @Override
    public void updatePageProps() {
        super.updatePageProps();
        // The base update runs first; the tracking params are then added only once the fragment
        // and its props exist.
        if (mWindVaneFragment == null || mWindVaneFragment.wvProps == null) return;

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamType.PARAM_URL.name, mWindVaneFragment.wvProps.url);
        params.put(ParamType.PARAM_TITLE.name, mWindVaneFragment.wvProps.title);
        JUT.update(this, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void callJsWhenShareFinish() {
        if (mCallBackContext != null) {
            //分享成功后回调js
            if (!TextUtils.isEmpty(mShareAction)) {
                // Converts the share outcome to 1 or 0 for the JSON-like payload, e.g. action "x"
                // with result true gives {action:'x',sure:1}.
                int sure = mShareResult ? 1 : 0;
                mCallBackContext.success("{action:'" + mShareAction + "',sure:" + sure + "}");
            } else {
                // A stored callback with no share action gets an error reply.
                mCallBackContext.error();
            }
        }
    }

    public void setCallBack(WVCallBackContext callBackContext) {
        mCallBackContext = callBackContext;
    }

    public void setShareResult(String action, boolean result) {
        mShareAction = action;
        mShareResult = result;
    }
}
