/*
 * Opens URLs that the detail SDK asks for through JuNavigator, and logs a click event in two
 * cases. Without extras, a seller URL is opened with a newly built bundle for the seller goods
 * list; the bundle gets the current item's IDs when the whole DetailActivityCache chain is
 * present. Any other URL opens with no extras. With extras, the web buy page is rerouted to the
 * in-app purchase page. Any exception is logged and swallowed.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.core.INavAdapter;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.sdk.util.Logger;

public class NavProvider implements INavAdapter {
    private static final String logTag = NavProvider.class.getSimpleName();

    @Override
    public void navigateTo(Context context, String url, Bundle bandle) {
        // A null context or an empty URL returns without navigating or tracking.
        if (context == null || TextUtils.isEmpty(url)) return;

        // A URL starting with // gets http: in front, so the startsWith checks below see a full
        // scheme.
        if (url.startsWith("//")) {
            url = "http:" + url;
        }
        UTCtrlParam utParam = null;

        Uri uriObj = Uri.parse(url);
        // Both query values are null when absent; in that case optstr becomes "sellerId:null".
        String sellerId = uriObj.getQueryParameter("seller_id");
        String title = uriObj.getQueryParameter("title");
        try {
            if (bandle == null) {
                if (url.startsWith("jhs://go/ju/seller")) {
                    bandle = new Bundle();
                    bandle.putString("optstr", "sellerId:" + sellerId);
                    bandle.putString("title", title);
                    bandle.putSerializable("item_list_type", ItemListType.SELLERGOODS);

                    utParam = UTCtrlParam.ITEMDETAIL_BTN_ShopRecommend;

                    // Each link of the cache chain is checked, so a missing activity, controller
                    // or model only skips the ID extras.
                    if(DetailActivityCache.getCurrent().detailActivity != null
                            && DetailActivityCache.getCurrent().detailActivity.getController() != null
                            && DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel() != null){
                        bandle.putString("item_id",DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel().itemId);
                        bandle.putString("ju_id",DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel().juId);
                    }
                    JuNavigator.from(context).withExtras(bandle).toUri(url);
                } else {
                    JuNavigator.from(context).toUri(url);
                }
            } else {
                // Rerouting happens only when extras were given. The check is a prefix match, so a
                // query string after the path still matches.
                if (url.startsWith("http://h5.m.taobao.com/awp/base/buy.htm")) {
                    JuNavigator.from(context).withExtras(bandle).toUri("jhs://go/ju/purchase");
                } else {
                    JuNavigator.from(context).withExtras(bandle).toUri(url);
                }
            }
            // This compares the possibly prefixed URL, not the rerouted target, so the buy-page
            // reroute above does not set this event.
            if (url.equals("jhs://go/ju/purchase")) {
                utParam = UTCtrlParam.ITEMDETAIL_BTN_SKU_DONE;
            }

            // utParam is set only for the seller URL and for the exact purchase URL; the item and
            // ju IDs are read from the detail cache again here.
            if (utParam != null) {
                UserTrack.click(context,
                        com.taobao.ju.track.builder.TrackBuilder2.make(utParam)
                                .add(ParamType.PARAM_SELLER_ID.getName(), sellerId)
                                .add(ParamType.PARAM_ITEM_ID.getName(), DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel().itemId)
                                .add(ParamType.PARAM_JU_ID.getName(), DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel().juId),
                        false);
            }
        } catch (Exception e) {
            // Exceptions are logged, not rethrown, so a navigation or tracking exception does not
            // reach the SDK caller.
            Logger.e(logTag, e);
        }
    }
}
