/*
 * Opens an item-sharing page for a result before the component is shown, then merges the chosen
 * items into the wrapped component. Unlike the fixed goods prepose, the sources offered and the
 * maximum count come from the component's item style. Search is always shown. A non-empty prepose
 * URL from the wrapper replaces the default page. onPrepose stores the listener and navigates;
 * onActivityResult must come after it, since it reports through that listener, and it reacts only
 * to this instance's request code.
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
import com.taobao.ugc.component.input.style.ItemStyle;
import com.taobao.ugc.utils.CollectionUtils;
import com.taobao.ugc.utils.CommonUtils;

import java.util.List;

public class ShareItemPrepose extends BasePrepose {

    /**
     * ************************************************************************
     * Fields
     * *************************************************************************
     */

    private OnPreposeListener preposeListener;

    /**
     * Generated for each instance, so a result meant for another screen is ignored in
     * onActivityResult.
     */
    private int requestCode = RequestCodeGenerator.generateRequestCode();

    /**
     * ************************************************************************
     * Ct
     * *************************************************************************
     */
    public ShareItemPrepose(Context context, IComponentWrapper wrapper) {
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

                    // The chosen items arrive as a JSON string under the same extra key the
                    // goods-sharing page uses.
                    String json = data.getStringExtra("msg_return_share_good_card");

                    List<Item> items = CommonUtils.parseJson2Items(json);
                    // An empty or unparsable selection merges nothing but is still reported as
                    // complete.
                    if (!CollectionUtils.isEmpty(items)) {
                        ItemData itemData = new ItemData();
                        itemData.items = items;
                        // Serialising the ItemData and parsing it back yields a JSONObject that
                        // the base class can merge into the component.
                        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(itemData));
                        mergeDataJSONObject(jsonObject);
                    }

                    preposeListener.onPreposeComplete();
                    break;
                case Activity.RESULT_CANCELED:
                    preposeListener.onPreposeCancel();
                    // Any result code other than OK or CANCELED leaves the listener uncalled.
                    break;
            }
        }
    }

    @Override
    public void onPrepose(OnPreposeListener onPreposeListener) {
        preposeListener = onPreposeListener;
        // getItemStyle always returns an object, and assignToFields runs on it before any of its
        // fields are copied into the bundle.
        ItemStyle style = getItemStyle();
        style.assignToFields();

        Bundle bundle = new Bundle();
        // The collected, cart, bought and footprint flags, together with maxNum, map one to one
        // from the style onto the bundle keys the page reads.
        bundle.putBoolean("msg_is_share_collected", style.collected);
        bundle.putBoolean("msg_is_share_cart", style.cart);
        bundle.putBoolean("msg_is_share_buyed", style.buyed);
        bundle.putBoolean("msg_is_share_foot", style.foot);
        bundle.putInt("msg_share_max_num", style.maxNum);
        bundle.putBoolean("msg_is_show_search", true);

        String url = "http://share.example/n/im/chat/sharegoods";

        // A non-empty prepose URL, which may carry a query added by the wrapper, replaces the
        // default sharing page.
        if (!TextUtils.isEmpty(wrapper.getPreposeUrl())) {
            url = wrapper.getPreposeUrl();
        }

        AdapterProvider.getNavAdapter().navigationForResult(getContext(), url, bundle, requestCode);
    }

    /**
     * ************************************************************************
     * Private Methods
     * *************************************************************************
     */

    /**
     * 获取商品选择样式
     */
    private ItemStyle getItemStyle() {
        ItemStyle style = null;
        JSONObject styleJSONObject = wrapper.getStyleJSONObject();
        if (styleJSONObject == null) {
            style = new ItemStyle();
        } else {
            // The style JSON is turned into a string and parsed into ItemStyle; a null parse
            // result is replaced by a default style.
            style = JSON.parseObject(styleJSONObject.toString(), ItemStyle.class);
            if (style == null) {
                style = new ItemStyle();
            }
        }
        return style;
    }

}
