// Stand-in for the sign-in SDK's com.ali.user.mobile.rpc.protocol.json.JsonSerializer: a call's form fields (operation
// type, id, the parameters as JSON, the interceptors' extra parameters), as the held HttpCaller posts them.
package com.ali.user.mobile.rpc.protocol.json;

import com.ali.user.mobile.rpc.protocol.AbstractSerializer;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class JsonSerializer extends AbstractSerializer {

    private final int mId;
    private Object mExtParam;

    public JsonSerializer(int id, String operationType, Object params) {
        super(operationType, params);
        mId = id;
    }

    @Override
    public Object packet() {
        ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
        if (mExtParam != null) {
            pairs.add(new BasicNameValuePair("extParam", JSON.toJSONString(mExtParam)));
        }
        pairs.add(new BasicNameValuePair("operationType", mOperationType));
        pairs.add(new BasicNameValuePair("id", String.valueOf(mId)));
        pairs.add(new BasicNameValuePair("requestData", mParams == null ? "[]" : JSON.toJSONString(mParams)));
        return pairs;
    }

    @Override
    public void setExtParam(Object obj) {
        mExtParam = obj;
    }
}
