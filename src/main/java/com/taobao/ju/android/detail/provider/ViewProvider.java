/*
 * Gives the detail kit its views for the empty, loading and error states. Each view is inflated
 * fresh from its layout with no parent on every getView call. The error wrapper also keeps the
 * reload button of the view it last inflated, so that a retry listener can be attached to it.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.inject.definition.ErrorViewWrapper;
import com.taobao.android.detail.kit.inject.definition.ViewInterceptor;
import com.taobao.android.detail.kit.inject.definition.ViewWrapper;
import com.taobao.android.detail.kit.inject.external.ExternalInjectors;
import com.taobao.ju.android.detail.R;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * Registered with ExternalInjectors statically through the Implementation annotation.
 */
@Implementation(target=ExternalInjectors.class,injectType = InjectType.STATIC)
public class ViewProvider implements ViewInterceptor {

    @Override
    public ViewWrapper getEmptyViewWrapper() {
        return new ViewWrapper(){
            @Override
            public View getView(Context c) {
                // With a null root, the layout's root params are not applied until the caller adds
                // the view to a parent.
                return View.inflate(c, R.layout.jhs_detail_view_empty,null);
            }
        };
    }

    @Override
    public ViewWrapper getLoadingViewWrapper() {
        return new ViewWrapper(){
            @Override
            public View getView(Context c) {
                return View.inflate(c, R.layout.jhs_detail_view_loading, null);
            }
        };
    }

    @Override
    public ErrorViewWrapper getErrorViewWrapper() {
        return new ErrorViewWrapper(){
            // Holds the button from the most recent getView; setRetryBtnOnClickListener needs
            // getView to have been called first, since the field is null until then.
            private View mRetryBtn;
            @Override
            public View getView(Context c) {
                View v = View.inflate(c, R.layout.jhs_detail_view_error, null);
                mRetryBtn = v.findViewById(R.id.reloadButton);
                return v;
            }

            @Override
            public void setRetryBtnOnClickListener(View.OnClickListener listener) {
                mRetryBtn.setOnClickListener(listener);
            }
        };
    }

}
