/*
 * Hosts the app's bottom tab bar and swaps one fragment per tab into a single content container.
 * initData builds the fragment cache, creating only the initial tab's fragment. It then selects a
 * tab through the tab bar: the one named by the MAINJUMP_TAB_IDX extra, the one restored from
 * saved state, or the bar's initial tab. clickTab is the selection entry point: it ignores repeat
 * clicks on the current tab, lazily creates and caches other tabs' fragments in replaceFragment,
 * and sends a tracking click. mCurrentFragment and mCurrentTabIndex are shared by tab switching,
 * back handling, state saving and foreground refresh.
 */
package com.taobao.ju.android.compat.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.interfaces.GuideActivity;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.Tab1Fragment;
import com.taobao.ju.android.compat.fragment.Tab2Fragment;
import com.taobao.ju.android.compat.fragment.Tab3Fragment;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSysEngine;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.android.tabbar.TabItem;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.common.util.city.CityLocator;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

/**
 * 首页
 */
public class MainActivity extends JuActivity {

	// 首页Tab控件条
	private TabBar mTabbar;

	/**
	 * Bundle key under which onSaveInstanceState stores mCurrentTabIndex; initData reads it back
	 * when the activity is recreated.
	 */
	private final String CURRENT_TAB_INDEX = "mCurrentTabIndex";
	/**
	 * Set by the first back press that no fragment consumes, so the next back press really exits.
	 * It is cleared in onResume and on every successful fragment replacement.
	 */
	boolean isSureExit = false;

	static final private String TAG = MainActivity.class.getSimpleName();

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// When the activity is reused with a new intent, the extra picks the tab to jump to.
			// Jumping to the tab already shown only sets mNeedsCallConfirm in clickTab.
			if(intent.hasExtra("MAINJUMP_TAB_IDX")) {
				int defaultTabIndex = intent.getIntExtra("MAINJUMP_TAB_IDX", mTabbar.getInitialIndex());
				if (mTabbar != null) {
					mTabbar.clickTab(defaultTabIndex);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.jhs_ac_main);

		// clear city code and name which are previous saved.
		clearCityArea();

		JuApp.getApp().onMainActivityCreate();
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		mTabbar = (TabBar) findViewById(R.id.jhs_tbMain);
	}

	@Override
	protected void bindActions(Bundle savedInstanceState) {
		mTabbar.setOnTabClickListener(new TabClickListener(this));
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		initFragment();

		mTabbar.setClickInterval(300L);

		// 如果为空，则表示Activity第一次创建或App刚进入
		if (savedInstanceState == null) {
			// Example: launched with MAINJUMP_TAB_IDX=2, tab 2 is clicked; without the extra, the
			// bar's initial index is used.
			int defaultTabIndex = mTabbar.getInitialIndex();
			Intent curIntent = getIntent();
			if (curIntent != null && curIntent.hasExtra("MAINJUMP_TAB_IDX")) {
				defaultTabIndex = curIntent.getIntExtra("MAINJUMP_TAB_IDX", mTabbar.getInitialIndex());
			}
			if (mTabbar != null) {
				mTabbar.clickTab(defaultTabIndex);
			}
		}
		// 非直接启动的，即翻滚内存后的恢复，给联动Tab赋值
		else {
			// getInt returns 0 if the key is absent, which clickTab treats as a normal index.
			int restoredTabIndex = savedInstanceState.getInt(CURRENT_TAB_INDEX);
			// 直接点击所恢复的Tab，直接显示原来的Tab和Fragment
			if (mTabbar != null) {
				mTabbar.clickTab(restoredTabIndex);
			}
		}

		// Reads the SETTING_ISOPENED flag but never sets it here, so the guide opens on every
		// creation until that flag becomes true.
		if (isFirstTimeEnter()) {
			Intent intent = new Intent(MainActivity.this, GuideActivity.class);
			PageUtil.startByIntent(MainActivity.this, intent);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 保存底部TABS当前的Select，为恢复Fragment使用
		super.onSaveInstanceState(outState);
		// Stores -1 if no tab has been selected yet; clickTab maps an out-of-range index such as
		// -1 to 0 on restore.
		outState.putInt(CURRENT_TAB_INDEX, mCurrentTabIndex);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		JuApp.getApp().onMainActivityDestroy();

		BoxSysEngine.destroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isSureExit = false;
	}

	@Override
	public void onBackPressed() {
		// The visible fragment gets the first chance to consume back; only if it returns false
		// does the exit confirmation run.
		if (this.mCurrentFragment instanceof JuFragment) {
			JuFragment tempFragment = (JuFragment) mCurrentFragment;
			if (tempFragment.onBackPressed()) {
				return;
			}
		}
		if (isSureExit) {
			super.onBackPressed();
		} else {
			com.alibaba.akita.a.e.showShortToast(MainActivity.this, "再按一次退出好货团");
			// Schedules an ExitConfirmTimer 2000 ms later on mHandler, then arms the exit flag so
			// a second press within that window calls super.
			mHandler.postDelayed(new ExitConfirmTimer(this), 2000);
			isSureExit = true;
		}
	}

	// /////////////////////////////////////私有方法区//////////////////////////////////////////////////

	private void clearCityArea() {
		// Keeps the last city name and passes null for the two other values, overwriting any
		// previously saved selection on each creation.
		String cityName = CityLocator.getLastCity(this);
		CityLocator.saveSelectedArea(this, cityName, null, null);
	}

	/**
	 * 判断是否是第一次进入应用
	 */
	private boolean isFirstTimeEnter() {
		boolean isOpened = false;
		SharedPreferences preferences = getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE);
		isOpened = preferences.getBoolean("SETTING_ISOPENED", false);
		return !isOpened;
	}

