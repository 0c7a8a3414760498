// Stand-in for the order kit's memo toggle of its MemoComponent holder (not in the tree; the held
// MemoToggleClickListener is MemoHolder's): the button's tag says whether the memo is open; a tap flips it.
package com.taobao.android.order.kit.component.biz;

import android.view.View;

public class MemoMoreClickListener implements View.OnClickListener {

    private final MemoComponent holder;

    public MemoMoreClickListener(MemoComponent holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean open = !Boolean.TRUE.equals(v.getTag());
        v.setTag(open);
        if (open) {
            holder.setUnfold();
        } else {
            holder.setFold();
        }
    }
}
