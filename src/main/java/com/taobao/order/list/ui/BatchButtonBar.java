/*
 * Builds the batch-action bar at the bottom of the order list. makeView looks up a bar that
 * already exists in the activity's layout instead of inflating one. bindData turns a TemplateItem
 * into its batch entries through OrderListUtils and lays up to three of them out as buttons, right
 * to left. Each button carries its TemplateItem as its tag and shares one click listener, which
 * must be set before binding to be attached. setVisibility does nothing until makeView has run.
 */
package com.taobao.order.list.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.ju.android.order.R;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.order.template.TemplateItem;

import java.util.List;

public class BatchButtonBar extends AbsHolder<Object> {

    /**
     * The bar and its inner button container are found by id in the activity, so both stay null
     * until makeViewInternal runs initViews.
     */
    private RelativeLayout batchBottomBar;
	private RelativeLayout batchButtonLayout;
	private View.OnClickListener onClickListener;
    private AbsActivity activity;

    public BatchButtonBar(AbsActivity context) {
        super(context);
        this.activity = context;
    }

    /**
     * @param onClickListener
     *            the onClickListener to set
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only buttons created after this call get the listener; buttons already in the bar keep
        // what they had.
        this.onClickListener = onClickListener;
    }

    /**
     *初始化组件
     *@return void
     */
	private void initViews() {
	    batchBottomBar = (RelativeLayout) activity.findViewById(R.id.order_batch_bottom_bar);
		batchButtonLayout = (RelativeLayout) batchBottomBar
				.findViewById(R.id.order_list_batch_button_layout);
	}

    @Override
    public View getContentView() {
        return mView;
    }

	/***********************************************************************************
	 * 
	 * @方法名称:addBatchButtons
	 * @方法功能:添加批量按钮，最多显示3个
	 * @param @param showButtonList
	 * @return void
	 * @异常
	 * *********************************************************************************
	 */
	@SuppressLint({ "InflateParams", "InflateParams" })
    private void addBatchButtons(List<TemplateItem> showButtonList) {
		// Null or empty input returns before the container is cleared, so the previous buttons
		// stay on screen.
		if (showButtonList == null || showButtonList.size() == 0) {
			return;
        }
        batchButtonLayout.removeAllViews();
        int shownCount = 0;
        // Distance from the bar's right edge to the left edge of the last button added.
        int rightEdge = 0;
        // The loop stops after three shown buttons; skipped entries with null or blank text do not
        // count toward the three.
        for (int i = 0; i < showButtonList.size() && shownCount < 3; i++) {
            TemplateItem showButton = showButtonList.get(i);
            if (showButton == null || TextUtils.isEmpty(showButton.text)) {
                continue;
            }
            Button button;
            if (showButton.highlight) {
                // Both layouts are inflated with no parent, so the layout params set below take
                // the place of any from XML.
                button = (Button) LayoutInflater.from(activity).inflate(R.layout.order_list_item_button_highlight,
                        null);
            } else {
                button = (Button) LayoutInflater.from(activity).inflate(R.layout.order_list_item_button, null);
            }
            button.setFocusable(false);
            button.setText(showButton.text);
            if (onClickListener != null) {
                button.setOnClickListener(onClickListener);
            }
            button.setTag(showButton);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    activity.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_h));
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // Every button is pinned to the right edge; each later one is pushed left past the
            // buttons before it, plus a gap. The buttons keep their layout id, which the click
            // listener checks.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The first button sits flush right with margin 0. Example: widths 100 and 120 with a
            // gap dimension of 16 give the second button rightMargin 100+16=116, and rightEdge
            // becomes 236 for the third.
            if (shownCount != 0) {
                layoutParams.rightMargin = rightEdge + activity.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_right);
            }
            button.setLayoutParams(layoutParams);
            button.setPadding(activity.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_padding), 0,
                    activity.getResources().getDimensionPixelSize(R.dimen.order_batch_btn_padding), 0);
            // Measuring with unspecified specs gives the button's natural width now, before any
            // layout pass, because the next button's margin depends on it.
            button.measure(0, 0);
            rightEdge = layoutParams.rightMargin + button.getMeasuredWidth();
            batchButtonLayout.addView(button);
            shownCount++;
        }
    }

	public void setVisibility(int visibility) {
		if (batchBottomBar != null) {
			batchBottomBar.setVisibility(visibility);
		}
	}

	public boolean isVisibility() {
		// This reads the bar directly, so it must only be called after makeView.
		if (batchBottomBar.getVisibility() == View.VISIBLE) {
			return true;
		}
		return false;
	}

	@Override
	protected View makeViewInternal(ViewGroup parents) {
		// The parent argument is ignored; the bar must already be in the activity's content view.
		initViews();
		return batchBottomBar;
	}

	@Override
	protected boolean bindDataInternal(Object data) {
		boolean isSuccess = false;
		// Binding succeeds only for a TemplateItem that yields at least one batch entry; otherwise
		// the bar keeps its buttons and false is returned.
		if (data instanceof TemplateItem) {
			List<TemplateItem> batchList = OrderListUtils.getBatchInfoList((TemplateItem) data);
			if (batchList != null && !batchList.isEmpty()) {
				addBatchButtons(batchList);
				isSuccess = true;
			}
		}
		return isSuccess;
	}
}
