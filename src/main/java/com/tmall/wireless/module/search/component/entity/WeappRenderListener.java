/*
 * Receives render callbacks for a WeappComponent and keeps the given container showing one result.
 * A finished async render replaces the container's children with the rendered view, unwrapping the
 * first child when that view is a FrameLayout. A protocol request failure without cached JSON, or
 * a parse failure, falls back to the component's assets JSON. If that retry returns false, the
 * container shows failView with its reload button visible. Every exception is logged with the page
 * name and cache state.
 */
package com.tmall.wireless.module.search.component.entity;

import android.view.View;
import android.widget.FrameLayout;

import com.taobao.ju.android.R;
import com.taobao.weapp.WeAppStateEnum;
import com.taobao.weapp.AppEngine;
import com.tmall.wireless.module.search.weapp.WeappStateAdapter;
import com.tmall.wireless.module.search.xutils.SearchLog;

class WeappRenderListener extends WeappStateAdapter {

    final WeappComponent __this;
    final FrameLayout container;

    WeappRenderListener(WeappComponent __this, FrameLayout container) {
        this.__this = __this;
        this.container = container;
    }

    @Override
    public void onAsyncRenderFinish(AppEngine appEngine, View view) {
        View realView = view;
        if (FrameLayout.class.isInstance(view)) {
            try {
                FrameLayout frameLayout = (FrameLayout) view;
                // Only the first child is kept. removeAllViews detaches it from the wrapper,
                // because Android refuses to add a view that still has a parent.
                View child = frameLayout.getChildAt(0);
                frameLayout.removeAllViews();
                realView = child;
            } catch (Exception e) {}
        }
        // Clearing first leaves realView as the only child. An empty wrapper yields a null child,
        // which leaves the container empty.
        while (container.getChildCount() > 0) {
            container.removeViewAt(0);
        }

        if (realView != null) {
            container.addView(realView);
        }
    }

    @Override
    public void onException(AppEngine appEngine, WeAppStateEnum stateEnum, String exceptionMsg,
                            boolean isJSONAvailable) {
        // 直接使用assets里的数据
        if (stateEnum == WeAppStateEnum.PROTOCOL_REQUEST_START && !isJSONAvailable) {
            if (!__this.retryBindDataWithAssetsJson()) {
                showReloadView();
            }
        }

        if (stateEnum == WeAppStateEnum.PROTOCOL_PARSE_START) {
            if (!__this.retryBindDataWithAssetsJson()) {
                showReloadView();
            }
        }

        StringBuilder msg = new StringBuilder();
        msg.append("weapp render() exception."); // $NON-NLS-0$
        msg.append(" pageName=").append(__this.pageName).append(" detailExceptionMsg=").append(exceptionMsg)
                .append(" hasCache=").append(isJSONAvailable);// $NON-NLS-0$
        SearchLog.e("search.searchitems", msg.toString());// $NON-NLS-0$
    }

    private void showReloadView() {
        while (container.getChildCount() > 0) {
            container.removeViewAt(0);
        }

        __this.failView.findViewById(R.id.tm_search_weapp_reload_button).setVisibility(View.VISIBLE);
        __this.failView.findViewById(R.id.tm_search_weapp_reload_progress_bar).setVisibility(View.GONE);
        container.addView(__this.failView);
    }
}
