// Stand-in for the order kit's memo toggle (not in the tree): the button's tag says whether the memo is open; a tap flips it.
package com.taobao.android.order.kit.component.biz;

import android.view.View;

public class MemoMoreClickListener implements View.OnClickListener {

    private final MemoHolder holder;

    public MemoMoreClickListener(MemoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean open = Boolean.TRUE.equals(v.getTag());
        if (open) {
            holder.expand();
        } else {
            holder.collapse();
        }
        v.setTag(!open);
    }
}
