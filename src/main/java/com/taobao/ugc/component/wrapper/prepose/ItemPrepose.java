/*
 * Before publishing, opens a goods picker whose sources and limit come from the component's item
 * style, then merges the chosen goods into the component's data as item data. onPrepose stores the
 * listener and navigates for a result under this instance's request code. onActivityResult accepts
 * only that code and needs the listener that onPrepose set.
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

public class ItemPrepose extends BasePrepose {
    private OnPreposeListener listener;
    private int requestCode;

    public ItemPrepose(Context context, IComponentWrapper wrapper) {
        super(context, wrapper);
        requestCode = RequestCodeGenerator.generateRequestCode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored; only RESULT_OK and RESULT_CANCELED reach
        // the listener.
        if (requestCode == this.requestCode) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    String str = data.getStringExtra("msg_return_share_good_card");
                    List<Item> items = CommonUtils.parseJson2Items(str);
                    // When no items come back nothing is merged, yet the flow still completes
                    // below.
                    if (!CollectionUtils.isEmpty(items)) {
                        ItemData d = new ItemData();
                        d.items = items;
                        // The round trip through a JSON string makes the ItemData a JSONObject
                        // keyed by its fields for mergeDataJSONObject.
                        this.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(d)));
                    }
                    this.listener.onPreposeComplete();
                    break;
                case Activity.RESULT_CANCELED:
                    this.listener.onPreposeCancel();
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onPrepose(OnPreposeListener listener) {
        this.listener = listener;
        ItemStyle style = getItemStyle();
        // The boolean and count fields are read only after assignToFields has run on the parsed
        // style.
        style.assignToFields();
        Bundle params = new Bundle();
        // Each source flag and the pick limit come from the style, unlike the fixed values in the
        // goods-share prepose; search is always shown.
        params.putBoolean("msg_is_share_collected", style.collected);
        params.putBoolean("msg_is_share_cart", style.cart);
        params.putBoolean("msg_is_share_buyed", style.buyed);
        params.putBoolean("msg_is_share_foot", style.foot);
        params.putInt("msg_share_max_num", style.maxNum);
        params.putBoolean("msg_is_show_search", true);
        String url = null;
        // The wrapper's prepose URL wins when non-empty; otherwise the default share page is used.
        if (TextUtils.isEmpty(wrapper.getPreposeUrl())) {
            url = "http://share.example/n/im/chat/sharegoods";
        } else {
            url = wrapper.getPreposeUrl();
        }
        AdapterProvider.getNavAdapter().navigationForResult(getContext(), url, params, this.requestCode);
    }

    private ItemStyle getItemStyle() {
        // Falls back to a default ItemStyle when there is no style object or parsing gives null,
        // so onPrepose never reads a null style.
        ItemStyle style = null;
        JSONObject styleObj = wrapper.getStyleJSONObject();
        if (styleObj == null) {
            style = new ItemStyle();
        } else {
            style = JSON.parseObject(styleObj.toString(), ItemStyle.class);
            if (style == null) {
                style = new ItemStyle();
            }
        }

        return style;
    }

}
