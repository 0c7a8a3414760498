// Stand-in for the older detail SDK's AddBagParams (com.taobao.tao.detail.request), outside code that no part holds: the values
// that the held AddBagRequestClient (mtop.trade.addBag) sends; nothing builds one yet, so it carries the request's values as given.
package com.taobao.tao.detail.request;

import java.util.HashMap;
import java.util.Map;

public class AddBagParams implements MtopRequestParams {
    private final HashMap<String, String> values = new HashMap<String, String>();

    public AddBagParams(Map<String, String> values) {
        if (values != null) {
            this.values.putAll(values);
        }
    }

    @Override
    public HashMap<String, String> toMap() {
        return new HashMap<String, String>(values);
    }
}
