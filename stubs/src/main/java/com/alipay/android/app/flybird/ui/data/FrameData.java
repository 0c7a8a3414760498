// Stand-in for the Alipay cashier's form data (outside code that can't be had): a cashier window's JSON, read by the
// keys named like its getters, and the result string in the cashier's result format.
package com.alipay.android.app.flybird.ui.data;

import com.alipay.android.app.json.JSONObject;

public class FrameData {

    public int keyboardStatus = -1;
    private final JSONObject window;
    private int bizId;

    FrameData(JSONObject window) {
        this.window = window;
        if (window.has("keyboardStatus")) {
            keyboardStatus = window.optInt("keyboardStatus");
        }
    }

    public static String getCallResult(String memo, String status, String result) {
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }

    public void setmBizId(int bizId) {
        this.bizId = bizId;
    }

    public String getmTpId() {
        return window.optString("tpId");
    }

    public int getWindowType() {
        return window.optInt("windowType");
    }

    public String getEndCode() {
        return window.optString("endCode");
    }

    public String getUserId() {
        return window.optString("userId");
    }

    public JSONObject getmWindowData() {
        return window;
    }

    public JSONObject getmTemplateContentData() {
        return window.optJSONObject("data");
    }

    public String formatResult() {
        return getCallResult(window.optString("memo"), getEndCode(), window.optString("result"));
    }
}
