/*
 * Handles a tap on one row of the color list, reading and updating state kept in
 * MacColorSelectAdapter: lastClickedPos, lastPropertyValue and propertyValues. A tap on the row
 * that is already expanded folds it back. A tap on any other row enlarges it, then checks and
 * reports it when it is not sold out, and finally runs the expand animation and records the
 * position.
 */
package com.taobao.tao.sku.view.maccolor;

import android.view.View;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.tao.sku.widget.maccolor.MacColorView;

class ColorItemClickListener implements View.OnClickListener{
    final MacColorSelectAdapter adapter;
    final int position;
    final MacColorSelectAdapter.MacColorViewHolder holder;

    ColorItemClickListener(MacColorSelectAdapter adapter, int position, MacColorSelectAdapter.MacColorViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        final String logStr ="item click pos " + position + " last pos " + this.adapter.lastClickedPos + " view " + holder.macColorView.toString();
        if (this.adapter.lastClickedPos == this.position) {//当前的点击事件与上一次点击的位置是同一条数据
            this.adapter.foldAnimateCurrentClickedView(this.holder);
            // -1 means no row is expanded, so the next tap on any row takes the single-view expand
            // path.
            this.adapter.lastClickedPos = -1;
        } else {
            //选中颜色放大显示,非选中时，都处于缩小状态
            holder.macColorView.setCurViewMode(MacColorView.ColorViewMode.LARGE_VIEW_MODE);
            final SkuBaseNode.SkuPropertyValue propertyValue = this.adapter.propertyValues.get(this.position);
            if (propertyValue.checkable) {//未售罄才可选中
                holder.setCheckedViewVisibility(true);
                //上报SKU选择位置
                this.adapter.onItemClickListener.onItemClick(v, this.position, propertyValue);
                if (this.adapter.lastPropertyValue != null) {
                    this.adapter.lastPropertyValue.hasChecked = false;
                }
                propertyValue.hasChecked = true;
                this.adapter.lastPropertyValue = propertyValue;
            }
            // Must run before lastClickedPos is overwritten on the next line, since the animation
            // decides which row to collapse from the previous position.
            this.adapter.startAnimateColorView(this.holder, this.position);
            this.adapter.lastClickedPos = this.position;
        }
    }
}
