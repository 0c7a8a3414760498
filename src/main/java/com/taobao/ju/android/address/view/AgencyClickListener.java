/*
 * Handles a tap on the agency-point option. It builds a station-list page address from the owning
 * address list activity's delivery id, seller id and agency flag. It then opens that page for a
 * result and logs the click.
 */
package com.taobao.ju.android.address.view;

import android.view.View;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

/**
 * 代理点选择点击
 */
class AgencyClickListener implements View.OnClickListener {
    /**
     * 之前的Activity
     */
    final AddressListActivity activity;

    AgencyClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //跳转到代理点列表
        int agencyType = activity.mEnableAgency ? 1 : 0;
        // Both branches share the same base address and differ only in the query key that carries
        // the delivery id.
        StringBuffer url = new StringBuffer();
        // When agency is enabled the id goes under lgBuyAddId, otherwise under addressId. For
        // example, enabled with delivery id 42 and seller 7 gives
        // ...&lgBuyAddId=42&sellerId=7&agencyType=1.
        if(activity.mEnableAgency){
            url.append("//delivery.taobao.com/station/showStationInPhone.htm?appName=juhuasuan")
                    .append("&lgBuyAddId=").append(activity.mDeliverId)
                    .append("&sellerId=").append(activity.mSellerId)
                    .append("&agencyType=").append(agencyType);
        }else{
            url.append("//delivery.taobao.com/station/showStationInPhone.htm?appName=juhuasuan")
                    .append("&addressId=").append(activity.mDeliverId)
                    .append("&sellerId=").append(activity.mSellerId)
                    .append("&agencyType=").append(agencyType);
        }
        // The page is opened for a result tagged with the activity's agency request code.
        // Navigation starts before the click is tracked.
        JuNavigator.from(v.getContext())
                .forResult(AddressListActivity.CHOOSE_AGENCY_ADDRESS_REQUEST_CODE)
                .toUri(url.toString());
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.ADDRESS_AGENCY), false);
    }
}