	/**
	 * Allocates the cache once, sized by the tab count, and creates only the initial tab's
	 * fragment from its URL. Resetting mCurrentTabIndex to -1 makes the next clickTab count as a
	 * change for every valid index, including the initial one, so that fragment is actually
	 * attached.
	 */
	private void initFragment() {
		if (mTabbar != null) {

			// Tab、Page fragments初始化.

			if (mFragments == null && mTabbar.getTabsCount() > 0) {
				mFragments = new Fragment[mTabbar.getTabsCount()];
			}
			TabItem item = mTabbar.getInitialTab();
			if (item != null) {
				mCurrentFragment = PageUtil.createFragmentByUrl(this, item.getUrl());
				mFragments[mTabbar.getInitialIndex()] = mCurrentFragment;
			}

			mCurrentTabIndex = -1;
		}
	}
	/**
	 * Private and never reassigned, so replaceFragment always takes the single-chain branch
	 * instead of the add-and-keep branch.
	 */
	private boolean isShowHideMode = false;

	/**
	 * 替换页面
	 */
	private synchronized void replaceFragment(int position) {
		// Rebuilds the cache and initial fragment when nothing is current, because the transaction
		// below acts on mCurrentFragment.
		if (this.mCurrentFragment == null) {
			initFragment();
		}
		FragmentManager sfm = getSupportFragmentManager();
		FragmentTransaction trans = sfm.a();
		if (mFragments != null) {
			Fragment targetFragment = mFragments[position];
			// A tab's fragment is created from its URL on first visit and cached, so revisiting a
			// tab reuses the same instance.
			if (targetFragment == null && mTabbar.getTab(position) != null) {
				targetFragment = PageUtil.createFragmentByUrl(MainActivity.this, mTabbar.getTab(position).getUrl());
				mFragments[position] = targetFragment;
			}
			if (targetFragment != null) {
				if (isShowHideMode) {
					Fragment curFragment = this.mCurrentFragment;
					if (curFragment.isAdded()) {
						trans.b(curFragment);
					}
					if (!targetFragment.isAdded()) {
						trans.a(R.id.jhs_fl_main_content, targetFragment);
					}

					trans.c(targetFragment).c();

				} else {
					trans.d(this.mCurrentFragment).b(R.id.jhs_fl_main_content, targetFragment).e(targetFragment).c();
				}
				// Updated only when a target exists; if a tab has no fragment and no TabItem, the
				// current fragment and exit flag stay as they were.
				this.mCurrentFragment = mFragments[position];
				isSureExit = false;

			}
		}
	}

