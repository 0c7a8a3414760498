/*
 * Hosts the main tabbed screen: a tab bar picks which page fragment fills the main content area,
 * and each tab's fragment is kept in the fragment manager under the tag "tab_" plus its index and
 * found again by that tag. Tab clicks go through onTabClicked, which tracks the click and calls
 * switchToTab; that method reuses a tagged fragment or builds one from the tab's URL, then records
 * the new index in currentTabIndex. That index is saved with the instance state and steers back
 * presses, which return to tab 0 before leaving the screen.
 */
package com.taobao.ju.android.compat.activity.juplugin;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.BoxPageFragment;
import com.taobao.ju.android.compat.fragment.Tab1Fragment;
import com.taobao.ju.android.compat.fragment.Tab2Fragment;
import com.taobao.ju.android.compat.fragment.Tab3Fragment;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSysEngine;
import com.taobao.ju.android.compat.ui.floatview.MainFloatLayer;
import com.taobao.ju.android.compat.ui.main.recycler.RecyclerTab1Fragment;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.android.tabbar.TabItem;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

/**
 * 聚划算主入口Activity
 */
public class JuMainActivity extends JuPluginBaseActivity {

    /**
     * Cached in initViews and used by switchToTab and currentFragment for tag lookups.
     */
    private FragmentManager fragmentManager;
    private TabBar tabBar;
    /**
     * Created on the first initData and reused afterwards, so repeated calls only show it again.
     */
    private MainFloatLayer floatLayer;

    /**
     * 当前处于TAB切换期间
     */
    private boolean tabSwitching = false;
    /**
     * -1 means no tab shown yet; the first switch then looks up the tag "tab_-1", finds nothing
     * and builds a fresh fragment.
     */
    private int currentTabIndex = -1;

    private Handler handler = new Handler();

