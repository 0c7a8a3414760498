// Stand-in for the detail kit's DinamicO2OViewHolder: the Dinamic template engine is not in the tree, so the store block is drawn by the kit's own O2O holder.
package com.taobao.android.detail.kit.view.holder.main.dinamic;

import android.content.Context;

import com.taobao.android.detail.kit.view.holder.main.O2OViewHolder;

public class DinamicO2OViewHolder extends O2OViewHolder {

    public DinamicO2OViewHolder(Context context) {
        super(context);
    }
}
