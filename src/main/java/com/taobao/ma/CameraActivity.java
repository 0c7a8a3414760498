/*
 * Hosts the scanning screen: it reads the scan-tab config, keeps only the tabs this device can
 * run, shows a tab bar and swaps in one fragment per tab, and reports page-tracking data. onCreate
 * runs checkTabs first so that mTabs is filled before initTabs reads it, then builds the layout,
 * the Boxsys block and the tabs. showFragment is reached from initTabs and from tab-bar clicks
 * through onTabSelected, and it picks the fragment type from the tab's class. The lifecycle
 * callbacks pass on to BoxsysBlock, and the resume and pause callbacks send tracking through
 * updatePageParams, which tags the page with the title of the tab at mDefaultIndex.
 */
package com.taobao.ma;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.ar.CrashCounterStore;
import com.taobao.ju.android.common.box.extra.BoxsysBlock;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.PermissionUtils;
import com.taobao.ju.android.mascan.R;
import com.taobao.ju.track.spm.SpmUtils;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.ma.ScanConfig.GarretixScanTab;
import com.taobao.ma.ScanConfig.FaceScanTab;
import com.taobao.ma.ScanConfig.LuaScanTab;
import com.taobao.ma.ScanConfig.QrcodeScanTab;
import com.taobao.ma.ScanConfig.ScanTab;
import com.taobao.ma.face38.FacedetectFragment;
import com.taobao.ma.ui.ScanTabbar;
import com.taobao.scan.LuaScanFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@UIUrl(urls = "jhs://go/ju/scanning_code")
public class CameraActivity extends FragmentActivity implements
		ScanTabbar.OnTabSelectedListener {
	private BoxsysBlock mBoxsysBlock;

	private FrameLayout mBoxsysContainer;

	private ScanTabbar mScanTabbar;

	/**
	 * The subset of ScanConfig.sInstance.tabs kept by checkTabs, in config order; its positions
	 * are the indexes used by the tab bar, by the fragments' tab_index argument and by getTab.
	 */
	private ArrayList<ScanTab> mTabs = new ArrayList<ScanTab>();

	/**
	 * Index into mTabs, set only in initTabs; selecting a tab does not change it, so the tracking
	 * tag keeps the title of the first tab shown.
	 */
	private int mDefaultIndex;

	/**
	 * Requested again on every onResume.
	 */
	private static final String[] requestPermissions = { Manifest.permission.CAMERA };

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		checkTabs();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhs_camera_activity);
		mScanTabbar = (ScanTabbar) findViewById(R.id.ju_scan_bottom_tab);
		initBoxsys();
		initTabs();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		SpmUtil.setUsePreSpm();
		JuUserTrack.enter(this);
		JuUserTrack.update(this, SpmUtils.getPageName(this));
		updatePageParams(this);
	}

	private void initTabs() {
		// Once any tab is dropped, the configured index may point at a different tab or past the
		// end, so it falls back to 0; for example, 3 configured tabs with default 2 and one
		// dropped leaves 2 tabs, and index 2 would be out of range.
		if (ScanConfig.sInstance.tabs.size() != mTabs.size()) {//有部分tab不支持，默认第一个
			mDefaultIndex = 0;
		} else {
			mDefaultIndex = ScanConfig.sInstance.defaultTabIndex;
		}
		if (mTabs.size() == 1) {
			mScanTabbar.setVisibility(View.GONE);
			showFragment(0);
		} else {
			// The titles are built in mTabs order, so the index the tab bar reports back matches
			// the position in mTabs.
			String[] titles = new String[mTabs.size()];
			int i = 0;
			for (ScanTab tab : mTabs) {
				titles[i++] = tab.getTitle();
			}
			mScanTabbar.initTabs(ScanConfig.sInstance.tabToplineColor, ScanConfig.sInstance.tabNormalColor, ScanConfig.sInstance.tabSelectColor, titles, mDefaultIndex, this);
			showFragment(mDefaultIndex);
		}
	}

	private void checkTabs() {
		// Refreshes ScanConfig.sInstance from the remote misc data before the loop below reads its
		// tabs.
		ScanConfig.parseJson(MiscDataUtil.getThunderball());
		for (ScanTab tab : ScanConfig.sInstance.tabs) {
			if (tab instanceof LuaScanTab) {
				boolean supportScan = true;
				LuaScanTab luaScanTab = (LuaScanTab)tab;
				// The match is case-sensitive against both Build.PRODUCT and Build.MODEL; any
				// single hit disables the tab.
				if(luaScanTab.disableModels != null && luaScanTab.disableModels.length > 0) {
					for (String disableModel : luaScanTab.disableModels) {
						if(disableModel.equals(Build.PRODUCT) || disableModel.equals(Build.MODEL))
							supportScan = false;
					}
				}
				// GarreTix-backed Lua tabs also need JNI support and at most 3 recorded GarreTix
				// crashes, for example 4 crashes drops the tab.
				if(luaScanTab.needGarreTix) {
					if(supportScan && LuaScanFragment.isJniSupported(this) && CrashCounterStore.getInstance(this).getGarreTixCrashTimes() <= 3)
						supportScan = true;
					else
						supportScan = false;
				}
				if (supportScan)
					mTabs.add(tab);
			} else if (tab instanceof GarretixScanTab) {
				boolean supportScan = true;
				GarretixScanTab garretixTab = (GarretixScanTab)tab;
				if(garretixTab.disableModels != null && garretixTab.disableModels.length > 0) {
					for (String disableModel : garretixTab.disableModels) {
						if(disableModel.equals(Build.PRODUCT) || disableModel.equals(Build.MODEL))
							supportScan = false;
					}
				}
				// Unlike Lua tabs, these always need JNI support and no more than 3 recorded
				// crashes, even when no model is disabled.
				if(supportScan && GarreTixFragment.isJniSupported(this) && CrashCounterStore.getInstance(this).getGarreTixCrashTimes() <= 3)
					supportScan = true;
				else
					supportScan = false;
				if (supportScan)
					mTabs.add(tab);
			} else if (tab instanceof FaceScanTab) {
				FaceScanTab fst = (FaceScanTab) tab;
				boolean supportScan = false;
				// A device with only one camera drops face tabs. Disabled-model matching here
				// ignores case and stops at the first hit.
				if (Camera.getNumberOfCameras() > 1)
					supportScan = true;
				if(supportScan && fst.disableModels != null && fst.disableModels.length > 0){
					for (String disableModel : fst.disableModels) {
						if(disableModel.equalsIgnoreCase(Build.PRODUCT) || disableModel.equalsIgnoreCase(Build.MODEL)){
							supportScan = false;
							break;
						}
					}
				}
				if (supportScan)
					mTabs.add(tab);
			}else{
				// Any other tab type, such as QR code, is kept without checks.
				mTabs.add(tab);
			}
		}
	}

	private void showFragment(int index) {
		ScanTab tab = mTabs.get(index);
		String title = tab.getTitle();
		// Fragments are looked up by tab title, so the title works as the key; two tabs with the
		// same title would resolve to the same fragment.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(title);
		if (fragment == null) {
			if (tab instanceof QrcodeScanTab) {
				fragment = new QrcodeFragment();
			} else if (tab instanceof GarretixScanTab) {
				fragment = new GarreTixFragment();
			} else if (tab instanceof LuaScanTab) {
                // Lua and face fragments get their position in mTabs as tab_index; QR code and
                // GarreTix fragments get no arguments.
                fragment = new LuaScanFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("tab_index", index);
                fragment.setArguments(bundle);
            } else if (tab instanceof FaceScanTab){
				fragment = new FacedetectFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("tab_index", index);
				fragment.setArguments(bundle);
			}
		}
		// Any exception from the transaction is ignored, for example a commit after the state is
		// saved, and the click below is still tracked.
		try {
			getSupportFragmentManager().beginTransaction().replace(R.id.jhs_camera_root, fragment, title).commit();
		} catch (Exception e) {
		}
		// The SPM value is built from the tab title, for example "a240c.7662936.tab." followed by
		// the title.
		JuUserTrack.click(this, TrackBuilder2.make(UTCtrlParam.BTN).add(ParamType.PARAM_SPM.getName(), "a240c.7662936.tab." + title), true);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mBoxsysBlock != null) {
			mBoxsysBlock.onResume();
		}
		// The camera permission is requested on every resume, not only the first.
		PermissionUtils.requestMultiPermissions(this, requestPermissions);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mBoxsysBlock != null) {
			mBoxsysBlock.onPause();
		}
		// Sends the leave event before the page goes to the background.
		pageDisappear(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mBoxsysBlock != null) {
			mBoxsysBlock.onStop();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mBoxsysBlock != null) {
			mBoxsysBlock.onDestroy();
		}
	}

	private void initBoxsys() {
		mBoxsysContainer = (FrameLayout) findViewById(R.id.jhs_camera_boxsys_container);
		mBoxsysBlock = new BoxsysBlock();
		// The block is wrapped in content-sized bounds and anchored at the bottom centre of the
		// container.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		Bundle bundle = new Bundle();
		bundle.putString("location", "JU_SCAN");
		bundle.putString("version", "1.0");
		mBoxsysBlock.addToPage(mBoxsysContainer, lp, bundle);
		// This view comes from the block after addToPage; if it is present, its background is made
		// transparent so the camera shows through.
		View boxsysView = findViewById(R.id.jhs_boxsys_layout_container);
		if (boxsysView != null) {
			boxsysView.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	public void dismissBoxsys() {
		// Hides the whole container, not just the block inside it.
		mBoxsysContainer.setVisibility(View.GONE);
	}

	public void showBoxsys() {
		mBoxsysContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onTabSelected(int index) {
		showFragment(index);
	}

	private void pageDisappear(Activity act) {
		// The parameters are refreshed first, so the leave event carries the current values.
		updatePageParams(act);
		if (act != null) {
			JuUserTrack.leave(act);
		}
		JuUserTrack.reportSpdn();
	}

	@SuppressWarnings("rawtypes")
	private void updatePageParams(Activity act) {
		Map<String, String> spmMap = SpmUtils.getSpmAsMap(act);
		// Keys are merged in this order: tab tag, SPM entries, intent track params, intent page
		// params. Later putAll calls overwrite earlier keys, so a page param named like the tag
		// key replaces the tab title.
		Map<String, String> mTrackParams = new HashMap<String, String>();
		mTrackParams.put(ParamType.PARAM_TAG.getName(), mTabs.get(mDefaultIndex).getTitle());
		if (spmMap != null) {
			for (String key : spmMap.keySet()) {
				String value = spmMap.get(key);
				if (!"0.0.0.0".equals(value)) {
					mTrackParams.put(key, value);
				}
			}
		}
		if (act != null && act.getIntent() != null && act.getIntent().hasExtra(ParamType.PARAM_TRACK_PARAMS.getName())) {
			Map param = (Map) act.getIntent().getSerializableExtra(ParamType.PARAM_TRACK_PARAMS.getName());
			if (param != null && param.size() > 0) {
				mTrackParams.putAll(param);
			}
		}
		if (act != null && act.getIntent() != null && act.getIntent().hasExtra(ParamType.PARAM_PAGE_PARAMS.getName())) {
			Map pm = (Map) act.getIntent().getSerializableExtra(ParamType.PARAM_PAGE_PARAMS.getName());
			if (pm != null && pm.size() > 0) {
				mTrackParams.putAll(pm);
			}
		}
		if (act != null) {
			// A page name supplied through the intent maps is used as the tracked page name;
			// otherwise only the parameters are updated.
			if (mTrackParams != null && mTrackParams.containsKey(ParamType.PARAM_PAGE_NAME.getName())) {
				JuUserTrack.update(act, mTrackParams.get(ParamType.PARAM_PAGE_NAME.getName()), mTrackParams);
			} else {
				JuUserTrack.update(act, mTrackParams);
			}

		}
	}

	public ScanTab  getTab(int index){
		// An index past the end returns null; a negative index still throws from ArrayList.get.
		if(index >= mTabs.size()){
			return null;
		}
		return mTabs.get(index);
	}

}
