/*
 * Drop callback for the drag-sort list. It moves the dragged item in the adapter from its old
 * position to its new one, refreshes the list and reports the same move to the edit-mode helper.
 */
package com.alipay.android.app.template.view.widget;

import com.alipay.android.app.template.view.widget.draglist.BlockEditModeUtil;
import com.alipay.android.app.template.view.widget.draglist.DragSortListView;
import com.taobao.verify.Verifier;

class DragDropListener implements DragSortListView.DropListener {
    final TemplateDragList dragList;

    DragDropListener(TemplateDragList dragList) {
        this.dragList = dragList;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void drop(int from, int to) {
        TemplateDragList.Payment item = dragList.adapter.getItem(from);
        // Removing and then inserting at `to` leaves the item at index `to`; e.g. dropping from 0
        // to 2 on [A,B,C] gives [B,C,A].
        dragList.adapter.remove(item);
        dragList.adapter.insert(item, to);
        dragList.adapter.clearAllViews();
        dragList.adapter.notifyDataSetChanged();
        BlockEditModeUtil.getInstance().switchItem(from, to);
    }
}
