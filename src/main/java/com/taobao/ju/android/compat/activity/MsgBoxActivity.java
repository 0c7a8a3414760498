/*
 * Shows the user's message box, a list of messages loaded through MessageBusiness. Tapping a
 * message opens its action URL, a long press offers to delete it, and the action bar's "清除" button
 * is enabled only while there is data. When launched with a message in the "msg" extra, the
 * activity only routes to that message's page and finishes. Request callbacks arrive in the
 * onUIBefore_/onSuccess_/onException_/onError_ overrides, keyed by request type. MsgBoxClickHost,
 * which receives this activity, writes longClickPosition, and a deletion result reads it.
 */
package com.taobao.ju.android.compat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import api.mtop.ju.model.wmc.use.queryMessageService.queryMessageListByMessageTypeId.Response;
import api.mtop.ju.service.MessageBusiness;

import com.alibaba.akita.util.AkitaLog;
import com.alibaba.akita.util.ToastUtil;
import com.taobao.ju.android.compat.ResourceIds.Drawable2;
import com.taobao.ju.android.compat.ResourceIds.Id;
import com.taobao.ju.android.compat.ResourceIds.LayoutIds;
import com.taobao.ju.android.compat.adapter.msgbox.MsgListAdapterNew;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.NoDataTipFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.global.url.UrlType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.util.common.JuCommonUtils;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.exception.JuNotLoginedException;
import com.taobao.jusdk.model.msgbox.MsgData;
import com.taobao.jusdk.usertrack.UserTrackFacade;
import com.taobao.jusdk.usertrack.TrackParams;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.io.Serializable;
import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class MsgBoxActivity extends JuActivity implements NoDataTipFragment.OnRefreshListener {

	private static String TAG = MsgBoxActivity.class.getSimpleName();

	private ListView mListView;
	MsgListAdapterNew mAdapter;
	private MessageBusiness msgBoxBusiness;
	
	/**
	 * Creates the business object on first use and reuses it afterwards, so every request from
	 * this activity goes through one instance that reports back here.
	 */
	final MessageBusiness getMsgBoxBusiness(){
		if(msgBoxBusiness == null){
			msgBoxBusiness = new MessageBusiness(this ,this);
		}
		return msgBoxBusiness;
	}

	/**
	 * Row picked by a long press, or -1 when none. onSuccess_ uses it to tell a single deletion
	 * from a clear-all; it is reset to -1 after a single deletion succeeds or any deletion fails.
	 */
	int longClickPosition = -1;
	/**
	 * True while a request is in flight; cleared when the task ends, succeeds, throws or errors.
	 */
	boolean mIsLoading = false;
	/**
	 * Becomes true when a list request returns no items while rows are already shown; onRetry
	 * resets it.
	 */
	boolean mIsLastItem = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A launch carrying a message only routes to that message's page and closes this screen,
		// without building the list or requesting data.
		if (handleIntent())
			finish();
		else {
			setContentView(LayoutIds.ac_message);
			renderActionBar();
			initListview();
			getMsgBoxBusiness().queryMessageListByMessageTypeId(1000,null,false,this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so handleIntent reads the new message. The return value is
		// ignored here, so an already visible message box stays open.
		setIntent(intent);
		handleIntent();
	}

	/**
	 * 处理 Intent 中携带的消息
	 * 
	 * @return 是否处理了消息，true表示处理了，false表示没有处理
	 */
	private boolean handleIntent() {
		Serializable data = getIntent().getSerializableExtra("msg");
		boolean hasAction = false;
		if (data != null) {
			MsgData.a msg = (MsgData.a) data;
			AkitaLog.i(TAG, "处理消息：" + msg);
			if (!readAndParseMsg(msg)) {// 处理消息
				if (!JuApp.getApp().isMainActivityRuning) {
					JuCommonUtils.startMainActivity(this);// 既然没有地址可以启动，那么直接启动主流程
				}
			}
			// Reports true whenever a message was present, even if no page could be opened,
			// because the message was consumed.
			hasAction = true;
		}
		return hasAction;
	}

	private void initListview() {
		mListView = (ListView) findViewById(Id.lv_msg);
		mAdapter = new MsgListAdapterNew(this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long arg3) {
				// Items are cast to MsgData.a; a null item is ignored and nothing is tracked.
				Object obj = parent.getAdapter().getItem(pos);
				if (obj != null) {
					MsgData.a msg = (MsgData.a)obj;
					readAndParseMsg(msg);
					UserTrackFacade
							.click(MsgBoxActivity.this,
									view,
									TrackParams
											.make(UTCtrlParam.MESSAGEBOX_LIST)
											.add(ParamType.PARAM_MESSAGE_TYPE_ID.getName(), msg.messageTypeId)
											.add(ParamType.PARAM_MESSAGE_ID.getName(), msg.id)
											.add(ParamType.PARAM_ACTION.getName(), "click")
											.add(ParamType.PARAM_POS.getName(), UserTrackFacade.getPos(pos)));
				}
			}
		});
		mListView.setOnItemLongClickListener(new MsgBoxClickHost(this));
		mListView.setOnScrollListener(new MsgBoxScrollListener(this));
	}

	/**
	 * Returns true only when a page was started. "usercollect-remind" always maps to the
	 * collection URL; any other URL counts only if PageUtil.startByUrl reports success. A null
	 * message or a null actionUrl returns false. The adapter is refreshed first so the list
	 * redraws before leaving.
	 */
	final boolean readAndParseMsg(MsgData.a msg) {
		boolean hasUrl = false;
		if (msg != null) {
			if(mAdapter!=null){
				mAdapter.notifyDataSetChanged();
			}

			if (msg.actionUrl != null) {
				if (msg.actionUrl.equals("usercollect-remind")) {
					PageUtil.startByUrl(this, UrlType.URL_JUSHOUCANG.toString());
					hasUrl = true;
				} else {
					if (PageUtil.startByUrl(this, msg.actionUrl)) {
						hasUrl = true;
					}
				}
			}
		}
		return hasUrl;
	}

	private void renderActionBar() {

		JuActionBar bar = getJuActionBar();

		bar.setLeftButton(Drawable2.icon_navbar_back, "返回",
				new MsgBoxBackClickListener(this));

		bar.setCenterText("消息通知");

		bar.setRightButton("清除", new ClearAllClickListener(this));

	}

	@Override
	protected void onUIBefore_(int reqType, Object param)
			throws GenericException {
		// Shows the full loading view only when nothing is listed yet, so loading further pages
		// keeps the current rows visible.
		if (mAdapter == null
				|| mAdapter.isEmpty()) {
			showLoading();
		}
		mIsLoading = true;
	}

	@Override
	public void onUITaskEnd_(int reqType, Object param) throws GenericException {
		mIsLoading = false;
	}

	@Override
	public void onSuccess_(int reqType, MtopResponse response,
			BaseOutDo resultObject, Object param) throws GenericException {

		dismissNoDataTip();
		mIsLoading = false;

		if (resultObject != null) {
			// This request type's result is the message list response. Items are appended rather
			// than replaced, so successive pages accumulate.
			if (reqType == 1302) {
                Response msglist = (Response) resultObject;
				if (msglist != null) {
					ArrayList<MsgData.a> lists = msglist.data.model.list;
					if (lists != null && lists.size() > 0) {
						// 清除删除图标设置为可用
						getJuActionBar().setRightButtonEnabled(true);
						mAdapter.getData().addAll(lists);
						mAdapter.notifyDataSetChanged();
					} else {// 没有数据了
                        // An empty page after rows are already shown means the end was reached.
                        // For example, with 20 rows listed, mIsLastItem becomes true and a toast
                        // appears. With 0 rows, the clear button is disabled and the no-data tip
                        // is shown.
                        if(mAdapter != null && mAdapter.getCount()>0){
                            mIsLastItem = true;
                            ToastUtil.showShortToast(this, "已经加载完毕");
                        }else{
                            getJuActionBar().setRightButtonEnabled(false);
                            showNoData();
                        }
					}
				}
			} else if (reqType == 1303) {
				// A stored long-press position means a single deletion, so only that row is
				// removed. Otherwise the request was a clear-all, and the whole list and the clear
				// button are reset.
				if (longClickPosition != -1) {
					mAdapter.getData().remove(longClickPosition);
					mAdapter.notifyDataSetChanged();
					longClickPosition = -1;
				} else {
					mAdapter.getData().clear();
					mAdapter.notifyDataSetChanged();
					getJuActionBar().setRightButtonEnabled(false);
					showNoData();
				}
			}
        }
			
	}

	@Override
	protected void onException_(int reqType, Object param, GenericException ex) {
		dismissNoDataTip();
		mIsLoading = false;
		// A not-logged-in failure opens the login screen with request code 1, then still falls
		// through to the per-request handling below.
		if(ex instanceof JuNotLoginedException){
		    startActivityForResult( new Intent(this,LoginActivity.class), 1 ); 
		}
		if (reqType == 1303) {
			longClickPosition = -1;
			ToastUtil.showShortToast(this, "消息删除失败");
		} else if (reqType == 1302) {
			showNoData();
			ToastUtil.showShortToast(this, "获取消息列表失败");
		}
	}

	@Override
	protected void onError_(int reqType, MtopResponse response, Object param)
			throws GenericException {
		mIsLoading = false;
		// Only network errors change the screen; other errors just clear the loading flag.
		if (response.isNetworkError()) {
			showNoNetwork();
		}
	}

	@Override
	public void onRetry() {
		// Clears the current rows and the end-of-list flag before refetching, because a successful
		// result appends to the existing data.
		if (mAdapter != null) {
			mAdapter.getData().clear();
			mAdapter.notifyDataSetChanged();
		}
		mIsLastItem = false;
		getMsgBoxBusiness().queryMessageListByMessageTypeId(1000,null,false,this);
	}
	
}