    /**
     * 与上次点击的TAB位置是否相同
     */
    boolean sameTabClicked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which sets the content layout and starts the base class's
        // init steps.
        getWindow().setBackgroundDrawableResource(R.color.jhs_global_background);
        super.onCreate(savedInstanceState);
        JuApp.getApp().onMainActivityCreate();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        tabBar = (TabBar) findViewById(R.id.jhs_tbMain);
        // The saved state is handed to the listener, and selectInitialTab takes a Bundle of the
        // same kind to choose a fresh or restored tab.
        tabBar.setOnTabbarDataLoadedListener(new TabDataLoadedListener(this, savedInstanceState));
    }

    /**
     * 初始化首次显示的TAB
     */
    final void selectInitialTab(Bundle savedInstanceState) {
        // On a fresh start an intent extra MAINJUMP_TAB_IDX overrides the tab bar's own initial
        // index; for example an extra of 2 clicks tab 2 even if the bar starts at 0.
        tabBar.setClickInterval(500);
        // 没有保存的状态时点击初始TAB，否则恢复之前的TAB。
        if (null == savedInstanceState) {
            int position = tabBar.getInitialIndex();
            if (this.getIntent() != null && getIntent().hasExtra("MAINJUMP_TAB_IDX")) {
                position = getIntent().getIntExtra("MAINJUMP_TAB_IDX", tabBar.getInitialIndex());
            }
            if (null != tabBar) {
                tabBar.clickTab(position);
            }
        } else {
            // Because currentTabIndex already equals the restored index, a click that reaches
            // onTabClicked takes the same-tab branch instead of switchToTab, leaving the restored
            // fragments as they are.
            currentTabIndex = savedInstanceState.getInt("mCurrentTabIndex");

            if (null != tabBar) {
                tabBar.clickTab(currentTabIndex);
            }
        }
    }

    final void registerTabClickListener() {
        tabBar.setOnTabClickListener(new TabClickListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showFloatView();
    }

    private void showFloatView() {
        if (null == floatLayer) {
            floatLayer = new MainFloatLayer(this, null);
        }
        floatLayer.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key by selectInitialTab after a restore.
        outState.putInt("mCurrentTabIndex", currentTabIndex);
    }

    @Override
    protected void onDestroy() {
        // Any exception from teardown is only logged, so one failing step stops the later ones
        // without crashing the app.
        try {
            super.onDestroy();
            JuApp.getApp().onMainActivityDestroy();
            BoxSysEngine.destroy();
        } catch (Exception e) {
            Log.e("JuMainActivity", "" + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tabSwitching = false;
    }

    @Override
    public void onBackPressed() {
        // From any tab other than the first, back goes to tab 0 instead of leaving; only on tab 0
        // is the fragment asked first and the activity closed otherwise.
        if (currentTabIndex != 0) {
            returnToFirstTab();
        } else {
            // Tag is "tab_0" here, since this branch runs only when currentTabIndex is 0.
            Fragment currentTab = getSupportFragmentManager().a("tab_" + currentTabIndex);
            if (null != currentTab && currentTab instanceof JuFragment) {
                JuFragment juFragment = (JuFragment) currentTab;
                if (juFragment.onBackPressed()) {
                    // 如果在当前Fragment中处理返回事件成功，则本次返回结束，不再执行后续逻辑。
                    return;
                }
            }
            super.onBackPressed();
        }
    }

    public void returnToFirstTab() {
        if (null != tabBar) {
            tabBar.clickTab(0);
        }
    }

    private void switchToTab(int newTabIndex) {
        final FragmentTransaction ft = fragmentManager.a();

        // With currentTabIndex 2 the leaving fragment is looked up as "tab_2"; a missing fragment
        // is simply skipped.
        String lastTag = "tab_" + currentTabIndex;
        Fragment curFragment = fragmentManager.a(lastTag);
        if (curFragment != null) {
            // RecyclerTab1Fragment goes through a different transaction call than other tab
            // fragments, both when leaving here and when returning below.
            if (curFragment instanceof RecyclerTab1Fragment) {
                ft.b(curFragment);
            } else {
                ft.d(curFragment);
            }
        }

        String detachInfo = "Detaching item #" + currentTabIndex + ": f=" + lastTag;


        String tag = "tab_" + newTabIndex;
        Fragment newFragment = fragmentManager.a(tag);
        if (newFragment != null) {
            String attachInfo = "Attaching item #" + newTabIndex + ": f=" + newFragment;
            if (newFragment instanceof RecyclerTab1Fragment) {
                ft.c(newFragment);
            } else {
                ft.e(newFragment);
            }
        } else {
            // The old index is passed so the new page URL can carry the spm of the tab being left.
            Fragment fragment = createTabFragment(newTabIndex, currentTabIndex);
            if (null == fragment) {
                // Returning here skips the index update, so currentTabIndex still names the old
                // tab and the old fragment change is never finished by the final call.
                return;
            }

            String attachInfo = "Adding item #" + newTabIndex + ": f=" + fragment;

            // Added under the "tab_" tag so later switches and back presses can find it by index.
            ft.a(R.id.jhs_main_content, fragment, tag);
        }

        tabSwitching = false;
        // Updated before the final transaction call, so tracking and back handling see the new tab
        // from here on.
        currentTabIndex = newTabIndex;

        ft.c();
    }

    /**
     * 构建TAB里面的Fragment
     */
    private Fragment createTabFragment(int tabPosition, int lastTabPosition) {
        // With a last position of -1 on the first switch, buildTabClickEvent copes with a null
        // item by returning a bare TABBAR builder.
        TabItem item = tabBar.getTab(tabPosition);
        TabItem lastTabItem = tabBar.getTab(lastTabPosition);

        JParamBuilder lastTabItemParam = buildTabClickEvent(lastTabItem);
        // The clicked tab's URL gets the leaving tab's spm appended, and PageUtil turns that URL
        // into the page fragment.
        String url = SpmUtil.addSpm(item.getUrl(), lastTabItemParam.getSpm());

        Fragment tempFragment = PageUtil.createFragmentByUrl(this, url);

        return tempFragment;
    }

    final void onTabClicked(int tabPosition, TabItem tab, View view) {
        // Out-of-range positions fall back to the first tab; with 4 tabs, a position of 4 or -1
        // becomes 0.
        if (tabPosition < 0 || tabPosition > (tabBar.getTabsCount() - 1)) {
            tabPosition = 0;
        }

        if (currentTabIndex != tabPosition) {
            sameTabClicked = false;
            // 执行TAB切换
            // 进行埋点
            trackTabClick(tab, view);
            switchToTab(tabPosition);
        } else {
            // 相同的TAB被点击
            sameTabClicked = true;
        }
    }

    private Fragment currentFragment() {
        // Returns null when no fragment carries the current tag, which the callers below check
        // for.
        return fragmentManager.a("tab_" + currentTabIndex);
    }

    public void applyBackPolicy() {
        Fragment fragment = currentFragment();
        // Each of the four known fragment types gets its own backPolicy call; any other fragment
        // or none is ignored.
        if (fragment != null && fragment instanceof Tab1Fragment) {
            ((Tab1Fragment) fragment).backPolicy();
        } else if (fragment != null && fragment instanceof Tab2Fragment) {
            ((Tab2Fragment) fragment).backPolicy();
        } else if (fragment != null && fragment instanceof Tab3Fragment) {
            ((Tab3Fragment) fragment).backPolicy();
        } else if (fragment != null && fragment instanceof BoxPageFragment) {
            ((BoxPageFragment) fragment).backPolicy();
        }
    }

    public void onTabDoubleClick(TabItem tabItem, View view) {
        Fragment fragment = currentFragment();
        // Only a Tab1Fragment reacts to a double click, and only then is the double click tracked.
        if (fragment != null && fragment instanceof Tab1Fragment) {
            ((Tab1Fragment) fragment).doubleClickPolicy();
            trackTabDoubleClick(tabItem, view);
        }
    }

    // ==============>>>>>>后面都是跟埋点有关的

    public JParamBuilder trackTabClick(TabItem tabItem, View view) {
        // Sends the click for the tab just pressed, then sets the next page's spm from the tab
        // being left, since onTabClicked calls this before currentTabIndex changes.
        JParamBuilder tpb = buildTabClickEvent(tabItem);
        UTExtSender.click(view, tpb);
        // 更新下一页的spm
        JParamBuilder tpb2 = buildTabClickEvent(tabBar.getTab(currentTabIndex));
        JParamBuilder spmNextTpb = tpb2.forNextPage();
        UTExtSender.updateNextPage(ParamType.PARAM_SPM.getName(), spmNextTpb.getSpm());
        return tpb;
    }

    private JParamBuilder buildTabClickEvent(TabItem tabItem) {
        // A null tab item yields a builder holding only the TABBAR control, with no URL or click
        // parameters.
        JParamBuilder tpb = JParamBuilder.make(UTCtrlParam.TABBAR);
        if (tabItem != null) {
            tpb.add(ParamType.PARAM_URL.getName(), tabItem.getUrl()).addAll(
                    JTrackParams.getClickParams(tabItem.getTrackName()));
        }
        return tpb;
    }

    private void trackTabDoubleClick(TabItem tabItem, View view) {
        JParamBuilder tpb = JParamBuilder.make(UTCtrlParam.TABBAR);
        // Marks the event as a double click and, when a tab is given, adds its URL and its
        // double-click tracking parameters.
        tpb.add(ParamType.PARAM_ACTION.getName(), "doubleClick");
        if (tabItem != null) {
            tpb.add(ParamType.PARAM_URL.getName(), tabItem.getUrl()).addAll(
                    JTrackParams.getDoubleClickParams(tabItem.getTrackName()));
        }
        UTExtSender.click(view, tpb);
    }

    @Override
    public String getPageName() {
        // Null until the tab bar exists and has a selected tab; afterwards the name is the track
        // id from the selected tab's track name.
        if (null == tabBar || null == tabBar.getSelectedTab()) {
            return null;
        }

        return JTrackParams.getTrackId(tabBar.getSelectedTab().getTrackName());
    }

}
