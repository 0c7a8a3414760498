/*
 * Builds the view model for the jljAmount display. It takes the ids from the bundle's ItemDetailTO
 * and the amount from the first apiStack entry of the root JSON. It is valid only when the current
 * detail activity's channel value is "jlj" and an amount was found.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.b;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.n;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.sdk.util.Logger;

import java.io.Serializable;

// 渠道为 jlj 时展示的 jljAmount 信息
public class JLJInfoViewModel extends n implements Serializable {
    private static final String TAG = JLJInfoViewModel.class.getSimpleName();
    public String itemId;
    public String juId;

    public String jljAmount;

    public JLJInfoViewModel(ComponentModel mData, b bundle) {
        super(mData, bundle);

        if (bundle != null) {
            // Any failure, such as a null or non-ItemDetailTO extObjNode, is logged and keeps the
            // fields set so far; the ids are read first, so a broken JSON path still leaves them
            // set.
            try {
                ItemDetailTO detailTO = (ItemDetailTO) bundle.extObjNode;
                itemId = detailTO.itemId;
                juId = detailTO.juId;
                if (bundle.root != null) {
                    JSONArray apiStack = bundle.root.getJSONArray("apiStack");
                    if (apiStack != null && apiStack.size() > 0) {
                        JSONObject apiStackobj = (JSONObject) apiStack.get(0);
                        // The path is apiStack[0].value.price.jljAmount; an empty string counts as
                        // missing and leaves jljAmount null.
                        if (apiStackobj != null && apiStackobj.getJSONObject("value") != null && apiStackobj.getJSONObject("value").getJSONObject("price") != null && !TextUtils.isEmpty(apiStackobj.getJSONObject("value").getJSONObject("price").getString("jljAmount"))) {
                            jljAmount = apiStackobj.getJSONObject("value").getJSONObject("price").getString("jljAmount");
                        }
                    }
                }


            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }


    }


    @Override
    public boolean isValid() {
        // For example, channel "jlj" with amount "5" is valid, while another channel or a missing
        // amount is not.
        if (DetailActivityCache.getCurrent() != null && DetailActivityCache.getCurrent().detailActivity != null && !TextUtils.isEmpty(DetailActivityCache.getCurrent().detailActivity.getVChannelValue()) && DetailActivityCache.getCurrent().detailActivity.getVChannelValue().equals("jlj") && !TextUtils.isEmpty(jljAmount)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getViewModelType() {
        return 40512;
    }
}
