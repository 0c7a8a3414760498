/*
 * Business helper that sends the similar-items request: requestSimilar builds a JSON param with a
 * fixed count and the given item id, then passes the request, tag and listener to the inherited
 * startRequest, naming SimilarResponse as the type to parse the reply into.
 */
package com.taobao.ju.android.common.model.similar;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;

import org.json.JSONObject;

public class SimilarBusiness extends BaseBusiness {
    public static final int REQUEST_CART_SIMILAR_ITEMS = 0xD48;

    public SimilarBusiness(Context context, IBusinessListener listener) {
        super(context, listener);
    }

    public void requestSimilar(String itemid, INetListener listener, int tag) {
        SimilarRequest request = new SimilarRequest();
        try {
            JSONObject param = new JSONObject();
            // Count is sent as the string "20", the same value as the default param in
            // SimilarRequest.
            param.put("count", "20");
            param.put("itemId", itemid);
            // If building the JSON throws, param keeps its default with an empty itemId, and the
            // request below is still sent.
            request.param = param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        startRequest(tag, request, listener, SimilarResponse.class);
    }
}
