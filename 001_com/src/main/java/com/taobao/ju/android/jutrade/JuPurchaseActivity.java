/*
 * Hosts the purchase page on top of PurchaseCoreActivity, with onNew naming the app's own provider
 * classes under the "ju_purchase" key. In onCreate, when the app state reports that order creation
 * is degraded, the intent's order parameters are appended as query pairs to a configured web URL.
 * That URL goes out as an OpenUrlEvent on the "global" bus. Otherwise a PurchaseExtLoader is
 * loaded here and unloaded again in onDestroy. Page tracking follows the lifecycle: onPostResume
 * enters the page and onPause updates its parameters and leaves it. Behind a remote switch,
 * onPause can also flag the page so that the next onResume finishes it.
 */
package com.taobao.ju.android.jutrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.kit.PurchaseExtLoader;
import com.taobao.android.trade.event.EventBus;
import com.taobao.ju.android.event.model.OpenUrlEvent;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.jutrade.provider.AlipayProvider;
import com.taobao.ju.android.jutrade.provider.ImageLoaderProvider;
import com.taobao.ju.android.jutrade.provider.MiscInfoProvider;
import com.taobao.ju.android.jutrade.provider.NavigateProtocolImpl;
import com.taobao.ju.android.jutrade.provider.OrderProvider;
import com.taobao.ju.android.jutrade.provider.PurchaseViewInterceptor;
import com.taobao.ju.android.jutrade.provider.QueryProvider;
import com.taobao.ju.android.sdk.util.CompatUtil;
import com.taobao.ju.track.helper.PageTrackHelper;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.network.OrderParamsBuilder;
import com.taobao.tao.purchase.utils.AddressUtils;

import java.util.HashMap;
import java.util.Map;

@UIUrl(urls = "jhs://go/ju/purchase")
public class JuPurchaseActivity extends PurchaseCoreActivity implements IJPageTrackProvider {
    /**
     * Created only on the non-degraded branch of onCreate, so it stays null when the page
     * redirects to the web order page; onDestroy checks for that.
     */
    private PurchaseExtLoader purchaseExtLoader;
    /**
     * Set in onPause and read in onResume; nothing resets it, so once set, the next resume
     * finishes the activity.
     */
    private boolean isNeedFinish = false;
    /**
     * The listed classes supply this app's implementations of the core's interfaces, such as
     * AlipayBinder/AlipayInvoker, QueryClient and ImageManager.
     */
    @Override
    protected void onNew() {
        //初始化时供业务扩展的Provider
        InjectHelper.join("ju_purchase",
                          AlipayProvider.class,
                          MiscInfoProvider.class,
                          OrderProvider.class,
                          QueryProvider.class,
                          ImageLoaderProvider.class,
                          NavigateProtocolImpl.class,
                          PurchaseViewInterceptor.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The core setup runs first, before either the redirect or the extension loading.
        super.onCreate(savedInstanceState);
        if (JuAppState.getInstance().isOrderCreatePageDegrade()) {
            // 下单页降级
            Map<String, String> params = OrderParamsBuilder.makeBuildOrderParams(this.getIntent());
            // Every pair is joined with "&" and never with "?", so the configured base URL must
            // already carry a query; only values are encoded, e.g. {skuId=a b} appends
            // "&skuId=a%20b".
            StringBuilder url = new StringBuilder(EnvConfig.getOrderCreateUrl());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.append("&" + entry.getKey() + "=" + Uri.encode(entry.getValue()));
            }
            // The event asks for this activity to be finished, because the native page is being
            // replaced by the web one.
            postOpenUrlEvent(url.toString());
        }else{
            purchaseExtLoader = new PurchaseExtLoader(this);
            // Loaded with a null argument; unloaded again in onDestroy.
            purchaseExtLoader.load(null);
        }
    }

    /**
     * 调用openUrl
     * @param url
     */
    private void postOpenUrlEvent(String url) {
        OpenUrlEvent openUrlEvent = new OpenUrlEvent();
        openUrlEvent.url = url;
        openUrlEvent.activity = this;
        openUrlEvent.needFinishActivity = true;
        EventBus.getInstance("global").postEvent(openUrlEvent);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate took the degraded redirect branch.
        if (purchaseExtLoader != null) {
            purchaseExtLoader.unload();
        }
        //Samsung魔改android版本导致emoji字段渲染导致的内存泄漏问题
        CompatUtil.fixSamsungEmojiMemoryLeak();
        // The base teardown runs last, after the extensions are unloaded.
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        // No fixed name; pageAppear takes the tracked page name from PageTrackHelper instead.
        return null;
    }

