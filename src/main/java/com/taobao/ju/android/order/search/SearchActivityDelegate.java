/*
 * Drives the order search input screen for a host activity. onCreate sets the layout, wires the
 * search button, builds a SearchDataManager for the history list, and registers a
 * HistoryKeyReceiver. That receiver's handler refreshes the history list through a weak reference
 * when a change broadcast arrives. A search click saves the trimmed key, opens the result screen
 * and finishes the host. onDestroy releases the manager, history singleton and receiver. onCreate
 * must run before onClick or getCurrentSearchKey, since the edit text is only found there.
 */
package com.taobao.ju.android.order.search;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.Handler;
import android.os.Message;
import android.taobao.util.TaoLog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.helper.Navigator;
import com.taobao.ju.android.order.receiver.HistoryKeyBroadcasts;
import com.taobao.ju.android.order.receiver.HistoryKeyReceiver;
import com.taobao.ju.android.order.search.history.SearchHistoryManager;
import com.taobao.order.common.helper.ReceiverHelper;

import java.lang.ref.WeakReference;

public class SearchActivityDelegate implements View.OnClickListener {

	/**显示订单搜索信息*/
	private EditText searchEditText;
	/**最近订单搜索帮助*/
	private SearchDataManager searchHelper;
	
	private Activity activity;
	private BroadcastReceiver keyReceiver = null;
	
	public SearchActivityDelegate(Activity activity) {
		super();
		this.activity = activity;
	}
	
	public void onCreate() {
		activity.setContentView(R.layout.order_search_activity);

		initViews();
		registerHistoryReceiver();
	}
 
	private void registerHistoryReceiver() {
		// The handler holds the delegate only weakly, so a message still in the queue does not
		// keep a destroyed delegate alive.
		SearchHistoryHandler handler = new SearchHistoryHandler(this);
		keyReceiver = new HistoryKeyReceiver(handler);
		ReceiverHelper.registerReceiver(activity, keyReceiver);
	}

	private void initViews() {
		activity.findViewById(R.id.btn_searchOrder).setOnClickListener(this);
		searchEditText = (EditText) activity.findViewById(R.id.et_search);
		
		searchHelper = new SearchDataManager(activity);
		searchHelper.initView();
		searchHelper.bindData();
	}

	public void onResume() {
		
	}

	public void onDestroy() {
		if(searchHelper != null){
			searchHelper.onDestroy();
		}
		// The shared SearchHistoryManager instance is told to release along with this screen.
		SearchHistoryManager.getInstance(activity).onDestory();
		
		//注销broadcast
		try{
			// unregisterReceiver throws if the receiver was never registered or is null. That
			// exception is logged and teardown continues.
			activity.unregisterReceiver(keyReceiver);
		}catch(Exception e){
			TaoLog.Logd(SearchActivityDelegate.class.getSimpleName(), "onDestroy unregisterReceiver exception");
		}
		
		searchHelper = null;
		keyReceiver = null;
		searchEditText = null;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_searchOrder) {	
			String searchKey = getCurrentSearchKey();
			// An empty key is not saved to history, but navigation still happens below.
			if(!TextUtils.isEmpty(searchKey)){
				// The whole key is saved, trimmed. The navigation below rereads the untrimmed text.
				searchKey = searchKey.trim();
				
				SearchHistoryManager.getInstance(activity).saveSearchHistory(searchKey);
			}
			
			//跳转到搜索结果页
			Navigator.navigate2SearchResult(activity, this.getCurrentSearchKey());
			// Finishing removes the search screen, so leaving the result screen does not land back
			// on it.
			activity.finish();
		}
		
	}

	public String getCurrentSearchKey(){
		// The edit text is null before onCreate and after onDestroy, so calls outside that window
		// throw.
		return searchEditText.getText().toString();
	}
		
	/**
	 * 搜索历史相关
	 */
	private static class SearchHistoryHandler extends Handler{
		
		private WeakReference<SearchActivityDelegate> activityRef;
		
		public SearchHistoryHandler(SearchActivityDelegate searchActivity) {
			activityRef = new WeakReference<SearchActivityDelegate>(searchActivity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			SearchActivityDelegate activity = activityRef.get();
			
			// Messages arriving after the delegate was collected are dropped.
			if (activity == null) return;
			if (msg == null) return;
			
			switch(msg.what){
				case HistoryKeyBroadcasts.HISTORY_KEY_CHANGE : {
					// searchHelper is null after onDestroy, so a late change message does nothing.
					if(activity.searchHelper != null){
						activity.searchHelper.updateHistoryData();
					}
					
					break;
				}
				default:
					break;
			}
		}
	}
	

}
