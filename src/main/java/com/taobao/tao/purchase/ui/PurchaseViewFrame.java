/*
 * Owns the page parts outside the list: action bar, bottom checkout bar, floating tips and
 * full-screen progress view. Each is built by MiscViewFactory and attached to its own container.
 * reloadData binds whatever populateComponents last pulled from the trade engine, which is null
 * before the first call.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;

import com.taobao.tao.purchase.model.BottomSyntheticComponent;
import com.taobao.tao.purchase.res.PurchaseResource;
import com.taobao.tao.purchase.ui.views.ActionBarView;
import com.taobao.tao.purchase.ui.views.BottomBarView;
import com.taobao.tao.purchase.ui.views.FloatTipsView;
import com.taobao.tao.purchase.ui.views.ProgressView;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextComponent2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class PurchaseViewFrame {
    //底部结算栏
	private BottomBarView bottomBar;
    //actionBar组件
	private ActionBarView actionBar;
    //悬浮tips组件
	private FloatTipsView floatTipsView;
	//全屏loading动画
	private ProgressView progressView;
	
	private TextComponent2 floatTips;
	private BottomSyntheticComponent orderData;
	
    public PurchaseViewFrame(Context context){
		// The integer given to MiscViewFactory picks the view kind, and each result is cast to the
		// matching class, so the number and the cast must stay paired.
		this.actionBar = (ActionBarView)MiscViewFactory.make(context, 1);
		this.bottomBar = (BottomBarView)MiscViewFactory.make(context, 2);
		this.floatTipsView = (FloatTipsView)MiscViewFactory.make(context, 0);
		this.progressView = (ProgressView)MiscViewFactory.make(context, 3);
		
		this.actionBar.setParentContainer(PurchaseResource.Id.rl_action_bar);
		this.bottomBar.setParentContainer(PurchaseResource.Id.rl_bottom_bar);
		this.progressView.setParentContainer(PurchaseResource.Id.rl_progress);
		this.floatTipsView.setParentContainer(PurchaseResource.Id.rl_float_tips);
			
		// makeView receives null data here; real data arrives later through bindData in
		// reloadData.
		actionBar.makeView(null);
		bottomBar.makeView(null);
		progressView.makeView(null);
		floatTipsView.makeView(null);
    }

    /**
	 * 从构建的订单中抽取非列表类组件的展示数据
	 * @param buyEngine - SDK引擎
	 */
	public void populateComponents(TradeEngine buyEngine){
		//抽取底部结算栏展示数据
		SubmitOrderComponent submitOrderComponent = (SubmitOrderComponent) buyEngine.getComponentByTag(ComponentTag.SUBMIT_ORDER, null);
		RealPayComponent realPayComponent = (RealPayComponent) buyEngine.getComponentByTag(ComponentTag.REAL_PAY, null);
		// A new BottomSyntheticComponent is made on every call. It pairs submit-order with
		// real-pay so the bottom bar gets both through a single bindData.
		this.orderData = new BottomSyntheticComponent();
		this.orderData.submitOrderComponent = submitOrderComponent;
		this.orderData.realPayComponent = realPayComponent;
		
		this.floatTips = (TextComponent2) buyEngine.getComponentByType(ComponentType.FLOATTIPS);
	}
	
	/**
	 * 渲染底部结算栏和悬浮tips
	 */
	public void reloadData(){
		bottomBar.bindData(orderData);
		// Float tips may be absent from the engine output, in which case whatever
		// getComponentByType returned is bound as is.
		floatTipsView.bindData(floatTips);
	}
	
	/**
	 * 展示loading动画
	 */
	public void showProgressView(){
		progressView.show();
	}
	
	/**
	 * 隐藏loading动画
	 */
	public void dismissProgressView(){
		progressView.dismiss();
	}
}
