/*
 * Builds the view model for a jlj info section. It takes item and ju ids from the ItemDetailTO in
 * extObjNode and a jljAmount string from the raw response JSON at data.root
 * apiStack[0].value.price.jljAmount. The section is shown only when isValid finds both a non-empty
 * amount and a current detail activity whose v-channel value is "jlj".
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.sdk.util.Logger;

import java.io.Serializable;

public class JLJInfoViewModel extends MainViewModel implements Serializable {

    private static final String TAG = JLJInfoViewModel.class.getSimpleName();

    public String juId;
    public String itemId;
    public String jljAmount;

    public JLJInfoViewModel(ComponentModel template, NodeBundle data) {
        super(template, data);
        if (data != null) {
            // Any exception, such as a null or wrongly typed extObjNode, is logged and leaves the
            // fields set so far. A failure before the JSON lookup leaves jljAmount null, which
            // makes isValid return false.
            try {
                ItemDetailTO root = (ItemDetailTO) data.extObjNode;
                itemId = root.itemId;
                juId = root.juId;
                if(data.root != null){
                    JSONArray jsonArray = data.root.getJSONArray("apiStack");
                    if(jsonArray != null && jsonArray.size() > 0 ){
                        // Only the first apiStack entry is used; if it is not a JSONObject, the
                        // cast throws and the catch logs it.
                        JSONObject queryParam = (JSONObject)jsonArray.get(0);
                        // Each level is null-checked before descending. So
                        // {"value":{"price":{"jljAmount":"5.00"}}} gives "5.00", while a missing
                        // value or price level leaves jljAmount null.
                        if(queryParam != null && queryParam.getJSONObject("value") != null
                                && queryParam.getJSONObject("value").getJSONObject("price") != null
                                && !TextUtils.isEmpty(queryParam.getJSONObject("value").getJSONObject("price").getString("jljAmount"))){
                            jljAmount = queryParam.getJSONObject("value").getJSONObject("price").getString("jljAmount");
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_JHS_JLJ_INFO;
    }

    @Override
    public boolean isValid() {
        // This is evaluated on every call against the currently cached activity, so the result can
        // change after construction even though jljAmount does not.
        return DetailActivityCache.getCurrent() != null && DetailActivityCache.getCurrent().detailActivity != null && !TextUtils.isEmpty(DetailActivityCache.getCurrent().detailActivity.getVChannelValue()) && DetailActivityCache.getCurrent().detailActivity.getVChannelValue().equals("jlj") && !TextUtils.isEmpty(jljAmount);
    }
}
