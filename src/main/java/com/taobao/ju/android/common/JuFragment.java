/*
 * Serves as an abstract base fragment for pages hosted in JuActivity. It refreshes the action bar
 * through onJuActionBarUpdate when the fragment's activity is created and whenever the fragment
 * becomes visible again. While resumed it listens for small and big float-view data changes and
 * sends them through a throttled show attempt; pausing hides any shown float views, resets the
 * throttle and unregisters the listeners. It also draws loading, error and empty pages into a
 * configurable container through ErrorPageBuilder, sends retry clicks to onRetry, and forwards
 * tracking properties to the hosting JuActivity.
 */
package com.taobao.ju.android.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.errorpage.ErrorPageBuilder;
import com.taobao.ju.android.common.errorpage.ErrorPageType;
import com.taobao.ju.android.common.floatview.BigFloatViewBase;
import com.taobao.ju.android.common.floatview.BigFloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewBase;
import com.taobao.ju.android.common.floatview.FloatViewInfo;
import com.taobao.ju.android.common.floatview.FloatViewManager;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.nav.fragment.FragmentFactory;
import com.taobao.ju.android.common.ui.JuBaseFragment;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class JuFragment extends JuBaseFragment implements IJPageTrackProvider {

	public static final String TAG = "JuFragment";
	/**
	 * Built from the host activity in onCreate, so it is null before onCreate runs.
	 */
	protected LayoutInflater mInflater;

	public View getActivityRootView() {
		// Dereferences getActivity() without a check, so it may only be called while the fragment
		// is attached.
		return getActivity().findViewById(android.R.id.content);
	}

	public void finish() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	/**
	 * Yields null when detached or hosted by an activity that is not a JuActivity, so
	 * getJuActionBar and the action bar hook can receive null.
	 */
	public JuActivity getJuActivity() {
		if (getActivity() instanceof JuActivity) {
			return (JuActivity) getActivity();
		} else {
			return null;
		}
	}

	public ActionBarHelper getJuActionBar() {
		JuActivity activity = getJuActivity();
		if (activity != null) {
			return activity.getJuActionBar();
		} else {
			return null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = LayoutInflater.from(getActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 此处是解决所有的juFragment，在加到activity
		// 上时，自动更新actionbar
		onJuActionBarUpdate(getJuActivity() == null ? null : getJuActivity()
				.getJuActionBar());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// Only the transition to visible re-applies the action bar setup; hiding triggers nothing.
		if (!hidden) {
			onJuActionBarUpdate(getJuActivity() == null ? null : getJuActivity()
					.getJuActionBar());
		}
	}

	public interface DegradeContainer {
		public boolean degradeToNative(Fragment fragment);
	}

	/**
	 * Searches in a fixed order: this fragment, then its parent fragment, then the host activity,
	 * and returns null if none implements DegradeContainer.
	 */
	public DegradeContainer getDegradeContainer() {
		if (this instanceof DegradeContainer) {
			return (DegradeContainer) this;
		} else if (getParentFragment() != null && getParentFragment() instanceof DegradeContainer) {
			return (DegradeContainer) getParentFragment();
		} else if (getActivity() != null && getActivity() instanceof DegradeContainer) {
			return (DegradeContainer) getActivity();
		} else {
			return null;
		}
	}

	/**
	 * Receives the host's ActionBarHelper, or null when the host is not a JuActivity, both after
	 * activity creation and on each un-hide.
	 */
	protected abstract void onJuActionBarUpdate(ActionBarHelper juactionbar);

	/**
	 * 開放给外部接口,处理返回事件
	 * 
	 * @return
	 */
	public boolean onBackPressed() {
		// Returns false by default, leaving the back event unhandled; subclasses return true to
		// consume it.
		return false;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// 通过反射清空Fragment中的mChildFragmentManager
		try {
			// Nulls the support Fragment's declared mChildFragmentManager field via reflection
			// after detach; any failure, such as the field not existing, is logged rather than
			// thrown.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (Exception e) {
			Logger.e(TAG, e);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Handles to the float views this fragment showed, kept so FloatViewManager's checks can see
	 * the current view; both are cleared in onPause.
	 */
	private BigFloatViewBase mBigFloatView = null;
	private FloatViewBase mFloatView = null;


	/**
	 * 注册悬浮视图长链
	 */
	private void registerFloatViewLongConnection() {
		MiscDataUtil.registerMiscDataChangedListener(MiscType.SMALLFLOATVIEW, smallMiscDataChangedListener);
		MiscDataUtil.registerMiscDataChangedListener(MiscType.BIGFLOATVIEW, bigMiscDataChangedListener);
	}

	/**
	 * 反注册悬浮视图长链
	 */
	private void unRegisterFloatViewLongConnection() {
		MiscDataUtil.unregisterMiscDataChangedListener(MiscType.SMALLFLOATVIEW, smallMiscDataChangedListener);
		MiscDataUtil.unregisterMiscDataChangedListener(MiscType.BIGFLOATVIEW, bigMiscDataChangedListener);
	}

	/**
	 * Milliseconds of the last attempt that passed the throttle, one per float type; zero means no
	 * attempt since the last pause.
	 */
	private long mLastTryShowBigFloatTime = 0;
	private long mLastTryShowSmallFloatTime = 0;

	/**
	 * Both listeners forward the changed type to the same throttled show attempt, which decides by
	 * type what to display.
	 */
	private MiscDataChangedListener bigMiscDataChangedListener = new MiscDataChangedListener() {
		@Override
		public void onMiscDataChanged(MiscType miscType, MiscData miscData) {
			tryShowFloatViewImmediately(miscType);
		}
	};

	private MiscDataChangedListener smallMiscDataChangedListener = new MiscDataChangedListener() {
		@Override
		public void onMiscDataChanged(MiscType miscType, MiscData miscData) {
			tryShowFloatViewImmediately(miscType);
		}
	};


	/**
	 * 尝试展示悬浮视图
	 */
	void tryShowFloatViewImmediately(MiscType miscType){
		// Proceeds only when the host activity's class maps to the home or tab URL in
		// FragmentFactory; on any other page no float view is shown.
		String activityUrl = FragmentFactory.getUrlByClazz(getActivity().getClass());
		if (!TextUtils.equals(activityUrl, "jhs://go/ju/home") && !TextUtils.equals(activityUrl, "jhs://go/ju/tab")) {
			return;
		}

		// The fragment's own class must also map to a URL, which is used to look up the float view
		// info for this page.
		String showPageUrl = FragmentFactory.getUrlByClazz(getClass());
		if (showPageUrl == null) {return;}

		long curShowTime = System.currentTimeMillis();
		// Types are matched by compound key; a type matching neither float kind is ignored.
		if(miscType.compoundKey().equals(MiscType.BIGFLOATVIEW.compoundKey())){
			// Throttles attempts to one per 3000 ms per type: with a last attempt at 8000, a call
			// at 10000 (gap 2000) is skipped, while one at 11001 (gap 3001) proceeds and records
			// 11001.
			if (curShowTime - mLastTryShowBigFloatTime > 3000L) {
				mLastTryShowBigFloatTime = curShowTime;
				BigFloatViewInfo info = FloatViewManager.getInstance().getFloatLayerInfo(showPageUrl);
				// Shows only when the manager approves for this info, URL and current view, and
				// keeps the returned view for later checks and hiding.
				if(FloatViewManager.getInstance().checkFloatLayerShouldShow(info, showPageUrl, mBigFloatView)){
					mBigFloatView = FloatViewManager.getInstance().showFloatLayer(getActivity(), showPageUrl, info);
				}
			}
		} else if(miscType.compoundKey().equals(MiscType.SMALLFLOATVIEW.compoundKey())){
			if (curShowTime - mLastTryShowSmallFloatTime > 3000L) {
				mLastTryShowSmallFloatTime = curShowTime;
				FloatViewInfo info = FloatViewManager.getInstance().getFloatViewInfo(showPageUrl);
				if(FloatViewManager.getInstance().checkShouldShow(info, mFloatView)){
					mFloatView = FloatViewManager.getInstance().showFloatView(getActivity(), info, showPageUrl);
				}
			}
		}
	}


	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Subclass tracking properties are refreshed before the base class pause runs.
		updatePageProps();
		super.onPause();

		//页面隐藏时隐藏所有FloatView
		if (mFloatView != null && mFloatView.isShow()) {
			mFloatView.hide();
			mFloatView = null;
		}
		if (mBigFloatView != null) {
			mBigFloatView.hide();
			mBigFloatView = null;
		}
		// Zeroing the timestamps lets the first attempt after the next resume pass the 3000 ms
		// throttle.
		mLastTryShowBigFloatTime = 0;
		mLastTryShowSmallFloatTime = 0;
		unRegisterFloatViewLongConnection();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Attempts come before registration, so these attempts arm the throttle, and a change
		// notification of the same type arriving within 3000 ms after resume is skipped.
		tryShowFloatViewImmediately(MiscType.SMALLFLOATVIEW);
		tryShowFloatViewImmediately(MiscType.BIGFLOATVIEW);
		registerFloatViewLongConnection();
	}

	@Override
	public void updatePageProps() {
	}

	/**
	 * 手动添加tracke信息
	 * @param map
	 * 此处主要是用来方便更新tracke数据，将其放在给出的地方
	 */
	public void updateUTActivityPageProps(HashMap<String, String> map){
		// A null map is ignored, and nothing is sent when the host is not a JuActivity.
		if (map == null) {return;}
		JuActivity activity = getJuActivity();
		if (activity != null) {
			JuUserTrack.update(activity, map);
		}
	}

	@Override
	public String getPageName(){
		// Returns null by default; subclasses supply their own page name.
		return null;
	}

	/**
	 * Container into which every error, loading and empty page is drawn; change it before calling
	 * the show methods.
	 */
	protected int mErrorPageContainerId = R.id.jhs_root;

	public void setErrorPageContainerId(int errorPageContainerId){
		mErrorPageContainerId = errorPageContainerId;
	}

	public void showNoNetwork() {

		try {
			// Each call builds a new ErrorPageBuilder on the current container id; exceptions are
			// caught and ignored, and the retry button calls onRetry.
			new ErrorPageBuilder(this, mErrorPageContainerId)
				.setErrorPageType(ErrorPageType.NONET)
				.setOnNoNetClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onRetry();
					}
				})
				.showNoNet();
		} catch (Exception e) {

		}
	}

	protected void showLoadingTimeout() {
		try {
			new ErrorPageBuilder(this, mErrorPageContainerId)
				.setErrorPageType(ErrorPageType.LOADINGTIMEOUT)
				.setOnLoadingTimeoutClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onRetry();
					}
				})
				.showLoadingTimeout();
		} catch (Exception e) {

		}
	}

	public void showNoData() {
		try {
			// Uses the overridable getErrorPageType and sets no click listener, so this page
			// offers no retry.
			new ErrorPageBuilder(this, mErrorPageContainerId)
				.setErrorPageType(getErrorPageType())
				.showNoData();
		} catch (Exception e) {

		}
	}

	protected void showTrafficLimit() {
		// Reuses the loading-timeout page and its retry handler, shown with the TRAFFIC_LIMIT
		// type.
		showLoadingTimeoutWithType(ErrorPageType.TRAFFIC_LIMIT);
	}

	protected void showLoadingTimeoutWithType(ErrorPageType errorPageType) {
		try {
			new ErrorPageBuilder(this, mErrorPageContainerId)
				.setErrorPageType(errorPageType)
				.setOnLoadingTimeoutClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onRetry();
					}
				})
				.showLoadingTimeout();
		} catch (Exception e) {

		}
	}

	protected ErrorPageType getErrorPageType() {
		return ErrorPageType.DEFAULT;
	}

	public void showLoading() {
		try {
			new ErrorPageBuilder(this, mErrorPageContainerId)
				.showLoading();
		} catch (Exception e) {

		}
	}

	/**
	 * 自定义empty展示的页面并展示
	 *
	 * @param layout
	 * empty页面布局id
	 */
	protected void showEmpty(int layout) {

		try {
			new ErrorPageBuilder(this, mErrorPageContainerId).showEmpty(layout);
		} catch (Exception e) {

		}
	}

	public void dismissNoDataTip() {
		try {
			// Removes whatever page the builder placed in the current container.
			new ErrorPageBuilder(this, mErrorPageContainerId).dismiss();
		} catch (Exception e) {

		}
	}

	/**
	 * Default retry does nothing; subclasses override it to reload after a no-network or timeout
	 * click.
	 */
	public void onRetry() {

	}
}
