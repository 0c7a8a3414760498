/*
 * Click handler for the wheel button that passes every tap to the provider, which flips
 * auto-scroll mode on or off and logs the click.
 */
package com.quariza.ju.android.homepage.ext.impl;

import android.view.View;

class WheelClickListener implements View.OnClickListener {
    final WheelHelperProviderImpl provider;

    WheelClickListener(WheelHelperProviderImpl wheelHelperProvider) {
        this.provider = wheelHelperProvider;
    }

    @Override
    public void onClick(View v) {
        provider.toggleBicyclerMode();
    }
}
