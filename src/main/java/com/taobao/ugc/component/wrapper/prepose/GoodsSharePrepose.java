/*
 * Before publishing, opens a goods-sharing page for a result and turns the picked goods into item
 * data for the wrapped component. onPrepose must run first: it stores the listener and navigates
 * under this instance's request code. onActivityResult later matches that code, merges the
 * returned items and reports complete or cancel.
 */
package com.taobao.ugc.component.wrapper.prepose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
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

public class GoodsSharePrepose extends BasePrepose {
    private OnPreposeListener listener;
    /**
     * Generated once per instance so onActivityResult can tell its own result from those of other
     * screens.
     */
    private int requestCode;

    public GoodsSharePrepose(Context context, IComponentWrapper wrapper) {
        super(context, wrapper);
        requestCode = RequestCodeGenerator.generateRequestCode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The picked goods come back as a JSON string in this extra, parsed into Item
                    // objects.
                    String str = data.getStringExtra("msg_return_share_good_card");
                    List<Item> items = CommonUtils.parseJson2Items(str);
                    if (!CollectionUtils.isEmpty(items)) {
                        ItemData d = new ItemData();
                        d.items = items;
                        // Serializing and reparsing turns the ItemData into a JSONObject keyed by
                        // its fields before it is handed to mergeDataJSONObject.
                        this.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(d)));
                    }
                    // Completes even when no items came back; result codes other than OK and
                    // cancelled get no callback.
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
        Bundle params = new Bundle();
        // Fixed choices: only the bought source is offered, at most one good may be picked, and
        // search is shown.
        params.putBoolean("msg_is_share_collected", false);
        params.putBoolean("msg_is_share_cart", false);
        params.putBoolean("msg_is_share_buyed", true);
        params.putBoolean("msg_is_share_foot", false);
        params.putInt("msg_share_max_num", 1);
        params.putBoolean("msg_is_show_search", true);
        String url = null;
        // An empty or null prepose URL from the wrapper falls back to the default share page.
        if (TextUtils.isEmpty(wrapper.getPreposeUrl())) {
            url = "http://share.example/n/im/chat/sharegoods";
        } else {
            url = wrapper.getPreposeUrl();
        }
        AdapterProvider.getNavAdapter().navigationForResult(getContext(), url, params, this.requestCode);
    }
}
