/*
 * Base class for popup panels that share a header bar. getContainer inflates the subclass layout,
 * binds a header holder to its ll_action_bar view, and makes the root focusable so BackKeyListener
 * receives keys. The header holder comes from the injected misc view-holder lookup and falls back
 * to a default PanelHeaderHolder when that lookup returns null. show sets a translucent animation
 * and then opens the popup.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.view.View;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.cache.PanelHeaderHolder;
import com.taobao.android.purchase.protocol.inject.account.ViewInterceptorHolder;

public abstract class PanelBase<T> extends PopupPanel<T> {

    private PanelHeaderHolder viewHolder;

    public PanelBase(Activity activity){
        super(activity);
    }

    @Override
    public View getContainer() {

        final View view = inflate();

        addActionBar(view);


        // 按钮监听代码
        view.setFocusable(true);
        // A view must hold focus to receive key events, and in touch mode it can only hold focus
        // with this flag set.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new BackKeyListener(this));
        return view;
    }

    @Override
    public void show(T d) {
        // 动画
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        // The animation style is set before super.show so it applies when the popup opens.
        super.show(d);
    }

    public void addActionBar(View container) {

        viewHolder = getActionBarViewHolder();
        viewHolder.setPanel(this);
        viewHolder.makeView(container.findViewById(R.id.ll_action_bar));
    }

    @Override
    public void setTitle(String title) {

        // This works only after getContainer has run addActionBar, because viewHolder is assigned
        // there.
        viewHolder.setTitle(title);
    }

    public PanelHeaderHolder getActionBarViewHolder() {
        PanelHeaderHolder holder = (PanelHeaderHolder) ViewInterceptorHolder.getMiscViewHolder(35, activity);
        if (holder == null) {
            holder = new PanelHeaderHolder(activity);
        }
        return holder;
    }

    @Override
    public void confirm() {
        // do nothing here,if needed, rewrite in subclass
    }
}
