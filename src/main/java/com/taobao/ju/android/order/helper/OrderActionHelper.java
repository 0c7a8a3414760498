/*
 * Static handlers for order buttons, chosen by the string code of the clicked TemplateItem.
 * onNativeUrl covers navigation buttons (rate, append rate, logistics, sub-order and item pages),
 * and onNative covers cancel, phone and seller chat. Most branches log a tracking click before
 * they navigate. processDoPay and processDoAnyResult turn server responses into a payment page, a
 * toast, a link, a refresh broadcast or the closing of the detail page. The other static methods
 * build the URLs and parameter strings these flows need.
 */
package com.taobao.ju.android.order.helper;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.taobao.util.Base64;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.cainiao.logistic.business.LogisticDetailFetcher;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.ui.OrderDetailActivity;
import com.taobao.ju.android.order.widget.CancelReasonDialog;
import com.taobao.ju.android.order.widget.FullScreenH5Float;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.order.common.helper.MtopResponseHelper;
import com.taobao.order.common.helper.OrderRefreshHelper;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.result.DoAnyResult;
import com.taobao.order.result.DoPayResult;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.TemplateItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 按钮点击事件处理
 */
public class OrderActionHelper {

    private static final String TAG = OrderActionHelper.class.getSimpleName();

    public static void onNativeUrl(TemplateItem data, final Activity activity, final StorageComponent storage, Map<String, String> extraStorage) {
        // Without data or storage nothing happens, not even the unknown-code toast below.
        if (data == null || storage == null) {
            return;
        }
        String code = data.code;
        if (("rateOrder".equals(code) || "tmallRateOrder".equals(code))) {//评价
            // 需要跳到评价，先去获取评价url
            JUT.click(activity, JParamBuilder.make(UTCtrlParam.ORDER_LIST_RATE)
                    .add(ParamType.PARAM_ORDER_ID.getName(), storage.getMainOrderId()), true);
            final Bundle extras = new Bundle();
            extras.putBoolean(ParamType.PARAM_ORDER_RATE.getName(), true);
            // Rating first asks the server for a redirect URL. When the reply has none, or the
            // request fails, the page opens on buildRateUrl instead, with the same rate flag in
            // its extras.
            RateRequest.fetchRateUrl(
                    activity,
                    storage.getMainOrderId(),
                    new RateRequest.OnLoad<RateRequest.RateResponse>() {
                        @Override
                        public void success(RateRequest.RateResponse outDo) {
                            String rateUrl = null;
                            if (outDo != null && outDo.data != null) {
                                rateUrl = outDo.data.redirectUrl;
                            }
                            if (TextUtils.isEmpty(rateUrl)) {
                                rateUrl = buildRateUrl(storage);
                            }
                            JuNavigator.from(activity).withExtras(extras).toUri(rateUrl);
                        }

                        @Override
                        public void fail() {
                            JuNavigator.from(activity).withExtras(extras).toUri(buildRateUrl(storage));
                        }
                    });
        } else if ("appendRate".equals(code) || "tmallAppendRate".equals(code)) {// 追评
            JUT.click(activity, JParamBuilder.make(UTCtrlParam.ORDER_LIST_RATE)
                    .add(ParamType.PARAM_ORDER_ID.getName(), storage.getMainOrderId()), true);
            Bundle bundle = new Bundle();
            bundle.putBoolean(ParamType.PARAM_ORDER_RATE.getName(),true);
            // Unlike the first rating, this page is opened for a result, with request code 2000.
            JuNavigator.from(activity)
                    .withExtras(bundle)
                    .forResult(2000)
                    .toUri(buildAppendRateUrl(storage));
        } else if ("viewLogistic".equals(code)) {//查看物流信息
            // A detail-page caller logs the detail delivery event and any other activity logs the
            // list event; both then take the same fetch path.
            if (activity instanceof OrderDetailActivity) {
                JUT.click(activity, JParamBuilder.make(UTCtrlParam.ORDERDETAIL_BTN_DELIVERY)
                        .add(ParamType.PARAM_ORDER_ID.getName(), storage.getMainOrderId()), false);
            } else {
                JUT.click(activity, JParamBuilder.make(UTCtrlParam.ORDER_LIST_DELIVERY)
                        .add(ParamType.PARAM_ORDER_ID.getName(), storage.getMainOrderId()), false);
            }
            asynOpenLogisticsPage(activity, storage, storage.getMainOrderId());
        } else if ("item_orderNative".equals(code)) {//进入子订单页
            if (extraStorage != null) {
                Bundle bundle = new Bundle();
                // String.valueOf turns a missing orderId into the text "null", and Boolean.valueOf
                // below turns a missing archive into false.
                bundle.putString("bizOrderId", String.valueOf(extraStorage.get("orderId")));
                bundle.putBoolean("ORDER_BIZ_ARCHIVE", Boolean.valueOf(extraStorage.get("archive")));
                ArrayList<String> auctionIds = (ArrayList<String>) storage.getSubAuctionIds();
                // Only the first sub-item id is passed on; processDoPay reads an item_id extra of
                // the same name from a detail page's intent.
                if (auctionIds != null && auctionIds.size() > 0) {
                    bundle.putString("item_id", auctionIds.get(0));
                }

                JUT.click(activity, JParamBuilder.make(activity, UTCtrlParam.ORDER_LIST)
                        .add(ParamType.PARAM_POS.getName(), 0)
                        .add(ParamType.PARAM_PAGER_POS.getName(), 0)
                        .add(ParamType.PARAM_TITLE.getName(), "")
                        .add(ParamType.PARAM_TAG.getName(), "")
                        .add(ParamType.PARAM_ORDER_ID.getName(), extraStorage.get("orderId")), false);

                JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/order_detail");
            }
        } else if ("item_itemNative".equals(code)) {//进入详情页
            if (extraStorage != null) {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", extraStorage.get("itemId"));
                //item_detail
                JUT.click(activity, JParamBuilder.make(activity, UTCtrlParam.ORDERDETAIL_BTN_DETAIL)
                        .add(ParamType.PARAM_ITEM_ID.getName(), extraStorage.get("itemId"))
                        .add(ParamType.PARAM_ORDER_ID.getName(), extraStorage.get("orderId")), false);

                JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/item_detail");
            }
        } else {
            // Any other code, including a null one, shows the no-operation toast.
            Toast.makeText(activity, activity.getString(R.string.order_no_op), Toast.LENGTH_SHORT).show();
        }

    }

