/*
 * Handles one SKU effect load started by DivaBeautyViewModel.loadSku. On success it hides the
 * placeholder, makes the SKU current, highlights its swatch and shows its name. On failure it
 * posts an error event and hides the spinner, and every progress change is passed on to the shake
 * counter.
 */
package com.taobao.android.detail.kit.subitem;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.taobao.android.detail.sdk.event.basic.ErrorMsgEvent;
import com.taobao.android.detail.sdk.vmodel.main.DivaBeautyModel;
import com.taobao.android.diva.ext.view.UrlDivaEffectView;
import com.taobao.android.trade.event.EventCenter;

class BeautySkuLoadListener implements UrlDivaEffectView.OnLoadListener {
    final DivaBeautyViewModel viewModel;
    final DivaBeautyModel.SkuItem sku;
    final View view;

    BeautySkuLoadListener(DivaBeautyViewModel viewModel, DivaBeautyModel.SkuItem sku, View view) {
        this.viewModel = viewModel;
        this.sku = sku;
        this.view = view;
    }

    @Override
    public void onLoadSuccess(UrlDivaEffectView.LoadEvent event) {
        this.viewModel.placeholderImage.setVisibility(View.GONE);
        
        // The current item and the highlighted swatch change only after a load succeeds, so a
        // failed load leaves the previous selection in place.
        this.viewModel.model.currentItem = this.sku;
        this.viewModel.setSelectedSkuView(this.view);

        if (TextUtils.isEmpty(this.sku.name)) {
            // A null or empty name clears the label, so the previous SKU's name does not stay on
            // screen.
            this.viewModel.skuNameView.setText("");
        } else {
            this.viewModel.skuNameView.setText(this.sku.name);
        }
        this.viewModel.effectView.setProgress(50);
        this.viewModel.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailure(UrlDivaEffectView.LoadEvent event) {
        ErrorMsgEvent erroEvent = new ErrorMsgEvent();
        erroEvent.isErrorMsg = true;
        erroEvent.msg = "加载失败，请稍后再试";
        // The failure reaches the page through EventCenter as an ErrorMsgEvent, and the current
        // SKU is left unchanged.
        EventCenter.post(this.viewModel.context, erroEvent);
        
        this.viewModel.progressView.setVisibility(View.GONE);
        Log.e("Diva", "[DivaBeautyViewModel] renderEffect load failure");
    }

    @Override
    public void onProgressChange(int position) {
        // Each progress change goes to handleShake, which counts swings of more than 33.
        this.viewModel.handleShake(position);
    }
}
