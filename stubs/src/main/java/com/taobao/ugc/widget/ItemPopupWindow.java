// Stand-in for the UGC module's recommendation hint (com.taobao.ugc.widget, not in the tree): a small popup under a
// view that tells what the row is for; a tap closes it.
package com.taobao.ugc.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ItemPopupWindow extends PopupWindow {

    public ItemPopupWindow(Context context) {
        super(new TextView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) getContentView()).setText("推荐宝贝");
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOutsideTouchable(true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (anchor.getWindowToken() != null) {
            super.showAsDropDown(anchor);
        }
    }
}
