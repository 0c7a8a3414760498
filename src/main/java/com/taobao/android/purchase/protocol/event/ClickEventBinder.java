/*
 * Turns an annotated field value into a click listener. EventLinker passes each bindable field
 * value here, and for CLICK a ClickListener is attached that reads this binder's context and view
 * holder when the view is clicked.
 */
package com.taobao.android.purchase.protocol.event;

import android.content.Context;
import android.view.View;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

final class ClickEventBinder implements EventBinder<Object> {

    final Context context;
    final PurchaseViewHolder viewHolder;

    ClickEventBinder(Context context,PurchaseViewHolder viewHolder) {
        this.context = context;
        this.viewHolder = viewHolder;
    }

    @Override
    public void bind(BindEvent bindEvent, Object o) {
        // Field values must be Views; any other type throws ClassCastException at this cast.
        bindView(bindEvent, (View) o);
    }

    public void bindView(BindEvent bindEvent, View o) {
        switch (bindEvent.eventType()){
            case CLICK:
                o.setOnClickListener(new ClickListener(this,bindEvent));
                break;
            case LONG_CLICK:
                break;
        }
    }
}
