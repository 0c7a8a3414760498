/*
 * Supplies the detail kit's loading, error and empty views by inflating this module's layouts. The
 * Implementation annotation registers the class statically against ViewInjectTarget.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.inject.definition.ErrorViewWrapper;
import com.taobao.android.detail.kit.inject.definition.ViewInterceptor;
import com.taobao.android.detail.kit.inject.definition.ViewWrapper;
import com.taobao.android.detail.kit.inject.view.ViewInjectTarget;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(target = ViewInjectTarget.class, injectType = InjectType.STATIC)
public class ViewProvider implements ViewInterceptor {

    @Override
    public ViewWrapper getLoadingViewWrapper() {
        // Each getView call inflates a new view with no parent attached.
        return new ViewWrapper() {

            public View getView(Context context) {
                return View.inflate(context, DetailResources.layout.jhs_detail_view_loading, null);
            }
        };
    }

    @Override
    public ErrorViewWrapper getErrorViewWrapper() {

        return new ErrorViewWrapper() {

            // Set during getView, so setRetryBtnOnClickListener depends on getView having run
            // first on this same wrapper.
            private View retryBtn;

            public View getView(Context context) {
                View errorView = View.inflate(context, DetailResources.layout.jhs_detail_view_error, null);
                // Only the reload button of the most recently inflated error view is kept, so a
                // listener set afterwards attaches to that view alone.
                retryBtn = errorView.findViewById(DetailResources.id.reloadButton);
                return errorView;
            }

            public void setRetryBtnOnClickListener(android.view.View.OnClickListener l) {
                retryBtn.setOnClickListener(l);
            }
        };
    }

    @Override
    public ViewWrapper getEmptyViewWrapper() {
        return new ViewWrapper() {

            public View getView(Context context) {
                return View.inflate(context, DetailResources.layout.jhs_detail_view_empty, null);
            }
        };
    }
}
