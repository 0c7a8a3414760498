/*
 * Hosts a bottom tab bar and shows one fragment per tab in the main content area, keeping each
 * tab's fragment in the fragment manager under the tag "tab_" plus its index. A tab selection
 * lands in clickTab, which normalises the index. For a new tab it detaches the old fragment,
 * attaches or creates the new one from the tab's URL, and records the click for user tracking.
 * mCurrentTabIndex is the shared state: it picks the fragment that back handling, double-click
 * handling, tracking and the page name all consult, and it is saved and restored across instance
 * state.
 */
package com.taobao.ju.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.taobao.ju.android.activity.base.JuPluginBaseActivity;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSys;
import com.taobao.ju.android.compat.ui.tabbar.TabBar;
import com.taobao.ju.android.compat.ui.tabbar.TabItem;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.compat.util.locate.LocateUtil;
import com.taobao.ju.android.compat.util.text.StringUtils2;
import com.taobao.ju.android.fragment.BoxPageFragment;
import com.taobao.ju.android.fragment.Tab1Fragment;
import com.taobao.ju.android.fragment.Tab2Fragment;
import com.taobao.ju.android.fragment.Tab3Fragment;
import com.taobao.ju.android.fragment.Tab4Fragment;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.UTTrackParams;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.jusdk.usertrack.enumtype.UTPageParam;

public class JuMainActivity extends JuPluginBaseActivity {

	private static final String TAG = JuMainActivity.class.getSimpleName();
	private static final boolean DEBUG = true;
	private FragmentManager mFragmentManager;
	/** 底部选项卡 */
	private TabBar mTabbar;
	private boolean isSureExit = false;

	/**
	 * -1 means no tab is shown yet, so the first replaceContent looks up "tab_-1", finds nothing
	 * and detaches nothing.
	 */
	private int mCurrentTabIndex = -1;
	private Handler mHandler = new Handler();

	/**
	 * Set when the already selected tab is clicked again.
	 */
	boolean mNeedsCallConfirm;

	private static final String CURRENT_TAB_INDEX = "mCurrentTabIndex";
	/**
	 * Fragment tags are this prefix plus the tab index, e.g. "tab_2"; replaceContent,
	 * getCurrentFragment and onBackPressed all rely on that form.
	 */
	private static final String FRAGMENT_TAG_PREFIX = "tab_";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JuApp.getApp().onMainActivityCreate();
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		mFragmentManager = getSupportFragmentManager();

