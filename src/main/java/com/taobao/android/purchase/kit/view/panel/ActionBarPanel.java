/*
 * Builds a popup panel topped by a header bar. getContainer inflates the subclass layout, hands
 * its action-bar area to a PanelHeaderView, and makes the root focusable with a back-key dismiss
 * listener. show switches the popup to a translucent animation style before delegating. setTitle
 * goes through that header, so it needs getContainer to have run first.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.view.View;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.holder.PanelHeaderView;
import com.taobao.android.purchase.protocol.inject.hooks.ViewInterceptorFacade;

public abstract class ActionBarPanel<T> extends PopupPanel<T> {

    private PanelHeaderView viewHolder;

    public ActionBarPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View getContainer() {
        View view = inflate();

        addActionBar(view);

        // The root must be able to take focus, including in touch mode, for the key listener to
        // receive the back key.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new ActionBarBackKeyListener(this));

        return view;
    }

    @Override
    public void show(T data) {
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        super.show(data);
    }

    public void addActionBar(View view) {
        viewHolder = getActionBarViewHolder();
        viewHolder.setPanel(this);
        viewHolder.makeView(view.findViewById(R.id.ll_action_bar));
    }

    @Override
    public void setTitle(String title) {
        viewHolder.setTitle(title);
    }

    public PanelHeaderView getActionBarViewHolder() {
        // A holder supplied by the interceptor hook takes precedence; a null result falls back to
        // a default PanelHeaderView.
        PanelHeaderView result = (PanelHeaderView) ViewInterceptorFacade.getMiscViewHolder(35, activity);
        if (result == null) {
            result = new PanelHeaderView(activity);
        }
        return result;
    }

    @Override
    public void confirm() {
    }

}
