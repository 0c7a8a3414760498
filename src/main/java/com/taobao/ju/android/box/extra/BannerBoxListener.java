/*
 * Forwards host lifecycle and auto-advance callbacks to the owning BannerBox's frame. BannerBox
 * creates one per instance and registers it during a successful load; each callback checks
 * bannerFrame for null and does nothing when it is unset.
 */
package com.taobao.ju.android.box.extra;

import com.taobao.ju.android.common.box.extra.listener.IBannerBoxListener;
import com.taobao.verify.Verifier;

/**
 * BannerBox listener
 */
class BannerBoxListener implements IBannerBoxListener {

    private final BannerBox owner;

    BannerBoxListener(BannerBox owner) {
        this.owner = owner;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onDelayAutoNext(boolean delay) {
        if (owner.bannerFrame != null) {
            owner.bannerFrame.setDelayAutoNext(delay);
        }
    }



    @Override
    public void onResume() {
        if (owner.bannerFrame != null) {
            owner.bannerFrame.onResume();
        }
    }

    @Override
    public void onStop() {
        if (owner.bannerFrame != null) {
            owner.bannerFrame.onStop();
        }
    }
}
