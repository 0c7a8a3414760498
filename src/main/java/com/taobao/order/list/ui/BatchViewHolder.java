/*
 * Drives the batch-operation bottom bar. makeViewInternal looks up a bar that already exists in
 * the activity layout instead of inflating one. bindDataInternal turns a BasicInfo into a list of
 * actions via OrderListUtils.getBatchInfoList and lays out up to three buttons from the right
 * edge. Every button carries its BasicInfo as its tag and shares one click listener.
 */
package com.taobao.order.list.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.ju.android.order.R;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.order.template.BasicInfo;

import java.util.List;

public class BatchViewHolder extends AbsHolder<Object>{

	public BatchViewHolder(AbsActivity act) {
		super(act);
		mAbsAct = act;
	}

	private AbsActivity mAbsAct;
	private RelativeLayout mButtonLayout;
	private RelativeLayout mRelativeLayout;
	/**
	 * Applied only to buttons created after it is set, so it must be set before binding data.
	 */
	private View.OnClickListener mOnClickListener;
	
     
	public void setOnClickListener(View.OnClickListener listener){
		this.mOnClickListener = listener;
	}
	
    /**
     * 初始化控件
     */
    private void initView(){
    	mRelativeLayout = (RelativeLayout)mAbsAct.findViewById(R.id.order_batch_bottom_bar);
    	// Both views must already exist in the activity layout. makeView must run before
    	// isVisibility or any bind.
    	mButtonLayout = (RelativeLayout)mRelativeLayout.findViewById(R.id.order_list_batch_button_layout);
    }
	
	public View getContentView(){
		return mView;
	}
	
	/**
	 * 增加button
	 */
    @SuppressLint("InflateParams")
	private void addButton(List<BasicInfo> batchOperate){
    	// A null or empty list returns before removeAllViews, so the buttons already shown stay in
    	// place.
    	if (batchOperate == null || batchOperate.size() == 0) {
			return;
		}
    	
    	mButtonLayout.removeAllViews();
    	// At most three buttons. Entries that are null or have empty text are skipped and do not
    	// count toward the limit.
    	int maxNum = 3;
    	int addedNum = 0;
    	// Distance from the bar's right edge to the left edge of the last button added.
    	int rightEdge = 0;
		for (int i = 0; i < batchOperate.size() && addedNum < maxNum; i++) {
			BasicInfo itemInfo = batchOperate.get(i);
			if (itemInfo == null || TextUtils.isEmpty(itemInfo.text)) {
				continue;
			}
			Button itemButton;
			// The highlight flag chooses between the two button layouts.
			if (itemInfo.highlight) {
				itemButton = (Button) LayoutInflater.from(mAbsAct).inflate(R.layout.order_list_item_button_highlight,null);
			} else {
				itemButton = (Button) LayoutInflater.from(mAbsAct).inflate(R.layout.order_list_item_button,null);
			}
			itemButton.setFocusable(false);
			itemButton.setText(itemInfo.text);
			if (mOnClickListener != null) {
				itemButton.setOnClickListener(mOnClickListener);
			}
			itemButton.setTag(itemInfo);
			RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mAbsAct.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_h));
			buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
			// Every button is pinned to the parent's right edge; each later one is pushed left past
			// the buttons before it, plus a gap. The buttons keep their layout id, which the click
			// listener checks.
			buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// The first button keeps the default right margin of 0. Each later one starts past the
			// previous buttons plus a fixed gap.
			if (addedNum != 0) {
		        buttonParams.rightMargin = rightEdge + mAbsAct.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_right);
			}
			itemButton.setLayoutParams(buttonParams);
			itemButton.setPadding(mAbsAct.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_padding), 0, mAbsAct.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_padding), 0);
			// measure(0, 0) measures with UNSPECIFIED specs, giving the button's natural width
			// before layout. Example: first width 200 gives rightEdge 200. With a gap of 20, the
			// second gets margin 220 and width 180, so rightEdge becomes 400, and the third gets
			// margin 420.
			itemButton.measure(0, 0);
			rightEdge = buttonParams.rightMargin + itemButton.getMeasuredWidth();
			mButtonLayout.addView(itemButton);
			addedNum++;
		}
	
		return;
    }
	
    public void setVisibility(int isVisibility){
    	
    	if(mRelativeLayout !=null){
    		mRelativeLayout.setVisibility(isVisibility);
    	}
    }
    public boolean isVisibility(){
		// 0 is the value of View.VISIBLE.
		return mRelativeLayout.getVisibility() ==0;
	}
	@Override
	protected View makeViewInternal(ViewGroup root) {

		initView();
		return mRelativeLayout;
	}
	@Override
	protected boolean bindDataInternal(Object content) {

		// Content that is not a BasicInfo returns false and leaves the buttons unchanged.
		if(content != null && content instanceof BasicInfo){
			BasicInfo batchInfo =(BasicInfo) content;
			List<BasicInfo> mBatchData = OrderListUtils.getBatchInfoList(batchInfo);
			addButton(mBatchData);
			return true;
		}
		return false;
	}
    	
}
