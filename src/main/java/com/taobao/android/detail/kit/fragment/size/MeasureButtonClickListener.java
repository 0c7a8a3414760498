/*
 * On a measure button click, logs the click, then opens the fixed measurement page with the
 * fragment's item, seller and token values plus the app's ttid packed into a Bundle.
 */
package com.taobao.android.detail.kit.fragment.size;

import android.os.Bundle;
import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.protocol.config.Navigator;
import com.taobao.android.detail.protocol.utils.CommonUtils;

class MeasureButtonClickListener implements View.OnClickListener {
    MeasureButtonClickListener(TBSizeChartFragment sizeChartFragment) {
        this.fragment = sizeChartFragment;
    }

    final TBSizeChartFragment fragment;

    @Override
    public void onClick(View v) {
        ActionTracker.trackClickTBSizeMeasureButton(fragment.getActivity());
        Bundle bundle = new Bundle();
        // Bundle.putString accepts null values, so unset fragment fields pass through as null.
        bundle.putString("itemId", fragment.itemId);
        bundle.putString("sellerId", fragment.sellerId);
        bundle.putString("ttid", CommonUtils.getTTID());
        bundle.putString("msoa_token", fragment.msoaToken);
        Navigator.navigateTo(CommonUtils.getApplication(), "https://measure.example/home.htm", bundle);
    }
}
