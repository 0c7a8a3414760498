/*
 * Binder used by linkEventSource: it casts each annotated field value to View and, for CLICK, sets
 * a ViewClickListener that shares this binder's context and holder.
 */
package com.taobao.android.purchase.protocol.event;

import android.content.Context;
import android.view.View;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

final class ViewEventBinder implements EventBinder {

    final Context context;

    final PurchaseViewHolder viewHolder;

    ViewEventBinder(Context context, PurchaseViewHolder viewHolder) {
        this.context = context;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void bind(BindEvent bind, Object field) {
        View view = (View) field;
        // Other event types fall through without any listener being set.
        switch (bind.eventType()) {
            case CLICK:
                view.setOnClickListener(new ViewClickListener(this, bind));
                break;
        }
    }
}
