/*
 * Wraps the hudong reply, whose data carries a code, a message and a model describing the matched
 * action and its sessions. The helpers read the action URL and name without failing when model is
 * null, and report success when code is "1".
 */
package com.taobao.ju.android.homepage.model.hudong;

import com.taobao.ju.android.common.model.BaseNetResponse;

import java.util.ArrayList;

public class HudongResponse extends BaseNetResponse {

    public static final String SUCCESS_VOICE_RECOGNIZE = "1";

    public HudongData data;

    @Override
    public Object getData() {
        return data;
    }

    public static class HudongData {
        public String code;
        public String message;

        public Model model;

        public String getActionUrl() {
            // Returns an empty string only when model is null; the model's own field may still be
            // null.
            return model != null ? model.actionUrl : "";
        }

        public String getActionName() {
            return model != null ? model.name : "";
        }

        /**
         * 识别是否成功
         *
         * @return {@code true} : 是
         */
        public boolean isRecognizeSuccess() {
            // Only the exact string "1" counts as success, and a null code gives false.
            if (SUCCESS_VOICE_RECOGNIZE.equals(code)) {
                return true;
            } else {
                return false;
            }
        }

        public static class Model {
            public String id;
            public String name;
            public String actionUrl;

            public ArrayList<HudongItemTO> sessions;
            public HudongItemTO current;
            public HudongItemTO next;
            public HudongExtendTO extend;
        }

    }
}
