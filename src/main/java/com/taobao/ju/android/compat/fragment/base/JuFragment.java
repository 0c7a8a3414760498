/*
 * Base class for the app's fragments. On each resume it updates the host's action bar through the
 * subclass hook, and it supplies image loaders. When the host is the main activity, it shows a
 * float view and a large float layer. It also manages a single child NoDataTipFragment, found by
 * tag, for the no-data (0), no-network (1) and loading (2) states. The float view is shown at most
 * once until onPause hides it and resets the flag, so the next resume can show it again.
 */
package com.taobao.ju.android.compat.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.JuActivity;
import com.taobao.ju.android.compat.activity.juplugin.JuMainActivity;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.NoDataTipFragment;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.common.floatview.BigFloatViewInfo;
import com.taobao.ju.android.compat.ui.floatview.FloatViewBase;
import com.taobao.ju.android.compat.ui.floatview.FloatViewInfo;
import com.taobao.ju.android.compat.ui.floatview.FloatViewManager;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.track.interfaces.IJPageTrackProvider;
import com.taobao.jusdk.ui.JuBaseFragment;
import com.taobao.jusdk.usertrack.UTExtSender;

import java.lang.reflect.Field;
import java.util.Properties;

public  abstract  class JuFragment extends JuBaseFragment implements NoDataTipFragment.OnRefreshListener, IJPageTrackProvider{
	/** 公共布局入口 */
    public LayoutInflater mInflater;
    /**
     * Called from updateActionBar only when the host provides a JuActionBar.
     */
    public abstract void onJuActionBarUpdate(JuActionBar juActionBar);
    /**
     * Returns null when the host is not a JuActivity, which includes a detached fragment whose
     * getActivity() is null.
     */
    public JuActionBar getJuActionBar() {
        FragmentActivity activity = getActivity();
        if (activity instanceof JuActivity) {
            JuActionBar bar = ((JuActivity) activity).getJuActionBar();
            return bar;
        }
        return null;
    }
    
    @Override
	public IJuImageLoader getJuImageLoader(boolean enableAnimation) {
		// An injected outer loader, as Tab3Fragment sets on its child list, takes precedence over
		// the app-wide loader.
		if(this.getOutterImageLoader()!=null)
			return getOutterImageLoader();
		else
			return super.getImageLoader(JuApp.getApp(), enableAnimation);
	}
	@Override
	public IJuImageLoader getImageLoader(String suffix, boolean enableAnimation) {
		return super.getImageLoader(suffix, enableAnimation, JuApp.getApp());
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(getActivity());
        // Both float checks run on create; only the float view is checked again on each resume.
        checkFloatViewInfo();
        checkFloatLayerInfo();
    }
	
