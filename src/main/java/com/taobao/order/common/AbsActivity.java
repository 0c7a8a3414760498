/*
 * Base activity for order pages: it sets up shared rendering state when created and provides empty
 * or default hooks that subclasses override. onCreate registers view factories and passes the
 * singleton frame and cell indexes to replaceHolderFactory. It then initialises OrderConfig,
 * clears its preferences unless in debug, and records screen density. Next it registers a local
 * Alipay result receiver if getAliPayReceiver supplies one, and sends an Alipay preload broadcast.
 * onResume logs a page enter and onDestroy unregisters the receiver. setLoadingViewVisible drives
 * the shared loading mask for callbacks that hold the activity as an IActivityHelper.
 */
package com.taobao.order.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.order.R;
import com.taobao.order.OrderConfig;
import com.taobao.order.common.config.ScreenConfig;
import com.taobao.order.common.helper.AlipayHelper;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.android.order.kit.utils.ViewHolderHelper;
import com.taobao.order.common.helper.LoadingMaskHelper;
import com.taobao.order.track.OrderLog;
import com.taobao.order.list.utils.OrderListViewHelper;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 订单业务共用的activity，主要对提供一个切换frame，cell index的外观，同时做一些通用的处理
 */
@SuppressLint("Registered")
public class AbsActivity extends JuActivity implements IActivityHelper {

    public boolean mNeedRefresh = true;

    /**
     * Hook called from the constructor, before a subclass's own field initialisers and constructor
     * body have run, so overrides cannot rely on subclass fields being set.
     */
    protected void onNew() {
    }

    public AbsActivity() {
        super();
        onNew();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultInit();
        registerAliPayBroadcast(this);
        AlipayHelper.sendAlipayPreloadBroadcast(this);
    }

    private void setDefaultInit() {
        ViewHolderHelper.viewFactoryRegister();
        // The base replaceHolderFactory is empty, so the singleton indexes stay in use unless a
        // subclass overrides it.
        replaceHolderFactory(FrameHolderIndexImp.INSTANCE, CellHolderIndexImp.INSTANCE);
        // OrderConfig.init must come first, since the preferences read next come from it; unless
        // isDebug is overridden to return true, stored order preferences are wiped on every page
        // creation.
        OrderConfig.init(this);
        if (!isDebug()) {
            OrderConfig.getSharedPreferences().edit().clear().commit();
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Density goes into a static field, so readers of ScreenConfig see the value from the most
        // recently created order activity.
        ScreenConfig.screen_density = dm.density;
    }

    /**
     * Returns true only when itemId parses as a URI whose hybrid query parameter is exactly
     * "true", e.g. "a?hybrid=true"; null or empty input returns false.
     */
    protected boolean isDegradeToH5(String itemId) {
        if (!TextUtils.isEmpty(itemId)) {
            Uri uri = Uri.parse(itemId);
            if ("true".equals(uri.getQueryParameter("hybrid"))) {
                return true;
            }
        }
        return false;
    }
    
    protected String getDegradeH5() {
        return "";
    }

    protected boolean isDebug() {
        return false;
    }

    protected String getUTClassName() {
        return this.getClass().getName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A subclass that supplies a page name is logged under it; otherwise the fully qualified
        // class name is used.
        if (TextUtils.isEmpty(getUTPageName())) {
            OrderLog.enterPage(this, getUTClassName());
        } else {
            OrderLog.enterPage(this, getUTPageName());
        }
    }
    
    protected void setTitle(String title){
        if(!TextUtils.isEmpty(title)){
            // The title goes into the back-button view, looked up by id on every call; an empty
            // title or an absent view leaves it unchanged.
            TextView titleTv = (TextView) findViewById(R.id.btn_back);
            if(titleTv != null){
                titleTv.setText(title);
            }
        }
    }

    public String getUTPageName() {
        return "";
    }

    /**
     * replace all frame holder factory and holder index
     */
    protected void replaceHolderFactory(FrameHolderIndexImp frameIndex, CellHolderIndexImp cellIndex) {
    }

    public IEventRegister getEventRegister() {
        return null;
    }

    @Override
    public void setLoadingViewVisible(boolean visible) {
        if (visible) {
            LoadingMaskHelper.showLoadingMaskLayout(this);
        } else {
            LoadingMaskHelper.hideLoadingMaskLayout(this);
        }
    }

    @Override
    public void setLimitViewVisible(boolean visible, MtopResponse mtopResponse) {
        
    }

    public void setNetErrorLayoutVisible(boolean visible, MtopResponse mtopResponse) {
    }

    /**
     * 资源不存在的情况下显示这个界面
     */
    public void setOrderListErrorView(MtopResponse response, View container,
                                      OrderListViewHelper.OrderListReLoadListener l) {
    }

    @Override
    public void refreshActivity() {

    }

    @Override
    public String getNameSpace() {
        return null;
    }

    //======================支付宝广播======================//

    private LocalBroadcastManager localBroadcast;
    private BroadcastReceiver mAliPayReceiver;

    /**
     * Both pay-success and pay-failure actions go to the same receiver; the base getAliPayReceiver
     * returns null, so nothing is registered unless a subclass supplies one. The manager is
     * fetched once and reused.
     */
    private void registerAliPayBroadcast(Activity activity) {
        if (localBroadcast == null) {
            localBroadcast = LocalBroadcastManager.getInstance(activity);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.android.app.pay.ACTION_PAY_SUCCESS");
        intentFilter.addAction("com.alipay.android.app.pay.ACTION_PAY_FAILED");
        mAliPayReceiver = getAliPayReceiver();
        if (mAliPayReceiver != null) {
            localBroadcast.registerReceiver(mAliPayReceiver, intentFilter);
        }
    }

    protected BroadcastReceiver getAliPayReceiver() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when a receiver was registered; exceptions are swallowed and both
        // fields cleared, so a second onDestroy does nothing.
        if (localBroadcast != null && mAliPayReceiver != null) {
            try {
                localBroadcast.unregisterReceiver(mAliPayReceiver);
            } catch (Exception e) {
            }
            localBroadcast = null;
            mAliPayReceiver = null;
        }
    }

    public Bundle pageUserInfo() {
        return null;
    }

    /**
     * 判断activity是否已经销毁
     */
    public boolean isActDestroyed() {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        if (isFinishing() || (Build.VERSION.SDK_INT >= 17 && isDestroyed())) {
            return true;
        }
        return false;
    }
}
