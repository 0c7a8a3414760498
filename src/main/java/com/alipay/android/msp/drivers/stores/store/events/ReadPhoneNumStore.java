/*
 * Answers a local event by reading the device's line-1 phone number, dropping a leading "+86"
 * country prefix, and escaping it so it can sit inside a single-quoted JavaScript string. The
 * result, wrapped as 'phonenum=<number>', goes to the render plugin and is also returned. When
 * there is no context, or any step throws, the method returns an empty string instead.
 */
package com.alipay.android.msp.drivers.stores.store.events;

import android.content.Context;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;

import com.alipay.android.msp.drivers.actions.EventAction;
import com.alipay.android.msp.drivers.stores.store.LocalEventStore;
import com.alipay.android.msp.plugin.manager.PluginManager;
import com.alipay.android.msp.utils.LogUtil;

/**
 * Description : 读取电话号码(读SIM卡)
 */

public class ReadPhoneNumStore extends LocalEventStore {

    public ReadPhoneNumStore(int storeType) {
        super(storeType);
    }

    /**
     * Escapes one character at a time, so "a'b" becomes a\'b. U+2028 and U+2029 are escaped
     * because JavaScript treats them as line terminators inside string literals. Null input
     * returns null.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    @Nullable
    @Override
    public String onMspAction(EventAction action, EventAction.MspEvent event) {

        try {

            // 获取系统的电话号码
            if (mspContext != null && mspContext.getContext() != null) {
                Context context = mspContext.getContext();
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String phoneNum = tm.getLine1Number();

                // 兼容一下去除+86
                if (phoneNum.startsWith("+86")) {
                    phoneNum = phoneNum.substring(3);
                }
                String wrapPhoneNum = "'phonenum=" + escapeJsString(phoneNum) + "'";

                PluginManager.getRender().callRender(wrapPhoneNum);

                return wrapPhoneNum;
            }
        } catch (Exception e) {
            LogUtil.printExceptionStackTrace(e);
        }
        return "";
    }
}
