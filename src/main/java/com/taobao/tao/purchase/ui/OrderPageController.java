/*
 * Coordinates the order page and holds the state that tasks and listeners share: activity, view
 * frame, adapter, list view and data source. Building, submitting and adjusting the order each run
 * on AsyncTask's thread pool through BuildOrderTask, CreateOrderTask and AdjustOrderTask, and
 * submitting and adjusting show the frame's progress view before their task starts. Refreshes go
 * through reloadData, which redraws the list and then the bottom bar and float tips. A structural
 * refresh first reassembles the engine output with ComponentRules.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.android.purchase.protocol.inject.helper.ComponentRules;
import com.taobao.android.purchase.protocol.inject.helper.EventTracker;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.android.trade.ui.dialog.AbsTradeDialog;
import com.taobao.android.trade.ui.dialog.TradeAlertDialog;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Injector;
import com.taobao.tao.purchase.inject.LazyInject;
import com.taobao.tao.purchase.res.PurchaseResource;
import com.taobao.tao.purchase.utils.AdjustOrderCallback;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.UserTrack;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageDelegate;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageEvent;
import com.taobao.wireless.trade.mbuy.sdk.engine.ValidateResult;

import java.util.List;

/* 封装订单页面逻辑的类 */
public class OrderPageController implements LinkageDelegate {
	/**
	 * Filled by Injector.inject in the constructor; dealWithNoAddress shows its prompt only when
	 * get() returns a non-null navigator.
	 */
	@ExternalInject
	public LazyInject<NavigateProtocol> navigator;

	public PurchaseCoreActivity activity;
	public PurchaseViewFrame viewFrame;
	
	public PurchaseAbstractAdapter adapter;
	public ListView listView;

	//订单数据源
	public List<UserTrack> dataSource;
	
	//调整订单回调
	public AdjustOrderCallback adjustOrderCallback;
	
	//需要回填信息的桥接组件
	public BridgeComponent bridgeComponent;

	/**
	 * The context is cast directly, so it must be a PurchaseCoreActivity whose layout holds
	 * lv_content. Injection runs first so navigator is set before any other use.
	 */
	public OrderPageController(Context context){
		Injector.inject(this);
		this.activity = (PurchaseCoreActivity) context;
		this.viewFrame = new PurchaseViewFrame(context);
		this.listView = (ListView) activity.findViewById(PurchaseResource.Id.lv_content);
	}
	
