// Stand-in for the detail SDK's BaseRequestParams (outside code that nobody holds): the fields shared by the detail requests' parameters, sent as the request's data.
package com.taobao.android.detail.sdk.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.boost.request.mtop.MtopRequestParams;
import java.util.HashMap;
import java.util.Map;

public class BaseRequestParams implements MtopRequestParams {
    public String detail_v;

    /** The request's data: each public field that has a value, as text. */
    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        JSONObject fields = JSON.parseObject(JSON.toJSONString(this));
        if (fields != null) {
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                if (e.getValue() != null) {
                    map.put(e.getKey(), e.getValue() instanceof String ? (String) e.getValue() : JSON.toJSONString(e.getValue()));
                }
            }
        }
        return map;
    }
}
