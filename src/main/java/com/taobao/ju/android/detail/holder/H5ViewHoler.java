/*
 * Shows an H5 view model's url in a JuWebView created in getView with over-scroll turned off;
 * fillData loads the url only when it is non-empty.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.vmodel.main.H5ViewModel;
import com.taobao.ju.android.common.web.JuWebView;

public class H5ViewHoler extends DetailViewHolder<H5ViewModel> {
    private JuWebView wbContainer;
    
    private String mUrl;
    
    public H5ViewHoler(Context context) {
        super(context);
    }
    
    /**
     * Releases the web view through coreDestroy and nulls the field, so fillData must not run
     * afterwards.
     */
    public void destroy() {
        if (wbContainer != null) {
            wbContainer.coreDestroy();
            wbContainer = null;
        }
    }
    
    @Override
    protected View getView(Context context) {
        wbContainer = new JuWebView(context);
        wbContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return wbContainer;
    }
    
    @Override
    protected void fillData(H5ViewModel viewModel) {
        mUrl = viewModel.url;
        if (!TextUtils.isEmpty(mUrl)) {
            wbContainer.loadUrl(mUrl);
        }
    }
    
}
