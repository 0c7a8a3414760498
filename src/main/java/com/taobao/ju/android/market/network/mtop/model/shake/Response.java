/*
 * Response model for the interactive call: getData hands the nested Data to the base response, and
 * Data offers null-safe accessors over its Module, which holds the recognized action's link, name
 * and session items. Recognition counts as successful only when Data.code equals the string "1".
 */
package com.taobao.ju.android.market.network.mtop.model.shake;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.verify.Verifier;

import java.util.ArrayList;

public class Response extends BaseNetResponse {

    /**
     * 语音识别成功表标识
     */
    public static final String SUCCESS_VOICE_RECOGNIZE = "1";

    public Data data;

    public Response() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public Object getData() {
        return data;
    }

    public static final class Data {
        public String code;
        public String message;
        public Module model;

        public Data() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
        
        /**
         * 获取action链接
         * @return action链接字符串
         */
        public final String getActionUrl() {
            // Returns an empty string when model is null, so callers need no null check; a present
            // model can still yield a null actionUrl.
            return model != null ? model.actionUrl : "";
        }
        
        /**
         * 获取action名称
         */
        public final String getActionName() {
            return model != null ? model.name : "";
        }
        
        /**
         * 获取是否识别成功
         */
        public final boolean isRecognizeSuccess() {
            // Calling equals on the constant keeps a null code from throwing; null or any code
            // other than "1" gives false.
            return Response.SUCCESS_VOICE_RECOGNIZE.equals(code);
        }
        
        /**
         * actionInfo抽象出来的对象，主要包含识别出来的actoin链接，名称，活动时间session等
         *
         */
        public static final class Module {
            public String id;
            public String name;
            public String actionUrl;
            public HudongItemTO current;
            public HudongExtendTO extend;
            /**
             * Session items listed alongside the separate current and next entries; null until
             * assigned.
             */
            public ArrayList<HudongItemTO> sessions;
            public HudongItemTO next;

            public Module() {
                if (Boolean.FALSE) {
                    String.valueOf(Verifier.class);
                }
            }
        }
    }

}
