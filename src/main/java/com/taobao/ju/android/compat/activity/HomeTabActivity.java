/*
 * Hosts a single tab page inside a parent tabbed activity. onCreate reads the page URL and tab
 * index from the launching intent, builds the fragment for that URL and adds it with the URL as
 * its tag. Each later method finds that fragment again by the mUrl tag and branches on its
 * concrete class, for back handling, double-tap, refresh on returning to the foreground, click
 * tracking and the tracking page name. The hardware back key is passed on to the parent activity.
 */
package com.taobao.ju.android.compat.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.fragment.BoxPageFragment;
import com.taobao.ju.android.compat.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.compat.fragment.Tab1Fragment;
import com.taobao.ju.android.compat.fragment.Tab2Fragment;
import com.taobao.ju.android.compat.fragment.Tab3Fragment;
import com.taobao.ju.android.compat.fragment.Tab4Fragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.global.url.UrlType;
import com.taobao.ju.android.tabbar.TabItem;
import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.UTTrackParams;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.jusdk.usertrack.enumtype.UTPageParam;

public class HomeTabActivity extends JuActivity {

    /**
     * Doubles as the fragment tag, so every lookup below depends on it keeping the value set in
     * onCreate.
     */
    private String mUrl;
    private int mTabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrl = getIntent().getStringExtra("url");
        if(mUrl == null) {
            // With no "url" extra the page falls back to the today-home URL prefix, so mUrl is
            // non-null after onCreate.
            mUrl = UrlType.URL_TODAY_HOME.getPrefix();
        }
        // Read only by getUTPageName, which appends a position derived from it for box pages;
        // defaults to 0.
        mTabIndex = getIntent().getIntExtra("index", 0);

        // When the activity is recreated, the fragment manager restores the tagged fragment
        // itself, and this check keeps a second copy from being added on top of it.
        if(getSupportFragmentManager().findFragmentByTag(mUrl) == null) {
            Fragment fragment = PageUtil.createFragmentByUrl(this, mUrl);

            // the first tab fills the whole window, the others go into the content frame
            final int containerId = fragment instanceof Tab1Fragment ? android.R.id.content : R.id.jhs_fl_content;
            // commitAllowingStateLoss commits even after the activity state has been saved, where
            // commit would throw.
            getSupportFragmentManager().beginTransaction().add(containerId, fragment, mUrl).commitAllowingStateLoss();
        }
    }

    /**
     * Only the Tab1, Tab2, Tab3 and box page fragments have a back policy; for any other fragment,
     * or none, nothing happens.
     */
    public void backPolicy() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(mUrl);
        if(currentFragment != null && currentFragment instanceof Tab1Fragment) {
            ((Tab1Fragment)currentFragment).backPolicy();
        } else if(currentFragment != null && currentFragment instanceof Tab2Fragment) {
            ((Tab2Fragment)currentFragment).backPolicy();
        } else if(currentFragment != null && currentFragment instanceof Tab3Fragment) {
            ((Tab3Fragment)currentFragment).backPolicy();
        } else if(currentFragment != null && currentFragment instanceof BoxPageFragment) {
            ((BoxPageFragment)currentFragment).backPolicy();
        }
    }

    /**
     * A double-tap acts and is tracked only while the current page is a Tab1Fragment.
     */
    public void doubleClick(TabItem tab, View view) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(mUrl);
        if(currentFragment != null && currentFragment instanceof Tab1Fragment) {
            ((Tab1Fragment)currentFragment).doubleClickPolicy();
            doubleClickForUserTrack(tab, view);
        }
    }

    /**
     * The control parameter follows the fragment class and falls back to the generic TAB value,
     * then the tab's URL and click parameters are added and the click is logged under
     * getUTPageName.
     */
    public void clickForUserTrack(TabItem tab, View view) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(mUrl);
        TrackParams params = null;
        if(currentFragment instanceof Tab1Fragment) {
            params = TrackParams.make(UTCtrlParam.TAB_JRT);
        } else if(currentFragment instanceof Tab2Fragment) {
            params = TrackParams.make(UTCtrlParam.TAB_SHT);
        } else if(currentFragment instanceof Tab3Fragment) {
            params = TrackParams.make(UTCtrlParam.TAB_PPT);
        } else if(currentFragment instanceof Tab4Fragment) {
            params = TrackParams.make(UTCtrlParam.TAB_JBP);
        } else {
            params = TrackParams.make(UTCtrlParam.TAB);
        }
        if(tab != null){
            params.add(ParamType.PARAM_URL.getName(), tab.getUrl());
        }
        params.add(UTTrackParams.getClickParams(tab.getTrackParams()));
        UserTrackFacade.click(getUTPageName(), view, params);
    }

    /**
     * Mirrors clickForUserTrack, but also tags the event with action "doubleClick" and uses the
     * double-click parameters from the tab.
     */
    private void doubleClickForUserTrack(TabItem tab, View view) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(mUrl);
        TrackParams params = null;
        if(currentFragment instanceof Tab1Fragment) {
            params = TrackParams.make(UTCtrlParam.TAB_JRT);
        } else if(currentFragment instanceof Tab2Fragment) {
            params = TrackParams.make(UTCtrlParam.TAB_SHT);
        } else if(currentFragment instanceof Tab3Fragment) {
            params = TrackParams.make(UTCtrlParam.TAB_PPT);
        } else if(currentFragment instanceof Tab4Fragment) {
            params = TrackParams.make(UTCtrlParam.TAB_JBP);
        } else {
            params = TrackParams.make(UTCtrlParam.TAB);
        }
        if(tab != null){
            params.add(ParamType.PARAM_URL.getName(), tab.getUrl());
        }
        params.add(ParamType.PARAM_ACTION.getName(), "doubleClick")
                .add(UTTrackParams.getDoubleClickParams(tab.getTrackParams()));
        UserTrackFacade.click(getUTPageName(), view, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public AppForeground.Listener createAppForegroundListener() {
        // Uses the superclass default listener rather than a tab-specific one.
        return super.createDefaultAppForegroundListener();
    }

    @Override
    public void autoRefreshWhenBecomeForeground() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(mUrl);
        // Only the Tab1 page reloads on return to the foreground, calling refreshData with false.
        if(currentFragment instanceof Tab1Fragment) {
            ((Tab1Fragment)currentFragment).refreshData(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is delegated to the hosting parent activity, which owns the tabs.
        getParent().onBackPressed();
    }

    @Override
    public String getUTPageName() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(mUrl);
        String utPageName;
        // Web view and box pages are keyed by class name, e.g. "HomeTabActivity.BoxPageFragment",
        // and box pages also get the position suffix from mTabIndex so each tab logs a distinct
        // name.
        if(currentFragment instanceof JuTabWebViewFragment || currentFragment instanceof BoxPageFragment) {
            utPageName = UTPageParam.getPageNameByKeyname(this, HomeTabActivity.class.getSimpleName() + "."
                    + currentFragment.getClass().getSimpleName());
            if(currentFragment instanceof BoxPageFragment) {
                utPageName += UserTrackFacade.getPos(Integer.valueOf(mTabIndex));
            }
        } else {
            // Other pages are keyed by URL with underscores removed, e.g. "foo_bar" gives the key
            // "HomeTabActivity.foobar".
            final String pageKey = StringUtils2.isEmpty(mUrl) ? "" : mUrl.replaceAll("_", "");
            utPageName = UTPageParam.getPageNameByKeyname(this, HomeTabActivity.class.getSimpleName() + "." + pageKey);
        }
        return utPageName;
    }

}
