/*
 * Shows items grouped by schedule time for today or tomorrow in a pinned-header list with a clock
 * view. refreshList picks a fire date from ServerTime, adding one day for tomorrow, and starts a
 * ZdjBrandDetailLoader. initFirstShowIndex then walks mTimeMap, an insertion-ordered map from
 * schedule start time to list index, to choose the current slot and compute mTimeLeft, and it
 * starts a repeating timer task. The timer task, message handler and the click, touch and check
 * listeners are separate classes, each constructed with this activity. onActivityResult patches
 * one returned item in place and sets isFromItemDetail so that the next onStart skips the full
 * reload.
 */
package com.taobao.ju.android.ui.ontime;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.akita.util.AndroidUtil;
import com.alibaba.akita.util.Log;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.ui.tips.RefreshListener;
import com.taobao.ju.android.widget.ontime.OnTimeClockView;
import com.taobao.ju.android.widget.ontime.PinnedHeaderListView;
import com.taobao.jusdk.util.ServerTime;
import com.taobao.jusdk.model.ItemMO;
import com.taobao.jusdk.model.ontime.OnTimeItemMO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 整点聚
 * 
 */
public class ZdjMainActivity extends JuActivity implements View.OnClickListener , RefreshListener{
	/**
	 * TAG
	 */
    private static final String TAG = "ZdjMainActivity";
    /**
     * 还剩多少时间
     */
    long mTimeLeft=0;
    /**
     * 当前品牌的排期时间
     */
    LinkedHashMap<Long,Integer> mTimeMap=new LinkedHashMap<Long,Integer>();
    /**
     * Timer
     */
    Timer mTimer;

    /**
     * 是否是今天
     */
    boolean isToday=true;
    /**
     * 明天单选钮
     */
    RadioButton mRbTommrow;
    /**
     * 今天单选钮
     */
    RadioButton mRbToday;
    /**
     * MSG
     */
    private static final int MSG_COMPUTE=1;
    /**
     * MSG
     */
    private static final int MSG_COMPUTE_OVER=2;
    /**
     * MSG
     */
    private static final int MSG_REFRESH=3;
    /**
     * MAX TIME
     */
    private static final int NEXT_HOUR_POINT=30;
    /**
     * RQ CODE
     */
    private static final int REQUEST_CODE=1;
    /**
     * Adapter
     */
    ZdjListAdapter mAdapter;
    /**
     * ListView
     */
    PinnedHeaderListView mListView;
    /**
     * 计时显示
     */
    TextView mTvTimer;
    /**
     * 集合header
     */
    private View mHeaderView;
    /**
     * Onclock绘图
     */
    OnTimeClockView mClockView;
    /**
     * 是否是返回
     */
    private boolean isFromItemDetail=false;
    /**
     * process
     */
    LinearLayout mLlProgress;
    /**
     * 当前排期时间
     */
    long mCurrentTime;
    /**
     * Handle
     */
    Handler mHandler =new ZdjMessageHandler(this);
    /**
     * 为真时不加载数据
     */
    boolean isFrozing=false;
    /**
     * 当前index
     */
    int mCurrentIndex;

