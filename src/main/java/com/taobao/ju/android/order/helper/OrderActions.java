/*
 * Static helpers that turn order template actions and order API responses into app behaviour:
 * navigation, tracking clicks, toasts, refresh broadcasts and the cancel-reason dialog.
 * onNativeUrl and onNative branch on the template code. processDoPay, processDoOpResult and
 * processDoAnyResult read a typed result out of an MtopResponse and act on it. The build methods,
 * generateOrderIds and addUrlParams assemble the URLs and id strings those steps send. The class
 * holds no state beyond its log tag.
 */
package com.taobao.ju.android.order.helper;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.taobao.util.Base64;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.ui.OrderDetailActivity;
import com.taobao.ju.android.order.widget.CancelReasonDialog;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.order.result.DoAnyResult;
import com.taobao.order.result.DoPayResult;
import com.taobao.order.common.helper.OrderRefreshHelper;
import com.taobao.order.common.helper.MtopResponseHelper;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.detail.ui.OrderCoreDetailActivity;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.TemplateItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderActions {

    private static final String LOG_TAG = OrderActions.class.getSimpleName();

    /**
     * Branches on template.code; a code matching no branch, null included, shows the order_no_op
     * toast. Both rating branches set PARAM_ORDER_RATE to true in the extras passed to the
     * navigator.
     */
    public static void onNativeUrl(TemplateItem template, Activity activity, StorageComponent order, Map<String, String> params) {
        if (template == null || order == null) {
            return;
        }

        String type = template.code;
        // Both rate codes use buildRateUrl, which does not look at isB2C; only the append-rate
        // branch picks a Tmall or C URL.
        if ("rateOrder".equals(type) || "tmallRateOrder".equals(type)) {
                UserTrack.click(activity, TrackBuilder2.make(UTCtrlParam.ORDER_LIST_RATE).add(ParamType.PARAM_ORDER_ID.name, order.getMainOrderId()), true);
                Bundle extras = new Bundle();
                extras.putBoolean(ParamType.PARAM_ORDER_RATE.name, true);
                JuNavigator.from(activity).withExtras(extras).toUri(buildRateUrl(order));
        } else if ("appendRate".equals(type) || "tmallAppendRate".equals(type)) {
                UserTrack.click(activity, TrackBuilder2.make(UTCtrlParam.ORDER_LIST_RATE).add(ParamType.PARAM_ORDER_ID.name, order.getMainOrderId()), true);
                Bundle bundle = new Bundle();
                bundle.putBoolean(ParamType.PARAM_ORDER_RATE.name, true);
                JuNavigator.from(activity).withExtras(bundle).toUri(buildAppendRateUrl(order));
        } else if ("viewLogistic".equals(type)) {  // 查看物流
                // The tracked control depends on the page: the order detail activity reports the
                // detail delivery button, anything else the list delivery button.
                if (activity instanceof OrderDetailActivity) {
                    UserTrack.click(activity, TrackBuilder2.make(UTCtrlParam.ORDERDETAIL_BTN_DELIVERY).add(ParamType.PARAM_ORDER_ID.name, order.getMainOrderId()), false);
                } else {
                    UserTrack.click(activity, TrackBuilder2.make(UTCtrlParam.ORDER_LIST_DELIVERY).add(ParamType.PARAM_ORDER_ID.name, order.getMainOrderId()), false);
                }
                // The main order id is appended directly to the configured logistic URL prefix,
                // with no separator added.
                JuNavigator.from(activity).toUri(EnvConfig.getLogisticUrl() + order.getMainOrderId());

        } else if ("item_orderNative".equals(type)) {  // 订单详情

                // Without params the order-detail branch does nothing at all, not even the toast.
                if (params != null) {
                    Bundle bundle = new Bundle();
                    // String.valueOf turns a missing "orderId" into the text "null", and
                    // Boolean.valueOf turns a missing or non-"true" archive value into false.
                    bundle.putString("bizOrderId",  String.valueOf(params.get("orderId")));
                    bundle.putBoolean("ORDER_BIZ_ARCHIVE", Boolean.valueOf(params.get("archive")));
                    // The cast needs getSubAuctionIds to return an ArrayList, or it throws
                    // ClassCastException; only the first id is passed on as item_id.
                    ArrayList<String> itemids = (ArrayList<String>) order.getSubAuctionIds();
                    if (itemids != null && itemids.size() > 0) {
                        bundle.putString("item_id", itemids.get(0));
                    }

                    UserTrack.click(activity, TrackBuilder2.make(activity, UTCtrlParam.ORDER_LIST).add(ParamType.PARAM_POS.name, 0).add(ParamType.PARAM_PAGER_POS.name, 0).add(ParamType.PARAM_TITLE.name, "").add(ParamType.PARAM_TAG.name, "").add(ParamType.PARAM_ORDER_ID.name, params.get("orderId")), false);
                    JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/order_detail");
                }
        } else if ("item_itemNative".equals(type)) {  // 商品详情

                if (params != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", params.get("itemId"));
                    UserTrack.click(activity, TrackBuilder2.make(activity, UTCtrlParam.ORDERDETAIL_BTN_DETAIL).add(ParamType.PARAM_ITEM_ID.name, params.get("itemId")).add(ParamType.PARAM_ORDER_ID.name, params.get("orderId")), false);
                    JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/item_detail");
                }
        } else {
            Toast.makeText(activity, activity.getString(R.string.order_no_op), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns early on an empty code. Codes other than the three handled ones do nothing here,
     * unlike onNativeUrl, which shows a toast.
     */
    public static void onNative(TemplateItem template, Activity activity, StorageComponent order, Map<String, Object> params, OrderOperateCallback callback) {
        if (template == null || TextUtils.isEmpty(template.code) || order == null) {
            return;
        }

        String type = template.code;
        if ("cancelOrder".equals(type) || "cancelApply".equals(type)) {  //  取消订单
            showCancelReasons(template, activity, order, params, callback);
        } else if ("talkphone".equals(type)) {  // 呼叫电话
            PhoneCaller.callNumber(activity, order.getPhone());
        } else if ("talkww".equals(type)) {  // 唤起旺旺
                UserTrack.click(activity, TrackBuilder2.make(UTCtrlParam.ORDERDETAIL_BTN_CONTACT).add(ParamType.PARAM_ORDER_ID.name, order.getMainOrderId()), true);
                JuNavigator.from(activity).toUri(buildWangwangUrl(order));
        }

    }


    /**
     * The dialog gets a CancelReasonListener carrying the template, order, activity and callback,
     * so the reason picked later triggers the order event with them.
     */
    private static void showCancelReasons(TemplateItem template, Activity activity, StorageComponent order, Map<String, Object> params, OrderOperateCallback callback) {
        // params must be non-null. If "reasons" is not a fastjson JSONArray, no dialog appears and
        // the cancel does nothing.
        Object object = params.get("reasons");
        if (object instanceof JSONArray) {
            CancelReasonDialog dialog = new CancelReasonDialog(activity, (JSONArray) object,
                    new CancelReasonListener(template, order, activity, callback));
            dialog.show(null);
        }
    }

    /**
     * Does nothing if the response carries no DoPayResult result.
     */
    public static void processDoPay(TemplateItem template, MtopResponse response, final Activity activity) {
        DoPayResult payParams = MtopResponseHelper.getResult(response, DoPayResult.class);
        if (payParams != null) {
            processDoPay(payParams, template, activity);
        }
    }

    /**
     * Tracking runs only when orderIds and template are both non-null, but payment goes ahead
     * either way. The control is the detail page or the list variant of helpPay (friend pay),
     * confirmGood (confirm) or otherwise pay. A non-simple pay opens the pay page with alipayURL.
     * A simple pay needs a signStr; with an empty one nothing opens.
     */
    public static void processDoPay(DoPayResult payParams, TemplateItem template, final Activity activity) {
        if (payParams.orderIds != null && template != null) {
            UserTrack.click(activity, TrackBuilder2.make(activity instanceof OrderDetailActivity ? TextUtils.equals("helpPay", template.code) ? UTCtrlParam.ORDERDETAIL_BTN_FRIENDPAY : TextUtils.equals("confirmGood", template.code) ? UTCtrlParam.ORDERDETAIL_BTN_CONFIRM : UTCtrlParam.ORDERDETAIL_BTN_PAY : TextUtils.equals("helpPay", template.code) ? UTCtrlParam.ORDER_LIST_FRIENDPAY : TextUtils.equals("confirmGood", template.code) ? UTCtrlParam.ORDER_LIST_CONFIRM : UTCtrlParam.ORDER_LIST_PAY).add(ParamType.PARAM_ORDER_ID.name, generateOrderIds(payParams.orderIds)), true);
        }
        if (!payParams.simplePay) {
            Bundle bundle = new Bundle();
            bundle.putString("alipayURL", payParams.alipayUrl);
            bundle.putBoolean("broadcast", true);
            JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/pay_activity");
        } else if (!TextUtils.isEmpty(payParams.signStr)) {
            Map<String, String> paramsMap = new HashMap<String, String>();
            // For example, ids ["11","22"] give parentOrderId "11,22".
            paramsMap.put("parentOrderId", generateOrderIds(payParams.orderIds));
            paramsMap.put("userId", UserSession.getUserId());
            if (activity instanceof OrderDetailActivity) {
                // getStringExtra returns null when the detail intent has no "item_id" extra, so
                // the key may map to null.
                paramsMap.put("itemId", activity.getIntent().getStringExtra("item_id"));
            }
            Bundle bundle = new Bundle();
            // With a success URL "s?x=1" this gives "s?x=1&parentOrderId=11,22&userId=…", with the
            // keys in HashMap iteration order.
            bundle.putString("backURL", addUrlParams(paramsMap, EnvConfig.getPaySuccessUrl()));
            bundle.putString("signStr", payParams.signStr);
            bundle.putBoolean("broadcast", true);
            JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/pay_activity");
        }
    }


    public static void processDoOpResult(MtopResponse response, final Activity activity, TemplateItem template) {
        processDoAnyResult(response, activity, template);
    }

    /**
     * Acts only when the result carries a msg or a url. A msg wins over a url, so a url that comes
     * with a msg is not opened. The refresh and the delOrder close are also skipped when both are
     * empty. template must be non-null because its code is read.
     */
    public static void processDoAnyResult(MtopResponse response, final Activity activity, TemplateItem template) {
        DoAnyResult result = MtopResponseHelper.getResult(response, DoAnyResult.class);
        if (result != null && hasResultMessage(result)) {
            if (!TextUtils.isEmpty(result.msg)) {
                Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(result.url)) {
                OrderNavigator.navigate2Url(activity, result.url);
            }

            // Refreshes when the code's rules ask for it or when the server sets needReload.
            if (Tools.isNeedRefresh(template.code) || result.needReload) {
                OrderRefreshHelper.sendRefreshBroadcast(activity);
            }

            // 删除成功后关闭详情页
            if (activity instanceof OrderCoreDetailActivity && "delOrder".equals(template.code)) {
                activity.finish();
            }
        }
    }

    /**
     * Asks the open order lists and details to reload, e.g. once a rating page closes.
     */
    public static void refrshOrderPage() {
        // Sends from the application context, so no activity is needed.
        OrderRefreshHelper.sendRefreshBroadcast(Global.getApplication());
    }

    private static boolean hasResultMessage(DoAnyResult result) {
        return !TextUtils.isEmpty(result.msg) || !TextUtils.isEmpty(result.url);
    }

    /**
     * The seller nick is Base64-encoded with the platform default charset. Any exception,
     * including a null nick, leaves it "" and is only logged. The configured template receives the
     * nick and then the order id, or "" when the id is empty, as its two format arguments.
     */
    public static String buildWangwangUrl(StorageComponent order) {
        String sellerNick = "";
        try {
            sellerNick = new String(Base64.encodeBase64(order.getSellerNick().getBytes()));
        } catch (Exception e) {
            Logger.d(LOG_TAG, e.toString());
        }
        String orderId = !TextUtils.isEmpty(order.getMainOrderId()) ? order.getMainOrderId() : "";
        return String.format(EnvConfig.getWangwangUrl(), sellerNick, orderId);
    }

    /**
     * Returns null when the order has no main id. Otherwise it picks the Tmall or C prefix by
     * isB2C and appends the id and isArchive. For example, prefix P, id 123 and archive "false"
     * give "P123&isArchive=false"; a null archive is written as "null".
     */
    public static String buildAppendRateUrl(StorageComponent order) {
        String orderId = order.getMainOrderId();
        String isArchive = order.getArchive();
        if (orderId == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(order.isB2C() ? EnvConfig.getTmallAppendRateUrl() : EnvConfig.getCAppendRateUrl()).append(orderId).append("&isArchive=").append(isArchive);
        return stringBuilder.toString();
    }

    /**
     * StringBuilder writes a null main order id as the text "null".
     */
    public static String buildRateUrl(StorageComponent order) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(EnvConfig.getRateUrl()).append(order.getMainOrderId());
        return stringBuilder.toString();
    }

    /**
     * Joins the ids with commas and leaves no trailing comma: remaining counts down, and only the
     * last id sees 0. For ["a","b","c"] the steps are "a,", "a,b,", "a,b,c". A null or empty list
     * gives "".
     */
    public static String generateOrderIds(List<String> ids) {
        String orderIds = "";
        if (ids != null && ids.size() > 0) {
            int remaining = ids.size();
            for (String id : ids) {
                remaining--;
                orderIds += (remaining > 0 ? (id + ",") : id);
            }
        }
        return orderIds;
    }

    /**
     * Appends each pair as given, using "?" when the current URL has no query yet and "&" after
     * that. The URI is re-parsed after every append so the next pair sees the query the last one
     * added. For example, "h/p" with a=1 and b=2 gives "h/p?a=1&b=2", in map order. A null or
     * empty map returns url unchanged.
     */
    public static String addUrlParams(Map<String, String> params, String url) {
        if (params == null || params.size() == 0) {
            return url;
        }

        Uri uri = Uri.parse(url);
        String targetUrl = uri == null ? "" : url;

        if (uri != null) {
            for (String key : params.keySet()) {
                String param = params.get(key);
                if (TextUtils.isEmpty(uri.getQuery())) {
                    targetUrl += "?" + key + "=" + param;
                    uri = Uri.parse(targetUrl);
                } else {
                    targetUrl += "&" + key + "=" + param;
                    uri = Uri.parse(targetUrl);
                }
            }
        }
        return targetUrl;
    }
}
