/*
 * Wrap-content popup whose only content is an ActionBarPopView. showIcons starts the expand
 * animation. dismiss is overridden so the first dismissal runs the collapse animation instead of
 * closing; CloseAnimationListener calls dismiss again once the last icon has shrunk, and only then
 * does the window close.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.taobao.ju.android.common.fluent.ActionBarButton;
import com.taobao.ju.android.common.model.IconListInfo;

/**
 * 首页顶部导航条中点击后的动画弹窗效果。
 * <p/>
 * 左边和右边button的可操作的弹窗形式。
 */

public class ActionBarPopupWindow extends PopupWindow {

    /**
     * 弹窗所在的父窗口容器，这里为HomePage对应的Activity
     */
    private Context mContext;

    /**
     * 弹窗的容器（用消息、动画等驱动不同icon的展现）
     */
    private ActionBarPopView mActionBarPopView;

    public ActionBarPopupWindow(Context context, IconListInfo iconListInfo, ActionBarButton iconButton) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;

        // 为内容设置View
        mActionBarPopView = new ActionBarPopView(mContext);
        mActionBarPopView.setIcons(iconListInfo);
        // Links the view back to this window so its close listener can dismiss it.
        mActionBarPopView.setRoot(this);
        if(iconButton != null) {
            mActionBarPopView.setIconRootView(iconButton);
        }
        this.setContentView(mActionBarPopView);
    }

    public void showIcons() {
        if (mActionBarPopView != null) {
            mActionBarPopView.changeStatus();
        }
    }

    @Override
    public void dismiss() {
        // While the close flag is unset, a dismiss request such as an outside touch only starts
        // the collapse. changeStatus ignores the request if an animation is still running.
        if (mActionBarPopView.getStatus()) {
            super.dismiss();
        } else {
            mActionBarPopView.changeStatus();
        }
    }
}