    /**
     * changeListener
     */
    CompoundButton.OnCheckedChangeListener changeListener=new ZdjDayCheckedListener(this);
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zdj_main);
        renderActionBar();
        initViews();
        initData();
        
    }
    /**
     * actionBar
     */
    private void renderActionBar() {
        JuActionBar actionBar = getJuActionBar();
        actionBar.setBackListener(new ZdjBackClickListener(ZdjMainActivity.this));
        actionBar.setTitle("整点聚");
    }

    /**
     * 是否是从itemdetail返回
     */
    @Override
	protected void onStart() {
		// The flag is set by onActivityResult, so coming back from a started activity skips one
		// reload. The flag is then cleared so that later starts reload again.
		if(!isFromItemDetail){
			refreshList();
		}else{
			isFromItemDetail=false;
		}
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
    	// mTimer exists only after initTimer ran. Cancelling it stops the fixed-rate task from
    	// running after the activity is destroyed.
    	if(mTimer != null){
    		mTimer.cancel();
    		Log.i(TAG, "mTimer.cancel()");
    	}
	}

	/**
     * 初始化视图
     */
    private void initViews() {
    	  mLlProgress=(LinearLayout)findViewById(R.id.ll_progress);
    	  findViewById(R.id.zdj_rl_header).setOnTouchListener(new ZdjHeaderTouchListener(this));
    	  mTvTimer=(TextView)findViewById(R.id.zdj_start_time);

    	  mRbToday=(RadioButton)findViewById(R.id.zdj_rb_today);
    	  mRbTommrow=(RadioButton)findViewById(R.id.zdj_rb_tommorow);

    	  mRbToday.setOnCheckedChangeListener(changeListener);
    	  mRbTommrow.setOnCheckedChangeListener(changeListener);
    	  
          mListView=(PinnedHeaderListView)findViewById(R.id.zdj_list_view);
          mHeaderView=getLayoutInflater().inflate(R.layout.zdj_list_header, mListView, false);
          TextView tvTime=(TextView)mHeaderView.findViewById(R.id.zdj_item_header_tv_time);
          mClockView=(OnTimeClockView)findViewById(R.id.zdj_clock);
          
          // 0XFFFF0000 is opaque red in ARGB form.
          tvTime.setTextColor(0XFFFF0000);
          
          // The clock is measured by hand because layout has not run yet. Its width then indents
          // the header's time text past the clock. A zero width leaves the padding unchanged.
          mClockView.measure(-1, -1);  
          int clockWidth =  mClockView.getMeasuredWidth();  
          
          if(clockWidth>0){
          	tvTime.setPadding(clockWidth , 0, 0, 0);
          }
          mListView.setHeaderView(mHeaderView);
          
          findViewById(R.id.zdj_time_go_index).setOnClickListener(this);
	}

	/**
	 * 刷新列表
	 */
	final void refreshList(){
		// The listener is set on both paths, so the tip's refresh calls refreshList again. With no
		// network the tip goes to state 1 and no load is started.
		getNoDatasTip().setRefreshListener(ZdjMainActivity.this);
		if(!AndroidUtil.networkStatusOK(this)){
		    getNoDatasTip().setState(1);
		}else{
			getNoDatasTip().show();
	  	    long fireDate = ServerTime.now();
	  	    if(!isToday()){
	  	    	// For tomorrow, 1000 * 86400 = 86,400,000 ms, which is one day, is added to the
	  	    	// server time.
	  	    	fireDate += 1000 * 86400;
	  	    
	  	    }
	        loadBrandDetailFromServer(fireDate);
		}
	}
	
	/**
	 * 初始化Timer
	 */
	private void initTimer() {
		// This guard means at most one Timer and one task exist per activity. Later calls from
		// initFirstShowIndex only update mTimeLeft and reuse the running task.
		if(mTimer==null){
			mTimer = new Timer();
			task=new ZdjClockTimerTask(this);
			// The task first runs at once (0 ms delay) and then at a fixed rate of every 100 ms.
			mTimer.scheduleAtFixedRate(task, 0, 100);
			
		}
	}
    
	private TimerTask task;
    /**
     * 清空数据
     */
    final void clearData() {
    	// The slot index and time are reset together with the map, so nothing from the previous
    	// day's schedule survives into the next load.
    	mTimeMap.clear();
    	mCurrentIndex=0;
        mCurrentTime=0;
        mAdapter.clearItems();
        mAdapter.notifyDataSetChanged();
    	
    }
    /**
     *  初始化Data
     */
    private void initData() {
    	
    	  mAdapter=new ZdjListAdapter(this , this);
    	  mListView.setAdapter(mAdapter);
          mListView.setOnScrollListener(mAdapter);
          mListView.setOnItemClickListener(new ZdjItemClickListener(this));
          // Passing null resets the display: mTvTimer shows "00:00.0" and the clock shows the
          // device's current time.
          setCurrentItemAndTime(null);
          
    }


    /**
     * start for result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is set before the resultCode check, so even a cancelled return makes the next
        // onStart skip its reload.
        isFromItemDetail=true;
        if (resultCode != RESULT_OK) return;
        if(data!=null && requestCode==REQUEST_CODE){
	        Serializable s=data.getSerializableExtra("JU_ITEM");
	        if(s!=null){
	        	ItemMO item=(ItemMO)s;
	        	if(item.itemId!=null){
	        		long ressultItemId=item.itemId;
	        		ArrayList<OnTimeItemMO> lists=mAdapter.getData();
	        		// This is a linear search by itemId. Only the first matching entry is
	        		// replaced, followed by one adapter refresh. The == compares the primitive
	        		// ressultItemId with the unboxed listItem.itemId.
	        		for(int i=0;i<lists.size();i++){
	        			OnTimeItemMO onTimeItem=lists.get(i);
	        			if(onTimeItem!=null){
		        			ItemMO listItem=onTimeItem.getItem();
		        			if(listItem!=null){
		        				
		        				if(ressultItemId==listItem.itemId){
		        					lists.get(i).setItem(item);
		        					mAdapter.notifyDataSetChanged();
		        					Log.i(TAG, "刷新列表了！！");
		        					break;
		        				}
		        			}
	        			}
	        		}
	        	}
	        }
        }
        
        
    }

    /**
     * 加载具体品牌
     */
    private void loadBrandDetailFromServer(long now) {
        // While isFrozing is true no load starts, even though refreshList has already shown the
        // tip.
        if (isFrozing) return;
    	new ZdjBrandDetailLoader(this , now).fire();
    }

    /**
     * 是否是今天
     */
    private boolean isToday() {
        return isToday;
    }

    /**
     * 从什么地方开始显示
     */
    final void initFirstShowIndex(ArrayList<OnTimeItemMO> items) {
        // Entries are visited in mTimeMap's insertion order. Example: the map holds 14:00→0,
        // 15:00→5 and 16:00→9, and now is 15:20. Both 14:00 and 15:00 have passed, so lastMayEntry
        // ends at 15:00. 16:00 lies ahead, so mTimeLeft is 40 minutes and the timer starts. 15:00
        // began 20 minutes ago, which is under NEXT_HOUR_POINT (30), so the slot becomes index 5
        // at 15:00. At 15:35 the slot stays 16:00 with index 9.
        int index=0;
        long schedule_start=0;
        if(mTimeMap.size()>0){
            long now=ServerTime.now();
            Set <Entry<Long, Integer>>sets=mTimeMap.entrySet();
            Iterator<Entry<Long, Integer>> it=sets.iterator();
            Entry<Long, Integer> lastMayEntry=null;
            while(it.hasNext()){
            	Entry<Long, Integer> entry=it.next();
            	index=entry.getValue();
            	schedule_start=entry.getKey();
            	// The first start time still ahead ends the search. Past entries only move
            	// lastMayEntry forward.
            	if(schedule_start>now){
            	    //计算剩余时间
            		mTimeLeft = schedule_start - now;
            		initTimer();
            		break;
            		
            	}else{
            		lastMayEntry=entry;
            	}
            }

            // If every entry has passed, the loop ends with index and schedule_start taken from
            // the last entry, and no timer is started.
            if(lastMayEntry != null) {
                //处理下如 15:35 - 16:00 这样的情况
                long mayIndexTime = now - lastMayEntry.getKey();
                // Integer division truncates, so 29 min 59 s counts as 29 minutes and still falls
                // back to the earlier slot.
                long min = (mayIndexTime / 1000)  /60;
                if(min<NEXT_HOUR_POINT) {
                    index = lastMayEntry.getValue();
                    schedule_start = lastMayEntry.getKey();
                }
            }

        }else{
        	// An empty map leaves index 0 and time 0.
        	schedule_start=0;
        }
    	mCurrentIndex=index;
    	mCurrentTime=schedule_start;
    }
    
    /**
     * 设置 当前时间
     */
    final void setCurrentItemAndTime(OnTimeItemMO item){
    	 // With an item, the header's time text and the clock take that item's time. Without one,
    	 // the reset text goes to mTvTimer instead.
    	 TextView tvTime=(TextView)mHeaderView.findViewById(R.id.zdj_item_header_tv_time);
         if(item != null){
             tvTime.setText(item.getFormatTime());
         	mClockView.setTime(item.getTime());
         }else{
        	 mTvTimer.setText("00:00.0");
             mClockView.setTime(System.currentTimeMillis());
         }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zdj_time_go_index:
			// The bounds check makes the button do nothing when the list is empty. For example,
			// after clearData the index is 0 and the count is 0.
			if (mCurrentIndex < mAdapter.getCount()) {
				mListView.setSelection(mCurrentIndex);
			}
			break;
		default:
			break;
		}
	}


	@Override
	public void refresh() {
		refreshList();
	}


}
