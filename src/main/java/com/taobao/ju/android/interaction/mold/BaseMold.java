/*
 * Holds the network, analysis and show strategies of one interaction, together with a weakly held
 * activity and the layer queue key. Subclasses create the strategies in initMold, and startActive
 * then starts the network strategy. The network strategy reports back through the INetStrategy
 * callbacks that the subclass implements. onDestroy notifies the key, destroys each strategy that
 * is still set and drops every reference, so the getters return null afterwards.
 */
package com.taobao.ju.android.interaction.mold;

import android.app.Activity;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.InteractMarket;
import com.taobao.ju.android.interaction.analysis.BaseAnalysisStrategy;
import com.taobao.ju.android.interaction.exhibition.BaseShowStrategy;
import com.taobao.ju.android.interaction.network.BaseNetStrategy;
import com.taobao.ju.android.interaction.surface.DepotLayerListener;

import java.lang.ref.WeakReference;

public abstract class BaseMold implements BaseNetStrategy.INetStrategy {

	private BaseNetStrategy mNetSy;
	private BaseAnalysisStrategy mAnalysisSy;
	private BaseShowStrategy mShowSy;
	private String mType;
	/**
	 * Held weakly so the mold does not keep the activity alive; getActivity returns null once it
	 * is collected, or after onDestroy.
	 */
	private WeakReference<Activity> mAct;
	private IInteractSDKProvider.InteractKey mInteractKey;
	private DepotLayerListener mLayerListener;
	
	public String getType() {
		return mType;
	}
	
	public void setType(String type) {
		mType = type;
	}
	
	public BaseAnalysisStrategy getAnalysisSy() {
		return mAnalysisSy;
	}
	
	public void setAnalysisSy(BaseAnalysisStrategy analysisSy) {
		mAnalysisSy = analysisSy;
	}
	
	public BaseShowStrategy getShowSy() {
		return mShowSy;
	}
	
	public void setShowSy(BaseShowStrategy showSy) {
		mShowSy = showSy;
	}
	
	public BaseNetStrategy getNetSy() {
		return mNetSy;
	}
	
	public void setNetSy(BaseNetStrategy netSy) {
		mNetSy = netSy;
	}

	public Activity getActivity() {
		if (mAct != null) {
			return mAct.get();
		}
		return null;
	}
	
	public void setActivity(Activity activity) {
		if (activity != null) {
			mAct = new WeakReference<Activity>(activity);
		} else {
			mAct = null;
		}
	}
	
	/**
	 * 获取分层队列key
	 */
	public IInteractSDKProvider.InteractKey getInteractKey() {
		return mInteractKey;
	}
	
	/**
	 * 设置分层队列Key
	 */
	public void setInteractKey(IInteractSDKProvider.InteractKey key) {
		mInteractKey = key;
	}
	
	public abstract void initMold();

    /**
     * The listener is created once and reused, so repeated calls pass the same instance to
     * addLayerListener. Nothing happens while no key is set, so setInteractKey has to come first.
     */
    public void initDepotListener() {
        if (mInteractKey != null) {
            if (mLayerListener == null) {
                mLayerListener = new DepotLayerListener();
            }
            mInteractKey.addLayerListener(mLayerListener);
        }
    }
	
	/**
	 * 开始活动
	 */
	public final void startActive() {
		// Clearing ignoreShow before the request starts lets the show strategy display the results
		// of this run.
		if (mShowSy != null) {
			mShowSy.ignoreShow = false;
		}
		if (mNetSy != null) {
			mNetSy.startNet();
		}
	}
	
	/**
	 * 移除自己
	 */
	public void removeSelf() {
		// Uses the current activity and key, and both are null after onDestroy.
		InteractMarket.getMarket().destroyInteract(getActivity(), getInteractKey());
	}
	
	public void onDestroy(){
        if (mInteractKey != null) {
            mInteractKey.notifyLayerDestroy();
        }
		// The key's own onDestroy runs only when its layer state is not already LAYER_DESTROY
		// after the notification above.
		if (mInteractKey != null && mInteractKey.layerState != IInteractSDKProvider.LayerState.LAYER_DESTROY) {
			mInteractKey.onDestroy();
		}
		// The key is cleared before the strategies are destroyed, so removeSelf called during
		// their teardown passes a null key.
		mInteractKey = null;
		if (mShowSy != null) {
			mShowSy.onDestroy();
			mShowSy = null;
		}
		if (mAnalysisSy != null) {
			mAnalysisSy.onDestroy();
			mAnalysisSy = null;
		}
		if (mNetSy != null) {
			mNetSy.onDestroy();
			mNetSy = null;
		}
		mAct = null;
	}
}
