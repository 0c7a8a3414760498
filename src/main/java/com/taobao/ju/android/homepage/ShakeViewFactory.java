/*
 * Supplies the shake state view for ShakeHelper. The first call inflates it from a ViewStub in the
 * home layout and moves it down by the action bar height. Later calls return the superclass
 * result.
 */
package com.taobao.ju.android.homepage;

import android.view.ViewStub;

import com.taobao.ju.android.common.shake.ShakeStateView;
import com.taobao.ju.android.homepage.support.shake.ShakeHelper;

class ShakeViewFactory extends ShakeHelper {

    final HomeActivity activity;

    /**
     * The flag keeps inflate from running twice, because a ViewStub leaves the hierarchy after its
     * first inflate and findViewById would then return null.
     */
    private boolean inflated = false;

    ShakeViewFactory(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public ShakeStateView initShakeStateView() {
        ShakeStateView rs;
        if (!inflated) {
            inflated = true;
            final ViewStub stub = (ViewStub) activity.findViewById(R.id.jhs_home_shake_state_view_stub);
            rs = (ShakeStateView) stub.inflate();
            if (rs != null) {
                rs.setY(activity.mJuActionBar.getHeight());
            }
        } else {
            rs = super.initShakeStateView();
        }
        return rs;
    }
}
