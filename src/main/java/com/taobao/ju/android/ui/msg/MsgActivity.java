/*
 * Shows the saved push messages, or, when started with a message in the "msg" extra, routes that
 * message instead. Both onCreate and onNewIntent run handleIntent. In onCreate a handled message
 * finishes the activity before any layout is set, while onNewIntent still reloads the list
 * afterwards. readAndParseMsg marks a message read and passes its ju_type and ju_data as JSON to
 * MessageRouter. The list fills asynchronously: initAllMessage asks MessageManager for every
 * message, and the result arrives in onMsgGetAll, which replaces the adapter's data.
 */
package com.taobao.ju.android.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.akita.util.MessageUtil;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.ui.main.MainActivity;
import com.taobao.ju.android.ui.tips.RefreshListener;
import com.taobao.ju.android.utils.JsonUtil;
import com.taobao.ju.android.utils.MessageRouter;
import com.taobao.jusdk.MessageManager;
import com.taobao.jusdk.MessageManager.OnMsgHandleListener;
import com.taobao.jusdk.util.JuLog;
import com.taobao.jusdk.model.AgooMsg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class MsgActivity extends JuActivity implements RefreshListener , OnMsgHandleListener{

	private static String TAG=MsgActivity.class.getSimpleName();
	private ListView mListView;
	MsgListAdapter mAdapter;
	@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		// When the intent carried a message, the activity closes without setting its layout, so
		// mListView and mAdapter stay null on that path.
		if(handleIntent()){
			finish();
		}else{
	        setContentView(R.layout.ac_message);
			
			renderActionBar();
			
			initListview();
			
			initAllMessage();
		}
		
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent is needed so that handleIntent reads this new intent rather than the one that
		// first created the activity.
		setIntent(intent);
		handleIntent();
		initAllMessage();
	}


	/**
	 * 处理intent
	 */
	private boolean handleIntent(){
		Serializable data = getIntent().getSerializableExtra("msg");
		if(data != null){
			AgooMsg msg = (AgooMsg) data;
			JuLog.debug(TAG, "处理消息："+msg);
			// When routing fails (the message has no exts, or route returns false) and the app is
			// not in the foreground, MainActivity is started before this activity finishes.
			if(!readAndParseMsg(msg) && !JuApp.getInstance().isForeground){
				final Intent intent = new Intent(MsgActivity.this, MainActivity.class);
	    		startActivity(intent);
			}
			
			return true;
		}
		return false;
	}
	
	
	private void initListview(){
		mListView = (ListView)findViewById(R.id.lv_msg);
		mAdapter = new MsgListAdapter(MsgActivity.this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new MsgItemClickListener(this));
		mListView.setOnItemLongClickListener(new MsgItemLongClickListener(this));
	}
	
	final boolean readAndParseMsg(AgooMsg msg){
		boolean ok = false;
		if(msg != null){
			msg.isRead=true;
			// mAdapter is still null when this runs from handleIntent inside onCreate, because
			// initListview has not run yet.
			if(mAdapter != null){
				mAdapter.notifyDataSetChanged();
			}
			MessageManager.markRead(this, msg);
			if(msg.exts != null){
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("ju_type", msg.exts.ju_type);
				map.put("ju_data", msg.exts.ju_data);
				ok = MessageRouter.route(this, JsonUtil.toJson(map));
			}
		}
		return ok;
	}
	
	private void renderActionBar(){
		JuActionBar titleBar = getJuActionBar();
		titleBar.setLeftButton(R.drawable.icon_navbar_back, "返回", new MsgBackClickListener(this));
		titleBar.setTitle("消息通知");
		titleBar.setRightButton("清除全部", new MsgClearAllClickListener(this));
	}

	public void initAllMessage(){
        MessageManager.getAllMessages(this, this);
	}


	@Override
	public void onMsgGetAll(ArrayList<AgooMsg> msgLst) {
		// The data is cleared first so each load replaces the list instead of appending to it. A
		// null or empty result shows the no-data tip, and the tip's refresh listener calls
		// initAllMessage again.
		mAdapter.getData().clear();
		if(msgLst != null && msgLst.size() > 0) {
			mAdapter.getData().addAll(msgLst);
			
		}else{
			getNoDatasTip().setState(0);
			getNoDatasTip().setRefreshListener(MsgActivity.this);
		}
		mAdapter.notifyDataSetChanged();
	}


	@Override
	public void onMsgDeleteAll(boolean ok) {
		mAdapter.getData().clear();
		mAdapter.notifyDataSetChanged();
		MessageUtil.showLongToast(this, "消息已清除");
	}


	@Override
	public void refresh() {
		initAllMessage();
	}


}
