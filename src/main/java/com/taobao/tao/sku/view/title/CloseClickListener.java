/*
 * Forwards a tap on the close button to the title view's presenter, and does nothing while that
 * presenter is null.
 */
package com.taobao.tao.sku.view.title;

import android.view.View;

import com.taobao.tao.sku.presenter.title.ITitlePresenter;

class CloseClickListener implements View.OnClickListener {
    
    final SkuTitleViewImpl titleView;

    CloseClickListener(SkuTitleViewImpl skuTitleView) {
        this.titleView = skuTitleView;
    }

    @Override
    public void onClick(View view) {
        if (titleView.presenter != null) {
            ((ITitlePresenter) titleView.presenter).onCloseBtnClicked();
        }
    }
}
