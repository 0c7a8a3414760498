/*
 * Watches every Activity's lifecycle and, for pages whose URL appears in the manager's
 * mActivityMap, forwards create, resume, stop and destroy events to the AtmosphereManager
 * singleton. A page URL comes from the class mapping, and the tab page's URL is extended with its
 * index. Started, paused and save-state events are not used.
 */
package com.taobao.ju.android.atmosphere;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.nav.mapping.NavUrlMapper;
import com.taobao.ju.android.sdk.util.Logger;

/**
 * 负责Activity发起，响应，暂停，终止逻辑
 */

class AtmosphereLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final AtmosphereManager manager;

    AtmosphereLifecycleCallbacks(AtmosphereManager manager) {
        this.manager = manager;
    }

    //获取Activity URL
    private String getPageUrl(Activity activity) {
        String pageUrl = NavUrlMapper.getUrlByClazz(activity.getClass());
        if (pageUrl != null && pageUrl.equals("jhs://go/ju/tab")) {
            // for tab, append tab index to url.
            int tabIndex = activity.getIntent().getIntExtra("index", 0);
            pageUrl = pageUrl + "/" + tabIndex;
        }
        return pageUrl != null ? pageUrl : "";
    }

    /**
     * 页面匹配配置时创建页面状态，并按配置的延迟加载购买数据
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.d("AtmosphereViewManager", "onActivityCreated, activity -> " + activity);

        String pageUrl = getPageUrl(activity);

        //page matching, look up in misc data config.
        if (manager.mActivityMap.containsKey(pageUrl)) {
            // Matched pages are cast to JuActivity, so any configured page that is not one makes
            // the cast throw.
            String fullPageUrl = pageUrl;
            // get full pageUrl for item detail.
            if ("jhs://go/ju/item_detail".equals(pageUrl)) {
                Intent intent = activity.getIntent();
                String juId = intent.getStringExtra("ju_id");
                String itemId = intent.getStringExtra("item_id");
                fullPageUrl = pageUrl + "/ju_id=" + juId + "&item_id=" + itemId;//组成详情页url地址
            }
            // 延迟时间取自mActivityMap中的配置
            AtmosphereManager.getInstance().onPageCreate((JuActivity) activity, fullPageUrl, 10, manager.mActivityMap.get(pageUrl).intValue());

        }
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        //控制动画掺入到该页面，activity活跃状态
        String pageUrl = getPageUrl(activity);

        // Each event checks the map as it stands at that moment, so a page matched at creation is
        // forwarded later only if its URL is still configured.
        if (manager.mActivityMap.containsKey(pageUrl)) {
            AtmosphereManager.getInstance().onPageResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {

        String pageUrl = getPageUrl(activity);

        if (manager.mActivityMap.containsKey(pageUrl)) {
            AtmosphereManager.getInstance().onPageStop(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}


    @Override
    public void onActivityDestroyed(Activity activity) {
        String pageUrl = getPageUrl(activity);

        if (manager.mActivityMap.containsKey(pageUrl)) {
            AtmosphereManager.getInstance().onPageDestory(activity);
        }
    }

}
