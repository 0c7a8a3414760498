/*
 * Click handler tied to one BuyingModel: onClick takes the context of the clicked view and asks
 * JuNavigator to open that model's actionUrl.
 */
package com.taobao.ju.android.atmosphere.ui;

import android.view.View;

import com.taobao.ju.android.atmosphere.model.BuyingModel;
import com.taobao.ju.android.common.nav.JuNavigator;

class BuyingClickListener implements View.OnClickListener {

    final BuyingView view ;

    final BuyingModel model;

    BuyingClickListener(BuyingView view, BuyingModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        JuNavigator.from(v.getContext()).toUri(model.actionUrl);
    }
}
