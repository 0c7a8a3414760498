/*
 * Hosts the main screen as a TabHost whose tabs mirror the items of a custom TabBar view. Each tab
 * runs a HomeTabActivity given that item's URL. Bar clicks go to a TabMainClickListener built with
 * this activity, and onTabClick switches the TabHost. The selected index lives in currentTabIndex,
 * is saved across recreation, and can be forced by the "MAINJUMP_TAB_IDX" extra on launch or on a
 * new intent. On start, the activity stores the last located city, may open the guide screen, and
 * passes the "auth_code"/"app_id" extras to Alipay SSO login.
 */
package com.taobao.ju.android.compat.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TabHost;

import com.alibaba.akita.util.ToastUtil;
import com.taobao.ju.android.compat.ResourceIds.Id;
import com.taobao.ju.android.compat.ResourceIds.LayoutIds;
import com.taobao.ju.android.compat.activity.interfaces.GuideActivity;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSys;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.android.tabbar.TabItem;
import com.taobao.ju.android.compat.util.app.AppUtils2;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.compat.util.locate.LocateUtil;

public class TabMainActivity extends TabActivity {

    private TabBar tabBar;

    @Override
    protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A jump intent picks the tab by index; the bar's initial index is the fallback when the
		// extra is not an int.
		if (intent != null && intent.hasExtra("MAINJUMP_TAB_IDX")) {
			int tabIdx = intent.getIntExtra("MAINJUMP_TAB_IDX", tabBar.getInitialIndex());
		    if (tabBar != null) {
			    tabBar.clickTab(tabIdx);
		    }
		}
		// SSO login is attempted for every new intent, with whatever the extras hold, null when
		// they are absent.
		handleSsoLogin(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.tab_main_layout);
        tabBar = (TabBar)findViewById(Id.tbMain);

        bindTabClickListener();
        // Must follow the findViewById above, because tab creation and selection read tabBar.
        restoreTabs(savedInstanceState);
        saveLastCity();
        JuApp.getApp().onMainActivityCreate();
    }

    private void bindTabClickListener() {
        tabBar.setOnTabClickListener(new TabMainClickListener(this));
    }

    private void restoreTabs(Bundle savedInstanceState) {
        setupTabs();
        tabBar.setClickInterval(300);
        // On a fresh start the tab comes from the jump extra or the bar's initial index; after
        // recreation the saved index is used.
        if (savedInstanceState == null) {
		    int idx = tabBar.getInitialIndex();
		    if (getIntent() != null && getIntent().hasExtra("MAINJUMP_TAB_IDX")) {
		    	idx = getIntent().getIntExtra("MAINJUMP_TAB_IDX", tabBar.getInitialIndex());
		    }
		    if (tabBar != null) {
			    tabBar.clickTab(idx);
		    }
	    }
	    else {
		    // The saved index replaces the initial index set by setupTabs.
		    currentTabIndex = savedInstanceState.getInt(TAB_INDEX_KEY);
		    if (tabBar != null) {
			    tabBar.clickTab(currentTabIndex);
		    }
	    }
	    // In plugin mode, both the guide screen and SSO login are skipped.
	    if(!JuApp.isPlugin()) {
		    if (shouldShowGuide()) {
			    PageUtil.startByIntent(this, new Intent(this, GuideActivity.class));
		    }
		    handleSsoLogin(getIntent());
	    }
    }

	private void handleSsoLogin(Intent intent) {
		String authCode = intent.getStringExtra("auth_code");
		String appId = intent.getStringExtra("app_id");
		AppUtils2.alipaySsoLogin(this, appId, authCode);
	}

	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAB_INDEX_KEY ,currentTabIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JuApp.getApp().onMainActivityDestroy();
        BoxSys.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen cancels a pending back-press exit, so a single later press
        // only shows the toast again.
        exitPending = false;
    }

    @Override
    public void onBackPressed() {
        // 插件模式直接返回，否则需连按两次返回键才退出
        if(JuApp.isPlugin() || exitPending) {
            super.onBackPressed();
        }
        else {
	        ToastUtil.showShortToast(this, "再按一次退出聚划算");
            // The second press must arrive while exitPending is still true. onResume and switchTab
            // also clear it, so switching tabs restarts the count.
            exitHandler.postDelayed(new ResetFlagRunnable(this), 2000);
            exitPending = true;
        }
    }

    private void saveLastCity() {
        // 将获取到的城市保存起来
        LocateUtil.saveSelectedArea(this, LocateUtil.getLastCity(this),
                null, null);
    }

    
    /**
     * The guide shows until SETTING_ISOPENED in SP_SETTING is true. A missing key reads false, so
     * a fresh install sees the guide.
     */
    private boolean shouldShowGuide() {
    	SharedPreferences pref = this.getSharedPreferences(
				"SP_SETTING", Context.MODE_PRIVATE);
		boolean end = pref.getBoolean("SETTING_ISOPENED", false);
    	
    	return !end;
    }
    

    /**
     * Adds one TabHost tab per TabBar item, tagged and parameterised by the item's URL, then
     * selects the bar's initial index. It does nothing when tabBar is null.
     */
    private void setupTabs() {
        if (tabBar != null) {
            TabHost tabHost = getTabHost();
            for (int i = 0; i < tabBar.getTabsCount(); i++) {
                TabItem tab = tabBar.getTab(i);
                TabHost.TabSpec tabSpec = tabHost.newTabSpec(tab.getUrl());
                Intent it = new Intent(this, HomeTabActivity.class);
                it.putExtra("url", tab.getUrl());
                tabSpec.setIndicator(tab.getTitle()).setContent(it);
                tabHost.addTab(tabSpec);
            }
            tabHost.setCurrentTab(tabBar.getInitialIndex());
	        currentTabIndex = tabBar.getInitialIndex();
        }
    }

    private synchronized void switchTab(int newTabIndex) {
        getTabHost().setCurrentTab(newTabIndex);
        exitPending = false;
    }

	/**
	 * Out-of-range indexes fall back to 0, so with 4 tabs, -1 or 4 selects tab 0. Only a change of
	 * tab switches the TabHost and forwards click tracking; clicking the active tab just sets
	 * isSameTabClicked.
	 */
	final void onTabClick(int tabIndex, TabItem tab, View view) {
		if (tabIndex < 0 || tabIndex > tabBar.getTabsCount() - 1) {
			tabIndex = 0;
		}

		if (currentTabIndex != tabIndex) {
            isSameTabClicked = false;
			currentTabIndex = tabIndex;
			switchTab(currentTabIndex);

			// Every tab hosts a HomeTabActivity (see setupTabs), so this cast holds.
			HomeTabActivity ta = (HomeTabActivity) getCurrentActivity();
			if (ta != null) {
				ta.clickForUserTrack(tab, view);
			}
		}
        else {
            isSameTabClicked = true;
        }
	}

	private boolean initialized = false;

    private Handler exitHandler = new Handler();
    boolean exitPending = false;

	/**
	 * Stays -1 until setupTabs runs; after that it holds the selected tab, saved under
	 * TAB_INDEX_KEY.
	 */
	private int currentTabIndex = -1;

    private final String TAB_INDEX_KEY = "mCurrentTabIndex";

    /**
     * Records whether the last tab click hit the tab that was already selected.
     */
    boolean isSameTabClicked;
}
