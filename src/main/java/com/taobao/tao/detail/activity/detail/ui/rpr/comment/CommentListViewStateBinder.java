/*
 * Binds a ListRichView to a ListDataLogic and reacts to its loading callbacks. startReceive shows
 * a loading tip and records a load event. dataReceived turns auto-load on and notifies the
 * optional index and page-data listeners. loadFinish shows an empty tip or clears it, and error
 * turns auto-load off and may show a busy tip. Auto-load starts off in the constructor and is only
 * switched on by the first data callback. destroy detaches everything, after which the guarded
 * callbacks return early.
 */
package com.taobao.tao.detail.activity.detail.ui.rpr.comment;

import android.content.Context;
import android.taobao.apirequest.ErrorConstant;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.datalogic.ListDataSource;
import android.taobao.datalogic.StateListener;
import android.taobao.listview.ListRichView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.TrackParamBuilder;

import java.util.List;

/**
 * 评论页ListView监听PageData和State的listener<br/>
 */
public class CommentListViewStateBinder implements StateListener {

	/**
	 * 监听PageData的listener<br/>
	 */
	public static interface PageDataListener {
		void onPageDataReceived(PageDataObject root);
	}
	
	/**
	 * 监听评论index的listener<br/>
	 */
	public static interface IndexListener {
		void onIndex(int type);
	}
	
	private Context context = null;
	private ListRichView listView = null;
	private ListDataLogic dataLogic = null;
	private PageDataListener pageDataListener = null;
	private IndexListener indexListener = null;
	/**
	 * Passed back through IndexListener and recorded as the type parameter of each load event.
	 */
	private int type;
	private String itemId;

	public CommentListViewStateBinder(Context context, ListRichView listView, ListDataLogic dataLogic,int type,String itemId) {
		this.listView = listView;
		this.dataLogic = dataLogic;
		this.context = context;
		// Auto-load stays off until dataReceived turns it on; error turns it off again.
		this.listView.enableAutoLoad(false);
		this.listView.bindDataLogic(this.dataLogic, this);
		this.type = type;
		this.itemId = itemId;
	}

	/**
	 * 资源的销毁
	 */
	public void destroy(){
		// Listeners are cleared first so that no callback reaches them during teardown.
		removeIndexListener();
		removePageDataListener();
		if(listView != null){
			// Rebinding with a null state listener detaches this binder from the list's callbacks.
			listView.bindDataLogic(dataLogic, (StateListener) null);
			listView = null;
		}
		if(dataLogic != null){
			// The data logic is destroyed, then its adapter, listener, cached result data, source
			// connection helper and source are cleared. The field is nulled so later callbacks
			// skip it.
			dataLogic.destroy();
			dataLogic.setAdapter(null);
			dataLogic.setStateListener(null);
			if(dataLogic.getApiResult() != null){
				dataLogic.getApiResult().data = null;
			}
			if(dataLogic.getSource() != null){
				((ListDataSource)dataLogic.getSource()).setConnectHelper(null);
			}
			dataLogic.setSource(null);
			dataLogic = null;
		}
		context = null;
	}
	
	/** for StateListener **/
	public void dataReceived() {
		if(indexListener != null){
			indexListener.onIndex(this.type);  
		}
		if(listView != null){
			listView.enableAutoLoad(true);
		}
		if(pageDataListener != null){
			// Only the first page object is passed on; a null or empty page list skips the
			// listener.
			List pageDataList = dataLogic.getPageDataList();
			if (null != pageDataList && pageDataList.size() > 0) {
				PageDataObject pageDataObject = (PageDataObject) dataLogic.getPageDataList().get(0);
				if(pageDataObject != null){
					pageDataListener.onPageDataReceived(pageDataObject);
				}
			}
		}
	}

	@Override
	public void error(String code, String errorMsg) {
		if(listView == null || context == null){
			return;
		}
		this.listView.enableAutoLoad(false);
		// Locked-API and system-error codes show the busy tip. Any other code shows it too unless
		// it is a 41X result, which leaves the tip unchanged.
		if ((ErrorConstant.isApiLockedResult(code) || ErrorConstant.isSystemError(code))){
			listView.setDefaultTip(context.getResources().getString(R.string.jhs_detail_busy_error));
		} else if (!ErrorConstant.is41XResult(code)) {
			listView.setDefaultTip(context.getResources().getString(R.string.jhs_detail_busy_error));
		}
	}

	@Override
	public void loadFinish() {
		if(listView == null || context == null){
			return;
		}
		// If no items are held in memory after loading, the empty-list footer text is shown;
		// otherwise the tip is cleared.
		if ( dataLogic.getMemItemCount() == 0) {
			listView.setDefaultTip(context.getResources().getString(R.string.jhs_detail_comment_footer6));
		} else {
			listView.setDefaultTip(null);
		}
	}

	@Override
	public void needUpdateSelection(int position, int size, int begin) {
	}

	@Override
	public void startReceive() {
		if(listView == null || context == null){
			return;
		}
		// Shows the loading footer text, then records a load event tagged with the comment type
		// and the item id.
		listView.setDefaultTip(context.getResources().getString(R.string.jhs_detail_comment_footer1));
		
		TrackFacade.click(listView, TrackParamBuilder.make(UTCtrlParam.COMMENT_LIST_LOAD)
				.add(ParamType.PARAM_PAGER.getName(), "pager")
				.add(ParamType.PARAM_TYPE.getName(), Integer.valueOf(type))
				.add(ParamType.PARAM_ACTION.getName(), "load")
				.add(ParamType.PARAM_ITEM_ID.getName(), itemId));
	}
	
	public void setPageDataListener(PageDataListener pdl){
		this.pageDataListener = pdl;
	}
	
	public void removePageDataListener(){
		this.pageDataListener = null;
	}
	
	public void setIndexListener(IndexListener indexlistener){
		this.indexListener = indexlistener;
	}
	
	public void removeIndexListener(){
		this.indexListener = null;
	}

}
