/*
 * Handles add-to-cart clicks from the goods package popup. It adds the item to the cart, records a
 * click tracking event with the feed, account and item ids, and stores the item id on the
 * activity.
 */
package com.taobao.ju.android.live;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.live.ui.view.GoodsPackagePopupWindow;
import com.taobao.ju.android.live.utils.ActionUtils;
import com.taobao.ju.track.param.JParamBuilder;

/**
 * 点击加入购物车
 */
class GoodsCartClickListener implements GoodsPackagePopupWindow.IOnCartClickListener {
    final LiveVideoActivity activity;
    
    GoodsCartClickListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View view, long itemId) {
        ActionUtils.addToCart(this.activity, 10000, itemId);

        // Tracking needs the live detail data for feed id, type and account. Before that data
        // loads, the click is not tracked but the cart add still happens.
        if (this.activity.mLiveDetailData != null)
            JUT.click(view, JParamBuilder.make(UTCtrlParam.LIVE_BUTTON_ADD_CART)
                    .add(ParamType.PARAM_FEED_ID.getName(), this.activity.mLiveDetailData.id)
                    .add(ParamType.PARAM_FEED_TYPE.getName(), Integer.valueOf(this.activity.mLiveDetailData.type))
                    .add(ParamType.PARAM_ACCOUNT_ID.getName(), this.activity.mLiveDetailData.accountId)
                    .add(ParamType.PARAM_ITEM_ID.getName(), Long.valueOf(itemId)), true);
        // The id is stored even when tracking is skipped, so the activity keeps the last item sent
        // to the cart.
        this.activity.mItemId = itemId;
    }
}
