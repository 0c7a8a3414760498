/*
 * Keeps the fragment's sku model in step with the sub-item choices of a bundle. notifyComplete
 * builds a key from the adapter's selected ids, looks it up in result.bundleSkuMap and, on a new
 * non-empty sku id, stores the joined value names and that id; notifyNull clears both when an id
 * is set.
 */
package com.taobao.tao.sku.view;

import android.text.TextUtils;

class CombineParentSkuListener implements CombineGoodFragment.ParentSkuModelNotifyListener {

    final CombineGoodFragment fragment;

    CombineParentSkuListener(CombineGoodFragment fragment) {
        this.fragment = fragment;
    }

    public void notifyComplete() {
        if (!(this.fragment.combineGoodAdapter == null || this.fragment.combineGoodAdapter.selectedSkuIds == null || this.fragment.combineGoodAdapter.selectedSkuIds.length == 0)) {
            int skuSize = this.fragment.combineGoodAdapter.selectedSkuIds.length;
            StringBuffer idLists = new StringBuffer();
            StringBuffer nameLists = new StringBuffer();
            // Selected ids are joined with "~" to form the bundle sku map key
            for (int i = 0; i <= skuSize - 1; i++) {
                idLists.append(this.fragment.combineGoodAdapter.selectedSkuIds[i]);
                idLists.append("~");
            }
            for (int i2 = 0; i2 <= skuSize - 1; i2++) {
                // selectedValueNames is read with the ids' length, so it must hold at least as
                // many entries as selectedSkuIds.
                nameLists.append(this.fragment.combineGoodAdapter.selectedValueNames[i2]);
                nameLists.append(" ");
            }
            // Drops the trailing separator, e.g. ids a and b give "a~b"; the names keep their
            // trailing space.
            if (idLists.length() > 0) {
                idLists.deleteCharAt(idLists.length() - 1);
            }
            String skuId = this.fragment.result.bundleSkuMap.get(idLists.toString());
            if (!TextUtils.isEmpty(skuId) && !skuId.equals(this.fragment.newSkuModle.getSkuId())) {
                // Setting the text before setSkuId means any listener triggered by the id change
                // already reads the new names.
                this.fragment.newSkuModle.mSkuPropText = nameLists.toString();
                this.fragment.newSkuModle.setSkuId(skuId);
            }
        }
    }

    public void notifyNull() {
        // Clears only when an id is set, so repeated null notifications make no setSkuId call.
        if (!TextUtils.isEmpty(this.fragment.newSkuModle.getSkuId())) {
            this.fragment.newSkuModle.setSkuId("");
            this.fragment.newSkuModle.mSkuPropText = "";
        }
    }
}
