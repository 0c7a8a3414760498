/*
 * Address holder subclass whose constructor and bindData both delegate straight to AddressHolder
 * and add no behavior of their own.
 */
package com.taobao.ju.android.jutrade.view;

import android.content.Context;

import com.taobao.android.purchase.kit.view.holder.AddressHolder;

public class JuAddressViewHolder extends AddressHolder{
    public JuAddressViewHolder(Context context) {
        super(context);
    }
    @Override
    public void bindData() {
        super.bindData();
    }
    
    
}
