package com.taobao.ju.android.jutrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.kit.PurchaseKitLoader;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.ju.android.openurl.event.OpenUrlEvent;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.jutrade.provider.AlipayProvider;
import com.taobao.ju.android.jutrade.provider.ComponentRuleProvider;
import com.taobao.ju.android.jutrade.provider.ImageLoaderProvider;
import com.taobao.ju.android.jutrade.provider.MiscProvider;
import com.taobao.ju.android.jutrade.provider.NavigateProvider;
import com.taobao.ju.android.jutrade.provider.QueryProvider;
import com.taobao.ju.android.jutrade.provider.ViewInterceptorProvider;
import com.taobao.ju.android.sdk.util.SamsungEmojiLeakFix;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.ju.track.spm.SpmUtils;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.network.BuildOrderParams;
import com.taobao.tao.purchase.utils.AddressHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity of purchase(order creation)
 */

@UIUrl(urls = {"jhs://go/ju/purchase"})
public class JuPurchaseActivity extends PurchaseCoreActivity implements IJPageTrackProvider {
    // Created only on the native path in onCreate and stays null on the H5 path, hence the null
    // check in onDestroy.
    private PurchaseKitLoader purchaseExtLoader;
    // Set in onPause for the jlj channel so that the following onResume finishes the activity.
    private boolean isNeedFinish = false;

    @Override
    protected void onNew() {
        // Joins the listed provider classes under the "ju_purchase" name with ExternalInjector.
        ExternalInjector.join("ju_purchase", new Class[]{AlipayProvider.class, MiscProvider.class,
                ComponentRuleProvider.class, QueryProvider.class, ImageLoaderProvider.class,
                NavigateProvider.class, ViewInterceptorProvider.class});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 订单创建页降级为H5, 做参数转换跳转H5
        if (JuAppState.getInstance().isOrderCreatePageDegrade()) {
            // Build-order parameters are read from the launch intent and appended to the
            // configured order-create URL.
            Map<String, String> params = BuildOrderParams.makeBuildOrderParams(getIntent());
            StringBuilder url = new StringBuilder(EnvConfig.getOrderCreateUrl());
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Each pair is appended as "&key=value" with the value encoded, e.g. a=1 and b=2
                // give "...&a=1&b=2", so the base URL already holds the query start.
                url.append("&")
                        .append(param.getKey())
                        .append("=")
                        .append(Uri.encode(param.getValue()));
            }
            // The event carries this activity with needFinishActivity set to true and is posted on
            // the "global" EventBus2 instance.
            postOpenUrlEvent(url.toString());
        } else {
            purchaseExtLoader = new PurchaseKitLoader(this);
            // The loader is loaded with a null argument; onDestroy unloads it.
            purchaseExtLoader.load(null);
        }
    }

    private void postOpenUrlEvent(String url) {
        OpenUrlEvent openUrlEvent = new OpenUrlEvent();
        openUrlEvent.url = url;
        openUrlEvent.activity = this;
        openUrlEvent.needFinishActivity = true;
        EventBus2.getInstance("global").postEvent(openUrlEvent);
    }

    @Override
    protected void onDestroy() {
        if (purchaseExtLoader != null) {
            purchaseExtLoader.unload();
        }
        SamsungEmojiLeakFix.fixSamsungEmojiMemoryLeak();
        super.onDestroy();
    }

    // Returns null; pageAppear takes the page name from SpmUtils instead.
    public String getPageName() {
        return null;
    }

    public void updatePageProps() {

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Tracking enter runs once resume has completed; pageDisappear in onPause is its
        // counterpart.
        pageAppear(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A flag left by an earlier onPause closes the page as soon as it is returned to.
        if (isNeedFinish) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pageDisappear(this);
        // Requires the jljBuyPauseFinish switch (default false) and an exParams string extra.
        // exParams is parsed as JSON, and only a v_channel equal to "jlj" sets the flag.
        if (SwitchConfig2.getInstance().getBoolean("jljBuyPauseFinish", false)
                && getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("exParams") != null) {
            JSONObject obj = JSON.parseObject(getIntent().getExtras().getString("exParams"));
            if (obj != null && obj.get("v_channel") != null && !TextUtils.isEmpty(obj.get("v_channel").toString())
                    && "jlj".equals(obj.get("v_channel").toString())) {
                isNeedFinish = true;
            }
        }
    }


    private void pageAppear(Activity activity) {
        SpmUtil.setUsePreSpm();
        JuUserTrack.enter(activity);

        JuUserTrack.update(activity, SpmUtils.getPageName(activity));

        updatePageParams(activity);
    }

    private void pageDisappear(Activity activity) {
        // Properties are refreshed before leave so the leaving record carries current values.
        // reportSpdn runs even when activity is null.
        updatePageParams(activity);

        if (activity != null) {
            JuUserTrack.leave(activity);
        }

        JuUserTrack.reportSpdn();
    }

    private void updatePageParams(Activity activity) {
        Map<String, String> spm = SpmUtils.getSpmAsMap(activity);
        Map<String, String> props = new HashMap<String, String>();
        if (spm != null) {
            for (String key : spm.keySet()) {
                String value = spm.get(key);
                if (!"0.0.0.0".equals(value)) {
                    props.put(key, value);
                }
            }
        }

        if (activity != null && activity.getIntent() != null && activity.getIntent().hasExtra(ParamType.PARAM_TRACK_PARAMS.getName())) {
            Map<String, String> trackParams = (Map<String, String>) activity.getIntent().getSerializableExtra(ParamType.PARAM_TRACK_PARAMS.getName());
            if (trackParams != null && trackParams.size() > 0) {
                props.putAll(trackParams);
            }
        }

        if (activity != null && activity.getIntent() != null && activity.getIntent().hasExtra(ParamType.PARAM_PAGE_PARAMS.getName())) {
            Map<String, String> pageParams = (Map<String, String>) activity.getIntent().getSerializableExtra(ParamType.PARAM_PAGE_PARAMS.getName());
            if (pageParams != null && pageParams.size() > 0) {
                props.putAll(pageParams);
            }
        }

        if (activity != null) {
            // A page-name key in the merged map overrides the page name set in pageAppear; without
            // one, only the properties are updated.
            if (props.containsKey(ParamType.PARAM_PAGE_NAME.getName())) {
                JuUserTrack.update(activity, props.get(ParamType.PARAM_PAGE_NAME.getName()),
                        props);
            } else {
                JuUserTrack.update(activity, props);
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 16 with non-null data goes to AddressHelper.dealWithAddress
        // with buyEngine. Every result, this one included, still reaches the base class
        // afterwards.
        if (requestCode == 16) {
            if (data != null) {
                AddressHelper.dealWithAddress(data, buyEngine);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
