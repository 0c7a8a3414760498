/*
 * Shows a collapsible group of description components: the first child model is drawn when the
 * view is built, and a bottom text button expands the group to all children or collapses it back
 * to the first. getView stores the model's children and id, then initLayout resolves the button
 * text, draws child zero and shows the button only when more than one child exists. Each child
 * view comes from the shared ViewHolderFactoryManager through makeView and bindData, so children
 * are fully bound when added. onClick reads the current child view count as the expanded or
 * collapsed state, so getView must run before any click.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.CompositeContainerModel;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.wireless.lang.CheckUtils;

import java.util.ArrayList;

public class CompositeContainerViewHolder extends DescViewHolder implements View.OnClickListener {

    private LinearLayout mContainer;//示例容器
    private LinearLayout childrenContainer;//摆放容器item的容器
    private LinearLayout btnMore;//底部"查看更多"按钮所在容器
    private TextView mBottomButton;//底部"查看更多"按钮
    /**
     * Index 0 is the child that is always shown; the rest are drawn only while the group is
     * expanded.
     */
    private ArrayList<DescViewModel> children = new ArrayList<>();//用来存放容器子项的列表

    private ViewHolderFactoryManager factory;
    /**
     * Kept across binds: a later model with empty tipText keeps the previous text instead of
     * falling back to the default string.
     */
    private String btnMoreText;
    private String compomentId;

    public CompositeContainerViewHolder(Activity context) {
        super(context);
        factory = ViewHolderFactoryManager.getInstance();
        mContainer = (LinearLayout) View.inflate(context,
                R.layout.detail_desc_containerstyle4,
                null);
    }

    private void initLayout(CompositeContainerModel viewModel) {
        childrenContainer = (LinearLayout) mContainer.findViewById(R.id.childrenContainer);

        String strMore = viewModel.tipText;
        if (!CheckUtils.isEmpty(strMore)) {
            btnMoreText = strMore;
        }
        btnMore = (LinearLayout) mContainer.findViewById(R.id.btnMore);
        //设置"查看更多"按钮文案
        if (TextUtils.isEmpty(btnMoreText)) {
            btnMoreText = mResources.getString(R.string.detail_desc_see_more);
        }
        // With no children the button is never created or attached, so the container stays empty
        // and there is nothing to click.
        if (children.size() > 0) {
            // The returned view is ignored; mBottomButton is the instance created or reused inside
            // initBottomButton, with this holder as its click listener.
            initBottomButton(btnMoreText, this);
            btnMore.addView(mBottomButton);
            drawComponentToRootView(children.get(0), false);
            //如果组件数量大于1个,显示底部"查看更多"按钮,否则隐藏
            if (children.size() > 1) {
                showMoreButton(true);
            } else {
                showMoreButton(false);
            }
        }
    }

    /**
     * Creates a fresh holder for the child model through the factory, builds and binds its view,
     * then appends it full width below the existing children. With needPadding the top margin is
     * 15 scaled by screen density, e.g. 45 pixels at density 3.
     */
    private void drawComponentToRootView(DescViewModel item, boolean needPadding) {
        AbstractDescHolder<DescViewModel> viewHolder = factory.makeDescViewHolder(mContext, item);
        View view = viewHolder.makeView(item);
        viewHolder.bindData(item);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (needPadding) {
            layoutParams.topMargin = (int) (CommonUtils.screen_density * 15);
        }
        childrenContainer.addView(view, layoutParams);
    }

    private void showMoreButton(boolean show) {
        if (show) {
            btnMore.setVisibility(View.VISIBLE);
        } else {
            btnMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The child view count doubles as the expanded state: one means collapsed, more than one
        // means expanded. Example with three children: the first click draws children 1 and 2
        // (count becomes 3); the second click removes indices 2 and 1, back to a count of 1.
        int childCount = childrenContainer.getChildCount();
        //如果当前有1个子项,点击时展开容器
        if (childCount == 1) {
            PathTracker.trackClickLoadMore(mContext, ((CompositeContainerModel) mViewModel).spm, ((CompositeContainerModel) mViewModel).scm);
            mBottomButton.setText(mResources.getString(R.string.detail_desc_pack_up));
            //防止子项小于2时,点击时数组溢出
            if (childCount < children.size()) {
                for (int i = childCount; i < children.size(); i++) {
                    this.drawComponentToRootView(children.get(i), false);
                }
            }
        }
        //如果当前多于1个子项,点击时收起容器
        else if (childCount > 1) {
            PathTracker.trackClickLoadLess(mContext, ((CompositeContainerModel) mViewModel).spm, ((CompositeContainerModel) mViewModel).scm);
            mBottomButton.setText(btnMoreText);
            // Removing from the end down to index 1 keeps the remaining indices valid during
            // removal and always keeps the first child.
            for (int i = childCount - 1; i >= 1; i--) {
                childrenContainer.removeViewAt(i);
            }
        }
    }

    @Override
    protected View getView(DescViewModel viewModel) {
        return getView((CompositeContainerModel) viewModel);
    }

    protected View getView(CompositeContainerModel viewModel) {
        // The raw cast shares the model's list instead of copying it; a list that is not an
        // ArrayList throws ClassCastException, which makeView catches, leaving a null view.
        children = (ArrayList) viewModel.children;
        compomentId = viewModel.ID;
        initLayout(viewModel);
        return mContainer;
    }

    @Override
    protected void fillData(DescViewModel viewModel) {

    }

    @Override
    protected boolean isInValid(DescViewModel viewModel) {
        return isInValid((CompositeContainerModel) viewModel);
    }

    protected boolean isInValid(CompositeContainerModel viewModel) {
        // Never hidden, so bindData always shows the container; fillData is empty because all
        // content is built in getView.
        return false;
    }

    public View initBottomButton(String text, View.OnClickListener onClickListener) {
        // Without text or a listener, a blank placeholder View is returned and mBottomButton is
        // left untouched.
        if (!TextUtils.isEmpty(text) && onClickListener != null) {
            // Styling happens only when the TextView is first created; later calls just update the
            // text and listener on the same instance.
            if (mBottomButton == null) {
                mBottomButton = new TextView(mContext);
                mBottomButton
                        .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mBottomButton.setBackgroundColor(mResources.getColor(R.color.detail_white));
                mBottomButton.setPadding(0, CommonUtils.getSize(10), 0, CommonUtils.getSize(10));
                mBottomButton.setGravity(Gravity.CENTER);
                mBottomButton.setTextColor(mResources.getColor(R.color.detail_gray));
                mBottomButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
            mBottomButton.setText(text);
            mBottomButton.setOnClickListener(onClickListener);
            return mBottomButton;
        } else {
            return new View(mContext);
        }
    }
}