	@Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a subclass override of updateActionBar runs here.
        updateActionBar();
        checkFloatViewInfo();
    }
	
	@Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void updateActionBar() {
        JuActionBar juActionBar = getJuActionBar();
        if (juActionBar != null) {
            onJuActionBarUpdate(juActionBar);
            // The env hint is refreshed after the subclass has configured the bar.
            juActionBar.updateEnvHint();
        }
    }

    /**
     * 如果处理了返回keyCode事件，则返回true。否则返回false
     * 
     * @return 是否已经处理了back事件
     */
    public boolean onBackPressed() {
        return false;
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // get current stack
        try {
            String msg = "Ju Fragment ondestroy..., Activity:" + getActivity();
            StackTraceElement[] sTraces = Thread.currentThread().getStackTrace();
            if (sTraces != null) {
                for (StackTraceElement t : sTraces) {
                    if (t != null) {
                        t.toString();
                    }
                }
            }
        } catch (Exception e) {
        	 e.printStackTrace();
        }
        // Sets Fragment's private mChildFragmentManager to null through reflection after detach;
        // if the field cannot be found or set, the exception is printed and ignored.
        try {
			Class fclazz = Fragment.class;
			Field field = fclazz.getDeclaredField("mChildFragmentManager");
			field.setAccessible(true);
			field.set(this, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
    }
    
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    private void checkFloatViewInfo() {
      // Skipped once a float view has been shown, until onPause resets the flag.
      if(!mFloatViewHasDisplayed){
          Context context = getActivity();
	      // The cast and the getComponentName call assume the fragment is attached to an activity.
	      String curActClassName = ((Activity)context).getComponentName().getClassName();
	      // Float views appear only when the host's class name equals JU_MAIN_ACTIVITY_NAME.
	      if(JU_MAIN_ACTIVITY_NAME.equals(curActClassName)){
	          // The page name comes from the fragment's class; null means no float view is looked
	          // up.
	          String pageName = PageUtil.getUrlByClazz((Class<? extends JuFragment>) this.getClass());
	          if(pageName != null){
	              FloatViewInfo floatViewInfo = FloatViewManager.getInstance().getFloatViewInfo(pageName);
	              if(floatViewInfo != null){
                      // The displayed flag is set only when the view is actually shown, so a
                      // refused view is checked again on the next resume.
                      if (FloatViewManager.getInstance().canShowFloatView(floatViewInfo)) {
                          mFloatView = FloatViewManager.getInstance().showFloatView(getActivity(), floatViewInfo, pageName, getJuImageLoader(true));
                          mFloatViewHasDisplayed = true;
                      }
                  }
              }
          }
      }
    }
    
	/**
	 * Unlike the float view, this has no displayed flag and runs only from onCreate.
	 */
	private void checkFloatLayerInfo() {
        Context context = getActivity();
	      String curActClassName = ((Activity)context).getComponentName().getClassName();
	      if(JU_MAIN_ACTIVITY_NAME.equals(curActClassName)){
	          String pageName = PageUtil.getUrlByClazz(this.getClass());
	          if(pageName != null){
	            BigFloatViewInfo bigFloatViewInfo = FloatViewManager.getInstance().getBigFloatViewInfo(pageName);
                if(bigFloatViewInfo != null) {
                    //验证规则
                    if(FloatViewManager.getInstance().canShowBigFloatView(bigFloatViewInfo, pageName)) {
                        FloatViewManager.getInstance().showBigFloatView(getActivity(), pageName, bigFloatViewInfo, getJuImageLoader(true));
                    }
                }
	          }
	      }
	}
	
	
	@Override
	public void onStop() {
	    super.onStop();
	}
	
	@Override
    public void onPause() {
		// Page properties are updated before super.onPause runs.
		updatePageProps();
        super.onPause();
        // Hides the float view only when it is currently showing; resetting the flag lets the next
        // onResume show it again.
        if(mFloatView != null && mFloatView.isShow()){
            mFloatView.hide();
            mFloatView = null;
            mFloatViewHasDisplayed = false;
        }
    }
	
	/**
	 * No-op hook that subclasses may override; onPause calls it.
	 */
	public void updatePageProps(){};
	
	/**
	 * Nothing is sent when the properties are null or the fragment has no activity.
	 */
	public void updateUTActivityPageProps(Properties properties) {
        if (properties != null) {
            FragmentActivity activity = getActivity();
            if (null != activity) {
                UTExtSender.update(activity, properties);
            }
        }
    }
	
	public String getPageName(){
        return null;
    };
	///////////////////////////////
	//
	//     No Data Page
	//
	//////////////////////////////
    
    protected int mNoDataTipContainerId = R.id.jhs_root;

    private final String NODATATIPFRAGMENT_TAG = "nodatatipfragment_tag";

    /**
     * Takes effect only for a tip created afterwards; an existing tip stays in its container.
     */
    public void setNoDataTipContainerId(int mNoDataTipContainerId) {
        this.mNoDataTipContainerId = mNoDataTipContainerId;
    }

    /**
     * The type argument is used only when the tip is first created. Later calls reuse the tagged
     * fragment and rely on show(type): showLoading creates it with 2, then showNoData finds it and
     * calls show(0).
     */
    private NoDataTipFragment getNoDataTipFragment(int type) {
        NoDataTipFragment fragment = (NoDataTipFragment) getChildFragmentManager().a(
                NODATATIPFRAGMENT_TAG);
        if (fragment == null) {
            fragment = new NoDataTipFragment();
            Bundle args = new Bundle();
            args.putInt("extra_type_key", type);
            fragment.setArguments(args);
            String msg = "Ju Fragment getNoDataTipFragment..., Activity:" + getActivity();
            getChildFragmentManager().a().a(mNoDataTipContainerId, fragment, NODATATIPFRAGMENT_TAG).c();
            getChildFragmentManager().b();
        }
        return fragment;
    }
    
    private FloatViewBase mFloatView;
    
    private boolean mFloatViewHasDisplayed = false;
    
    /**
     * Compared against the host activity's component class name in both float checks.
     */
    private String JU_MAIN_ACTIVITY_NAME = JuMainActivity.class.getName();

    public void showNoNetwork() {
        // Connectivity is read before the tip is fetched: when connected, the tip shows the
        // network error string; when offline, it shows the plain no-network state.
        boolean isConnectedToNetwork = AndroidUtil.networkStatusOK(getActivity());
        NoDataTipFragment noDataTipFragment = getNoDataTipFragment(1);
        // A tip that is not yet added is not shown.
        if (noDataTipFragment.isAdded()) {
            if (isConnectedToNetwork) {
                noDataTipFragment.show(1,
                        R.string.jhs_network_error);
            } else {
                noDataTipFragment.show(1);
            }
        }
    }

    public void showNoData() {
        NoDataTipFragment noDataTipFragment = getNoDataTipFragment(0);
        if (noDataTipFragment.isAdded()) {
            noDataTipFragment.show(0);
        }
    }

    public void showLoading() {
        NoDataTipFragment noDataTipFragment = getNoDataTipFragment(2);
        if (noDataTipFragment.isAdded()) {
            noDataTipFragment.show(2);
        }
    }

    /**
     * Any type other than 0 or 1 shows the loading tip.
     */
    public void showWithType(int type) {
        if (type == 1) {
            showNoNetwork();
        } else if (type == 0) {
            showNoData();
        } else {
            showLoading();
        }
    }

    public void dismissNoDataTip() {
        NoDataTipFragment noDataTipFragment = (NoDataTipFragment) getChildFragmentManager()
                .a(NODATATIPFRAGMENT_TAG);
        // When no tip is found under the tag, nothing happens.
        if (noDataTipFragment != null) {
            getChildFragmentManager().a().a(noDataTipFragment).c();
            getChildFragmentManager().b();
        }
    }
}