    public static void onNative(TemplateItem data, Activity activity, StorageComponent storage, Map<String, Object> extraStorage, OrderOperateCallback orderOperateCallBack) {
        // Unlike onNativeUrl, an empty code returns early, and codes not listed below are ignored
        // without a toast.
        if (data == null || TextUtils.isEmpty(data.code) || storage == null) {
            return;
        }
        String code = data.code;
        if ("cancelOrder".equals(code) || "cancelApply".equals(code)) {// 取消
            // Cancel and cancel-apply share one flow: a dialog of reasons taken from extraStorage.
            showCancelReasonDialog(data, activity, storage, extraStorage, orderOperateCallBack);
        } else if ("talkphone".equals(code)) {// 打电话
            PhoneCaller.callNumber(activity, storage.getPhone());
        } else if ("talkww".equals(code)) {//联系卖家
            JUT.click(activity, JParamBuilder.make(UTCtrlParam.ORDERDETAIL_BTN_CONTACT)
                    .add(ParamType.PARAM_ORDER_ID.getName(), storage.getMainOrderId()), true);
            JuNavigator.from(activity).toUri(buildWangwangUrl(storage));
        }
    }

    /**
     * 展示取消原因
     */
    private static void showCancelReasonDialog(
            final TemplateItem data,
            final Activity activity,
            final StorageComponent storage,
            final Map<String, Object> extraStorage,
            final OrderOperateCallback orderOperateCallBack) {
        // The dialog appears only when reasons is a fastjson JSONArray; a missing key or any other
        // type means the button does nothing.
        Object cancelReasonObject = extraStorage.get("reasons");
        if (cancelReasonObject instanceof JSONArray) {
            CancelReasonDialog cancelReasonDialog = new CancelReasonDialog(activity, (JSONArray) cancelReasonObject,
                    new CancelReasonListener(data, storage, activity, orderOperateCallBack));
            cancelReasonDialog.show(null);
        }
    }


    public static void processDoPay(TemplateItem data, MtopResponse response, Activity activity) {
        // A response that does not parse into DoPayResult ends here with nothing shown.
        DoPayResult payParams = MtopResponseHelper.getResult(response, DoPayResult.class);
        if (payParams != null) {
            // A non-empty actionUrl takes priority: it is shown in a full-screen web float and the
            // payment fields are not used.
            if (!TextUtils.isEmpty(payParams.actionUrl)) {
                FullScreenH5Float h5Float = new FullScreenH5Float(activity, payParams.actionUrl);
                h5Float.show();
            } else {
                processDoPay(payParams, data, activity);
            }
        }
    }

