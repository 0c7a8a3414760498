/*
 * Routes dispatcher messages from a payment UI flow to the VR-side callbacks instead of drawing
 * native screens. execute switches on the message code. A first-UI message is re-sent onward, and
 * a show-form message is parsed into FrameData, updates the matching Trade and is routed by
 * template id or window type. Exit and cancel messages are forwarded with type 12, and UI errors
 * go to one waiting callback. getPayChannelsCallback and setPayChannelCallback are one-shot: each
 * is nulled once it has been answered. preConfirmShown carries state from one call to the next.
 */
package com.alipay.android.app.pay;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.app.base.message.IMessageHandlerAdapter;
import com.alipay.android.app.base.message.Message;
import com.alipay.android.app.base.message.MessageDispatcher;
import com.alipay.android.app.base.trade.Trade;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.flybird.ui.data.FrameData;
import com.alipay.android.app.flybird.ui.data.FrameDataParser;
import com.alipay.android.app.helper.MemoHelper;
import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.logic.request.RequestHelper;
import com.alipay.android.app.sys.AppEnvironment;
import com.alipay.android.app.ui.quickpay.util.ImageLoader;
import com.alipay.android.app.ui.quickpay.util.NetErrorState;
import com.alipay.android.app.util.JsonUtil;
import com.alipay.android.app.util.LogUtil;
import com.alipay.android.app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VRPayUIMessageHandlerAdapter implements IMessageHandlerAdapter {
    /**
     * One-shot callback for the channel-logo template. It is nulled after onSuccess or onError,
     * and on error it is tried before the other callbacks.
     */
    public VRPayTask.CommonCallback getPayChannelsCallback;
    /**
     * One-shot callback for the pre-confirm template. While it is set, it gets that template's
     * data in place of vrPayCallback.showPayConfirmView.
     */
    public VRPayTask.CommonCallback setPayChannelCallback;
    /**
     * Its userId picks which account's avatar to load, and its avatar field is filled later, when
     * the image view receives a background.
     */
    public VRPayTask.UserAvatarCallback getUserAvatarCallback;
    /**
     * General UI sink for loading, messages and the confirm view. Unlike the one-shot callbacks,
     * it is never cleared here.
     */
    public VRPayTask.VRPayCallback vrPayCallback;
    /**
     * Set once the pre-confirm template has been shown, and never reset in this class. It makes
     * later phone-login templates be ignored.
     */
    private volatile boolean preConfirmShown = false;

    public void setGetUserAvatar(VRPayTask.UserAvatarCallback userAvatarCallback) {
        this.getUserAvatarCallback = userAvatarCallback;
    }

    /**
     * Logs every message, then acts only on codes 2000, 2005, 2006, 2007, 1014 and 2008; any other
     * code is logged and dropped.
     */
    @Override
    public void execute(final Message msg) throws Throwable {
        LogUtil.record(4, "phonecashiermsp#VR", "VRPayUIMessageHandlerAdapter", msg.toString());

        switch (msg.mWhat) {
            case 2000: // MSG_WHAT_FLYBIRD_UI_FIRST
                LogUtil.record(4, "phonecashiermsp#VR", "MSG_WHAT_FLYBIRD_UI_FIRST", (String) msg.mObj);
                // The same Message object is changed in place and dispatched again as type 11 /
                // code 2001, so the caller's msg no longer holds code 2000 afterwards. Settings
                // requests skip this but still show the loading state.
                if (!RequestHelper.isSettingRequest(msg.mBizId)) {
                    msg.mType = 11;
                    msg.mWhat = 2001;
                    MessageDispatcher.getInstance().distributeMessage(msg);
                }
                if (vrPayCallback != null) {
                    vrPayCallback.showLoading("");
                }
                break;
            case 2005: { // MSG_WHAT_FLYBIRD_UI_SHOW_FORM
                String mspWindow = (String) msg.mObj;
                LogUtil.record(4, "phonecashiermsp#VR", "MSG_WHAT_FLYBIRD_UI_SHOW_FORM", mspWindow);
                // The raw window string is parsed here for FrameData. The template branches below
                // parse mspWindow again, as fastjson, to read its "data" object.
                FrameData frameData = new FrameDataParser().convertFrameData(mspWindow);
                frameData.setmBizId(msg.mBizId);

                Trade trade = TradeManager.getInstance().getTradeByBizId(msg.mBizId);
                // Trade updates are skipped when no trade exists for this biz id, but the form is
                // still routed below. The end code is overwritten only when the frame carries a
                // non-empty one.
                if ((trade != null)) {
                    if (!TextUtils.isEmpty(frameData.getEndCode())) {
                        String result = frameData.formatResult();
                        trade.setmEndCode(result);
                    }

                    //设置userid。
                    trade.getPayResult().userId = frameData.getUserId();
                    //设置全局的userid。
                    AppEnvironment.getInstance().setUserId(frameData.getUserId());

                    // -1 marks a frame with no keyboard status, so the trade keeps its current
                    // value.
                    if (frameData.keyboardStatus != -1) {
                        trade.setKeyboardStatus(frameData.keyboardStatus);
                    }
                }

                LogUtil.record(4, "phonecashiermsp#VR", "MSG_WHAT_FLYBIRD_UI_SHOW_FORM", "############# tpId :" + frameData.getmTpId());
                //show form based on tpId
                String tpId = frameData.getmTpId();
                // With no template id, the window type decides what happens. Type 1 shows the
                // template's "msg", type 2 runs the window's action, type 3 shows a message with
                // buttons, and any other type does nothing.
                if (TextUtils.isEmpty(tpId)) {
                    switch (frameData.getWindowType()) {
                        case 1: {
                            JSONObject window = frameData.getmTemplateContentData();
                            if (window != null) {
                                String msgStr = window.optString("msg");
                                if (vrPayCallback != null && !TextUtils.isEmpty(msgStr)) {
                                    vrPayCallback.showValidateMsg(msgStr, null, false);
                                }
                            }
                        }
                        break;
                        case 2: {
                            JSONObject window = frameData.getmWindowData();
                            if (window != null) {
                                JSONObject act = window.optJSONObject("act");
                                if (act != null) {
                                    String name = act.getString("name");
                                    // A result-query action is turned into a submit: userData
                                    // becomes
                                    // {"action":{"name":"/cashier/payResultQuery","neec":"6004"}},
                                    // so submitPayAction records "6004" as the net error code. The
                                    // loading view then shows the window's msg.
                                    if ("/cashier/payResultQuery".equals(name)) {
                                        JSONObject submitAction = new JSONObject();
                                        submitAction.put("name", name);
                                        submitAction.put("neec", "6004");
                                        JSONObject userData = new JSONObject();
                                        userData.put("action", submitAction);
                                        submitPayAction(userData, msg.mBizId);
                                        String msg1 = window.optString("msg");
                                        if (vrPayCallback != null) {
                                            vrPayCallback.showLoading(msg1);
                                        }
                                    } else if ("loc:exit".equals(name)) {
                                        Message exit = new Message();
                                        exit.mBizId = msg.mBizId;
                                        exit.mType = 16;
                                        exit.mWhat = 2007;
                                        exit.mObj = frameData.formatResult();
                                        MessageDispatcher.getInstance().distributeMessage(exit);
                                    } else {
                                        String msg1 = window.optString("msg");
                                        if (vrPayCallback != null && !TextUtils.isEmpty(msg1)) {
                                            vrPayCallback.showValidateMsg(msg1, null, false);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                        case 3: {
                            JSONObject window = frameData.getmWindowData();
                            if (window != null) {
                                String msgStr = window.optString("msg");
                                List<String> btnText = new ArrayList<String>();
                                boolean showCancelBtn = false;
                                // Only button action names are collected, not labels. "loc:exit"
                                // turns on the cancel button, and names beginning with "loc:bncb"
                                // are passed through unchanged. For example, btns
                                // [{act:{name:"loc:exit"}},{act:{name:"loc:bncb"}}] gives btnText
                                // ["loc:bncb"] and showCancelBtn true. Buttons with any other name
                                // are left out.
                                JSONArray btnArray = window.optJSONArray("btns");
                                if (btnArray != null) {
                                    for (int i = 0; i < btnArray.length(); ++i) {
                                        JSONObject btn = btnArray.optJSONObject(i);
                                        if (btn != null) {
                                            JSONObject act = btn.optJSONObject("act");
                                            if (act != null) {
                                                String name2 = act.optString("name");
                                                if (!TextUtils.isEmpty(name2)) {
                                                    if (name2.equals("loc:exit")) {
                                                        showCancelBtn = true;
                                                    } else if (name2.startsWith("loc:bncb")) {
                                                        btnText.add(name2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Nothing is shown when msg is empty, even if buttons were found.
                                if (vrPayCallback != null && !TextUtils.isEmpty(msgStr)) {
                                    vrPayCallback.showValidateMsg(msgStr, btnText, showCancelBtn);
                                }
                            }
                        }
                        break;
                    }

                } else if (tpId.equals("QUICKPAY@cashier-pre-confirm-flex")) {//预下单确认页
                    // The flag is set before any callback runs, so a later login template is
                    // suppressed even when neither callback is present.
                    preConfirmShown = true;
                    if (setPayChannelCallback != null) {
                        com.alibaba.fastjson.JSONObject data = new JSONObject(mspWindow).getFastJsonObject().getJSONObject("data");
                        setPayChannelCallback.onSuccess(data);
                        setPayChannelCallback = null;
                    } else if (vrPayCallback != null) {
                        com.alibaba.fastjson.JSONObject data = new JSONObject(mspWindow).getFastJsonObject().getJSONObject("data");
                        vrPayCallback.showPayConfirmView(data);
                    }
                } else if (tpId.equals("QUICKPAY@cashier-channel-logo-flex")) {//获取支付渠道
                    // The channel list is delivered only to a waiting request. With no pending
                    // callback, the template is dropped.
                    if (getPayChannelsCallback != null) {
                        com.alibaba.fastjson.JSONObject data = new JSONObject(mspWindow).getFastJsonObject().getJSONObject("data");
                        getPayChannelsCallback.onSuccess(data);
                        getPayChannelsCallback = null;
                    }
                } else if (tpId.equals("QUICKPAY@cashier-error-follow-action-flex")) {//错误页
                    if (vrPayCallback != null) {
                        com.alibaba.fastjson.JSONObject data = new JSONObject(mspWindow).getFastJsonObject().getJSONObject("data");
                        if (data != null) {
                            // Only the "msg" of the error data is shown; this template never
                            // offers a cancel button.
                            vrPayCallback.showValidateMsg(data.getString("msg"), null, false);
                        }
                    }
                } else if (preConfirmShown && tpId.equals("QUICKPAY@cashier-phone-login-flex")) {
                    //预下单确认页已展示过，不再处理登录页
                    break;
                } else if (tpId.equals("QUICKPAY@cashier-switch-account-flex") || tpId.equals("QUICKPAY@cashier-account-flex")) {//设置用户头像
                    // Needs a pending avatar request with a non-empty userId. Accounts are matched
                    // on "userIdLdc", and only the first match loads an image, because the loop
                    // breaks after it.
                    if (getUserAvatarCallback != null && !TextUtils.isEmpty(getUserAvatarCallback.userId)) {
                        String pUserID = getUserAvatarCallback.userId;
                        com.alibaba.fastjson.JSONObject window = new JSONObject(mspWindow).getFastJsonObject().getJSONObject("data");
                        if (window != null && !window.isEmpty()) {
                            com.alibaba.fastjson.JSONArray accounts = window.getJSONArray("accounts");
                            if (accounts != null && !accounts.isEmpty()) {
                                for (int i = 0; i < accounts.size(); i++) {
                                    com.alibaba.fastjson.JSONObject account = accounts.getJSONObject(i);
                                    if (pUserID.equals(account.getString("userIdLdc"))) {
                                        // The view is never displayed. Its setBackgroundDrawable
                                        // override stores any non-null drawable into the
                                        // callback's avatar, as long as the request is still
                                        // pending, instead of painting it.
                                        ImageView avatar = new ImageView(AppEnvironment.getInstance().getContext()) {
                                            @Override
                                            public void setBackgroundDrawable(final Drawable background) {
                                                if (getUserAvatarCallback != null && !TextUtils.isEmpty(getUserAvatarCallback.userId) && background != null) {
                                                    getUserAvatarCallback.avatar = background;
                                                }
                                            }
                                        };
                                        // The 500x500 size is set both on the view's layout params
                                        // and on the loader options. The loader is told not to
                                        // clip the image.
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(500, 500);
                                        avatar.setLayoutParams(layoutParams);
                                        final ImageLoader.Options options = new ImageLoader.Options();
                                        options.wh = new int[]{500, 500};
                                        options.clipsType = ImageLoader.ClipsType.None;
                                        ImageLoader.loadImage(avatar, "net:" + account.getString("uurl"), false, options, "local:alipay_msp_user");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    //其他界面不支持，返回不能完成的提示
                    if (vrPayCallback != null) {
                        // Templates not handled above show a localized not-supported message with
                        // the cancel button enabled.
                        vrPayCallback.showValidateMsg(AppEnvironment.getInstance().getContext().getString(ResourceUtil.getStringId("vr_pay_not_support")), null, true);
                    }
                }

                break;
            }
            case 2007: // MSG_WHAT_FLYBIRD_EXIT
            case 2006: {
                // Code 2007 already carries its result string in mObj. Code 2006 builds a cancel
                // result from the user-cancel memo and the CANCELED status. Both are forwarded
                // with their own code as type 12.
                String callResult = "";
                if (msg.mWhat == 2007) {
                    callResult = (String) msg.mObj;
                } else {
                    callResult = FrameData.getCallResult(MemoHelper.create().getMemoUserCancel(), "" + ResultStatus.CANCELED.status, "");
                }
                LogUtil.record(4, "phonecashiermsp#VR", "MSG_WHAT_FLYBIRD_EXIT", callResult);
                sendMessage(msg.mBizId, msg.mWhat, callResult, 12);
            }
            break;
            case 1014:
            case 2008: { // MSG_WHAT_UI_EXCEPTION
                LogUtil.record(4, "phonecashiermsp#VR", "MSG_WHAT_UI_EXCEPTION", msg.toString());
                // "ex" is null unless mObj is a Throwable. Only one callback is told: the pending
                // channel request first, then the pending set-channel request, and only then
                // vrPayCallback. The one-shot callback that answers is nulled.
                HashMap<String, Object> errorResult = new HashMap<String, Object>();
                Throwable t = null;
                if (msg.mObj instanceof Throwable) {
                    t = (Throwable) msg.mObj;
                }
                String memo = AppEnvironment.getInstance().getContext().getString(ResourceUtil.getStringId("msp_app_error"));
                errorResult.put("ex", t);
                errorResult.put("memo", memo);
                if (getPayChannelsCallback != null) {
                    getPayChannelsCallback.onError(errorResult);
                    getPayChannelsCallback = null;
                } else if (setPayChannelCallback != null) {
                    setPayChannelCallback.onError(errorResult);
                    setPayChannelCallback = null;
                } else if (vrPayCallback != null) {
                    vrPayCallback.showValidateMsg(memo, null, false);
                }
            }
            break;
        }
    }

    /**
     * Does nothing unless userData has an "action" object. Parameters are merged into one object
     * from action.param, action.params, window.param and window.params, in that order. The method
     * then marks the app as submitting and sets the net error code from "neec", or empty when it
     * is missing, and clears the net error flag. It posts code 2003 / type 11, whose mObj is
     * {merged params, action} as strings.
     */
    static void submitPayAction(JSONObject window, int bizId) {
        JSONObject action = window.optJSONObject("action");
        if (action != null) {
            JSONObject param = new JSONObject();
            param = JsonUtil.merge(param, action.optJSONObject("param"));
            param = JsonUtil.merge(param, action.optJSONObject("params"));
            param = JsonUtil.merge(param, window.optJSONObject("param"));
            param = JsonUtil.merge(param, window.optJSONObject("params"));

            AppEnvironment.getInstance().setIsSubmitState(true);
            String nec = action.optString("neec");

            NetErrorState.getInstance().setNetErrorCode(TextUtils.isEmpty(nec) ? "" : nec);
            NetErrorState.getInstance().setNetError(false);

            Message msg = new Message();
            msg.mBizId = bizId;
            msg.mObj = new String[]{param.toString(), action.toString()};
            msg.mType = 11;
            msg.mWhat = 2003;
            MessageDispatcher.getInstance().distributeMessage(msg);
        }
    }

    /**
     * Builds a fresh message, so the incoming msg is left unchanged, and hands it to the shared
     * dispatcher.
     */
    private void sendMessage(int bizId, int what, Object obj, int type) {
        Message msg = new Message();
        msg.mBizId = bizId;
        msg.mType = type;
        msg.mWhat = what;
        msg.mObj = obj;

        MessageDispatcher.getInstance().distributeMessage(msg);
    }
}
