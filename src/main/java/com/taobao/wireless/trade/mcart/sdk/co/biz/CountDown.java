/*
 * Wraps a countdown JSON object, refusing null at construction, and reads its text plus the start,
 * end and cdEnd long values from it on demand.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

/**
 * <b>倒计时数据定义</b>
 */
public class CountDown {

    private JSONObject source;

    public CountDown(JSONObject source){
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        if(source == null){
            throw new IllegalStateException();
        }
        this.source = source;
    }

    public String getText(){
        return source.getString("text");
    }

    public long getStart(){
        // Each long getter returns 0 for a missing key rather than failing.
        return source.getLongValue("start");
    }
    public long getEnd(){
        return source.getLongValue("end");
    }
    public long getcdEnd(){
        return source.getLongValue("cdEnd");
    }
}
