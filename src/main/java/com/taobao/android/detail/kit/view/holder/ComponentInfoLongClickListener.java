/*
 * Debug aid for a holder's root view: a long press shows a short toast with the holder's component
 * key and rule id, in the form key(ruleId).
 */
package com.taobao.android.detail.kit.view.holder;

import android.view.View;
import android.widget.Toast;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

class ComponentInfoLongClickListener implements View.OnLongClickListener {

    final DetailViewHolder holder;

    ComponentInfoLongClickListener(DetailViewHolder holder){
        this.holder =  holder;
    }

    @Override
    public boolean onLongClick(View v) {
        ComponentModel model = holder.data.component;
        if(model != null) {
            String info = String.format("%s(%s)", model.key, model.ruleId);
            Toast.makeText(v.getContext(), info, Toast.LENGTH_SHORT).show();
        }
        // Reports the press as handled even when there is no component and nothing was shown.
        return true;
    }
}
