/*
 * Holds the reply: getData returns a HudongData typed only as Object, so callers must cast it.
 * HudongData exposes code, message and a nested Model, with helpers that tolerate a missing Model.
 */
package com.taobao.ju.android.common.model.hudong;

import com.taobao.ju.android.common.model.BaseNetResponse;

import java.util.ArrayList;

/**
 * @describe 获取互动
 */
public class Response extends BaseNetResponse {
    private HudongData data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(HudongData data) {
        this.data = data;
    }

    public static class HudongData {
        public String message;
        public String code;
        public Model model;
        
        /**
         * A null model gives "", but a model whose actionUrl is null still returns null.
         */
        public String getActionUrl(){
            return model != null ? model.actionUrl : "";
        }

        public String getActionName() {
            return model != null ? model.name : "";
        }
        
        public boolean isRecognizeSuccess(){
            // Calling equals on the constant means a null code gives false instead of throwing.
            return SUCCESS_VOICE_RECOGNIZE.equals(code);
        }

        public static class Model {
            public String id;
            public String actionUrl;
            public String name;
            public HudongItemTO current;
            public HudongItemTO next;
            public ArrayList<HudongItemTO> sessions;
            public HudongExtendTO extend;
        }
    }

    public static final String SUCCESS_VOICE_RECOGNIZE = "1";
}
