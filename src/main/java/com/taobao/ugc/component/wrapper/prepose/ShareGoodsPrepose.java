/*
 * Opens a goods-sharing page for a result before the component is shown, then merges the picked
 * items into the wrapped component. onPrepose stores the listener and navigates with fixed
 * options: only bought goods, at most one item, search shown. A non-empty prepose URL from the
 * wrapper replaces the default page. onActivityResult reports through the stored listener, so it
 * expects onPrepose to have run first, and it reacts only to this instance's request code.
 */
package com.taobao.ugc.component.wrapper.prepose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.IComponentWrapper;
import com.taobao.android.ugc.RequestCodeGenerator;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.prepose.BasePrepose;
import com.taobao.android.ugc.prepose.OnPreposeListener;
import com.taobao.ugc.kit.domain.Item;
import com.taobao.ugc.component.input.data.ItemData;
import com.taobao.ugc.utils.CollectionUtils;
import com.taobao.ugc.utils.CommonUtils;

import java.util.List;

public class ShareGoodsPrepose extends BasePrepose {

    /**
     * ************************************************************************
     * Fields
     * *************************************************************************
     */

    private OnPreposeListener preposeListener;


    /**
     * Generated for each instance, so onActivityResult can tell this page's result apart from
     * those of other screens.
     */
    private int requestCode = RequestCodeGenerator.generateRequestCode();


    /**
     * ************************************************************************
     * Ct
     * *************************************************************************
     */
    public ShareGoodsPrepose(Context context, IComponentWrapper wrapper) {
        super(context, wrapper);
    }


    /**
     * ************************************************************************
     * Public Methods
     * *************************************************************************
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The chosen goods come back as a JSON string in this extra.
                    String json = data.getStringExtra("msg_return_share_good_card");

                    List<Item> items = CommonUtils.parseJson2Items(json);
                    // When no items are parsed, nothing is merged, yet completion is still
                    // reported.
                    if (!CollectionUtils.isEmpty(items)) {
                        ItemData itemData = new ItemData();
                        itemData.items = items;
                        // The items are wrapped in ItemData and serialised back into a JSONObject,
                        // giving a shape that can be merged into the component's fields.
                        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(itemData));
                        mergeDataJSONObject(jsonObject);
                    }

                    preposeListener.onPreposeComplete();
                    break;
                case Activity.RESULT_CANCELED:
                    preposeListener.onPreposeCancel();
                    // Result codes other than OK and CANCELED fall through without calling the
                    // listener.
                    break;
            }
        }
    }

    @Override
    public void onPrepose(OnPreposeListener onPreposeListener) {
        preposeListener = onPreposeListener;

        Bundle bundle = new Bundle();
        bundle.putBoolean("msg_is_share_collected", false);
        bundle.putBoolean("msg_is_share_cart", false);
        bundle.putBoolean("msg_is_share_buyed", true);
        bundle.putBoolean("msg_is_share_foot", false);
        bundle.putInt("msg_share_max_num", 1);
        bundle.putBoolean("msg_is_show_search", true);

        String url = "http://share.example/n/im/chat/sharegoods";

        // getPreposeUrl is called once for the check and again for the value, so the URL and its
        // query are built twice.
        if (!TextUtils.isEmpty(wrapper.getPreposeUrl())) {
            url = wrapper.getPreposeUrl();
        }

        AdapterProvider.getNavAdapter().navigationForResult(getContext(), url, bundle, requestCode);
    }
}
