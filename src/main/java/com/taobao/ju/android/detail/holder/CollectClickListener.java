/*
 * Click handler for CollectHolder's remind button. Without a valid session it starts login.
 * Otherwise it posts a SetRemindEvent whose status comes from the holder's go-next tag and which
 * carries the holder's collectCallback.
 */
package com.taobao.ju.android.detail.holder;

import android.view.View;

import com.taobao.android.detail.protocol.adapter.a_2;
import com.taobao.ju.android.detail.event.SetRemindEvent;
import com.taobao.ju.android.detail.model.CollectState;

class CollectClickListener implements View.OnClickListener {
    final CollectHolder holder;

    public void onClick(View v) {
        // When the session is not valid, this click only starts login and posts no event.
        if (!a_2.getLoginAdapter().checkSessionValid()) {
            a_2.getLoginAdapter().login(true);
            return;
        }
        // A null tag, or any tag other than true, gives status false. When a tag is set it must be
        // a Boolean, or the cast throws.
        if (holder.getGoNextTag() != null && ((Boolean) holder.getGoNextTag()).booleanValue()) {
            CollectState state = new CollectState();
            state.collectCallback = holder.collectCallback;
            state.status = true;
            com.taobao.android.trade.event.f.getInstance(holder.a_3).postEvent(new SetRemindEvent(state));
        } else {
            // This branch differs from the one above only in the status value it sends.
            CollectState state = new CollectState();
            state.collectCallback = holder.collectCallback;
            state.status = false;
            com.taobao.android.trade.event.f.getInstance(holder.a_3).postEvent(new SetRemindEvent(state));
        }
    }

    CollectClickListener(CollectHolder collectholder) {
        holder = collectholder;
    }
}