	private int mCurrentTabIndex = -1;
	boolean mNeedsCallConfirm;

	/**
	 * Example with three tabs: index 5 becomes 0. If tab 0 is already current, nothing is replaced
	 * or tracked and mNeedsCallConfirm becomes true. Any other tab records the index, replaces the
	 * fragment, then tracks.
	 */
	final void clickTab(int index, TabItem item, View anchor) {
		if (index < 0 || index > mTabbar.getTabsCount() - 1) {
			index = 0;
		}
		boolean needsRefresh = (mCurrentTabIndex != index);
		if (needsRefresh) {
			mNeedsCallConfirm = false;
			mCurrentTabIndex = index;
			replaceFragment(mCurrentTabIndex);
			clickForUserTrack(item, anchor);
		} else {
			mNeedsCallConfirm = true;
		}
	}

	/**
	 * 底部Tab点击事件
	 */
	private void clickForUserTrack(TabItem item, View anchor) {
		JParamBuilder builder = null;
		// Runs after replaceFragment, so the control parameter reflects the newly shown tab's
		// fragment type; unknown types fall back to TABBAR. The built spm is also passed on for
		// the next page.
		if (mCurrentFragment instanceof Tab1Fragment) {
			builder = JParamBuilder.make(UTCtrlParam.TAB_JRT);
		} else if (mCurrentFragment instanceof Tab2Fragment) {
			builder = JParamBuilder.make(UTCtrlParam.TAB_SHT);
		} else if (mCurrentFragment instanceof Tab3Fragment) {
			builder = JParamBuilder.make(UTCtrlParam.TAB_PPT);
		} else {
			builder = JParamBuilder.make(UTCtrlParam.TABBAR);
		}
		if (item != null) {
			builder.add(ParamType.PARAM_URL.getName(), item.getUrl());
		}
		com.taobao.jusdk.usertrack.UTExtSender.click(anchor, builder.build());
		com.taobao.jusdk.usertrack.UTExtSender.updateNextPage("spm", builder.getSpm());
	}

	/**
	 * Uses the same type-to-parameter mapping as clickForUserTrack, adds action=doubleClick, and
	 * passes the builder itself to click instead of its built result.
	 */
	final void doubleClickForUserTrack(TabItem item, View anchor) {
		JParamBuilder builder = null;
		if (mCurrentFragment instanceof Tab1Fragment) {
			builder = JParamBuilder.make(UTCtrlParam.TAB_JRT);
		} else if (mCurrentFragment instanceof Tab2Fragment) {
			builder = JParamBuilder.make(UTCtrlParam.TAB_SHT);
		} else if (mCurrentFragment instanceof Tab3Fragment) {
			builder = JParamBuilder.make(UTCtrlParam.TAB_PPT);
		} else {
			builder = JParamBuilder.make(UTCtrlParam.TABBAR);
		}
		if (item != null) {
			builder.add(ParamType.PARAM_URL.getName(), item.getUrl());
		}
		builder.add(ParamType.PARAM_ACTION.getName(), "doubleClick");
		com.taobao.jusdk.usertrack.UTExtSender.click(anchor, builder);
	}

	@Override
	public com.taobao.ju.android.compat.util.common.AppForeground.Listener createAppForegroundListener() {
		return super.createDefaultAppForegroundListener();
	}

	@Override
	public void autoRefreshWhenBecomeForeground() {
		// Only the first tab refreshes on returning to the foreground, calling refreshData with
		// false; other tabs are left as they are.
		if (mCurrentFragment instanceof Tab1Fragment) {
			((Tab1Fragment) mCurrentFragment).refreshData(false);
		}
	}

	private Fragment[] mFragments;
	Fragment mCurrentFragment;
	/**
	 * Created with the activity, so it posts to the thread that constructed it; onBackPressed uses
	 * it for the delayed exit timer.
	 */
	private Handler mHandler = new Handler();
}
