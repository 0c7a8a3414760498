/*
 * Turns a button's event JSON into an ordered array of EventType entries, each pairing a Type with
 * optional string arguments. parseAction reads the event object, or its nested "action" object,
 * splits its "name" string on ";" and maps each piece to a Type by prefix. It calls parseType to
 * pull quoted arguments out of parentheses. parseType writes those arguments to the actionParams
 * field and onto the matched Type constant itself, so one parse can show through later reads and
 * through the single-type constructor. Delay time, network error code and return-data params are
 * kept in fields for callers to read after parsing.
 */
package com.alipay.android.app.flybird.ui.event;

import android.text.TextUtils;

import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.util.LogUtils;

/**
 * 按钮点击时，解析event
 */
public class FlybirdActionType {

    /**
     * Result of the latest parseAction or of the single-type constructor; it stays null after the
     * no-arg constructor until a "name" is parsed.
     */
    private EventType[] current;
    private String actionData;
    private boolean ajax;
    private int delayTime;
    private String netErrorCode;
    /**
     * Arguments from the most recent parseType call whose parenthesised text was non-empty; each
     * such call overwrites it.
     */
    private String[] actionParams;
    /**
     * Raw "params" string, set only when a returnData action is parsed and the object has a
     * "params" key.
     */
    private String params;
    private int logFieldEndCode;

