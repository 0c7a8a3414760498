/*
 * Turns order-screen button events into navigation, tracking, dialogs and payment calls, and
 * interprets the server responses that follow those events. onNativeUrl and onNative branch on the
 * event code in a BasicInfo and read order data from a StorageComponent. processDoPay and
 * processDoAnyResult decode an MtopResponse through getResult and then pay, show a message,
 * navigate or refresh the order screens. Refreshing reaches other screens in two ways: a
 * RefreshPage stored in AppState by updateListener, and a local broadcast sent by
 * sendOrderRefreshBroadcast.
 */
package com.taobao.ju.android.order.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.util.Base64;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.nav.utils.MiniPayUtil;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.listener.ICancelReasonResultListener;
import com.taobao.ju.android.order.listener.IOrderListener;
import com.taobao.order.result.DoPayResult;
import com.taobao.ju.android.order.ui.CancelReasonDialog;
import com.taobao.ju.android.order.ui.MyOrdersActivity;
import com.taobao.ju.android.order.ui.OrderDetailActivity;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.login4android.Login;
import com.taobao.order.OrderEngine;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.result.DoAnyResult;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.event.json.CancelReason;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class EventOpHelper {

    private static final String TAG = EventOpHelper.class.getSimpleName();

    /**
     * Stores a RefreshPage under the AppState key "order_refresh_from_rate", so that code reading
     * that key can run it to refresh the listener; the weak reference inside it does not keep the
     * listener alive.
     */
    public static void updateListener(IOrderListener orderListener) {
        AppState cachedVariables = AppState.getInstance(Global.getApplication());
        if (cachedVariables != null) {
            cachedVariables.put("order_refresh_from_rate", new RefreshPage(orderListener));
        }
    }

    /**
     * Handles events that open another page; any missing required argument makes it do nothing,
     * and an empty or unknown code shows a short toast instead.
     */
    public static void onNativeUrl(Activity context, IOrderListener orderListener, final BasicInfo basicInfo,
                                   StorageComponent storageComponent, Map<String, String> extra) {
        if (basicInfo == null || storageComponent == null || context == null) {
            return;
        }
        String eventCode = basicInfo.code;
        if (TextUtils.isEmpty(eventCode)) {
            Toast.makeText(context, "暂不支持操作", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("rateOrder".equals(eventCode) || "tmallRateOrder".equals(eventCode)) {
            JUT.click(context, JParamBuilder.make(UTCtrlParam.ORDER_LIST_RATE).add(ParamType.PARAM_ORDER_ID.getName(), storageComponent.getMainOrderId()), true);
            // The listener is registered before navigating, so the stored refresh is in place
            // while the rating page is open.
            updateListener(orderListener);
            Bundle bundle = new Bundle();
            bundle.putBoolean(ParamType.PARAM_ORDER_RATE.getName(), true);
            // buildRateUrl appends the main order id to the environment's rate URL base.
            JuNav.from(context).withExtras(bundle).toUri(buildRateUrl(storageComponent));
        } else if ("appendRate".equals(eventCode) || "tmallAppendRate".equals(eventCode)) {
            JUT.click(context, JParamBuilder.make(UTCtrlParam.ORDER_LIST_RATE).add(ParamType.PARAM_ORDER_ID.getName(), storageComponent.getMainOrderId()), true);
            updateListener(orderListener);
            Bundle bundle = new Bundle();
            bundle.putBoolean(ParamType.PARAM_ORDER_RATE.getName(), true);
            JuNav.from(context).withExtras(bundle).toUri(buildAppendRateUrl(storageComponent));
        } else if ("viewLogistic".equals(eventCode)) {
            UTCtrlParam clickType = null;
            // Only the tracking control differs between the detail screen and the list screen; the
            // logistics URL is the same for both.
            if(context instanceof OrderDetailActivity){
                clickType = UTCtrlParam.ORDERDETAIL_BTN_DELIVERY;
			}else{
				clickType = UTCtrlParam.ORDER_LIST_DELIVERY;
			}
            JUT.click(context, JParamBuilder.make(clickType).add(ParamType.PARAM_ORDER_ID.getName(), storageComponent.getMainOrderId()), false);
            JuNav.from(context).toUri(EnvConfig.getLogisticUrl() + storageComponent.getMainOrderId());
        } else if (eventCode.equals("item_orderNative")) {    //orderNative
            // A null extra map makes this branch and the item branch below do nothing, with no
            // toast.
            if (extra != null) {
                Bundle bundle = new Bundle();
                bundle.putString("bizOrderId", String.valueOf(extra.get("orderId")));
                // Boolean.valueOf is true only for the text "true" in any letter case, so a
                // missing archive value gives false.
                bundle.putBoolean("ORDER_BIZ_ARCHIVE", Boolean.valueOf(extra.get("archive")));

                List<String> subAuctionIds = storageComponent.getSubAuctionIds();
                // Only the first sub-auction id is passed on as the item id.
                if (subAuctionIds != null && subAuctionIds.size() > 0) {
                    bundle.putString("item_id", subAuctionIds.get(0));
                }
                JUT.click(context, JParamBuilder.make(context, UTCtrlParam.ORDER_LIST).
                        add(ParamType.PARAM_POS.getName(), 0).add(ParamType.PARAM_PAGER_POS.getName(), 0).
                        add(ParamType.PARAM_TITLE.getName(), "").add(ParamType.PARAM_TAG.getName(), "").
                        add(ParamType.PARAM_ORDER_ID.getName(), extra.get("orderId")), false);

                JuNav.from(context).withExtras(bundle).toUri("jhs://go/ju/order_detail");
            }
        } else if (eventCode.equals("item_itemNative")) {    //itemNative
            if (extra != null) {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", extra.get("itemId"));
                JUT.click(context, JParamBuilder.make(context, UTCtrlParam.ORDERDETAIL_BTN_DETAIL).
                        add(ParamType.PARAM_ITEM_ID.getName(), extra.get("itemId")).
                        add(ParamType.PARAM_ORDER_ID.getName(), extra.get("orderId")), false);
                JuNav.from(context).withExtras(bundle).toUri("jhs://go/ju/item_detail");
            }
        } else {
            Toast.makeText(context, "暂不支持操作", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles events done in place (cancel dialog, phone, chat). It returns early on a null
     * BasicInfo, empty code or null StorageComponent; a null Activity is not checked here.
     */
    public static void onNative(final BasicInfo basicInfo, final Activity context, final StorageComponent storageComponent,
                                Map<String, Object> extra, final OrderOperateCallback callback) {
        if (basicInfo == null || TextUtils.isEmpty(basicInfo.code) || storageComponent == null) {
            return;
        }
        String eventCode = basicInfo.code;

        if (eventCode.equals("cancelOrder") || eventCode.equals("cancelApply")) {
            Object reasonsObject = extra.get("reasons");
            // The dialog appears only when the reasons value is a JSONArray; any other value ends
            // the cancel event silently.
            if (reasonsObject instanceof JSONArray) {    //弹取消理由对话框
                CancelReasonDialog dialog = new CancelReasonDialog(context, ((JSONArray) reasonsObject), new ICancelReasonResultListener() {
                    @Override
                    public void OnResult(final CancelReason value) {
                        if (value != null && !TextUtils.isEmpty(value.key)) {
                            String key = value.key;
                            if (!TextUtils.isEmpty(key)) {
                                // The payload is built by concatenation with the key unquoted,
                                // e.g. key "5" gives {"reasonId":5}.
                                OrderEngine.getInstance().triggerEvent(context, basicInfo, "{\"" + "reasonId" + "\":" + key + "}", storageComponent, callback);
                                UTCtrlParam clickType = null;
                                if(context instanceof OrderDetailActivity){
                                    clickType = UTCtrlParam.ORDERDETAIL_BTN_CANCEL;
                                }else{
                                    clickType = UTCtrlParam.ORDER_LIST_CANCEL;
                                }
                                // The cancel click is tracked only after a reason with a non-empty
                                // key was chosen and the event sent.
                                JUT.click(context, JParamBuilder.make(clickType).add(ParamType.PARAM_ORDER_ID.getName(), storageComponent.getMainOrderId()), true);
                            }
                        }
                    }
                });
                dialog.show(null);
            }

            return;
        } else if (eventCode.equals("talkphone")) {
            JUT.click(context, JParamBuilder.make(UTCtrlParam.ORDERDETAIL_BTN_TEL).add(ParamType.PARAM_ORDER_ID.getName(), storageComponent.getMainOrderId()), true);
            // The phone number is formatted into the jhs_order_tel_prefix string resource to form
            // the dial URI.
            goToDialUi(context, context.getString(R.string.jhs_order_tel_prefix, storageComponent.getPhone()));
        } else if (eventCode.equals("talkww")) {
            JUT.click(context, JParamBuilder.make(UTCtrlParam.ORDERDETAIL_BTN_CONTACT).add(ParamType.PARAM_ORDER_ID.getName(), storageComponent.getMainOrderId()), true);
            JuNav.from(context).toUri(buildWangwangUrl(storageComponent));
        }
    }

    /**
     * Decodes a DoPayResult and starts payment; nothing happens if the Activity or BasicInfo is
     * null or the response cannot be decoded.
     */
    public static void processDoPay(BasicInfo basicInfo, MtopResponse mtopResponse, final Activity context, IOrderListener orderListener) {
        if (context != null && basicInfo != null) {
            DoPayResult result = getResult(mtopResponse, DoPayResult.class);
            if (result != null) {
                // Tracking happens only when order ids are present; the control is chosen by
                // screen type and by the codes "helpPay" and "confirmGood", with every other code
                // counted as a plain pay.
                if (result.orderIds != null) {
                    UTCtrlParam clickType = UTCtrlParam.ORDER_LIST_PAY;
                    if(context instanceof OrderDetailActivity){
                        if(TextUtils.equals("helpPay", basicInfo.code)){
                            clickType = UTCtrlParam.ORDERDETAIL_BTN_FRIENDPAY;
                        } else if(TextUtils.equals("confirmGood", basicInfo.code)){
                            clickType = UTCtrlParam.ORDERDETAIL_BTN_CONFIRM;
                        } else{
                            clickType = UTCtrlParam.ORDERDETAIL_BTN_PAY;
                        }
                    }else{
                        if(TextUtils.equals("helpPay", basicInfo.code)){
                            clickType = UTCtrlParam.ORDER_LIST_FRIENDPAY;
                        } else if(TextUtils.equals("confirmGood", basicInfo.code)){
                            clickType = UTCtrlParam.ORDER_LIST_CONFIRM;
                        } else{
                            clickType = UTCtrlParam.ORDER_LIST_PAY;
                        }
                    }
                    JUT.click(context, JParamBuilder.make(clickType).add(ParamType.PARAM_ORDER_ID.getName(), generateOrderIds(result.orderIds)), true);
                }
                // A non-simple payment opens the in-app pay page with the returned Alipay URL; a
                // simple payment goes straight to MiniPayUtil, and only when a sign string is
                // present.
                if (!result.simplePay) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PAY_URL", result.alipayUrl);
                    bundle.putString("ORDER_RESULT_WINDOW_TITLE", context.getString(R.string.jhs_order_alipay_title));
                    bundle.putBoolean("PARAMS_GO_MY_ORDER", false);
                    JuNav.from(context).withExtras(bundle).toUri("jhs://go/ju/pay_activity");
                } else {
                    if (!TextUtils.isEmpty(result.signStr)) {
                        // Only the "pay" code adds the joined parent order ids, the user id and,
                        // on the detail screen, the item id as parameters on the pay-success URL.
                        if (TextUtils.equals(basicInfo.code, "pay")) {
                            HashMap<String, String> extras = new HashMap<>();
                            extras.put("parentOrderId", generateOrderIds(result.orderIds));
                            extras.put("userId", Login.getUserId());
                            if (context instanceof OrderDetailActivity) {
                                extras.put("itemId", context.getIntent().getStringExtra("item_id"));
                            }
                            MiniPayUtil.pay(context, result.signStr, MiniPayUtil.addUrlParams(extras, EnvConfig.getPaySuccessUrl()), false);
                        } else {
                            MiniPayUtil.pay(context, result.signStr, EnvConfig.getPaySuccessUrl(), false);
                        }

                    }
                }
            }
        }

    }

    /**
     * Delegates unchanged to processDoAnyResult.
     */
    public static void processDoOpResult(final Activity context, IOrderListener orderListener, MtopResponse mtopResponse, BasicInfo basicInfo) {
        processDoAnyResult(context, orderListener, mtopResponse, basicInfo);
    }

    /**
     * A non-empty message is shown in preference to the URL; refresh handling runs only when one
     * of them was acted on.
     */
    public static void processDoAnyResult(final Activity context, IOrderListener orderListener, MtopResponse mtopResponse, BasicInfo basicInfo) {
        if (context != null) {
            DoAnyResult result = getResult(mtopResponse, DoAnyResult.class);
            if (result != null) {
                boolean handled = false;
                if (!TextUtils.isEmpty(result.msg)) {
                    handled = true;
                    Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(result.url)) {
                    handled = true;
                    JuNav.from(context).toUri(result.url);
                }

                if (handled) {
                    String eventCode = basicInfo.code;
                    // The code list is matched ignoring case, but the branches below compare
                    // "delOrder" and "cancelOrder" exactly, so e.g. "cancelApply" on the detail
                    // screen triggers no refresh.
                    boolean requestRefresh = "delOrder".equalsIgnoreCase(eventCode)
                            || "stepConfirm".equalsIgnoreCase(eventCode)
                            || "stepConfirmGood2".equalsIgnoreCase(eventCode)
                            || "cancelOrder".equalsIgnoreCase(eventCode)
                            || "cancelApply".equalsIgnoreCase(eventCode);
                    if (requestRefresh) {
                        if (TextUtils.equals(basicInfo.code, "delOrder") && context instanceof OrderDetailActivity) {
                            // The broadcast is sent before finish so the order list refreshes
                            // while the deleted order's detail screen closes.
                            sendOrderRefreshBroadcast(context);
                            context.finish();
                        } else if (TextUtils.equals(basicInfo.code, "cancelOrder") && context instanceof OrderDetailActivity) {
                            // With a null listener the detail screen neither refreshes nor
                            // broadcasts.
                            if (orderListener != null) {
                                orderListener.refresh();
                                sendOrderRefreshBroadcast(context);
                            }
                        } else if (context instanceof MyOrdersActivity) {
                            ((MyOrdersActivity) context).onRefresh();
                        }
                    }

                }
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    public static void goToDialUi(Activity context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(tel));
        context.startActivity(intent);
    }

    /**
     * Builds the chat URL by formatting the environment template with the Base64 seller nick and
     * then the main order id, in that order.
     */
    public static String buildWangwangUrl(StorageComponent subOrder) {
        String sellerNickEncode;
        try {
            // getBytes uses the platform default charset; any exception while encoding leaves the
            // nick empty rather than failing.
            sellerNickEncode = new String(Base64.encodeBase64(subOrder.getSellerNick().getBytes()));
        } catch (Exception e) {
            JuLog.d(TAG, e.toString());
            sellerNickEncode = "";
        }
        String bizOrderId = "";
        // An empty or null main order id is passed to the template as an empty string.
        if (!TextUtils.isEmpty(subOrder.getMainOrderId())) {
            bizOrderId = subOrder.getMainOrderId();
        }
        return String.format(EnvConfig.getWangwangUrl(), sellerNickEncode, bizOrderId);
    }

    public static String buildRateUrl(StorageComponent subOrder) {
        return EnvConfig.getRateUrl() + subOrder.getMainOrderId();
    }

    /**
     * Returns null when there is no main order id; otherwise, e.g. id "123" and archive "false"
     * give the chosen base followed by "123&isArchive=false".
     */
    public static String buildAppendRateUrl(StorageComponent subOrder) {
        String orderId = subOrder.getMainOrderId();
        String isArchive = subOrder.getArchive();
        if (orderId == null) {
            return null;
        }
        // B2C orders use the Tmall append-rate base and all others the C-shop base.
        String url = subOrder.isB2C() ? EnvConfig.getTmallAppendRateUrl() : EnvConfig.getCAppendRateUrl();
        return url + orderId + "&isArchive=" + isArchive;
    }

    /**
     * Joins ids with commas: ["1","2","3"] counts i down from 3 to 2, 1, 0, giving "1,", "2," and
     * "3", i.e. "1,2,3"; null or empty input gives "".
     */
    public static String generateOrderIds(List<String> orderIds) {
        String res = "";
        if (orderIds != null && orderIds.size() > 0) {
            int i = orderIds.size();
            for (String orderId : orderIds) {
                i--;
                res += orderId + (i > 0 ? "," : "");
            }
        }
        return res;
    }

    /**
     * Decodes the response bytes as UTF-8 JSON and maps its "data" member onto the given class;
     * any exception, including a null response or bad JSON, is logged and yields null.
     */
    public static <T> T getResult(MtopResponse response, Class<T> clazz) {
        T result = null;
        try {
            JSONObject object = JSONObject.parseObject(new String(response.getBytedata(), "utf-8"));
            result = JSONObject.parseObject(object.getString("data"), clazz);
        } catch (Exception e) {
            JuLog.e(TAG, e.toString());
        }
        return result;
    }

    /**
     * Uses the application context, so it works without an Activity; the server's message wins
     * over the local error string.
     */
    public static void showErrorToast(final MtopResponse mtopResponse) {
        Context context = Global.getApplication();

        String toastMsg = "";
        if (mtopResponse != null && !TextUtils.isEmpty(mtopResponse.getRetMsg())) {
            toastMsg = mtopResponse.getRetMsg();
        } else {
            toastMsg = context.getResources().getString(R.string.jhs_order_error_tip);
        }

        Toast.makeText(context, toastMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * The explicit package and LocalBroadcastManager keep the refresh signal inside this app's
     * process; receivers must listen for "action_order_list_refresh".
     */
    public static void sendOrderRefreshBroadcast(Activity activity) {
        if(activity == null){return;}
        Intent intent = new Intent();
        intent.setAction("action_order_list_refresh");
        intent.putExtra("key_order_list_need_refresh", true);
        intent.setPackage(activity.getPackageName());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    // 当origin为空或者包含//的时候，原串返回
    public static String getValidUrl(String iconUrl) {
        if (TextUtils.isEmpty(iconUrl) || iconUrl.contains("//")) {
            return iconUrl;
        }else{
            return "//"+iconUrl;
        }
    }

    /**
     * One-shot refresh task: the first run refreshes the listener if it has not been collected,
     * then drops the reference so later runs do nothing.
     */
    public static class RefreshPage implements Runnable {

        WeakReference<IOrderListener> listenerRef = null;

        public RefreshPage(IOrderListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void run() {
            if (listenerRef != null) {
                IOrderListener listener = listenerRef.get();
                if (listener != null) {
                    listener.refresh();
                }
                // Clearing the reference even when the listener was already collected makes every
                // later run a no-op.
                listenerRef = null;
            }
        }
    }
}
