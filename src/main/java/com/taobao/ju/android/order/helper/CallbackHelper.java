/*
 * Turns order-button events into app actions. onNativeUrl and onNative switch on the button code
 * to log a click, open a page, place a call or show a cancel-reason dialog, while processDoPay and
 * processDoAnyResult act on the parsed result of a finished order request. Every method is static
 * and keeps no state: order ids, seller data and flags are read from the StorageComponent passed
 * in, and navigation goes through JuNav from the given Activity. The cancel-reason dialog feeds
 * the chosen reason back into OrderEngine, whose outcome returns through the same
 * OrderOperateCallback. The URL builders and the id and query helpers at the end supply the
 * strings these actions navigate to.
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
import com.taobao.cainiao.logistic.LogisticHelper;
import com.taobao.cainiao.logistic.business.LogisticDetailBusiness;
import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.cainiao.logistic.response.model.LogisticBagObject;
import com.taobao.ju.android.adapters.AliLoginAdapter;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.detail.ui.OrderDetailActivity;
import com.taobao.ju.android.order.widget.CancelReasonDialog;
import com.taobao.ju.android.order.widget.FullScreenWebViewPopWindow;
import com.taobao.ju.android.order.widget.listener.ICancelReasonResultListener;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.order.OrderEngine;
import com.taobao.order.common.helper.OrderRefreshHelper;
import com.taobao.order.common.helper.MtopResponseHelper;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.detail.ui.OrderCoreDetailActivity;
import com.taobao.order.result.DoAnyResult;
import com.taobao.order.result.DoPayResult;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.event.json.CancelReason;
import com.taobao.order.template.event.model.KeyValue;
import com.taobao.order.utils.OrderProfiler;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 父节点回调通用工具类
 */