    @Override
    public void updatePageProps() {

    }

    protected void onPostResume() {
        super.onPostResume();
        // Tracking starts only after the resume has fully completed.
        pageAppear(this);
    }

    protected void onResume(){
        super.onResume();
        // Finishes a page that the jlj channel check in an earlier onPause has marked.
        if (isNeedFinish){
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pageDisappear(this);
        // The remote switch "jljBuyPauseFinish" defaults to false, and an exParams string extra
        // must be present before it is parsed.
        if (SwitchConfig2.getInstance().getBoolean("jljBuyPauseFinish", false) && getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("exParams") != null){
            JSONObject json = JSON.parseObject(getIntent().getExtras().getString("exParams"));
            // v_channel must be non-empty and exactly "jlj"; e.g. exParams {"v_channel":"jlj"}
            // sets the flag, while {"v_channel":"x"} leaves it false.
            if(json != null && json.get("v_channel") != null && !TextUtils.isEmpty(json.get("v_channel").toString())){
                if("jlj".equals(json.get("v_channel").toString())){
                    isNeedFinish = true;
                }
            }
        }
    }

    private void pageAppear(Activity page) {
        // Order matters: the previous spm is used, the page is entered, it is named, and then the
        // parameters are attached.
        SpmUtil.setUsePreSpm();
        JuUserTrack.enter(page);//连接ut真正的准备工作
        JuUserTrack.update(page, PageTrackHelper.getPageName(page));//页面开始,设置页面名称
        updatePageParams(page);
    }


    private void pageDisappear(Activity page) {
        // The parameters are refreshed before leave so that the page being closed reports its
        // latest values.
        updatePageParams(page);
        if (null != page) {
            JuUserTrack.leave(page);//当前页面结束
        }
        JuUserTrack.reportSpdn();
    }

    /**
     * Merges tracking parameters in three layers, with later layers overriding earlier ones: the
     * spm map, then the PARAM_TRACK_PARAMS extra, then the PARAM_PAGE_PARAMS extra; e.g. spm
     * {spm-url=a} plus page params {spm-url=b} yields {spm-url=b}.
     */
    private void updatePageParams(Activity activity) {

        Map<String, String> paramsSpmMap = PageTrackHelper.getSpmAsMap(activity);

        Map<String,String> params = new HashMap<>();
        if(paramsSpmMap != null){
            for (String key: paramsSpmMap.keySet()){
                String value =paramsSpmMap.get(key);
                if ("0.0.0.0".equals(value)) continue;
                params.put(key,value);
            }
        }
        if(activity != null && activity.getIntent() != null && activity.getIntent().hasExtra(ParamType.PARAM_TRACK_PARAMS.getName())){
            // A raw Map cast; its entries are merged as they are, without type checks.
            Map paramsExMap = (Map) activity.getIntent().getSerializableExtra(ParamType.PARAM_TRACK_PARAMS.getName());
            if(paramsExMap != null && paramsExMap.size() > 0){
                params.putAll(paramsExMap);
            }
        }
        if(activity != null && activity.getIntent() != null && activity.getIntent().hasExtra(ParamType.PARAM_PAGE_PARAMS.getName())){
            Map paramsExMap = (Map) activity.getIntent().getSerializableExtra(ParamType.PARAM_PAGE_PARAMS.getName());
            if(paramsExMap != null && paramsExMap.size() > 0){
                params.putAll(paramsExMap);
            }
        }

        if(null != activity){
            // A page name carried in the merged parameters overrides the name set in pageAppear.
            if (params.containsKey(ParamType.PARAM_PAGE_NAME.getName())){
                JuUserTrack.update(activity, params.get(ParamType.PARAM_PAGE_NAME.getName()), params);// 更新ut地址参数
            }else {
                JuUserTrack.update(activity, params); // 更新ut地址参数
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //收货地址返回
        if (requestCode == 16 && data != null){
            // Hands the returned address data to the core's buyEngine.
            AddressUtils.dealWithAddress(data, this.buyEngine);
        }

        // The core's own handling still runs after the address step, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
