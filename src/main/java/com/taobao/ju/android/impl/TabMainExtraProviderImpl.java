package com.taobao.ju.android.impl;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.JuAppExt;
import com.taobao.ju.android.betaupdate.UpdateManager;
import com.taobao.ju.android.injectproviders.ITabMainExtraProvider;
import com.taobao.ju.android.splash.SplashManager;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class TabMainExtraProviderImpl implements ITabMainExtraProvider {

    @Override
    public void doSplash(Activity ac, ImageView bg, FrameLayout splashVideoContainer) {
        SplashManager.getInstance().showNewSplashIfExist(ac, bg);
    }

    @Override
    public void setSplashBg(ImageView backgroud) {
    }

    @Override
    public void updateJuPoplayer() {
        JuAppExt.getApp().updateJuPoplayer();
    }

    @Override
    public void initCart() {
    }

    @Override
    public void checkUpdate(Activity activity) {
        UpdateManager.getInstance().checkUpdate(activity);
    }

    @Override
    public void addDrawerFragment(Activity activity, int id, String tag) {
    }

    @Override
    public void getUnReadMsgInfo(Activity ac) {
    }

    @Override
    public void onMainActivityCreate() {
        JuAppExt.getApp().onMainActivityCreate();
    }

    @Override
    public void onMainActivityDestroy() {
        JuAppExt.getApp().onMainActivityDestroy();
    }

    @Override
    public void onAppExit() {
    }

    @Override
    public void setDrawerFragmentShowExtra(boolean isHomeShow) {
    }

    @Override
    public void configTabMainStage(Activity activity, Object mTabBarActivity) {
    }

    @Override
    public void registerLifeCycle() {
    }

    @Override
    public void firstEnterPolicy(Activity ac) {
    }
}
