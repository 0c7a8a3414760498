/*
 * Base for one interaction: it owns a network, an analysis and a UI strategy, plus the interaction
 * key and a weak Activity reference. A subclass installs its strategies in initMold. startActive
 * then lifts any display block on the UI and starts the network request, whose result comes back
 * through the INetStrategy callbacks startAnalysis or errorAnalysis, which subclasses implement.
 * removeSelf hands teardown to InteractMarket, and onDestroy releases the key and every strategy.
 */
package com.taobao.ju.android.interaction.mold;

import android.app.Activity;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractKey;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.LayerState;
import com.taobao.ju.android.interaction.InteractMarket;
import com.taobao.ju.android.interaction.analysis.BaseAnalysis;
import com.taobao.ju.android.interaction.surface.InteractLayerListener;
import com.taobao.ju.android.interaction.network.BaseNetStrategy;
import com.taobao.ju.android.interaction.ui.InteractUI;

import java.lang.ref.WeakReference;

/**
 * 互动心智模型
 */
public abstract class InteractMold implements BaseNetStrategy.INetStrategy {
	
	
	private String type;			//Mold类型
	private BaseAnalysis analysisSy; //数据解析策略
	private InteractUI showSy; 		 //ui策略
	private BaseNetStrategy netSy;   //网络策略
	/**
	 * Held weakly so the mold does not keep a finished Activity alive; getActivity returns null
	 * once it is collected or was never set.
	 */
	private WeakReference<Activity> activityRef;	//当前Activity
	private InteractKey interactKey; //互动key
	private InteractLayerListener depotListener; //互动端延迟流程回调更新
	
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public BaseAnalysis getAnalysisSy() {
		return analysisSy;
	}
	public void setAnalysisSy(BaseAnalysis analysisSy) {
		this.analysisSy = analysisSy;
	}
	
	public InteractUI getShowSy() {
		return showSy;
	}
	public void setShowSy(InteractUI showSy) {
		this.showSy = showSy;
	}
	
	public BaseNetStrategy getNetSy() {
		return netSy;
	}
	public void setNetSy(BaseNetStrategy netSy) {
		this.netSy = netSy;
	}
	
	public Activity getActivity() {
		if(activityRef != null)
			return activityRef.get();
		return null;
	}
	public void setActivity(Activity activity) {
		if(activity != null)
			this.activityRef = new WeakReference<Activity>(activity);
		else
			this.activityRef = null;
	}
	public InteractKey getInteractKey() {
		return interactKey;
	}
	public void setInteractKey(InteractKey interactKey) {
		this.interactKey = interactKey;
	}
	
	/**
	 * Creates the listener once and reuses it on later calls; without a key nothing is registered.
	 */
	public void initDepotListener() {
		if(this.interactKey != null) {
			if(this.depotListener == null)
				this.depotListener = new InteractLayerListener();
			this.interactKey.addLayerListener(this.depotListener);
		}
	}
	/**
	 * 初始化心智模型（用户自定义各种策略）
	 */
	public abstract void initMold();

	
	
	/**
	 * 心智模型开始工作
	 */
	public final void startActive(){
		//关闭屏蔽显示ui
		if(this.showSy != null)
			this.showSy.ignoreShow = false;
		//开启网络请求
		if(this.netSy != null)
			this.netSy.startNet();
	}
	
	/**
	 * 心智模型结束，将自己结束
	 */
	public void removeSelf() {
		//互动市场移除interact
		InteractMarket.getMarket().destroyInteract(getActivity(), getInteractKey());
	}
	
	/**
	 * Order matters: the Activity reference is dropped after the strategies are destroyed, so
	 * their onDestroy can still dismiss what they show. The key's own onDestroy is skipped when its
	 * state is already LAYER_DESTROY.
	 */
	public void onDestroy() {
		// Listeners hear of the destroy before the key's own onDestroy runs below.
		if(this.interactKey != null)
			this.interactKey.notifyLayerDestroy();
		if(this.interactKey != null && this.interactKey.layerState != LayerState.LAYER_DESTROY)
			this.interactKey.onDestroy();
		this.interactKey = null;
		if(this.showSy != null) {
			this.showSy.onDestroy();
			this.showSy = null;
		}
		if(this.analysisSy != null) {
			this.analysisSy.onDestroy();
			this.analysisSy = null;
		}
		if(this.netSy != null) {
			this.netSy.onDestroy();
			this.netSy = null;
		}
		this.activityRef = null;
		
	}
	
}
