/*
 * Sends Mtop requests to a single chord query API: loadFrame asks for a scene's frame, and
 * loadItems asks for a page of section items along with arguments. Responses are parsed into
 * FrameResponse or ItemsResponse, whose payload wraps the model one level deeper. They are handed
 * to an OnLoad listener, which routes success to success and both error callbacks to fail.
 */
package com.taobao.ju.android.bulldozer.net;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.model.Frame;
import com.taobao.ju.android.bulldozer.model.SectionItems;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class Request {
    public static void loadFrame(Context context, String sceneId, OnLoad listener) {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.ju.pipe.chord.queryById");
        // build the payload as JSON so the id is escaped
        JSONObject data = new JSONObject();
        data.put("sceneId", sceneId);
        request.setData(data.toJSONString());
        request.setVersion("1.0");
        // No encoding and no session are requested for either call.
        request.setNeedEcode(false);
        request.setNeedSession(false);
        MtopBusiness mtopBusiness = MtopBusiness.build(Mtop.instance(context), request);
        mtopBusiness.registerListener(listener).startRequest(FrameResponse.class);
    }

    public static void loadItems(Context context, String sceneId, JSONObject args, OnLoad listener) {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.ju.pipe.chord.queryById");
        JSONObject data = new JSONObject();
        data.put("sceneId", sceneId);
        // arguments travels as a serialized JSON string inside the payload rather than as a nested
        // object, and args must not be null.
        data.put("arguments", args.toJSONString());
        request.setData(data.toJSONString());
        request.setVersion("1.0");
        request.setNeedEcode(false);
        request.setNeedSession(false);
        MtopBusiness mtopBusiness = MtopBusiness.build(Mtop.instance(context), request);
        mtopBusiness.registerListener(listener).startRequest(ItemsResponse.class);

    }

    public static class FrameResponse extends BaseOutDo {

        /**
         * The response nests the frame under data.data; getFrame returns null when either level is
         * missing.
         */
        public FramePayload data;

        public Frame getFrame() {
            return data != null ? data.data : null;
        }

        public static class FramePayload {
            public String totalTime;
            public Frame data;
        }

        @Override
        public Object getData() {
            return data;
        }
    }

    public static class ItemsResponse extends BaseOutDo {

        /**
         * Same nesting as FrameResponse: the items sit under data.data, and getItems returns null
         * if either level is absent.
         */
        public ItemsPayload data;

        public SectionItems getItems() {
            return data != null ? data.data : null;
        }

        public static class ItemsPayload {
            public String totalTime;
            public SectionItems data;
        }

        @Override
        public Object getData() {
            return data;
        }
    }

    public abstract static class OnLoad<T extends BaseOutDo> implements IRemoteBaseListener {

        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            // The cast relies on the listener being registered with the response class matching T.
            success((T) baseOutDo);
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
            fail();
        }

        /**
         * Business errors and system errors both end in fail, so callers cannot tell them apart.
         */
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            fail();
        }

        public abstract void success(T response);

        public abstract void fail();
    }
}
