/*
 * Static handlers that turn an order action code into tracking clicks and page navigations, and
 * that read the server's replies to pay and operation requests. onNativeUrl and onNative branch on
 * ActionTemplate.code. The rate, logistics and cancel paths first wait on a network call or a
 * dialog, and navigate only from its callback. processDoPay and processDoAnyResult parse an
 * MtopResponse through ResponseHelper, then show a toast, a dialog or the payment page, and may
 * broadcast a refresh. The URL builders below them serve those paths, and no state is kept between
 * calls.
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
import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.cainiao.logistic.response.model.LogisticBagObject;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.OrderResources;
import com.taobao.ju.android.order.detail.ui.OrderDetailActivity;
import com.taobao.ju.android.order.list.OrderListActivity;
import com.taobao.ju.android.order.widget.CancelReasonDialog;
import com.taobao.ju.android.order.widget.OrderOpResultDialog;
import com.taobao.ju.android.order.widget.listener.ICancelReasonResultListener;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.order.OrderEventManager;
import com.taobao.order.common.helper.OrderRefreshHelper;
import com.taobao.order.common.helper.ResponseHelper;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.detail.ui.OrderCoreDetailActivity;
import com.taobao.order.result.OpResult;
import com.taobao.order.result.PayResult;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.ActionTemplate;
import com.taobao.order.template.event.cancel.CancelReasonResult;
import com.taobao.order.track.OrderInjectTarget;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActionHelper {
    
    /**
     * Used only for the debug log in buildWangwangUrl when encoding the seller nick fails.
     */
    private static final String TAG        = OrderActionHelper.class.getSimpleName();

    /**
     * Nothing happens when template or data is null, and an unmatched code shows the "no
     * operation" toast. The two item_ branches need extraParams and do nothing when it is null.
     */
    public static void onNativeUrl(ActionTemplate template, Activity activity, StorageComponent data, Map<String, String> extraParams) {
        if (template == null || data == null) {
            return;
        }
        String nativeUrl = template.code;
        // Both rate codes ask the server for a redirect first. Every rate page is opened expecting
        // a result with request code 2000.
        if ("rateOrder".equals(nativeUrl) || "tmallRateOrder".equals(nativeUrl)) {
            JuUserTrack.click(activity,
                              TrackBuilder2.make(UTCtrlParam.ORDER_LIST_RATE)
                                           .add(ParamType.PARAM_ORDER_ID.getName(), data.getMainOrderId()), true);
            // Final because the anonymous callback captures it; it carries the rate flag only to
            // the fallback page.
            final Bundle bundle = new Bundle();
            bundle.putBoolean(ParamType.PARAM_ORDER_RATE.getName(), true);
            RateRequest.fetchRateUrl(activity, data.getMainOrderId(), new RateRequest.OnLoad<RateRequest.RateResponse>() {

                @Override
                public void fail() {
                    // A failed lookup, on either the error or the system-error callback, falls
                    // back to the locally built rate URL.
                    JuNavigator.from(activity).withExtras(bundle).forResult(2000).toUri(buildRateUrl(data));
                }

                @Override
                public void success(RateRequest.RateResponse response) {
                    // A reply with no data or an empty redirectUrl also falls back. Only a
                    // non-empty redirectUrl is opened directly, and it is opened without the
                    // rate-flag bundle.
                    if (response.data == null || TextUtils.isEmpty(response.data.redirectUrl)) {
                        JuNavigator.from(activity).withExtras(bundle).forResult(2000).toUri(buildRateUrl(data));
                    } else {
                        JuNavigator.from(activity).forResult(2000).toUri(response.data.redirectUrl);
                    }
                }
            });
            
        } else if ("appendRate".equals(nativeUrl) || "tmallAppendRate".equals(nativeUrl)) {
            JuUserTrack.click(activity,
                              TrackBuilder2.make(UTCtrlParam.ORDER_LIST_RATE)
                                           .add(ParamType.PARAM_ORDER_ID.getName(), data.getMainOrderId()), true);
            Bundle bundle = new Bundle();
            bundle.putBoolean(ParamType.PARAM_ORDER_RATE.getName(), true);
            // Append rate skips the server lookup. buildAppendRateUrl returns null when the order
            // id is null.
            JuNavigator.from(activity).withExtras(bundle).forResult(2000)
                    .toUri(buildAppendRateUrl(data));
        } else if ("viewLogistic".equals(nativeUrl)) {
            // The same action is logged under a different event on the detail page than on the
            // list.
            if (activity instanceof OrderDetailActivity) {
                JuUserTrack.click(activity,
                                  TrackBuilder2.make(UTCtrlParam.ORDERDETAIL_BTN_DELIVERY)
                                               .add(ParamType.PARAM_ORDER_ID.getName(), data.getMainOrderId()), false);
            } else {
                JuUserTrack.click(activity,
                                  TrackBuilder2.make(UTCtrlParam.ORDER_LIST_DELIVERY)
                                               .add(ParamType.PARAM_ORDER_ID.getName(), data.getMainOrderId()), false);
            }
            // The page opens later, and only if the logistics reply has at least one bag.
            asynOpenLogisticsPage(activity, data, data.getMainOrderId());
        } else if ("item_orderNative".equals(nativeUrl)) {
            if (extraParams != null) {
                Bundle bundle = new Bundle();
                // String.valueOf turns a missing orderId into the text "null", not into a null
                // extra.
                bundle.putString("bizOrderId", String.valueOf(extraParams.get("orderId")));
                // Boolean.valueOf(String) gives true only for "true" in any case; a missing or
                // other value gives false.
                bundle.putBoolean("ORDER_BIZ_ARCHIVE", Boolean.valueOf(extraParams.get("archive")));
                // Only the first sub-item id is passed on; a null or empty list leaves item_id
                // unset.
                ArrayList<String> iidLst = (ArrayList<String>) data.getSubAuctionIds();
                if (iidLst != null && iidLst.size() > 0) {
                    bundle.putString("item_id", iidLst.get(0));
                }

                // Position, pager position, title and tag are always logged as 0 or empty here.
                JuUserTrack.click(activity,
                                  TrackBuilder2.make(activity, UTCtrlParam.ORDER_LIST)
                                               .add(ParamType.PARAM_POS.getName(), 0)
                                               .add(ParamType.PARAM_PAGER_POS.getName(), 0)
                                               .add(ParamType.PARAM_TITLE.getName(), "").add(ParamType.PARAM_TAG.getName(), "")
                                               .add(ParamType.PARAM_ORDER_ID.getName(), extraParams.get("orderId")), false);
                JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/order_detail");
            }
        } else if ("item_itemNative".equals(nativeUrl)) {
            if (extraParams != null) {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", extraParams.get("itemId"));

                JuUserTrack.click(activity,
                                  TrackBuilder2.make(activity, UTCtrlParam.ORDERDETAIL_BTN_DETAIL)
                                               .add(ParamType.PARAM_ITEM_ID.getName(), extraParams.get("itemId"))
                                               .add(ParamType.PARAM_ORDER_ID.getName(), extraParams.get("orderId")), false);
                JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/item_detail");
            }
        } else {
            // Reached for every code that none of the branches above matches.
            Toast.makeText(activity, activity.getString(OrderResources.string.order_no_op), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns when template, its code or data is missing. Only the cancel, phone and chat codes
     * act, and any other code is ignored silently, with no toast as in onNativeUrl.
     */
    public static void onNative(final ActionTemplate template,
                                final Activity activity,
                                final StorageComponent data,
                                Map<String, Object> extraParams,
                                OrderOperateCallback callback) {
        if (template == null || TextUtils.isEmpty(template.code) || data == null) {
            return;
        }
        String code = template.code;
        if ("cancelOrder".equals(code) || "cancelApply".equals(code)) {
            // Both cancel codes share the reason dialog, and callback is handed on to the event
            // that the chosen reason triggers.
            showCancelReasonDialog(template, activity, data, extraParams, callback);
        } else if ("talkphone".equals(code)) {
            PhoneHelper.callNumber(activity, data.getPhone());
        } else if ("talkww".equals(code)) {
            JuUserTrack.click(activity,
                              TrackBuilder2.make(UTCtrlParam.ORDERDETAIL_BTN_CONTACT)
                                           .add(ParamType.PARAM_ORDER_ID.getName(), data.getMainOrderId()), true);
            // The chat target is built from the seller nick and the order id by buildWangwangUrl.
            JuNavigator.from(activity).toUri(buildWangwangUrl(data));
        }
    }

    /**
     * extraParams must be non-null, because it is read without a check. Only a fastjson JSONArray
     * under "reasons" opens the dialog; any other value, or none, shows nothing.
     */
    private static void showCancelReasonDialog(final ActionTemplate template,
                                               final Activity activity,
                                               final StorageComponent data,
                                               Map<String, Object> extraParams,
                                               final OrderOperateCallback callback) {
        Object object = extraParams.get("reasons");
        if (object instanceof JSONArray) {
            JSONArray datas = (JSONArray) object;
            CancelReasonDialog cancelDialog = new CancelReasonDialog(activity, datas, new ICancelReasonResultListener() {
                @Override
                public void OnResult(CancelReasonResult result) throws JSONException {
                    // A result with an empty key is ignored, so closing the dialog without a
                    // choice sends nothing.
                    if (result != null && !TextUtils.isEmpty(result.key)) {
                        final String reasonKey = result.key;
                        if (!TextUtils.isEmpty(reasonKey)) {
                            // The tracking id joins the code and the key directly. For example,
                            // "cancelOrder" with key "3" logs "cancelOrder3".
                            OrderInjectTarget.onClick(new String[] { template.code + reasonKey, data.getMainOrderId(), });
                            JSONObject o = new JSONObject();
                            // The reason goes to the event manager as the JSON text {"reasonId":
                            // key}, along with the same template, data and callback.
                            o.put("reasonId", reasonKey);
                            OrderEventManager.getInstance().triggerEvent(activity, template, o.toString(), data,
                                                                                    callback);
                        }
                    }
                }

            });
            cancelDialog.show(null);
        }
    }

    // 支付和继续打开支付都是由这里处理
    public static void processDoPay(ActionTemplate template, MtopResponse response, Activity activity) {
        // A null parse result does nothing. A non-empty actionUrl takes priority and is shown in a
        // dialog instead of starting payment.
        PayResult orders = ResponseHelper.getResult(response, PayResult.class);
        if (orders != null) {
            if (!TextUtils.isEmpty(orders.actionUrl)) {
                OrderOpResultDialog orderOpResultDialog = new OrderOpResultDialog(activity, orders.actionUrl);
                orderOpResultDialog.show();
            } else {
                processDoPay(orders, template, activity);
            }
        }
    }

    /**
     * orders must be non-null, because it is dereferenced. When orderIds or template is null, only
     * tracking is skipped and payment still goes ahead.
     */
    public static void processDoPay(PayResult orders, ActionTemplate template, Activity activity) {
        if (orders.orderIds != null && template != null) {
            // The event is picked first by page (detail page or list), then by code: helpPay,
            // confirmGood, or anything else as plain pay. For example, code "confirmGood" on the
            // list logs ORDER_LIST_CONFIRM with the joined order ids.
            JuUserTrack.click(activity,
                              TrackBuilder2.make(activity instanceof OrderDetailActivity
                                                                                        ? (TextUtils.equals("helpPay", template.code)
                                                                                                                                     ? UTCtrlParam.ORDERDETAIL_BTN_FRIENDPAY
                                                                                                                                     : (TextUtils.equals("confirmGood",
                                                                                                                                                         template.code) ? UTCtrlParam.ORDERDETAIL_BTN_CONFIRM
                                                                                                                                                                        : UTCtrlParam.ORDERDETAIL_BTN_PAY))
                                                                                        : (TextUtils.equals("helpPay", template.code)
                                                                                                                                     ? UTCtrlParam.ORDER_LIST_FRIENDPAY
                                                                                                                                     : (TextUtils.equals("confirmGood",
                                                                                                                                                         template.code) ? UTCtrlParam.ORDER_LIST_CONFIRM
                                                                                                                                                                        : UTCtrlParam.ORDER_LIST_PAY)))
                                                                                                                                                                          .add(ParamType.PARAM_ORDER_ID.getName(),
                                                                                                                                                                               OrderActionHelper.generateOrderIds(orders.orderIds)),
                              true);
        }
        // Non-simple pay opens the pay page with alipayUrl. Simple pay needs a signStr and a
        // success backURL. Simple pay with an empty signStr opens nothing.
        if (!orders.simplePay) {
            Bundle bundle = new Bundle();
            bundle.putString("alipayURL", orders.alipayUrl);
            bundle.putBoolean("broadcast", true);
            JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/pay_activity");
        } else if (!TextUtils.isEmpty(orders.signStr)) {
            Map<String, String> params = new HashMap<String, String>();
            // For example, the ids ["11","12"] become "11,12".
            params.put("parentOrderId", generateOrderIds(orders.orderIds));
            params.put("userId", UserSession.getUserId());
            if (activity instanceof OrderDetailActivity) {
                // Only the detail page adds an item id, taken from its own launching intent; the
                // list page adds nothing.
                params.put("itemId", activity.getIntent().getStringExtra("item_id"));
            } else if (activity instanceof OrderListActivity) {

            }
            Bundle bundle = new Bundle();
            // The params are appended raw in HashMap order, so their order in backURL is not
            // fixed.
            bundle.putString("backURL", addUrlParams(params, EnvConfig.getPaySuccessUrl()));
            bundle.putString("signStr", orders.signStr);
            bundle.putBoolean("broadcast", true);
            JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/pay_activity");
        }
    }

    /**
     * doOp replies get exactly the same handling as doAny replies.
     */
    public static void processDoOpResult(MtopResponse response, Activity activity, ActionTemplate template) {
        processDoAnyResult(response, activity, template);
    }

    /**
     * template must be non-null. Only results with a msg or a url act at all. msg wins, and url is
     * opened only when msg is empty. A refresh is broadcast when Tools.isNeedRefresh accepts the
     * code or the server sets needReload.
     */
    public static void processDoAnyResult(MtopResponse response, final Activity activity, final ActionTemplate template) {
        OpResult result = ResponseHelper.getResult(response, OpResult.class);
        if (result != null && isValidResult(result)) {
            if (!TextUtils.isEmpty(result.msg)) {
                Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(result.url)) {
                Navigator.navigate2Url(activity, result.url);
            }
            if (Tools.isNeedRefresh(template.code) || result.needReload) {
                OrderRefreshHelper.sendRefreshBroadcast(activity);
            }
            // After a delOrder result, the core detail page closes itself.
            if (activity instanceof OrderCoreDetailActivity && "delOrder".equals(template.code)) {
                activity.finish();
            }
        }
    }

    /**
     * True when at least one of msg and url is non-empty.
     */
    private static boolean isValidResult(OpResult result) {// 判空动作需要分开判定msg && url
        return !TextUtils.isEmpty(result.msg) || !TextUtils.isEmpty(result.url);
    }

    /**
     * The order id is appended as-is, with no separator or encoding, so the configured base must
     * end where the id belongs.
     */
    public static String buildRateUrl(StorageComponent data) {
        StringBuilder sb = new StringBuilder();
        sb.append(EnvConfig.getRateUrl()).append(data.getMainOrderId());
        return sb.toString();
    }

    /**
     * Returns null for a null order id. getArchive must yield a String or null, or the cast
     * throws. archive becomes true only for "1".
     */
    public static String buildAppendRateUrl(StorageComponent data) {
        String orderId = (String) data.getMainOrderId();
        String isArchivedOrder = (String) data.getArchive();
        if (orderId == null) {
            return null;
        }
        com.alibaba.fastjson.JSONObject j = new com.alibaba.fastjson.JSONObject();
        j.put("name", "mtop.taobao.rate.append.render");
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("orderId", orderId);
        params.put("pageType", "publishAppendRate");
        params.put("archive", "1".equals(isArchivedOrder));
        params.put("platformType", "wireless");
        // params is stored as its JSON text, so the outer object holds it as a quoted string, not
        // as a nested object.
        j.put("params", params.toString());
        j.put("version", "2.0");
        // Uri.encode percent-encodes the whole JSON, so its braces and quotes survive as a single
        // query value.
        String url = "http://h5.mall.example/ocean/publish.htm?page=Page_AppendRate&api=" + Uri.encode(j.toJSONString())
                     + "&notify=taobao.rate.newAppend";
        return url;
    }

    /**
     * Any exception while encoding the nick, including a null nick, leaves it as an empty string.
     * The nick is Base64 of its default-charset bytes. The configured template receives the nick
     * and then the order id, in that order.
     */
    public static String buildWangwangUrl(StorageComponent data) {
        String sellerNickString = "";
        try {
            sellerNickString = new String(Base64.encodeBase64(((String) data.getSellerNick()).getBytes()));
        } catch (Exception e) {
            Logger.d(TAG, e.toString());
        }

        String mainOrderIdString = "";
        if (!TextUtils.isEmpty((String) data.getMainOrderId())) {
            mainOrderIdString = (String) data.getMainOrderId();
        }
        return String.format(EnvConfig.getWangwangUrl(), sellerNickString, mainOrderIdString);
    }

    /**
     * Joins the ids with commas and no trailing comma, because count reaches 0 on the last
     * element. For example, ["a","b","c"] gives "a,", then "a,b,", then "a,b,c". A null or empty
     * list gives "", and a null element is appended as "null".
     */
    public static String generateOrderIds(List<String> orderIds) {
        String orderId = "";
        if (orderIds != null && orderIds.size() > 0) {
            int count = orderIds.size();
            for (String str : orderIds) {
                count--;
                StringBuilder sb = new StringBuilder(orderId);
                orderId = sb.append(str).append(count > 0 ? "," : "").toString();
            }
        }
        return orderId;
    }

    public static String addUrlParams(Map<String, String> paramsMap, String url) {
        if (null == paramsMap || paramsMap.size() == 0) {
            return url;
        }
        Uri cUri = Uri.parse(url);
        if (null == cUri) {
            return "";
        } else {
            for (String s : paramsMap.keySet()) {
                String uriKey = s;
                String uriValue = paramsMap.get(uriKey);
                // cUri is re-parsed after every append, so only the first pair added to a
                // query-less url takes "?".
                if (TextUtils.isEmpty(cUri.getQuery())) {
                    url += "?" + uriKey + "=" + uriValue;
                    cUri = Uri.parse(url);
                } else {
                    url += "&" + uriKey + "=" + uriValue;
                    cUri = Uri.parse(url);
                }
            }
        }
        return url;
    }

    /**
     * Looks up logistics by tradeId and opens a page only from the success callback, using the
     * first bag alone.
     */
    public static void asynOpenLogisticsPage(final Activity context, StorageComponent orderData, final String tradeId) {
        new com.taobao.cainiao.logistic.business.LogisticDetailBusiness(context).getLogisticDetail(tradeId, new IRemoteBaseListener() {
            @Override
            public void onSuccess(int arg0, MtopResponse arg1, BaseOutDo result, Object requestContext) {
                if (result instanceof MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) {
                    List<LogisticBagObject> bagList = com.taobao.cainiao.logistic.LogisticHelper.getBagList((MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) result);
                    if (null != bagList && !bagList.isEmpty()) {
                        int count = bagList.size();
                        if (count > 0) {
                            LogisticBagObject bagObj = bagList.get(0);
                            Bundle bundle = new Bundle();
                            // Both flags ask the web page to use a wide viewport and to load in
                            // overview mode.
                            bundle.putBoolean(ParamType.PARAM_IS_USE_WIDE_VIEW_PORT.getName(), true);
                            bundle.putBoolean(ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE.getName(), true);
                            String url = null;
                            if (TextUtils.isEmpty(bagObj.mailNo)) {// 包裹单号如果为空则根据订单号查询物流详情
                                url = "http://h5.mall.example/awp/mtb/oper.htm?operId=0&orderId=" + tradeId;
                                JuNavigator.from(context).withExtras(bundle).toUri(url);
                            } else {
                                // Otherwise the configured logistics URL base gets the bag's mail
                                // number appended directly.
                                url = EnvConfig.getLogisticUrl() + bagObj.mailNo;
                                JuNavigator.from(context).withExtras(bundle).toUri(url);
                            }
                        }
                    }
                }
            }

            // Errors and system errors are dropped, so the user sees no page and no message.
            @Override
            public void onError(int arg0, MtopResponse arg1, Object context) {
            }

            @Override
            public void onSystemError(int arg0, MtopResponse arg1, Object context) {
            }

        });
    }

}
