/*
 * Contract for an entry shown in the float menu: its title, icon resource and category, plus
 * callbacks for its click and for closing its action.
 */
package com.taobao.barrier.fab;

import android.content.Context;

public interface IBarrierUIComponent {
    String title();//名称
    int iconRes();//图标
    Category category();

    public interface OnComponentClicked {
        boolean onClick(Context ctx);
    }

    public interface  OnComponentActionClosed {
        void onClose();
    }

    public enum Category {
        UED,
        PERF,
        MUVP,
        CFG
    }

    OnComponentClicked getOnComponentClicked();

    OnComponentActionClosed getOnComponentClosed();
}
