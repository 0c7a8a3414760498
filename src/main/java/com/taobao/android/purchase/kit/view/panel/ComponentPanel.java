/*
 * Turns an inflated panel view into a popup whose header bar is bound into its ll_action_bar child
 * and which handles key presses through DismissOnKeyListener. The header view holder is the
 * injected one when ViewInterceptorHolder supplies it, otherwise a default PanelHeaderViewHolder.
 * setTitle writes through that holder, so it works only after getContainer has created it.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.view.View;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.holder.PanelHeaderViewHolder;
import com.taobao.android.purchase.protocol.inject.account.ViewInterceptorHolder;

/**
 *
 * ComponentPanel是一种普通的Panel类型，顶部显示ActionBar，下方显示特定内容。
 * 继承此类的Panel，能够动态设置title来显示特定的内容
 */

public abstract class ComponentPanel<T> extends PopupPanel<T> {

    private PanelHeaderViewHolder viewHolder;

    public ComponentPanel(Activity context) {
        super(context);
    }

    @Override
    public View getContainer() {
        View panelView = inflate();
        addActionBar(panelView);
        // The view must be focusable, including in touch mode, to receive the key events that the
        // listener handles.
        panelView.setFocusable(true);
        panelView.setFocusableInTouchMode(true);
        panelView.setOnKeyListener(new DismissOnKeyListener(this));
        return panelView;
    }

    @Override
    public void show(T data) {
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        super.show(data);
    }

    @Override
    public void confirm() {

    }

    public void addActionBar(View contentView) {
        viewHolder = getActionBarViewHolder();
        viewHolder.panel = this;
        viewHolder.makeView(contentView.findViewById(R.id.ll_action_bar));
    }

    @Override
    public void setTitle(String title) {
        viewHolder.setTitle(title);
    }

    public PanelHeaderViewHolder getActionBarViewHolder() {
        // 优先使用注入的标题栏ViewHolder，没有则使用默认实现
        PanelHeaderViewHolder viewHolder = (PanelHeaderViewHolder) ViewInterceptorHolder.getMiscViewHolder(35, activity);
        return viewHolder == null ? new PanelHeaderViewHolder(activity) : viewHolder;
    }
}
