/*
 * Shows a floating tip label inside a container that already exists in the activity layout.
 * makeView finds the container and creates a single LabelHolder view. Each bind wraps a
 * LabelComponent's data in an OrderCell, binds it to that holder, and puts the same label view
 * back as the container's only child.
 */
package com.taobao.order.list.ui;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.component.basic.LabelHolder;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.ju.android.order.R;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.component.basic.LabelComponent;

public class FloatTipViewHolder extends AbsHolder<Object> {
	
	private LabelHolder mFloatTipsViewHolder;
	private ViewGroup mFloatTipsContainer;
	private View mTipsLabelView;
	private AbsActivity mAbsAct;
	public FloatTipViewHolder(AbsActivity act) {
		super(act);
		mAbsAct = act;
	}

	/**
	 * 初始化控件
	 */
	private void initView(){
		mFloatTipsContainer = (ViewGroup)mAbsAct.findViewById(R.id.order_bottom_batch_tips_container);
		mFloatTipsViewHolder = new LabelHolder(mAbsAct);
		// The label view is created once here and reused on every bind.
		mTipsLabelView = mFloatTipsViewHolder.makeView(null);
	}
	 
	public View getContentView(){
		return mFloatTipsContainer;
	}
	
	public void setVisibility(int isVisibility){
		
		if(mFloatTipsContainer != null){
			mFloatTipsContainer.setVisibility(isVisibility);
			// Asks the parent to lay out again so its other children adjust when the tip appears
			// or disappears.
			mFloatTipsContainer.getParent().requestLayout();
		}
	}
	public boolean isVisibility(){
		// 0 is the value of View.VISIBLE.
		return mFloatTipsContainer.getVisibility() == 0;
	}

	@Override
	protected View makeViewInternal(ViewGroup root) {

		initView();
		return mFloatTipsContainer;
	}

	@Override
	protected boolean bindDataInternal(Object content) {
		
		if(content != null && content instanceof LabelComponent){
			LabelComponent labelCom = (LabelComponent) content;
			OrderCell data  = new OrderCell(labelCom.getData());
			mFloatTipsViewHolder.bindData(data);
			// The reused label view must be detached before being added again, because adding a
			// view that still has a parent throws IllegalStateException.
			mFloatTipsContainer.removeAllViews();
			mFloatTipsContainer.addView(mTipsLabelView);
			return true;
		}
		return false;
	}
}
