/*
 * Runnable that runs a holder's exposure report later through TaskExecutor; bindData creates it
 * only for OrderCell data, so the cast holds.
 */
package com.taobao.android.order.kit.component.base;

import com.taobao.order.cell.OrderCell;

class ExposureTask implements Runnable {
    final AbsHolder holder;
    final Object data;

    ExposureTask(AbsHolder holder, Object data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void run() {
        holder.commitPageExposureData((OrderCell) data);
    }
}
