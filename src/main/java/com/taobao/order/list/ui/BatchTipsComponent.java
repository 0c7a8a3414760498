/*
 * Shows a batch-operation tip in a container found in the activity layout. makeView finds the
 * container and creates one LabelHolder view ahead of time. Each bind wraps the LabelComponent's
 * data in an OrderCell, binds it to that holder, and puts the single tip view back into the
 * container.
 */
package com.taobao.order.list.ui;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.component.basic.LabelHolder;
import com.taobao.ju.android.order.R;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.component.widget.LabelComponent;

public class BatchTipsComponent extends AbsHolder<Object> {

	private ViewGroup tipsContainer;
	private LabelHolder tipsComponent;
	private View tipsView;
    private AbsActivity activity;

    public BatchTipsComponent(AbsActivity context) {
        super(context);
        this.activity = context;
    }

    /**
     *初始化组件
     *@return void
     */
	private void initViews() {
		this.tipsContainer = (ViewGroup) activity.findViewById(R.id.order_bottom_batch_tips_container);
		tipsComponent = new LabelHolder(activity);
		tipsView = tipsComponent.makeView(tipsContainer);
	}

    @Override
    public View getContentView() {
        return tipsContainer;
    }

	public void setVisibility(int visibility) {
		if (tipsContainer != null) {
			tipsContainer.setVisibility(visibility);
			// After the visibility change, the container's parent is asked to lay out again; this
			// needs the container to have a parent.
			tipsContainer.getParent().requestLayout();
		}
	}

	public boolean isVisibility() {
		if (tipsContainer.getVisibility() == View.VISIBLE) {
			return true;
		}
		return false;
	}

	@Override
	protected View makeViewInternal(ViewGroup parents) {
		initViews();
		return tipsContainer;
	}

	@Override
	protected boolean bindDataInternal(Object data) {
		boolean isSuccess = false;
		// Any other data type leaves the container unchanged and returns false.
		if (data != null && data instanceof LabelComponent) {
			LabelComponent component = (LabelComponent) data;
			OrderCell cell = new OrderCell(component.getData());
			tipsComponent.bindData(cell);
			// Removing all views first keeps the same tipsView from being added twice; addView
			// rejects a child that still has a parent.
			tipsContainer.removeAllViews();
			tipsContainer.addView(tipsView);
			isSuccess = true;
		}
		return isSuccess;
	}
}
