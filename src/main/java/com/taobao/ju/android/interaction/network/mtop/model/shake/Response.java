/*
 * Wraps the shake-version get call. data holds a string status code, a message and an action model
 * with id, name, URL, extension data, current and next sessions, and a session list.
 */
package com.taobao.ju.android.interaction.network.mtop.model.shake;

import com.taobao.ju.android.common.model.BaseNetResponse;

import java.util.ArrayList;

public class Response extends BaseNetResponse {
    public static final String SUCCESS_VOICE_RECOGNIZE = "1";

    @Override
    public Object getData() {
        return data;
    }

    public HudongData data;

    public static class HudongData {

        public String code;
        public String message;
        public HudongActionModel model;

        /**
         * True only when code is "1". A null or any other code gives false, because equals is
         * called on the constant.
         */
        public boolean isRecognizeSuccess() {
            return SUCCESS_VOICE_RECOGNIZE.equals(code);
        }

        /**
         * Returns an empty string when no model was parsed. A present model with a null field
         * still returns null; getActionName behaves the same way.
         */
        public String getActionUrl() {
            return model != null ? model.actionUrl : "";
        }

        public String getActionName() {
            return model != null ? model.name : "";
        }

        public static class HudongActionModel {
            public String id;
            public String name;
            public String actionUrl;
            public HudongExtendTO extend;
            public HudongItemTO current;
            public HudongItemTO next;
            public ArrayList<HudongItemTO> sessions;
        }
    }

}