	/**
	 * 构建订单
	 */
	public void buildView(byte[] data){
		new BuildOrderTask(this, data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	/**
	 * 刷新展示数据，包括：订单列表以及底部结算栏、悬浮tips等组件的数据
	 */
	public void reloadData(){
		//刷新订单列表
		this.adapter.notifyDataSetChanged();
		//刷新底部结算栏和悬浮tips
		this.viewFrame.reloadData();
	}
	
	/**
	 * 刷新展示数据，包括：订单列表以及底部结算栏、悬浮tips等组件的数据
	 * @param needCommit - 是否需要重新组装整个订单
	 */
	public void reloadData(boolean needCommit){
		if(needCommit){
			// Only a structural change needs reassembly; a plain refresh keeps the adapter's
			// current list.
			List<UserTrack> assembledComponents = reorderComponent(activity.buyEngine.context.output);
			adapter.setDataSource(assembledComponents);
		}
		reloadData();
	}
	
	/**
	 * 对原始数据源重新组装
	 * @param components - 原始的数据源
	 * @return 新的组装的数据源
	 */
	public List<UserTrack> reorderComponent(List<UserTrack> components){
		return ComponentRules.reorderComponent(activity, components);
	}
	
	/**
	 * 提交订单
	 */
	public void executeCreateOrder(){
		// The click is tracked before validation, so attempts that fail validation are counted
		// too.
		EventTracker.commitClickConfirmButtonEvent(activity.buyEngine);
    	ValidateResult validationResult = activity.buyEngine.validate();
    	
    	if(!validationResult.valid){
    		scrollToComponent(validationResult.invalidComponent);
    		
    		String errorMessage = validationResult.errorMsg;
    		// A non-empty SDK message is shown as is. Only when it is empty does a TOWN_REMIND
    		// component get the generic prompt; any other component gets no toast.
    		if(!TextUtils.isEmpty(errorMessage)){
    			PurchaseUtils.showToast(errorMessage, activity);
    		} else if(TextUtils.equals(validationResult.invalidComponent.getTag(), ComponentTag.TOWN_REMIND.toString())){
    			PurchaseUtils.showToast("请确认收货信息", activity);
    		}
    		
    		// The local failure is traced even when no toast was shown, and msg may be empty.
    		JSONObject jsonObject = new JSONObject();
			jsonObject.put("msg", errorMessage);
			PurchaseUtils.startFrontTrace(activity, "createOrderLocal", "800003", "create本地校验出错", jsonObject, validationResult.invalidComponent);
    		return;
    	}
    	
    	EventTracker.watchCreateOrderLoadStart();
    	
    	// Shown before the task starts; dismissProgressView on the frame is the matching call.
    	viewFrame.showProgressView();
    	new CreateOrderTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	/**
	 * 滚动订单列表到指定组件附近
	 * @param component - 校验失败的组件，不在数据源中时不滚动
	 */
	private void scrollToComponent(UserTrack component){
		// Matches by reference, not equals, so the component must be the very object held in
		// dataSource. A null or empty source, or a component that is not found, leaves the list
		// where it is.
		if(dataSource != null && !dataSource.isEmpty()){
			int indexOfComponent = -1;
			for(int i=0; i<dataSource.size();i++){
				if(dataSource.get(i) == component){
					indexOfComponent = i;
					break;
				}
			}
			if(indexOfComponent < 0){
				return;
			}
			
			int indexToScroll = 0;
			int firstVisibleIndex = listView.getFirstVisiblePosition();
			// When scrolling down, the target is three rows past the error so it sits above the
			// bottom edge. For example, index 10 of 20 scrolls to 13. Index 18 of 20 gives 21,
			// which is not below 20, so it scrolls to 18 itself.
			if(firstVisibleIndex < indexOfComponent){
				 if((indexOfComponent+3)<dataSource.size()){
					 //不属于边界情况，可以做正常的偏移
					 indexToScroll = indexOfComponent + 3;
				 } else {
					 //属于边界情况，直接把错误的组件移动到视野最下方
					 indexToScroll = indexOfComponent;
				 }
			} else {
				// When scrolling up, the target is three rows before the error, so index 10 goes
				// to 7. At index 3 or below, 3-3 is not above 0, so the list goes to the top.
				if((indexOfComponent-3)>0){
					//不属于边界情况，可以做正常的偏移
					indexToScroll = indexOfComponent - 3;
				} else {
					//属于边界情况，直接滚动到列表最上方
					indexToScroll = 0;
				}
			}
			listView.smoothScrollToPosition(indexToScroll);
		}
	}
	
	/**
	 * SDK需要UI层直接处理一些逻辑时的回调
	 * @param event - 联动Trigger对象
	 */
	@Override
	public void respondToLinkage(LinkageEvent event){
		// REFRESH is handled directly on the calling thread. Any other action needs an async
		// adjustment, with the progress view shown until that task finishes.
		if(event.linkageAction == LinkageAction.REFRESH){
			reloadData(event.isRefreshStructure);
		} else {
			viewFrame.showProgressView();
			new AdjustOrderTask(this, event).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * Confirm leads to address handling through AddressNavigateListener, and cancel closes the
	 * page through DismissDialogListener. Without a navigator nothing is shown.
	 */
	public void dealWithNoAddress(){
		if(navigator.get() != null){
			TradeAlertDialog dialog = new TradeAlertDialog();
			dialog.setMessage("您还没有默认的收货地址，请设置收货地址");
			((AbsTradeDialog) dialog).displayTitle = true;
			dialog.setTitle("提示");
			dialog.setConfirmButtonClickListener(new AddressNavigateListener(this, dialog));
			dialog.setCancelButtonClickListener(new DismissDialogListener(this, dialog));
			dialog.show(activity.getFragmentManager(), "");
		}
	}
	
	public void setBridgeInfo(String info){
		// The info is delivered at most once. The component is cleared after use, so later calls
		// do nothing until a new bridgeComponent is set.
		if(bridgeComponent != null){
			bridgeComponent.setInfo(info);
			bridgeComponent = null;
		}
	}
	
}
