/*
 * Listens to one sub-item's model and mirrors its sku choice into the adapter's selection arrays
 * at a fixed row position. It then tells the adapter's listener whether every row is now chosen.
 */
package com.taobao.tao.sku;

import android.text.TextUtils;

import com.taobao.tao.newsku.NewSkuModel;

import java.util.List;

// 监听子商品sku选择变化
class SkuIdChangeListener implements NewSkuModel.SkuIdChangedListener {
    final CombineGoodAdapter adapter;

    SkuIdChangeListener(CombineGoodAdapter adapter, NewSkuModel newSkuModel, int position) {
        this.adapter = adapter;
        this.newSkuModel = newSkuModel;
        this.position = position;
    }

    final NewSkuModel newSkuModel;
    final int position;

    @Override
    public void onSkuIdChanged(String skuId, List<String> skuSelectErrors) {
        if (!TextUtils.isEmpty(skuId)) {
            // Runs first so that mSkuPropText holds the new text before it is copied into
            // selectedValueNames; the slot value takes the form itemId.skuId, which
            // filterValidSkuId matches against skuMap keys.
            adapter.updateSelectedSkuId(newSkuModel);
            adapter.selectedSkuIds[position] = newSkuModel.getItemId() + "." + skuId;
            adapter.selectedValueNames[position] = newSkuModel.mSkuPropText;
            if (adapter.listener != null) {
                if (adapter.isSelectAllComplete()) {
                    adapter.listener.notifyComplete();
                } else {
                    adapter.listener.notifyNull();
                }
            }
        } else {
            // An empty sku id clears this row's slot and label, so the bundle cannot be complete
            // at this point.
            adapter.selectedSkuIds[position] = "";
            adapter.selectedValueNames[position] = "";
            adapter.updateSelectSkuAttr(newSkuModel, "");
            if (adapter.listener != null) {
                adapter.listener.notifyNull();
            }
        }
    }
}