    public EventType[] getCurrent() {
        return current;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    /**
     * Always null here.
     */
    public Object getSourceJson() {
        return null;
    }

    public int getmLogFieldEndCode() {
        return logFieldEndCode;
    }

    public void setmLogFieldEndCode(int pmLogFieldEndCode) {
        logFieldEndCode = pmLogFieldEndCode;
    }

    private boolean fromLocalEvent = false;

    /**
     * 是否是本地模板事件
     * */
    public boolean ismIsFromLocalEvent() {
        return fromLocalEvent;
    }

    /**
     * 设置是否是本地模板事件
     */
    public void setmIsFromLocalEvent(boolean mIsFromLocalEvent) {
        fromLocalEvent = mIsFromLocalEvent;
    }

    public enum Type {
        Submit("submit"), // 异步请求服务器，返回后继续执行动作
        None("none"), // 空动作，pop
        Redo("redo"), Back("back"), // pop
        Bncb("bncb"), // pop
        Bnvb("bnvb"), // pop
        OpenUrl("openurl"), // 打开一个URL的activity
        Dismiss("dismiss"), // 取消
        Exit("exit"), // 关闭(kill掉所有组件)
        ReturnData("returndata"), // 退出消保并且返回数据
        Scan("scan"), // 扫码事件
        Auth("auth"), // 指纹验证
        /* 扫卡，读取短信验证码 */
        ScanCard("scancard"),
        ReadSms("readsms"),
        OpenWeb("openweb"), //  新的wapplugin
        WapPay("wappay"), // 兼容旧的引导代扣
        ShowTpl("showtpl"),
        ScanFace("scanface"), // 扫描人脸
        ReadPhoneNum("readphonenum"), // 使用手机号登陆
        ReLoad("reload"), // Webview 重新加载 
        Share("share"), // 分享
        Destroy("destroy"), //  退出消保或者安全控件
        Operation("operation"), // 收银台点击
        /* 跳转支付宝 */
        Alipay("alipay"), // 调起支付宝
        PayNetworkError("paynetworkerror");

        private String mAction;

        /**
         * Shared by every user of this enum constant: parseType stores its arguments here, and the
         * single-type constructor copies whatever is stored at that moment.
         */
        private String[] params;

        Type(String s) {
            mAction = s;
        }

        public final String getmAction() {
            return mAction;
        }

        public final String[] getParams() {
            return params;
        }

        public final void setParams(String[] params) {
            this.params = params;
        }
    }

    /**
     * Inner (non-static) class, so instances need an enclosing FlybirdActionType; mType is public
     * and is reassigned by parseAction after construction.
     */
    public class EventType {
        private String action;
        public Type mType = null;
        private String[] params;

        public EventType(Type type) {
            mType = type;
        }

        public String getmAction() {
            return action;
        }

        public String[] getParams() {
            return params;
        }

        public void setParams(String[] params) {
            this.params = params;
        }
    }

    /**
     * The params come from the enum constant, so they are those of the last parseType call that
     * returned this type, or null if none did.
     */
    public FlybirdActionType(Type type) {
        current = new EventType[1];
        current[0] = new EventType(type);
        current[0].setParams(type.getParams());
    }

    public FlybirdActionType() {
        current = null;
        ajax = false;
        actionData = null;
        fromLocalEvent = false;
    }

    /**
     * 动作正则表达式: format: loc:back loc:none loc:bncb(参数1, 参数2) ..
     * 
     * @param actionData
     */
    public EventType[] parseAction(JSONObject actionData) {
        EventType[] types = null;
        String actionStrings[] = null;
        JSONObject objData = null;
        if (actionData != null) {
            this.actionData = actionData.toString();
            // A nested "action" object wins; otherwise the top-level object is read directly.
            // Either way actionData keeps the full incoming JSON as text.
            objData = actionData.optJSONObject("action");
            if (objData == null) {
                objData = actionData;
            }
        }
        if (objData != null) {
            LogUtils.record(4, "phonecashiermsp#flybird",
                    "FlybirdActionType.parseAction", objData.toJSONString());

            // time and neec are only overwritten when present, so values from an earlier parse or
            // from setDelayTime survive otherwise.
            if (objData.has("time")) {
                delayTime = objData.optInt("time");
            }
            if (objData.has("neec")) {
                netErrorCode = objData.optString("neec");
            }
            if (objData.has("name")) {
                // Several actions can be chained, e.g. "loc:bncb('a');loc:exit" yields two
                // entries, Bncb with params ["a"] and then Exit.
                actionStrings = objData.optString("name").split(";");
            }
            // Without a "name" key nothing is parsed, current keeps its previous value and null is
            // returned.
            if (actionStrings != null) {
                current = new EventType[actionStrings.length];
                for (int i = 0, length = actionStrings.length; i < length; i++) {
                    // Exit is only a placeholder; each branch below replaces it.
                    current[i] = new EventType(Type.Exit);
                    // Exit and Back need an exact match; the later checks use startsWith, so text
                    // after the prefix, such as arguments in parentheses, is allowed.
                    if (ACTION_STRING_EXIT.equals(actionStrings[i])) {
                        current[i].mType = Type.Exit;
                    } else if (ACTION_STRING_BACK.equals(actionStrings[i])) {
                        current[i].mType = Type.Back;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_BNCB))) {
                        // Only the bncb, showTpl and openurl branches copy actionParams onto the
                        // entry; openweb, wappay and share also call parseType, but their
                        // arguments stay only in the actionParams field.
                        parseType(actionStrings[i]); // decode params
                        current[i].mType = Type.Bncb;
                        current[i].setParams(actionParams);
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_BNVB))) {
                        current[i].mType = Type.Bnvb;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_RELOAD))) {
                        current[i].mType = Type.ReLoad;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_SHOWTPL))) {
                        parseType(actionStrings[i]);
                        current[i].mType = Type.ShowTpl;
                        current[i].setParams(actionParams);
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_OPRENURL))) {
                        parseType(actionStrings[i]);
                        current[i].mType = Type.OpenUrl;
                        current[i].setParams(actionParams);
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_DISMISS))) {
                        current[i].mType = Type.Dismiss;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_RETURNDATA))) {
                        // Only the returnData case reads "params", and it stores the value on this
                        // object rather than on the entry.
                        if (objData.has("params")) {
                            params = objData.getString("params");
                        }
                        current[i].mType = Type.ReturnData;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_SCANCARD))) {
                        current[i].mType = Type.ScanCard;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_READSMS))) {
                        current[i].mType = Type.ReadSms;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_OPENWEB))) {
                        parseType(actionStrings[i]);
                        current[i].mType = Type.OpenWeb;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_WAPPAY))) {
                        parseType(actionStrings[i]);
                        current[i].mType = Type.WapPay;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_SCANFACE))) {
                        current[i].mType = Type.ScanFace;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_NONE))) {
                        current[i].mType = Type.None;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_SHARE))) {
                        parseType(actionStrings[i]);
                        current[i].mType = Type.Share;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_DESTROY))) {
                        current[i].mType = Type.Destroy;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_READPHONENUM))) {
                        current[i].mType = Type.ReadPhoneNum;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_PAY_NETWORK_ERROR))) {
                        current[i].mType = Type.PayNetworkError;
                    } else if ((actionStrings[i] != null)
                            && (actionStrings[i].startsWith(ACTION_STRING_ALIPAY))) {
                        current[i].mType = Type.Alipay;
                    } else {
                        // Unknown names with parentheses go through parseType, which maps
                        // loc:operation, loc:scan and loc:auth by exact name and anything else to
                        // Submit. For example, "loc:auth('fp')" becomes Auth, with the Auth
                        // constant carrying ["fp"].
                        if ((actionStrings[i].indexOf("(") != -1)
                                && (actionStrings[i].indexOf(")") != -1)) {
                            current[i].mType = parseType(actionStrings[i]); // decode
                        } else {
                            // When the object has "act", a "name" object on the incoming JSON can
                            // replace the string; an exact loc:exit then ends handling of this
                            // entry as Exit.
                            if (objData.has("act")) {
                                JSONObject opOb = actionData.optJSONObject("name");
                                if (opOb != null) {
                                    actionStrings[i] = opOb.optString("name");
                                }
                                if (ACTION_STRING_EXIT.equals(actionStrings[i])) {
                                    current[i].mType = Type.Exit;
                                    continue;
                                }
                            }
                            // Remaining names: any text containing "loc" becomes a no-op None,
                            // e.g. "loc:foo", while any other text, e.g. "pay", is treated as
                            // Submit.
                            if (actionStrings[i].contains("loc")) {
                                current[i].mType = Type.None;
                            } else {
                                current[i].mType = Type.Submit;
                            }
                        }
                    }
                }
                // The same array is stored in current and returned.
                types = current;
            }
        }

        return types;
    }

    /**
     * 是否是延迟调起事件，如 指纹支付
     */
    public boolean isDelayEventType() {
        // True only for a single Auth entry; a chain that holds Auth among other actions does not
        // count.
        return current != null && current.length == 1 && current[0].mType == Type.Auth;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getParams() {
        return params;
    }

    /**
     * 是否是异步
     * 
     * @param isAjax 布尔量
     */
    public void setIsAjax(boolean isAjax) {
        this.ajax = isAjax;
    }

    public boolean isAjax() {
        return ajax;
    }

    public String[] getActionParams() {
        return actionParams;
    }

    public String getNetErrorCode() {
        return netErrorCode;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    private Type parseType(String actionString) {
        Type type = Type.Submit;
        // A string without "(" has no arguments and is returned as Submit.
        if (actionString.indexOf("(") == -1) {
            return type;
        }
        String actionName = actionString.substring(0, actionString.indexOf("("));
        // Takes the string as ending in ")": the argument text runs from just after the first "("
        // up to, but not including, the last character. For example, "loc:bncb('a','b')" gives the
        // name "loc:bncb" and the text "'a','b'".
        CharSequence params = actionString.subSequence(actionString.indexOf("(") + 1,
                actionString.length() - 1);
        // With empty parentheses actionParams is not reset, so the previous call's arguments
        // remain and are attached to the type below.
        if (!TextUtils.isEmpty(params)) {
            // Values are split on every comma, with no handling of quotes, and single quotes are
            // then removed, giving ["a","b"]; an entry without a single quote is left null.
            String[] values = params.toString().split(",");
            actionParams = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                String value = values[i];
                if (value.indexOf("'") != -1) {
                    actionParams[i] = value.replaceAll("'", "");
                }
            }
        }
        // The three name checks are separate ifs; at most one can match because the names differ.
        if (ACTION_STRING_OPERATION.equals(actionName)) {
            type = Type.Operation;
        }
        if (ACTION_STRING_SCAN.equals(actionName)) {
            type = Type.Scan;
        }
        if (ACTION_STRING_AUTH.equals(actionName)) {
            type = Type.Auth;
        }
        // Writes into the shared enum constant, so the params stay attached to that Type for later
        // readers, including the single-type constructor.
        type.setParams(actionParams);
        return type;
    }

    /**
     * 关闭动作停靠点事件
     */
    public final static String ACTION_STRING_EXIT = "loc:exit";

    /**
     * 返回上一窗口
     */
    public final static String ACTION_STRING_BACK = "loc:back";

    /**
     * 返回上一窗口，并且刷新上一窗口
     */
    public final static String ACTION_STRING_BNCB = "loc:bncb";

    /**
     * 返回上一窗口, 不刷新上一窗口
     */
    public final static String ACTION_STRING_BNVB = "loc:bnvb";

    /**
     * 新窗口打开Web页面
     */
    public final static String ACTION_STRING_OPRENURL = "loc:openurl";

    /**
     * Matching is case-sensitive, so only "loc:showTpl" with a capital T selects ShowTpl;
     * "loc:showtpl" has no parentheses and contains "loc", so it becomes None.
     */
    public final static String ACTION_STRING_SHOWTPL = "loc:showTpl";

    /**
     * 弹框取消
     */
    public final static String ACTION_STRING_DISMISS = "loc:dismiss";

    /**
     * 不做任何事件
     */
    public final static String ACTION_STRING_NONE = "loc:none";

    /** 返回数据并退出消保 */
    public final static String ACTION_STRING_RETURNDATA = "loc:returnData";

    /**
     * Checked only by exact name inside parseType, so "loc:scan" is recognised only when followed
     * by parentheses; bare "loc:scan" becomes None.
     */
    public final static String ACTION_STRING_SCAN = "loc:scan";

    /**
     * 扫卡 读取短信
     */
    public final static String ACTION_STRING_SCANCARD = "loc:scancard";

    public final static String ACTION_STRING_READSMS = "loc:readsms";
    public final static String ACTION_STRING_WAPPAY = "loc:wappay";
    public final static String ACTION_STRING_OPENWEB = "loc:openweb";
    /**
     * Like loc:scan, this is matched only in parseType and so needs parentheses to yield Auth.
     */
    public final static String ACTION_STRING_AUTH = "loc:auth";
    public final static String ACTION_STRING_SCANFACE = "loc:scanface";

    /**
     * Case-sensitive like the others; "loc:readphonenum" would not match this prefix.
     */
    public final static String ACTION_STRING_READPHONENUM = "loc:readPhoneNum";

    /**
     * 缺省收银台重新load
     */
    public final static String ACTION_STRING_RELOAD = "loc:reload";

    public final static String ACTION_STRING_SHARE = "loc:share";

    /**
     * 退出消保或者安全控件
     */
    public final static String ACTION_STRING_DESTROY = "loc:destroy";

    /**
     * 跳转支付宝
     */
    public static final String ACTION_STRING_ALIPAY = "loc:alipay";
    public static final String ACTION_STRING_PAY_NETWORK_ERROR = "loc:paynetworkerror";
    /**
     * Matched only by exact name in parseType, so "loc:operation()" yields Operation while bare
     * "loc:operation" becomes None.
     */
    public static final String ACTION_STRING_OPERATION = "loc:operation";
}