    public static void processDoPay(DoPayResult payParams, TemplateItem data, Activity activity) {
        // Tracking needs both the order ids and the button. The event depends on page type and
        // code: confirmGood on the detail page logs ORDERDETAIL_BTN_CONFIRM, and any code other
        // than helpPay or confirmGood logs the pay event.
        if (payParams.orderIds != null && data != null) {
            UTCtrlParam ctrlParam;
            if (activity instanceof OrderDetailActivity) {
                if (TextUtils.equals("helpPay", data.code))
                    ctrlParam = UTCtrlParam.ORDERDETAIL_BTN_FRIENDPAY;
                else if (TextUtils.equals("confirmGood", data.code))
                    ctrlParam = UTCtrlParam.ORDERDETAIL_BTN_CONFIRM;
                else
                    ctrlParam = UTCtrlParam.ORDERDETAIL_BTN_PAY;
            } else {
                if (TextUtils.equals("helpPay", data.code))
                    ctrlParam = UTCtrlParam.ORDER_LIST_FRIENDPAY;
                else if (TextUtils.equals("confirmGood", data.code))
                    ctrlParam = UTCtrlParam.ORDER_LIST_CONFIRM;
                else
                    ctrlParam = UTCtrlParam.ORDER_LIST_PAY;
            }
            JUT.click(activity, JParamBuilder.make(ctrlParam).add(ParamType.PARAM_ORDER_ID.getName(), generateOrderIds(payParams.orderIds)), true);
        }
        // There are three outcomes. If simplePay is false, the payment activity opens with
        // alipayUrl. If simplePay is true and there is a signStr, it opens with the sign string
        // and a return URL. If simplePay is true and there is no signStr, nothing happens.
        if (!payParams.simplePay) {
            Bundle bundle = new Bundle();
            bundle.putString("alipayURL", payParams.alipayUrl);
            bundle.putBoolean("broadcast", true);
            JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/pay_activity");
        } else if (!TextUtils.isEmpty(payParams.signStr)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("parentOrderId", generateOrderIds(payParams.orderIds));
            params.put("userId", UserSession.getUserId());
            if (activity instanceof OrderDetailActivity) {
                // Only a detail-page caller adds itemId, taken from the item_id extra of its
                // intent.
                params.put("itemId", activity.getIntent().getStringExtra("item_id"));
            }
            Bundle bundle = new Bundle();
            // The pay-success URL carries the joined order ids, the user id and possibly the item
            // id, added as query parameters by addUrlParams.
            bundle.putString("backURL", addUrlParams(params, EnvConfig.getPaySuccessUrl()));
            bundle.putString("signStr", payParams.signStr);
            bundle.putBoolean("broadcast", true);
            JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/pay_activity");
        }
    }


    public static void processDoOpResult(MtopResponse result, Activity activity, TemplateItem data) {
        processDoAnyResult(result, activity, data);
    }

    public static void processDoAnyResult(MtopResponse response, Activity activity, TemplateItem data) {
        // A result with neither msg nor url is ignored entirely, so no refresh or finish happens
        // for it even when needReload is set.
        DoAnyResult result = MtopResponseHelper.getResult(response, DoAnyResult.class);
        if (result != null && hasResultMessage(result)) {
            // When both are present the message wins and the URL is not opened.
            if (!TextUtils.isEmpty(result.msg)) {
                Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(result.url)) {
                OrderNavigator.navigate2Url(activity, result.url);
            }
            // A refresh broadcast goes out when Tools.isNeedRefresh accepts the code or the server
            // asks for a reload; data must be non-null by this point.
            if (Tools.isNeedRefresh(data.code) || result.needReload) {
                OrderRefreshHelper.sendRefreshBroadcast(activity);
            }
            // Deleting an order from the detail page also closes that page.
            if ((activity instanceof OrderDetailActivity) && "delOrder".equals(data.code)) {
                activity.finish();
            }
        }
    }

    private static boolean hasResultMessage(DoAnyResult result) {
        return !TextUtils.isEmpty(result.msg) || !TextUtils.isEmpty(result.url);
    }

    public static String buildRateUrl(StorageComponent orderStorage) {
        // The main order id is appended directly to the configured rate URL prefix.
        return EnvConfig.getRateUrl() + orderStorage.getMainOrderId();
    }

