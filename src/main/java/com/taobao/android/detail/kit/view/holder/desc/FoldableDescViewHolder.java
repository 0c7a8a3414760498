/*
 * Shows a list of child descriptions with only the first visible, plus a button that expands or
 * collapses the rest. buildView takes the children from a TipViewModel. setupContent then adds the
 * first child through DescViewHolderFactory, installs the text button, and shows the button
 * container only when there is more than one child. onClick uses the number of views in
 * childrenLayout as the fold state: one view means collapsed, more means expanded. The children
 * list, moreText and the button are shared by the build and click paths, so buildView must run
 * before any click.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.view.factory.manager.DescViewHolderFactory;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.TipViewModel;
import com.taobao.wireless.util.StringUtil;

import java.util.ArrayList;

/**
 * 可折叠的子描述容器，默认只展示第一个子项，点击按钮展开或收起其余子项。
 */
public class FoldableDescViewHolder extends
        AbstractDescHolder implements View.OnClickListener {

    /**
     * Inflated once in the constructor and returned by every buildView call; childrenLayout and
     * moreContainer are looked up inside it.
     */
    private LinearLayout      rootView;
    private LinearLayout      moreContainer;
    private LinearLayout      childrenLayout;
    /**
     * Child models from the last buildView; index 0 is the one added first and kept while
     * collapsed.
     */
    private ArrayList<BaseDesc> children = new ArrayList<BaseDesc>();
    private DescViewHolderFactory holderFactory;
    /**
     * Label shown while collapsed: the model's tipText when non-empty, otherwise the see-more
     * string resource; onClick restores it on collapse.
     */
    private String moreText;
    private TextView moreButton;
    private String itemId;
    public FoldableDescViewHolder(Activity activity) {
        super(activity);
        holderFactory = DescViewHolderFactory.getInstance();
        rootView = (LinearLayout) View.inflate(activity,
                R.layout.detail_desc_containerstyle4, null);
    }

    @Override
    protected View createView(BaseDesc viewModel) {
        return buildView((TipViewModel) viewModel);
    }

    @Override
    public void onClick(View v) {
        // The child count doubles as the fold state, so nothing else may add views to
        // childrenLayout.
        int childCount = childrenLayout.getChildCount();
        if (childCount == 1) {
            //点击“查看更多”
            ActionTracker.trackClickLoadMore(activity,
                    ((TipViewModel) data).spm, ((TipViewModel) data).scm);
            moreButton.setText(resources.getString(
                    R.string.detail_desc_pack_up));
            if (1 < children.size()) {
                // Builds fresh holders for children 1 to n-1 on each expand; with 4 children the
                // layout grows from 1 view to 4.
                for (int index = 1; index < children.size(); index ++) {
                    addChildView(children.get(index), false);
                }
            }
        } else if (childCount > 1) {
            //点击“收起”
            ActionTracker.trackClickLoadLess(activity,
                    ((TipViewModel) data).spm,
                    ((TipViewModel) data).scm);
            moreButton.setText(moreText);
            // Removes from the end down to index 1, so the remaining indices stay valid and the
            // first child stays; with 4 views it removes 3, then 2, then 1.
            for (int index = childCount - 1; index >= 1; index--) {
                childrenLayout.removeViewAt(index);
            }
        }
    }

    @Override
    protected boolean accepts(BaseDesc descViewModel) {
        return acceptsChildren((TipViewModel) descViewModel);
    }

    @Override
    protected void fillData(BaseDesc viewModel) {
    }

    protected View buildView(TipViewModel tipData) {
        this.children = tipData.getChildren();
        itemId = tipData.ID;

        setupContent(tipData);

        return rootView;
    }

    protected boolean acceptsChildren(TipViewModel tipData) {
        return false;
    }

    private void setupContent(TipViewModel tipData) {
        childrenLayout = (LinearLayout) rootView
                .findViewById(R.id.childrenContainer);

        final String tipText = tipData.tipText;
        // A non-empty tipText wins; an empty one leaves whatever moreText held before, and the
        // fallback below fills it if it is still empty.
        if (!StringUtil.isEmpty(tipText)) {
            moreText = tipText;
        }

        moreContainer = (LinearLayout) rootView
                .findViewById(R.id.btnMore);
        //补充设置文案兜底信息
        if (TextUtils.isEmpty(moreText)) {
            moreText = resources
                    .getString(R.string.detail_desc_see_more);
        }

        // With no children nothing is added and the button container keeps its inflated
        // visibility.
        if (children.size() > 0) {
            // moreText is non-empty here and the listener is this, so this returns the real
            // moreButton rather than a blank placeholder.
            initBottomButton(moreText, this);
            moreContainer.addView(moreButton);
            addChildView(children.get(0), false);
            if (children.size() > 1) {
                setMoreVisible(true);
            } else {
                setMoreVisible(false);
            }
        }
    }
    
    private void addChildView(final BaseDesc child, final boolean isTopMargin) {
        AbstractDescHolder<BaseDesc> holder = holderFactory.makeDescViewHolder(
                activity, child);
        final View view = holder.makeView(child);
        holder.bindData(child);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every call in this class passes false; when true the margin is 15 dp scaled by
        // screen_density, e.g. 30 px at density 2.0.
        if (isTopMargin) {
            params.topMargin = (int) (15 * CommonUtils.screen_density);
        }
        childrenLayout.addView(view, params);
    }
    
    private void setMoreVisible(boolean visible) {
        if (visible) {
            moreContainer.setVisibility(View.VISIBLE);
        } else {
            moreContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new blank View and leaves moreButton untouched when text is empty or listener is
     * null; otherwise it builds the TextView once and resets its text and listener on each call.
     */
    public View initBottomButton(String text, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text) || listener == null) {
            return new View(activity);
        } else {
            if (moreButton == null) {
                moreButton = new TextView(activity);
                moreButton.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                moreButton.setBackgroundColor(resources.getColor(
                        R.color.detail_white));
                moreButton.setPadding(0, CommonUtils.getSize(10), 0,
                        CommonUtils.getSize(10));
                moreButton.setGravity(Gravity.CENTER);
                moreButton.setTextColor(resources.getColor(
                        R.color.detail_gray));
                moreButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
            moreButton.setText(text);
            moreButton.setOnClickListener(listener);
            return moreButton;
        }
    }
}
