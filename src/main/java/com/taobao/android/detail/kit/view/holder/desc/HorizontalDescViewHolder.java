/*
 * Lays out child descriptions side by side in a horizontally scrolling row and posts their
 * exposure events. buildView asks ViewHolderFactoryImpl for a holder per child, keeps the holders
 * in itemHolders in child order, and adds each item view with a right margin. fillData then binds
 * each child to the holder at the same index. The first item's exposure is posted during binding,
 * and ItemExposureScrollListener posts the others as they scroll into view, reading itemHolders,
 * itemWidth and the bound model from this holder.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.model.constant.DetailConstants;
import com.taobao.android.detail.kit.view.factory.impl.ViewHolderFactoryImpl;
import com.taobao.android.detail.kit.view.widget.main.HorizontalScrollView;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.DivisionViewModel;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;

/**
 * 横向可滚动的描述容器。
 */
public class HorizontalDescViewHolder extends AbstractDescHolder {

    /**
     * Gap after each item: 3 dp, e.g. 6 px at density 2.0.
     */
    private final int itemMargin = (int) (3 * CommonUtils.screen_density);
    /**
     * Width of one item in pixels; it stays -1 until the scroll listener measures the first item
     * on the first scroll event.
     */
    int itemWidth = -1;

    /**
     * Package-visible so the scroll listener can index it; bindItems assumes one holder per child,
     * in the same order.
     */
    ArrayList<AbstractDescHolder<BaseDesc>> itemHolders = new ArrayList<AbstractDescHolder<BaseDesc>>();

    private ViewHolderFactoryImpl holderFactory;
    private LinearLayout rootView;
    private HorizontalScrollView scrollView;
    private LinearLayout itemsLayout;

    public HorizontalDescViewHolder(Activity activity) {
        super(activity);
        this.holderFactory = new ViewHolderFactoryImpl();
        // Root, scroll view and item row are created here, but the scroll view is attached to the
        // root only in buildView.
        this.rootView = new LinearLayout(this.activity);
        this.rootView.setOrientation(LinearLayout.VERTICAL);

        this.scrollView = new HorizontalScrollView(this.activity);
        this.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.scrollView.setHorizontalScrollBarEnabled(false);

        this.itemsLayout = new LinearLayout(this.activity);
        this.itemsLayout.setOrientation(LinearLayout.HORIZONTAL);

        this.scrollView.addView(itemsLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        this.scrollView.setOnScrollListener(new ItemExposureScrollListener(this));
    }

    private void addItem(BaseDesc childData) {
        AbstractDescHolder holder = holderFactory.makeViewHolder(activity, childData);
        // A child with no holder is skipped, while a holder whose view is null is still kept in
        // itemHolders.
        if (holder != null) {
            itemHolders.add(holder);
            View itemView = holder.makeView(childData);
            if (itemView != null) {
                LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                if (itemLayoutParams == null) {
                    itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                }

                // Keeps the item's own LinearLayout params when it has them and only sets the
                // right margin.
                itemLayoutParams.rightMargin = itemMargin;
                itemsLayout.addView(itemView, itemLayoutParams);
            }
        }
    }

    @Override
    protected boolean accepts(BaseDesc descViewModel) {
        // True when the division has no children.
        return hasNoItems((DivisionViewModel) descViewModel);
    }

    @Override
    protected View createView(BaseDesc viewModel) {
        return buildView((DivisionViewModel) viewModel);
    }

    @Override
    protected void fillData(BaseDesc viewModel) {
        bindItems((DivisionViewModel) viewModel);
    }

    protected View buildView(DivisionViewModel divisionData) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rootView.addView(scrollView, params);
        int padding = CommonUtils.getSize(9);
        rootView.setBackgroundColor(resources.getColor(R.color.detail_white));
        // With a title model only bottom padding is applied; without one, left, top and bottom get
        // the same padding and the right gets none.
        if (divisionData.divisionTitleViewModel != null) {
            rootView.setPadding(0, 0, 0, padding);
        } else {
            rootView.setPadding(padding, padding, 0, padding);
        }

        //build items from data
        for (BaseDesc descViewModel : divisionData.getChildren()) {
            addItem(descViewModel);
        }

        //如果有额外的提示文案，则在末尾补充一个提示视图
        if (!TextUtils.isEmpty(divisionData.extraTxt)) {
            TextView textView = new TextView(activity);
            textView.setText(divisionData.extraTxt);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(resources.getColor(R.color.detail_desc_container_style2_nomoretip_textcolor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setBackgroundColor(resources.getColor(R.color.detail_desc_container_style2_nomoretip_bg));

            //设置childview的布局
            ViewGroup.LayoutParams itemLayoutParams = itemsLayout.getChildAt(itemsLayout.getChildCount() - 1).getLayoutParams();
            if (itemLayoutParams == null) {
                itemLayoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            textView.setLayoutParams(itemLayoutParams);
            // The view is added with these params: COUPONVIEW_DEFAULTWIDTH wide and as tall as the
            // row.
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams((int) DetailConstants.COUPONVIEW_DEFAULTWIDTH, LinearLayout.LayoutParams.MATCH_PARENT);
            itemsLayout.addView(textView, textLayoutParams);
        }

        return rootView;
    }

    protected void bindItems(DivisionViewModel divisionData) {
        int size = divisionData.getChildren().size();
        for (int index = 0; index < size; index++) {
            AbstractDescHolder holder = itemHolders.get(index);

            holder.bindData(divisionData.getChildren().get(index));
            //对可视的item进行曝光上报，不可见的item只有在滑动到可视区域后进行上报
            if (index == 0 && holder.exposureEvent != null && !divisionData.exposured) {
                EventCenter.post(activity, holder.exposureEvent);
                divisionData.exposured = true;
            }
        }
    }

    protected boolean hasNoItems(DivisionViewModel divisionData) {
        return divisionData.getChildren().isEmpty();
    }
}