    public static String buildAppendRateUrl(StorageComponent orderStorage) {
        String mainOrderId = orderStorage.getMainOrderId();
        String archive = orderStorage.getArchive();
        String uri = null;
        // A null main order id yields a null URL.
        if(mainOrderId != null){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name","mtop.taobao.rate.append.render");
            JSONObject data = new JSONObject();
            data.put("orderId",mainOrderId);
            data.put("pageType","publishAppendRate");
            // Only an archive value of "1" counts as archived; null or any other value gives
            // false.
            data.put("archive",("1".equals(archive)?true:false));
            data.put("platformType","wireless");
            // params holds the inner object as a JSON string, so the api value is JSON with a
            // nested JSON string. The whole outer object is then URL-encoded once into the api
            // query parameter.
            jsonObject.put("params",data.toString());
            jsonObject.put("version","2.0");
            uri = ("http://h5.m.taobao.com/ocean/publish.htm?page=Page_AppendRate&api="+Uri.encode(jsonObject.toJSONString())+"&notify=taobao.rate.newAppend");
        }
        return uri;
    }

    public static String buildWangwangUrl(StorageComponent orderStorage) {
        String encodeSellerNick = "";
        try {
            // The nick is Base64-encoded from its bytes in the platform default charset. If that
            // throws, for example on a null nick, the empty string is kept and only a debug log is
            // written.
            encodeSellerNick = new String(Base64.encodeBase64(orderStorage.getSellerNick().getBytes()));
        } catch(Exception e) {
            JuLog.d(TAG, e.toString());
        }
        String bizOrderId = "";
        if (!TextUtils.isEmpty(orderStorage.getMainOrderId())) {
            bizOrderId = orderStorage.getMainOrderId();
        }
        // The template from EnvConfig is filled with the encoded nick first and the order id
        // second; either may be empty.
        return String.format(EnvConfig.getWangwangUrl(), encodeSellerNick, bizOrderId);
    }

    public static String generateOrderIds(List<String> orderIds) {
        // Joins ids with commas and no trailing comma: for ["11", "22", "33"] the counter goes 2,
        // 1, 0, giving "11,22,33". Null or empty input gives an empty string.
        String result = "";
        if (orderIds != null && orderIds.size() > 0) {
            int orderSize = orderIds.size();
            for (String item: orderIds) {
                --orderSize;
                result += (item + (orderSize > 0 ? "," : ""));
            }
        }
        return result;
    }

    public static String addUrlParams(Map<String, String> params, String url) {
        // With no parameters the URL is returned unchanged, not even parsed.
        if (params == null || params.size() == 0) {// 如果参数为空
            return url;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return "";
        }
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (TextUtils.isEmpty(uri.getQuery())) {// 如果原链接没有参数
                url = url + "?" + key + "=" + value;
            } else {// 如果原链接带参数,追加到原有参数
                url = url + "&" + key + "=" + value;
            }
            uri = Uri.parse(url);
        }
        return url;
    }

    public static void asynOpenLogisticsPage(final Activity activity, StorageComponent orderStorage, final String orderId) {
        // The fetcher decides the path. With no package yet, a toast asks the user to try again
        // shortly; otherwise the proxy page opens with the prefetch event id or the detail event
        // id.
        new LogisticDetailFetcher(activity).getLogisticDetail(orderId, new LogisticDetailFetcher.OnLogisticDetailListener() {
            @Override
            public void onPrefetchNoPackage(String s) {
                Toast.makeText(activity, "正在查询物流，请稍等一会再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPrefetchHasPackage(String s) {
                asynOpenUrlWithNetwork(activity, "prefetchPackage_order", orderId);
            }

            @Override
            public void onDynamicalFetchDetail(String s) {
                asynOpenUrlWithNetwork(activity, "getPackageDetail_order", orderId);
            }
        });
    }

    private static void asynOpenUrlWithNetwork(Activity activity, String eventId, String orderId) {
        String ali_trip_key = "YOUR_ALI_TRIP_KEY";
        // The event id always goes in the query; the order id is added only when non-empty.
        String url = "bootybox://ali_trip/jsonp/mtop.ali.trip.ml.proxy.json/1.0/1.0/" + ali_trip_key + "?prefatchEventId=" + eventId;
        if (!TextUtils.isEmpty(orderId)) {
            url += "&pareOrderId=" + orderId;
        }
        JuNavigator.from(activity).toUri(url);
    }
}
