/*
 * Long-press handler for the wheel button that shows the speed controller over the list and hands
 * the ongoing touch to it.
 */
package com.quariza.ju.android.homepage.ext.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R2;
import com.quariza.ju.android.homepage.ext.impl.wheel.WheelController;

class WheelLongClickListener implements View.OnLongClickListener {
    final WheelHelperProviderImpl provider;
    final View container;

    WheelLongClickListener(WheelHelperProviderImpl wheelHelperProvider, View container) {
        this.provider = wheelHelperProvider;
        this.container = container;
    }

    @Override
    public boolean onLongClick(View v) {
        // The controller is inflated and added only once per provider init. It is anchored at the
        // button's centre in container coordinates; for example, left 30 and width 100 give an
        // anchor x of 80.
        if (provider.mWheelController == null) {
            provider.mWheelController = (WheelController) LayoutInflater.from(provider.mContext).inflate(R2.LayoutRes.jhs_home_ext_wheel_controller, (ViewGroup) container, false);
            ((ViewGroup) container).addView(provider.mWheelController);
            provider.mWheelController.setOnSelectSpeedListener(new WheelSpeedListener(this));
            provider.mWheelController.setupAnchor(provider.wheelButton.getLeft() + provider.wheelButton.getWidth() / 2, provider.wheelButton.getTop() + provider.wheelButton.getHeight() / 2);
        }
        provider.mWheelController.setVisibility(View.VISIBLE);
        provider.wheelButton.dispatchTouchEventToTarget(provider.mWheelController);
        // Returning true consumes the long press, so the button's click listener does not also
        // toggle the mode.
        return true;
    }
}