		mTabbar = (TabBar) findViewById(R.id.jhs_tbMain);
		// Without the tab bar the screen cannot work, so the activity closes instead of
		// continuing.
		if (mTabbar == null) {
			finish();
			return;
		}
	}

	@Override
	protected void initActionBar(Bundle savedInstanceState) {
		super.initActionBar(savedInstanceState);

	}

	@Override
	protected void bindActions(Bundle savedInstanceState) {
		mTabbar.setOnTabClickListener(new MainTabClickListener(this));
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mTabbar.setClickInterval(300);
		// On a fresh start the tab comes from the MAINJUMP_TAB_IDX intent extra if present,
		// otherwise from the tab bar's initial index; after recreation the saved index is used
		// instead.
		if (savedInstanceState == null) {
			int idx = mTabbar.getInitialIndex();
			if (getIntent() != null
					&& getIntent().hasExtra("MAINJUMP_TAB_IDX")) {
				idx = getIntent().getIntExtra("MAINJUMP_TAB_IDX",
						mTabbar.getInitialIndex());
			}
			if (mTabbar != null) {
				mTabbar.clickTab(idx);
			}
		} else {
			// The index stored by onSaveInstanceState is restored here and selected again through
			// the tab bar so its fragment is shown.
			mCurrentTabIndex = savedInstanceState
					.getInt(CURRENT_TAB_INDEX);
			if (mTabbar != null) {
				mTabbar.clickTab(mCurrentTabIndex);
			}

		}
		// Runs on every initData call, resetting the saved area to the last city with the other
		// two values null.
		clearCityArea();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in initData so a recreated activity reopens the same tab.
		outState.putInt(CURRENT_TAB_INDEX, mCurrentTabIndex);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with onMainActivityCreate in onCreate, and BoxSys is torn down together with the
		// main activity.
		JuApp.getApp().onMainActivityDestroy();
		BoxSys.destroy();

	}

	@Override
	protected void onResume() {
		super.onResume();
		isSureExit = false;
	}

	public void onBackPressed() {
		// Any tab other than the home tab (index 0) makes Back switch to home instead of leaving
		// the activity.
		if (mCurrentTabIndex != 0) {
			backToHome();
		}
		else {
			// On the home tab the current fragment may consume Back; only if its onBackPressed
			// returns false does the default handling run.
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PREFIX+mCurrentTabIndex);
			if(fragment != null && fragment instanceof JuFragment){
				JuFragment jufragment = (JuFragment) fragment;
				if(jufragment.onBackPressed()){
					return;
				}
			}
			super.onBackPressed();
		}
	}

	public void backToHome() {
		if (mTabbar != null) {
			mTabbar.clickTab(0);
		}
	}

	private void clearCityArea() {
		LocateUtil.saveSelectedArea(this, LocateUtil.getLastCity(this), null, null);
	}

	/**
	 * Builds one transaction that detaches the current tab's fragment and shows the one for
	 * newTabIdx, reusing a fragment already registered under its tag or creating it from the tab
	 * URL. E.g. going from tab 2 to 0 detaches "tab_2", then attaches "tab_0" if the manager has
	 * it, else adds a new fragment under that tag in jhs_main_content.
	 */
	private void replaceContent(int newTabIdx) {
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		// detach
		String oldTag = FRAGMENT_TAG_PREFIX + mCurrentTabIndex;
		Fragment oldFragment = mFragmentManager.findFragmentByTag(oldTag);
		if (oldFragment != null) {
			ft.detach(oldFragment);
		}
		if (DEBUG) {
			String logMsg = "Detaching item #" + mCurrentTabIndex + ": f="
					+ oldTag;
		}
		// attach
		String newTag = FRAGMENT_TAG_PREFIX + newTabIdx;
		Fragment newFragment = mFragmentManager.findFragmentByTag(newTag);
		if (newFragment != null) {
			if (DEBUG) {
				String logMsg = "Attaching item #" + newTabIdx + ": f="
						+ newFragment;
			}
			ft.attach(newFragment);
		} else {
			newFragment = newTabFragment(newTabIdx);
			if (DEBUG) {
				String logMsg = "Adding item #" + newTabIdx + ": f="
						+ newFragment;
			}
			ft.add(R.id.jhs_main_content, newFragment, newTag);
		}
		isSureExit = false;
		// 记录这次检点item
		mCurrentTabIndex = newTabIdx;
		// By commit time mCurrentTabIndex already names the new tab, which is what
		// clickForUserTrack reads right after this method returns.
		ft.commit();
	}

	/**
	 * The tab bar's URL for the tab decides, through PageUtil, which fragment the tab gets.
	 */
	private Fragment newTabFragment(int tabIdx) {
		return PageUtil.createFragmentByUrl(this, mTabbar.getTab(tabIdx)
				.getUrl());
	}

	/**
	 * Out-of-range indices fall back to the home tab: with 4 tabs, 5 or -1 becomes 0. Clicking a
	 * different tab swaps content and tracks the click; clicking the current tab only sets
	 * mNeedsCallConfirm.
	 */
	final void clickTab(int tabIndex, TabItem tab, View view) {
		if (tabIndex < 0 || tabIndex > mTabbar.getTabsCount() - 1) {
			tabIndex = 0;
		}
		if (mCurrentTabIndex != tabIndex) {
			mNeedsCallConfirm = false;
			replaceContent(tabIndex);
			clickForUserTrack(tab, view);
		} else {
			mNeedsCallConfirm = true;
		}
	}

	/**
	 * Returns the fragment tagged for mCurrentTabIndex, or null if none is registered under that
	 * tag.
	 */
	private Fragment getCurrentFragment() {
		return mFragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + mCurrentTabIndex);
	}
	/**
	 * Forwards to the current fragment's own backPolicy for the four fragment types that have one;
	 * any other fragment is left alone.
	 */
	public void backPolicy() {
		Fragment topFragment = getCurrentFragment();
		if (topFragment != null && topFragment instanceof Tab1Fragment) {
			((Tab1Fragment)topFragment).backPolicy();
		}else if (topFragment != null && topFragment instanceof Tab2Fragment){
			((Tab2Fragment)topFragment).backPolicy();
		}else if (topFragment != null && topFragment instanceof Tab3Fragment){//品牌
			((Tab3Fragment)topFragment).backPolicy();
		}else if (topFragment != null && topFragment instanceof BoxPageFragment) {
			((BoxPageFragment)topFragment).backPolicy();
		}
	}

	/**
	 * Only a Tab1Fragment reacts to a double click, and only then is the double click tracked.
	 */
	public void doubleClick(TabItem tab, View view) {
		Fragment topFragment = getCurrentFragment();
		if (topFragment != null && topFragment instanceof Tab1Fragment){
			((Tab1Fragment)topFragment).doubleClickPolicy();
			doubleClickForUserTrack(tab, view);
		}
	}

	/**
	 * Picks the control parameter by the type of the current fragment, falling back to the generic
	 * TAB value, then adds the tab URL and the tab's click parameters before reporting the click.
	 */
	public void clickForUserTrack(TabItem tab, View view) {
		Fragment topFragment = getCurrentFragment();
		TrackParams param;
		if (topFragment instanceof Tab1Fragment) {
			param = TrackParams.make(UTCtrlParam.TAB_JRT);
		} else if (topFragment instanceof Tab2Fragment) {
			param = TrackParams.make(UTCtrlParam.TAB_SHT);
		} else if (topFragment instanceof Tab3Fragment) {
			param = TrackParams.make(UTCtrlParam.TAB_PPT);
		} else if (topFragment instanceof Tab4Fragment) {
		    param = TrackParams.make(UTCtrlParam.TAB_JBP);
        } else {
			param = TrackParams.make(UTCtrlParam.TAB);
		}
		if (tab != null) {
			param.add(ParamType.PARAM_URL.getName(), tab.getUrl());
		}
		TrackParams clickParam = UTTrackParams.getClickParams(tab.getTrackParams());
		param.add(clickParam);
		UserTrackFacade.click(this, view, param);
	}
    /**
     * Same selection as clickForUserTrack, but also adds an action value of "doubleClick" and uses
     * the tab's double-click parameters.
     */
    private void doubleClickForUserTrack(TabItem tab, View view){
        Fragment topFragment = getCurrentFragment();
        TrackParams param;
        if(topFragment instanceof Tab1Fragment){
            param = TrackParams.make(UTCtrlParam.TAB_JRT);
        } else if(topFragment instanceof Tab2Fragment){
            param = TrackParams.make(UTCtrlParam.TAB_SHT);
        } else if(topFragment instanceof Tab3Fragment){
            param = TrackParams.make(UTCtrlParam.TAB_PPT);
        } else if(topFragment instanceof Tab4Fragment){
            param = TrackParams.make(UTCtrlParam.TAB_JBP);
        } else {
            param = TrackParams.make(UTCtrlParam.TAB);
        }
        if(tab != null){
            param.add(ParamType.PARAM_URL.getName(), tab.getUrl());
        }
        param.add(ParamType.PARAM_ACTION.getName(), "doubleClick");
        TrackParams doubleClickParams = UTTrackParams.getDoubleClickParams(tab.getTrackParams());
        param.add(doubleClickParams);

        UserTrackFacade.click(this, view, param);
    }

    /**
     * Builds the page-name key from this class's simple name plus a dot. Web-view tabs use the
     * fragment class name, and the compat BoxPageFragment (not the imported one) also appends the
     * position for mCurrentTabIndex. Other tabs use the selected tab's URL with underscores
     * removed, e.g. "a_b" gives "JuMainActivity.ab", and no URL gives "JuMainActivity.".
     */
    @Override
    public String getUTPageName() {
        String pageName;
        String backParam = null;
        if (mTabbar != null && mTabbar.getSelectedTab() != null) {
            backParam = mTabbar.getSelectedTab().getUrl();
        }
        Fragment pageFragment = getCurrentFragment();
        if(pageFragment instanceof JuTabWebViewFragment ) {
            pageName = UTPageParam.getPageNameByKeyname(this, JuMainActivity.class.getSimpleName() + "." + pageFragment.getClass().getSimpleName());
        } else if (pageFragment instanceof com.taobao.ju.android.compat.fragment.BoxPageFragment) {
            pageName = UTPageParam.getPageNameByKeyname(this, JuMainActivity.class.getSimpleName()
                    + "." + pageFragment.getClass().getSimpleName())
                    + UserTrackFacade.getPos(mCurrentTabIndex);
        } else {
            backParam = StringUtils2.isEmpty(backParam) ? "" : backParam.replaceAll("_", "");
            pageName = UTPageParam.getPageNameByKeyname(this, JuMainActivity.class.getSimpleName()
                    + "." + backParam);
        }
        return pageName;
    }
}
