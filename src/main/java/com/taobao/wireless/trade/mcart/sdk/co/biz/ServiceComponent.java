/*
 * Turns the "title" JSON array of a service component into a list of strings. The list is rebuilt
 * on each call, so callers can change it without touching the fields.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.ArrayList;
import java.util.List;

/**
 * 【服务信息】业务组件 <br>
 * <p/>
 * Type：serviceComponent<br>
 * Area：底层区域，一般用不到 <br>
 * Struct：固定<br>
 */
public class ServiceComponent extends Component {
    public ServiceComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * 服务内容列表
     */
    public List<String> getTitle() {
        // A fresh list per call; with no "title" key or an empty array this empty list is
        // returned, never null.
        List<String> titles = new ArrayList<String>();
        JSONArray jsonTitles = fields.getJSONArray("title");
        if (jsonTitles != null && !jsonTitles.isEmpty()) {
            // Null elements are skipped, and any element that is not a String fails the cast and
            // is dropped by the catch. For example, ["a", 5, null, "b"] yields ["a", "b"].
            for (Object t : jsonTitles) {
                if (t == null) {
                    continue;
                }
                try {
                    String title = (String) t;
                    titles.add(title);
                } catch (Throwable e) {
                
                }
            }
        }
        return titles;
    }
    
    @Override
    public String toString() {
        return super.toString() + " - ServiceComponent [title=" + getTitle() + "]";
    }
}
