/*
 * Flips the Boolean tag on the toggle view, then calls collapse on true or expand on false; it
 * relies on bindMemo having set the tag first.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

class MemoToggleClickListener implements View.OnClickListener {

    final MemoHolder holder;

    MemoToggleClickListener(MemoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        view.setTag(!(boolean)view.getTag());
        boolean isSelected = (boolean) view.getTag();
        if(isSelected){
            holder.collapse();
        }else {
            holder.expand();
        }
    }

}
