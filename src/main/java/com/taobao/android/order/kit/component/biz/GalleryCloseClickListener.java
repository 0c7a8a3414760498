/*
 * Click listener for the gallery's close button: it posts event 15 through the holder, with an
 * OrderRequest carrying the cell bound at that time under the extra key orderCell.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.cell.Cell;

class GalleryCloseClickListener implements View.OnClickListener {

    final GalleryHolder  holder;
    final Cell cell;

    GalleryCloseClickListener(GalleryHolder holder, Cell origin) {
        this.holder = holder;
        this.cell = origin;
    }

    @Override
    public void onClick(View view) {
        holder.postEvent(15, new OrderRequest().addExtraParams("orderCell", cell));
    }

}
