/*
 * Shows a dynamic panel whose model is always treated as ready, so it is never hidden for lack of
 * data.
 */
package com.taobao.android.detail.kit.view.holder.main.panel;

import android.content.Context;

import com.taobao.android.detail.sdk.vmodel.o2o.BaseO2OViewModel;

public class DefaultHolder extends DynamicHolder2<BaseO2OViewModel> {

    public DefaultHolder(Context context) {
        super(context);
    }

    @Override
    boolean checkReady(BaseO2OViewModel model) {
        return true;
    }

}
