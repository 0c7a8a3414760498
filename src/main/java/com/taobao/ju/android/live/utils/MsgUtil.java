/*
 * Converts push text messages into chat messages and reads the type field from JSON system
 * messages.
 */
package com.taobao.ju.android.live.utils;

import android.text.TextUtils;

import com.taobao.ju.android.live.model.ChatMessage;
import com.taobao.tao.powermsg.common.TextPowerMessage;

import org.json.JSONObject;

public class MsgUtil {
    public static final String SYS_PREFIX = "\u2042\u2230\u23c7";

    public static ChatMessage PowerMessageToChatMessage(TextPowerMessage textPowerMessage) {
        ChatMessage message = new ChatMessage();
        // The message id reuses the timestamp, so two messages with the same timestamp share an
        // id.
        message.mMessageId = textPowerMessage.timestamp;
        message.mUserNick = textPowerMessage.from;
        message.mTimestamp = textPowerMessage.timestamp;
        message.mContent = textPowerMessage.text;
        return message;
    }

    public static String parseLiveSystemMessageType(String string){
        if(!TextUtils.isEmpty(string)){
            try {
                JSONObject jsonObject = new JSONObject(string);
                // optString returns an empty string when "type" is absent. Null comes back only
                // for empty input or invalid JSON.
                return jsonObject.optString("type");
            } catch (Exception e) {

            }
        }
        return null;
    }
}
