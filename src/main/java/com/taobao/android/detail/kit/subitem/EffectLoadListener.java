/*
 * Handles load events for one SkuItem's effect. On success it hides the placeholder; in popup mode
 * it shows the sku list with this item selected and its name displayed, and otherwise hides the
 * list and the name. A load failure removes the model from its multimedia parent, and progress
 * changes are passed to the view model's handleShake.
 */
package com.taobao.android.detail.kit.subitem;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.taobao.android.detail.sdk.vmodel.main.DivaBeautyModel;
import com.taobao.android.diva.ext.view.UrlDivaEffectView;

class EffectLoadListener implements UrlDivaEffectView.OnLoadListener {

    final DivaBeautyViewModel      viewModel;
    final DivaBeautyModel.SkuItem item;

    EffectLoadListener(DivaBeautyViewModel vm, DivaBeautyModel.SkuItem i) {
        this.viewModel = vm;
        this.item = i;
    }

    @Override
    public void onLoadSuccess(UrlDivaEffectView.LoadEvent event) {
        this.viewModel.placeholderImage.setVisibility(View.GONE);
        if (this.viewModel.model.parentModel.isPopupMode) {
            this.viewModel.skuContainer.setVisibility(View.VISIBLE);
            this.viewModel.skuNameView.setVisibility(View.VISIBLE);
            // The list is rendered before findSkuView so the lookup runs against the current
            // props.
            this.viewModel.renderSkuList(this.viewModel.model.getBeautyProps());
            View skuView = this.viewModel.findSkuView(item);
            this.viewModel.setSelectedSkuView(skuView);
            if (!TextUtils.isEmpty(item.name)) {
                this.viewModel.skuNameView.setText(item.name);
            } else {
                // An empty or null name clears the text, so an earlier item's name is not left
                // showing.
                this.viewModel.skuNameView.setText("");
            }
        } else {
            this.viewModel.skuContainer.setVisibility(View.GONE);
            this.viewModel.skuNameView.setVisibility(View.GONE);
        }
        // The progress is set in both modes, after the visibility changes.
        this.viewModel.effectView.setProgress(50);
    }

    @Override
    public void onLoadFailure(UrlDivaEffectView.LoadEvent event) {
        this.viewModel.multiMediaParent.removeMe(this.viewModel.model);
        Log.e("Diva", "[DivaBeautyViewModel] loadEffect load failure");
    }

    @Override
    public void onProgressChange(int progress) {
        this.viewModel.handleShake(progress);
    }
}
