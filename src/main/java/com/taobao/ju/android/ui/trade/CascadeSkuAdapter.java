/*
 * Adapts the text items held by the enclosing CascadeSkuDialog for an Android list, showing each
 * one as a single inflated TextView. The adapter keeps no list of its own: every call reads
 * this$0.items, so changes to the dialog's list appear once the list view redraws.
 */
package com.taobao.ju.android.ui.trade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.verify.Verifier;

class CascadeSkuAdapter extends BaseAdapter {
    final CascadeSkuDialog this$0;

    CascadeSkuAdapter(CascadeSkuDialog dialog) {
        super();
        this.this$0 = dialog;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public int getCount() {
        // A null items list counts as empty, so the list shows no rows instead of failing.
        return this.this$0.items == null ? 0 : this.this$0.items.size();
    }

    public Object getItem(int position) {
        return this.this$0.items.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(this.this$0.getContext()).inflate(17367043, parent, false);
            // Only freshly inflated rows need the white background; recycled views already carry
            // it.
            view.setBackgroundColor(-1);
        } else {
            view = convertView;
        }
        ((TextView) view).setText((CharSequence) this.this$0.items.get(position));
        return view;
    }
}
