/*
 * Holds one SMS reading task. The constructor pulls the "smsread" settings out of the JSON, either
 * at the top level or under action.params, and exposes them through an MspReadSmsArgs callback
 * object that MspReadSmsHandler reads by key. When text is found, tasks without an input element
 * name send it to the render plugin as 'sms=<escaped text>'. Tasks with an input element name send
 * nothing there; instead they re-queue themselves on reSendSuccess.
 */
package com.alipay.android.msp.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.framework.helper.MspReadSmsArgs;
import com.alipay.android.msp.plugin.manager.PluginManager;

public class MspReadSmsTool {

    private MspReadSmsArgs mReadSmsArgs;
    private Context mContext;
    private String mTemplate;
    private String mRules;
    private int mTmpGroup;
    private int mReadTime;
    private String mInputElementName;
    private long mLastReqTime;

    public MspReadSmsTool(Context context, JSONObject jsonObject, String inputElementName, long lastReqTime) {
        mContext = context;
        // The nested action.params object is used only when "smsread" is missing at the top level.
        // If neither has it, template and rules stay null and read time stays 0.
        if (!jsonObject.containsKey("smsread")) {
            if (jsonObject.containsKey("action")) {
                JSONObject action = jsonObject.getJSONObject("action");
                if (action.containsKey("params")) {
                    jsonObject = action.getJSONObject("params");
                }
            }
        }
        mInputElementName = inputElementName;
        mLastReqTime = lastReqTime;
        JSONObject nodeElement = jsonObject.getJSONObject("smsread");
        if (nodeElement != null) {
            mTemplate = nodeElement.getString("template");
            JSONArray mRulesArray = nodeElement.getJSONArray("rules");
            if (mRulesArray != null) {
                StringBuilder builder = new StringBuilder();
                // Rules are joined with commas, so ["106","955"] becomes "106,955"; the handler
                // splits them back into sender prefixes.
                for (int i = 0; i < mRulesArray.size(); ++i) {
                    if (i > 0) {
                        builder.append(",");
                    }
                    builder.append(mRulesArray.getString(i));
                }
                mRules = builder.toString();
            }
            mTmpGroup = nodeElement.getIntValue("tempGroup");
            // getIntValue yields 0 for an absent key, so a missing or zero readTime becomes 180
            // seconds.
            mReadTime = nodeElement.getIntValue("readTime");
            if (mReadTime == 0) {
                mReadTime = 180;
            }
        }
        mReadSmsArgs = new MspReadSmsArgs() {
            @Override
            public String getDataByKey(String key) {
                // Maps the four keys the handler asks for to the parsed fields, with numbers as
                // decimal strings; any other key gives null.
                return "temp".equals(key) ? mTemplate : "rules".equals(key) ? mRules : "tmp_group".equals(key) ? String.valueOf(mTmpGroup) : "read_time".equals(key) ? String.valueOf(mReadTime) : null;
            }

            @Override
            public void readSuccess(String o) {
                // Tasks created without an input element name report here; ReadSmsStore passes
                // null.
                if (mInputElementName == null) {
                    String wrapPhoneNum = "'sms=" + escapeJsString(o) + "'";
                    PluginManager.getRender().callRender(wrapPhoneNum);
                }
            }

            @Override
            public void reSendSuccess() {
                if (mInputElementName != null) {
                    // Re-queuing the same object restarts its inbox polling with unchanged
                    // settings.
                    MspReadSmsHandler.getInstance(mContext).addSmsBean(MspReadSmsTool.this);
                }
            }
        };
    }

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

    public long getLastReqTime() {
        return mLastReqTime;
    }
    public MspReadSmsArgs getReadSmsArgs() {
        return mReadSmsArgs;
    }
}
