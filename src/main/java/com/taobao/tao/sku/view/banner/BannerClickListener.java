/*
 * Turns a tap on the banner into a navigation request plus a tracking event.
 */
package com.taobao.tao.sku.view.banner;

import android.view.View;

import com.taobao.tao.sku.util.TrackUtils;

class BannerClickListener implements View.OnClickListener {
    final BannerView bannerView;

    BannerClickListener(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onClick(View v) {
        // Without a main view the tap is ignored, so neither the navigation nor the tracking event
        // fires.
        if (bannerView.mainView != null) {
            bannerView.mainView.naviToRecommend();

            TrackUtils.commitEvent("Page_Detail", 2101, "Page_Detail_Button-SizeSuite");
        }
    }
}