public class CallbackHelper {
    private static final String TAG = CallbackHelper.class.getSimpleName();
    /**
     * native Url 类型处理
     */
    public static void onNativeUrl(BasicInfo param, Activity activity,
            StorageComponent storageComponent, Map<String, String> businessParam) {
        // Without both the button info and the order storage no branch runs, so nothing happens,
        // not even the toast.
        if (param == null || storageComponent == null) {
            return;
        }
        // Codes matched by none of the branches below fall through to a short "no operation"
        // toast.
        String code = param.code;
        // 评价订单
        if ("rateOrder".equals(code) || "tmallRateOrder".equals(code)) {
        	JUT.click(activity,JParamBuilder.make(UTCtrlParam.ORDER_LIST_RATE).add(ParamType.PARAM_ORDER_ID.name, storageComponent.getMainOrderId()), true);
            Bundle bundle = new Bundle();
            bundle.putBoolean(ParamType.PARAM_ORDER_RATE.name, true);
            JuNav.from(activity).withExtras(bundle).forResult(2000).toUri(buildRateUrl(storageComponent));
            
        } 
        // 追评
        else if ("appendRate".equals(code) || "tmallAppendRate".equals(code)) {
            // UT
            JUT.click(activity,JParamBuilder.make(UTCtrlParam.ORDER_LIST_RATE).add(ParamType.PARAM_ORDER_ID.name, storageComponent.getMainOrderId()), true);
            Bundle bundle = new Bundle();
            bundle.putBoolean(ParamType.PARAM_ORDER_RATE.name, true);
            JuNav.from(activity).withExtras(bundle).forResult(2000).toUri(buildAppendRateUrl(storageComponent));
        } 
        // 查看物流
        else if ("viewLogistic".equals(code)) {
            // The click is logged under the detail-page control when the host is
            // OrderDetailActivity and under the list control otherwise; the page itself opens only
            // after the asynchronous logistics query answers.
            if(activity instanceof OrderDetailActivity){//从详情里进关注详情页的查看物流
                JUT.click(activity,JParamBuilder.make(UTCtrlParam.ORDERDETAIL_BTN_DELIVERY).add(ParamType.PARAM_ORDER_ID.name, storageComponent.getMainOrderId()), false);
            }else{
                JUT.click(activity,JParamBuilder.make(UTCtrlParam.ORDER_LIST_DELIVERY).add(ParamType.PARAM_ORDER_ID.name, storageComponent.getMainOrderId()), false);
            }
            //使用mtop打开物流详情
            asynOpenLogisticsPage(activity,storageComponent,storageComponent.getMainOrderId());
        } 
        // 订单详情
        else if ("item_orderNative".equals(code)) {
            // Without business params nothing happens here. String.valueOf turns a missing orderId
            // into the text "null", and Boolean.valueOf gives false for a missing or non-"true"
            // archive value.
            if(businessParam!=null){
                Bundle bundle = new Bundle();
                bundle.putString("bizOrderId", String.valueOf(businessParam.get("orderId")));
                bundle.putBoolean("ORDER_BIZ_ARCHIVE", Boolean.valueOf(businessParam.get("archive")));
                // Only the first sub-auction id is passed on as item_id; a null or empty list
                // leaves the extra out.
                ArrayList<String> tmpItems = (ArrayList<String>)storageComponent.getSubAuctionIds();
                if(tmpItems!=null && tmpItems.size()>0){
                    bundle.putString("item_id",tmpItems.get(0));
                }
                //ut
                JUT.click(activity,JParamBuilder.make(activity, UTCtrlParam.ORDER_LIST).add(ParamType.PARAM_POS.name, 0).add(ParamType.PARAM_PAGER_POS.name, 0).add(ParamType.PARAM_TITLE.name, "")
                        .add(ParamType.PARAM_TAG.name, "").add(ParamType.PARAM_ORDER_ID.name, businessParam.get("orderId")),false);
                //nav
                JuNav.from(activity).withExtras(bundle).toUri("jhs://go/ju/order_detail");
            }
        } 
        // 商品详情
        else if ("item_itemNative".equals(code)) {
        	if(businessParam!=null){
        	    Bundle bundle = new Bundle();
                 bundle.putString("item_id", businessParam.get("itemId"));
                //ut
                JUT.click(activity,JParamBuilder.make(activity, UTCtrlParam.ORDERDETAIL_BTN_DETAIL).add(ParamType.PARAM_ITEM_ID.name, businessParam.get("itemId")).add(ParamType.PARAM_ORDER_ID.name, businessParam.get("orderId")),false);
                JuNav.from(activity).withExtras(bundle).toUri("jhs://go/ju/item_detail");
            }
        } 
        else {
            // 提示
            Toast.makeText(activity, activity.getString(R.string.order_no_op),
                    Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * native 回调，点击后有动作
     */
    public static void onNative(BasicInfo param, Activity activity,
            StorageComponent storageComponent,  Map<String, Object> businessParam, final OrderOperateCallback operateCallback) {
        // Unlike onNativeUrl, an empty code also returns early, and codes not handled below are
        // ignored without any toast.
        if (param == null || TextUtils.isEmpty(param.code)
                || storageComponent == null) {
            return;
        }
        String code = param.code;
        
        // 取消原因选择
        if ("cancelOrder".equals(code) || "cancelApply".equals(code)) {
            // The dialog appears only when businessParam holds a reasons JSONArray; the cancel
            // request itself is sent after a reason is picked.
            processShowDialog(param, activity, storageComponent, businessParam, operateCallback);
        }
        // 联系卖家
        else if ("talkphone".equals(code)) {
            PhoneCaller.callNumber(activity, storageComponent .getPhone());
        }
        // 旺旺
        else if ("talkww".equals(code)) {
            JUT.click(activity,JParamBuilder.make(UTCtrlParam.ORDERDETAIL_BTN_CONTACT).add(ParamType.PARAM_ORDER_ID.name, storageComponent.getMainOrderId()), true);
            // The chat URL carries the Base64 seller nick and the main order id, built by
            // buildWangwangUrl.
            JuNav.from(activity).toUri(buildWangwangUrl(storageComponent));
        }
    }
    
    /**
     * 处理取消原因Dialog的显示，并且设置Listener的监听，处理选择原因后的响应
     */
    private static void processShowDialog(final BasicInfo param, final Activity activity,
            final StorageComponent storageComponent, Map<String, Object> businessParam, final OrderOperateCallback callback) {
        // businessParam must be non-null here. The reasons must be a fastjson JSONArray; any other
        // type, or no value, shows no dialog.
        Object object = businessParam.get("reasons");
        if (object instanceof JSONArray) {
            CancelReasonDialog dialog = new CancelReasonDialog(activity,
                    (JSONArray) object, new ICancelReasonResultListener() {

                        @Override
                        public void OnResult(KeyValue result)
                                throws JSONException {
                            // A dismissed or blank choice sends nothing. For a chosen reason, the
                            // code plus reason id and the main order id are profiled, the reason
                            // id is wrapped as {"reasonId": id}, and the original button is
                            // triggered through OrderEngine so its result comes back to callback.
                            if (result == null || TextUtils.isEmpty(result.key)) {
                                return;
                            }
                            String reasonId = result.key;
                            if (!TextUtils.isEmpty(reasonId)) {
                                OrderProfiler.onClick(new String[] { param.code + reasonId,storageComponent.getMainOrderId() });
                                JSONObject ext = new JSONObject();
                                ext.put("reasonId", reasonId);
                                OrderEngine.getInstance().triggerEvent(activity,param, ext.toString(), storageComponent, callback);
                            }
                        }
                    });
            dialog.show(null);
        }
    }

    public static void processDoPay(BasicInfo param, MtopResponse response, Activity activity) {
        // A null parse result does nothing. When the server supplies an actionUrl, payment is
        // shown in a full-screen web popup instead of the native pay flow.
        DoPayResult result = MtopResponseHelper.getResult(response,
                DoPayResult.class);
        if (result != null) {
            if(!TextUtils.isEmpty(result.actionUrl)){
                new FullScreenWebViewPopWindow(activity,result.actionUrl).show();
            }else{
                processDoPay(result, param, activity);
            }
        }
    }

    /**
     * result must be non-null. The click is logged only when order ids and param exist, and its
     * control depends on host screen and code: for example "confirmGood" inside
     * OrderDetailActivity logs ORDERDETAIL_BTN_CONFIRM, with ids [1, 2] sent as "1,2".
     */
    public static void processDoPay(DoPayResult result, BasicInfo param, Activity activity) {
        if(result.orderIds != null && param != null){
            UTCtrlParam utCtrlParam;
            if(activity instanceof OrderDetailActivity){
                if(TextUtils.equals("helpPay", param.code)){
                    utCtrlParam =UTCtrlParam.ORDERDETAIL_BTN_FRIENDPAY;
                }else if(TextUtils.equals("confirmGood", param.code)){
                    utCtrlParam = UTCtrlParam.ORDERDETAIL_BTN_CONFIRM; 
                }else{
                    utCtrlParam = UTCtrlParam.ORDERDETAIL_BTN_PAY;
                }
            }else{
                if(TextUtils.equals("helpPay", param.code)){
                    utCtrlParam= UTCtrlParam.ORDER_LIST_FRIENDPAY;
                }else if(TextUtils.equals("confirmGood", param.code)){
                    utCtrlParam = UTCtrlParam.ORDER_LIST_CONFIRM;
                }else{
                    utCtrlParam = UTCtrlParam.ORDER_LIST_PAY;
                }
            }
            JUT.click(activity,JParamBuilder.make(utCtrlParam).add(ParamType.PARAM_ORDER_ID.name, generateOrderIds(result.orderIds)),true);
        }
        // A non-simple pay opens the pay activity with the Alipay URL. A simple pay needs a
        // signStr and passes it with a backURL instead; a simple pay without signStr opens
        // nothing. Both routes set broadcast to true.
        if (!result.simplePay) {
            Bundle extras = new Bundle();
            extras.putString("alipayURL", result.alipayUrl);
            extras.putBoolean("broadcast", true);
            JuNav.from(activity).withExtras(extras).toUri("jhs://go/ju/pay_activity");
        }
        // 免密支付 & 余额支付
        else if (!TextUtils.isEmpty(result.signStr)) {
            // 构建支付成功后要跳转的URL
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("parentOrderId", generateOrderIds(result.orderIds));
            params.put("userId", AliLoginAdapter.getUserId()); 
            // itemId is added only on the order detail screen, read from the activity's item_id
            // extra, the same key item_orderNative puts in its navigation bundle.
            if(activity instanceof OrderDetailActivity){
                params.put("itemId", activity.getIntent().getStringExtra("item_id"));
            }
            Bundle extras = new Bundle();
            // For ids [1, 2], parentOrderId=1,2 is appended to the pay-success URL together with
            // userId and, on the detail screen, itemId; their order follows HashMap iteration.
            extras.putString("backURL", addUrlParams(params, EnvConfig.getPaySuccessUrl()));
            extras.putString("signStr", result.signStr);
            extras.putBoolean("broadcast", true);
            JuNav.from(activity).withExtras(extras).toUri("jhs://go/ju/pay_activity");
        }
    }

    public static void processDoOpResult(MtopResponse response, Activity activity, BasicInfo param) {
        processDoAnyResult(response, activity, param);
    }
    
    /**
     * param must be non-null because its code is read below. A result counts only when it carries
     * a message or a URL; the message wins and is toasted, and the URL opens only when there is no
     * message.
     */
    public static void processDoAnyResult(MtopResponse response, Activity activity, BasicInfo param) {
    	DoAnyResult result = MtopResponseHelper.getResult(response,DoAnyResult.class);
        if (result != null) {
            if(isValid(result)){
            	if (!TextUtils.isEmpty(result.msg)) {
            		Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(result.url)) {
                	NavigateHelper.navigate2Url(activity, result.url);
                }
                
                // 判断是否需要Reload
                if(Tools.isNeedRefresh(param.code) || result.needReload) {
                    OrderRefreshHelper.sendRefreshBroadcast(activity);
                }
                // After delOrder on the core detail screen the activity is finished; on any other
                // screen the refresh broadcast above is all that happens.
                if (activity instanceof OrderCoreDetailActivity && "delOrder".equals(param.code)){
                	activity.finish();
                }
            }
        }
    }
    private static boolean isValid(DoAnyResult result){
        return !TextUtils.isEmpty(result.msg)||!TextUtils.isEmpty(result.url);
    }
    // =========== URL构建 ============
    public static String buildRateUrl(StorageComponent param) {
        return EnvConfig.getRateUrl() + param.getMainOrderId();
    }
    public static String buildAppendRateUrl(StorageComponent param) {
        String bizOrderId = param.getMainOrderId();
        String archive = param.getArchive();
        // A null main order id yields null instead of a URL. For example, B2C order 123 with
        // archive "false" gives the Tmall append-rate base plus "123&isArchive=false"; other
        // orders use the C base.
        if (bizOrderId == null) {
            return null;
        }
        String url;
        if (param.isB2C()) {
            url = EnvConfig.getTmallAppendRateUrl();
        } else {
            url = EnvConfig.getCAppendRateUrl();
        }
        return url + bizOrderId + "&isArchive=" + archive;
    }
    public static String buildWangwangUrl(StorageComponent param) {
        // Both values start as empty strings, so the format always receives two arguments. The
        // seller nick is Base64-encoded from its default-charset bytes; any exception, such as a
        // null nick, is logged and leaves it empty.
        String sellerNickEncode = "";
        String bizOrderId = "";
        try {
            sellerNickEncode = new String(Base64.encodeBase64(param.getSellerNick().getBytes()));
        } catch (Exception e) {
            JuLog.d(TAG, e.toString());
        }
        if(!TextUtils.isEmpty(param.getMainOrderId())){
            bizOrderId = param.getMainOrderId();
        }
        // The encoded nick and the order id fill the configured template in that order.
        return String.format(EnvConfig.getWangwangUrl(), sellerNickEncode, bizOrderId);
    }
    
    // =========== 工具方法 ============
    public static String generateOrderIds(List<String> orderIds) {
        // Joins ids with commas and no trailing comma: for [a, b, c] count falls to 2, 1, 0,
        // giving "a,", "a,b," and "a,b,c". Null or empty input gives an empty string.
        String ids = "";
        if (orderIds != null && orderIds.size() > 0) {
            int count = orderIds.size();
            for (String orderId : orderIds) {
                count--;
                ids += (orderId + (count > 0 ? "," : ""));
            }
        }
        return ids;
    }
    public static String addUrlParams(Map<String, String> map, String destURL) {
        String url = destURL;
        // A null or empty map returns destURL unchanged.
        if (map == null || map.size() == 0) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            url = "";
            return url;
        }
        for (String key : map.keySet()) {
            String value = map.get(key);
            if (TextUtils.isEmpty(uri.getQuery())) {
                // 本身没有参数
                url = url + "?" + key + "=" + value;
            } else {
                url = url + "&" + key + "=" + value;
            }
            uri = Uri.parse(url);
        }
        return url;
    }
    
    /**
     * 功能：端内异步请求物流详情页
     * @param activity
     * @param param
     */
    public static void asynOpenLogisticsPage(final Activity activity, final StorageComponent param,final String orderId){
        // The request is asynchronous, so navigation happens later in onSuccess; the system-error
        // and error callbacks open no page.
        new LogisticDetailBusiness(activity).getLogisticDetail(orderId, new IRemoteBaseListener() {
            @Override
            public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
            }
            @Override
            public void onSuccess(int reqType, MtopResponse mtopResponse, BaseOutDo mtopBaseOutDo, Object requestContext) {
                // Only a response of the expected type with at least one bag navigates. The first
                // bag decides: without a mail number the H5 operation page opens by order id,
                // otherwise the configured logistic URL plus that mail number. Both open with the
                // wide-viewport and overview-mode flags.
                if(mtopBaseOutDo instanceof MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse){
                    List<LogisticBagObject> result = LogisticHelper.getBagList((MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) mtopBaseOutDo);
                    if (result != null && !result.isEmpty()) {
                        if(result.size() > 0){
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(ParamType.PARAM_IS_USE_WIDE_VIEW_PORT.name, true);
                            bundle.putBoolean(ParamType.PARAM_IS_LOAD_WITH_OVERVIEW_MODE.name, true);

                            if(TextUtils.isEmpty(result.get(0).mailNo)){
                                JuNav.from(activity).withExtras(bundle).toUri("http://h5.m.taobao.com/awp/mtb/oper.htm?operId=0&orderId=" + orderId);
                            }else{
                                JuNav.from(activity).withExtras(bundle).toUri(EnvConfig.getLogisticUrl() + result.get(0).mailNo);
                            }
                        }
                    }
                }
            }
            @Override
            public void onError(int requestType, MtopResponse response, Object requestContext) {
            }
        });
    }
}
