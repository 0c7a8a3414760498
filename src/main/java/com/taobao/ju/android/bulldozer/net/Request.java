/*
 * Builds and starts Mtop calls to one flow-query API, either for a whole frame or for a section's
 * items. Both methods put the id, the app package name as scenario, and a JSON string of variables
 * into the request data. They then register an OnLoad listener and name the response class that
 * the result is parsed into. OnLoad folds the three Mtop callbacks into success or fail, so
 * callers handle only two outcomes.
 */
package com.taobao.ju.android.bulldozer.net;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.ContextInfoHelper;
import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.bulldozer.model.SectionItems;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class Request {

    public static void loadFrame(Context context, String frameId, OnLoad onLoad) {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.ju.pipe.flow.query");

        JSONObject data = new JSONObject();
        JSONObject variables = new JSONObject();
        // Context URL arguments are sent with an _url_ prefix, so a key page becomes _url_page and
        // stays apart from the plain variables.
        Map<String,String> argsFromUrl = ContextInfoHelper.getArgs(context);
        if (argsFromUrl != null) {
            Set<String> keys = argsFromUrl.keySet();
            for (String key : keys) {
                variables.put("_url_" + key, argsFromUrl.get(key));
            }
        }
        variables.put("bulldozer_version", "1.1");
        data.put("id", frameId);
        data.put("scenario", AppHolder.getApplication().getPackageName());
        // variables is nested as a JSON string, not as an object, inside the data JSON.
        data.put("variables", variables.toJSONString());
        request.setData(data.toJSONString());
        request.setVersion("1.0");
        request.setNeedEcode(false);
        request.setNeedSession(false);
        // Naming FrameResponse here makes the parsed result reach onSuccess as a FrameResponse.
        MtopBusiness.build(Mtop.instance(context), request).
                registerListener(onLoad).
                startRequest(FrameResponse.class);
    }

    public static void loadItems(Context context, String chordId, JSONObject param, OnLoad callback) {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.ju.pipe.flow.query");
        JSONObject data = new JSONObject();
        data.put("id", chordId);
        data.put("scenario", AppHolder.getApplication().getPackageName());
        //添加版本号
        param.put("bulldozer_version", "1.1");
        data.put("variables", param.toJSONString());
        request.setData(data.toJSONString());
        request.setVersion("1.0");
        request.setNeedEcode(false);
        request.setNeedSession(false);
        // Naming ItemsResponse here makes the parsed result reach onSuccess as an ItemsResponse.
        MtopBusiness.build(Mtop.instance(context), request).
                registerListener(callback).
                startRequest(ItemsResponse.class);
    }



    /**
     * Wrapper for IRemoteBaseListener: system errors and errors both go to `fail`,
     * successes go to `success`.<br/>
     * @param <T> the model-class to hold result of request.
     */
    abstract public static class OnLoad<T extends BaseOutDo> implements IRemoteBaseListener {

        abstract public void fail();

        abstract public void success(T result);

        @Override
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            // A system error is treated the same as a business error.
            fail();
        }

        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            // Unchecked cast: T must match the response class given to startRequest, which is
            // FrameResponse or ItemsResponse in this class.
            success((T) baseOutDo);
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
            fail();
        }

    }

    /**
     * Response for request loading page-items
     */
    public static class ItemsResponse extends BaseOutDo {
        public SectionItems data;

        public Object getData() {
            return data;
        }

        /**
         * Typed accessor for the same field that getData returns.
         */
        public SectionItems getItems() {
            return data;
        }
    }

    /**
     * Response for request loading page
     */
    public static class FrameResponse extends BaseOutDo {
        public Frame data;

        public Object getData() {
            return data;
        }

        /**
         * Typed accessor for the same field that getData returns.
         */
        public Frame getFrame() {
            return data;
        }
    }
}
