/*
 * Receives requests on the /ju/msg path, parses each payload as a JSON PushMessage, and passes it
 * to one static PushMessageDispatcher. It then always replies OK. One shared instance, returned by
 * getInstance, holds the optional extra listener and the debug message list that the dispatcher
 * appends to. The dispatcher uses that instance whichever receiver object got the request.
 */
package com.taobao.ju.android.push;

import com.alibaba.fastjson.JSON;
import com.selrovel.protocol.android.Receive;
import com.selrovel.protocol.core.Constants;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response2;
import com.selrovel.protocol.lang.Callback;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

public class PushReceiver implements Receive<Request, Response2> {
    public static final String START_LINE = "/ju/msg";

    private static final PushReceiver INSTANCE = new PushReceiver();

    /**
     * This is created after INSTANCE, in declaration order, and is shared by every receiver
     * object.
     */
    private static PushListener DEFAULT_LISTENER = new PushMessageDispatcher();

    PushListener pushListener;

    public List<String> debugMsgList;

    public static PushReceiver getInstance() {
        return INSTANCE;
    }

    public void setPushListener(PushListener listener) {
        pushListener = listener;
    }

    public interface PushListener {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        void onPushMessage(PushMessage message);
    }

    public PushReceiver() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        debugMsgList = new ArrayList<>();
    }

    public static class PushMessage {
        public static final int DEBUG_TYPE = 0;
        public static final int MISC_DATA_CHANGED = 1;
        public static final int BOXSYS_CHANGED = 2;

        public String content;
        public int type;

        public PushMessage() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        /**
         * Returns null when parsing throws, so callers must check the result.
         */
        static PushMessage parse(String detailContent) {
            PushMessage ret = null;
            try {
                ret = JSON.parseObject(detailContent, PushMessage.class);
            } catch (Exception e) {
            }
            return ret;
        }

        @Override public String toString() {
            return "[content:" + content + ", type:" + type + "]";
        }
    }

    @Override
    public void apply(Request req, Callback<Response2> responseCallback) {
        // The payload bytes are decoded with the platform default charset.
        PushMessage pm = PushMessage.parse(new String(req.payload()));

        if (pm != null)
            DEFAULT_LISTENER.onPushMessage(pm);

        // The reply is OK even when the payload failed to parse and nothing was dispatched.
        responseCallback.apply(Response2.response(req,
                Constants.Status.OK).build());
    }

}
