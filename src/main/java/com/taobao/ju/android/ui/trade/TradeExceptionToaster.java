/*
 * Turns a trade exception into a long toast. Both show methods pick the message in the same order:
 * no network first, then a SocketException cause, then the server text. The server text is cut to
 * what follows its last colon, and it is replaced by a fallback when that is empty or only ASCII
 * letters, digits and simple punctuation. The two methods differ only in that fallback.
 */
package com.taobao.ju.android.ui.trade;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.net.SocketException;

/**
 * 
 * 类描述：交易异常toast
 * 注意：该toast 为交易异常toast
 *
 */
public class TradeExceptionToaster {

    
    public static void showException(Context context, GenericException exception) {
        if(exception != null) {
            String msg = getContent(exception.getMessage());
            // The network check comes first, so while offline the connection hint wins even over a
            // useful server message.
            if(!NetworkUtil.isNetWorkAvailable()) {
                msg = "亲，没有网络连接，检查下网络吧！";
            }else if(exception.getCause() instanceof SocketException){
                msg = "亲，服务器太忙了，稍等下再试一次吧";
            }else if(TextUtils.isEmpty(msg) || msg.matches("[a-zA-Z .!0-9:'_]*")){
                msg = "亲，这个宝贝暂不支持手机交易哦，我们会尽快改进的！";
            }
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * 预约算法异常
     */
    public static void showScheduleException(Context context, GenericException exception) {
        if(exception != null) {
            String msg = getContent(exception.getMessage());
            if(!NetworkUtil.isNetWorkAvailable()) {
                msg = "亲，没有网络连接，检查下网络吧！";
            }else if(exception.getCause() instanceof SocketException){
                msg = "亲，服务器太忙了，稍等下再试一次吧";
            }else if(TextUtils.isEmpty(msg) || msg.matches("[a-zA-Z .!0-9:'_]*")){
                // Same choice as showException, but the fallback is the schedule-failure string
                // resource.
                msg = context.getString(R.string.jhs_tip_schedule_fail);
            }
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 获取内容并过滤
     */
    public static String getContent(String content) {
        if(TextUtils.isEmpty(content)) {
            return "";
        }
        // Example: "CODE:库存不足" gives index 5 and returns "库存不足". With no colon, lastIndexOf gives
        // -1, so the index is 0 and the whole text is kept.
        int startIndex = content.lastIndexOf(":") + 1;
        // A trailing colon would push the index to the length. Backing up one keeps the last
        // character, so "ERR:" returns ":", which the callers' pattern then replaces.
        if(startIndex >= content.length()) {
            startIndex = content.length() - 1;
        }
        return content.substring(startIndex);
    }
}
