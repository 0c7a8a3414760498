/*
 * Hosts the SKU selection screen: onCreate turns the launching Intent into a ParameterModel and
 * requests SKU data for the item. onSuccess then builds or resets a NewSkuModel and shows an
 * H5SkuFragment or a MainSkuFragment, chosen by isH5Sku. The fragment reports user actions back
 * through notify. Buy and add-to-cart go straight to doBuy or addCart, or first through a join
 * request whose listener later calls those same methods with merged parameters. Every exit goes
 * through finishAndSetResult, which sets an integer result code, finishes, and may report the code
 * with item, SKU and quantity extras. Pending network listeners stay in two lists until their
 * callbacks remove them.
 */
package com.taobao.tao.sku.view;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.entity.dto.SkuTradeDTO;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.android.detail.protocol.utils.NavUtils;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.constants.InstallmentConstants;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.cart.AddBagRequestClient;
import com.taobao.android.detail.sdk.request.cart.AddBagRequestParams;
import com.taobao.android.detail.sdk.request.jhs.JoinJhsRequestClient;
import com.taobao.android.detail.sdk.request.jhs.JoinJhsRequestParams;
import com.taobao.android.detail.sdk.request.sku.SkuRequestClient;
import com.taobao.android.detail.sdk.request.sku.SkuRequestParams;
import com.taobao.android.detail.sdk.utils.NetworkUtils;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.newsku.NewSkuModel.SkuTradeVO;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.entity.model.ParameterModel;
import com.taobao.tao.sku.util.MsoaRequestUtils;
import com.taobao.tao.sku.view.base.BaseSkuFragment;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

public class MainSkuActivity extends FragmentActivity implements MtopRequestListener<NodeBundleWrapper>, SkuOutsideNotifyListener {

    /**
     * Toast texts: ADD_CART_SUCCESS after a cart add, NETWORK_UNAVAILABLE and UNKNOW_ERR in
     * JoinJhsListener.onFailure, and UNKNOW_ERR and ADD_CART_FAILED as fallbacks in
     * handleAddCartError.
     */
    public static final String ADD_CART_SUCCESS = "添加成功，在购物车等亲～";
    public static final String NETWORK_UNAVAILABLE = "网络连接不可用";
    public static final String ADD_CART_FAILED = "加入购物车出错";
    public static final String UNKNOW_ERR = "小二很忙，系统很累，请稍后重试";

    protected ViewGroup mContentView;
    protected View mLoadingView;

    /**
     * Created in the first onSuccess and reused afterwards; later responses, such as after an area
     * change, only rebind it to the reset model.
     */
    protected BaseSkuFragment mSkuFragment;
    /**
     * Built from the first response's nodeBundle and reset in place by later responses, so the
     * fragment keeps the same model instance.
     */
    protected NewSkuModel mSkuModel;

    protected String mItemId;

    /**
     * Launch options from the parameter model; each SKU request gets a copy, so keys added per
     * request such as areaId never change this map.
     */
    protected Map<String, String> mOptions;
    protected DisplayDTO mDisplayDTO;

    protected ParameterModel mParameterModel;
    protected NodeBundleWrapper mNodeBundleWrapper;

    /**
     * Holds each in-flight cart listener until its success or failure callback removes it.
     */
    protected ArrayList<AddCartListener> mAddCartListenerList = new ArrayList<AddCartListener>();

    protected ArrayList<JoinJhsListener> mJhsJoinRequestListenerList = new ArrayList<JoinJhsListener>();

    /**
     * Keys of the order map built in doBuy; K_TG_KEY, K_BOOKING_DATE and K_ENTRANCE_DATE are also
     * read from the SKU buy parameters.
     */
    private static final String K_ITEM_ID = "itemId";
    private static final String K_SKU_ID = "skuId";
    private static final String K_QUANTITY = "quantity";
    private static final String K_TG_KEY = "tgKey";
    private static final String K_DATA = "buildOrderParams";
    private static final String K_BUY_NOW = "buyNow";
    private static final String K_FROM = "purchase_from";
    private static final String K_SERVICE_ID = "serviceId";
    private static final String K_EX_PARAMS = "exParams";
    public static final String K_BOOKING_DATE = "bookingDate";
    public static final String K_ENTRANCE_DATE = "entranceDate";

    /**
     * V_FROM is stored as an int under K_FROM in the navigation bundle; V_BUY_NOW is the string
     * put under K_BUY_NOW.
     */
    private static final int V_FROM = 2;
    private static final String V_BUY_NOW = "true";

    /**
     * Action strings sent with the join request; joinJhs maps CART_JOIN_JHS_ACTION to listener
     * action 1 and any other value to 2.
     */
    private static final String CART_JOIN_JHS_ACTION = "add2Cart";
    private static final String BUY_JOIN_JHS_ACTION = "toBuy";

    /**
     * Holds the tgKey exactly as the last join response returned it, before the extra URL decode.
     */
    private String mTgKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.taosku_activity_main);

        mContentView = (ViewGroup)findViewById(R.id.taosku_main_container);
        mLoadingView = findViewById(R.id.taosku_main_loading);

        Intent intent = getIntent();
        // ParameterModel.newInstance may throw; the exception is only logged, so a bad Intent
        // leaves mParameterModel null and the activity finishes with code 9 below.
        try {
            mParameterModel = ParameterModel.newInstance(intent);
        } catch (Exception e) {
            LogUtil2.printStackTrace(e);
        }

        //show_loading：是否在浮层显示loading。值为false的时候不显示，其它值显示
        if(mParameterModel != null && mParameterModel.getOptions() != null && !"false".equals(mParameterModel.getOptions().get("show_loading"))) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        if(mParameterModel == null){
            finishAndSetResult(9,null);
        }else {
            mItemId = mParameterModel.getItemId();
            mOptions = mParameterModel.getOptions();
            mDisplayDTO = new DisplayDTO(mOptions);
            // A copy is sent so the request map can change without touching mOptions; with no
            // options an empty map is sent.
            HashMap<String,String > requestOptions = mOptions == null ? new HashMap<String, String>() : new HashMap<String, String>(mOptions);
            requestSkuDataAsync(mItemId, requestOptions);
        }
    }

    /**
     * The activity is passed as listener, so the result arrives in its onSuccess or onFailure. An
     * empty item id finishes with code 9 and sends no request.
     */
    private void requestSkuDataAsync(String itemId, HashMap<String, String> requestOptions) {
        if(TextUtils.isEmpty(itemId)){
            finishAndSetResult(9,null);
            return;
        }
        SkuRequestParams params = new SkuRequestParams(itemId, requestOptions);
        SkuRequestClient skuRequestClient = new SkuRequestClient(params, CommonUtils.getTTID(), this);
        skuRequestClient.execute();
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to consume Back; the activity handles it only when
        // there is no fragment yet or the fragment returns false.
        if(mSkuFragment == null || !mSkuFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * SkuEvent,通过事件的方式通知外层
     * @param type SkuEvent
     */
    @Override
    public void notify(int type, Object obj) {
        // Types not listed here, such as 5, 7 and 8, are ignored.
        switch (type){
            case 1:
                if(mNodeBundleWrapper != null && mNodeBundleWrapper.isSeckill()) {
                    // 秒杀链接, 小二通过回调提示 buy it now 无法购买
                    finishAndSetResult(6,null);
                }else {
                    // Type 1 buys: the model's trade VO and buy params go through a join request
                    // with the toBuy action when isJhsJoin holds, otherwise straight to doBuy.
                    SkuTradeVO buyVO = mSkuModel.getTradeVO();
                    Map<String, String> exParams = mSkuModel.getBuyParams();
                    if (mSkuModel.isJhsJoin()) {
                        joinJhs(buyVO, exParams, BUY_JOIN_JHS_ACTION);
                    } else {
                        doBuy(buyVO, exParams);
                    }
                }
                break;
            case 2:
                if(mNodeBundleWrapper != null && mNodeBundleWrapper.isSeckill()) {
                    // 秒杀链接, 小二通过回调提示 buy it now 无法购买
                    finishAndSetResult(6,null);
                }else {
                    // Unlike the buy path, adding to cart requires isAllComplete; otherwise a
                    // toast asks for attributes and the activity stays open.
                    if(!mSkuModel.isAllComplete()){
                        CommonUtils.showToast("请选择商品属性");
                        return;
                    }

                    SkuTradeVO buyVO = mSkuModel.getTradeVO();
                    Map<String, String> exParams = mSkuModel.getCartParams();
                    if (mSkuModel.isJhsJoin()) {
                        joinJhs(buyVO, exParams, CART_JOIN_JHS_ACTION);
                    } else {
                        addCart(buyVO, exParams);
                    }
                }
                break;
            case 3:
                finishAndSetResult(7,null);
                break;
            case 4:
                Intent buySuccessIntent = new Intent();
                // Without a SkuTradeDTO the result is still 5, just with no extras.
                if (obj instanceof SkuTradeDTO) { // 下单的信息
                    SkuTradeDTO buyInfo = (SkuTradeDTO) obj;
                    // These extra keys match the ones finishAndSetResult reads back for its
                    // report.
                    buySuccessIntent.putExtra("id", buyInfo.itemId);
                    buySuccessIntent.putExtra("skuId", buyInfo.skuId);
                    buySuccessIntent.putExtra("sku_quantity", buyInfo.buyNum);
                }
                finishAndSetResult(5,buySuccessIntent);
                break;
            case 6:
                // Type 6 re-requests SKU data for a new area. Launch options are copied first and
                // areaId is put last, so it overrides any areaId in the options. A Bundle without
                // areaId does nothing.
                if (obj instanceof Bundle) {
                    Bundle b = (Bundle) obj;
                    if (b.containsKey("areaId")) {
                        String areaId = b.getString("areaId");
                        HashMap<String, String> requestOptions = new HashMap<>();
                        //1、先拿外部请求默认传递的opt
                        if (!CollectionUtils.isEmpty(mOptions)) {
                            requestOptions.putAll(mOptions);
                        }
                        requestOptions.put("areaId", areaId);
                        requestSkuDataAsync(mItemId, requestOptions);
                    }
                }
                break;
            case 9:
                // Type 9 finishes with code 13 and, unlike type 4, carries no skuId extra.
                Intent overIntent = new Intent();
                if (obj instanceof SkuTradeDTO) { // 下单的信息
                    SkuTradeDTO buyInfo = (SkuTradeDTO) obj;
                    overIntent.putExtra("id", buyInfo.itemId);
                    overIntent.putExtra("sku_quantity", buyInfo.buyNum);
                }
                finishAndSetResult(13,overIntent);
                break;
        }
    }

    /**
     * The listener remembers the trade VO, the params and where to continue (1 for cart, 2 for
     * buy); on success it calls addCart or doBuy with the response params merged in.
     */
    private void joinJhs(SkuTradeVO tradeVO, Map<String, String> buyParams, String action) {

        int where = CART_JOIN_JHS_ACTION.equals(action) ? 1 : 2;
        JoinJhsListener joinListener = new JoinJhsListener(tradeVO, buyParams, where);
        mJhsJoinRequestListenerList.add(joinListener);
        String itemId = mItemId;
        JoinJhsRequestParams params = new JoinJhsRequestParams(itemId, action);
        JoinJhsRequestClient client = new JoinJhsRequestClient();
        client.execute(params, joinListener, CommonUtils.getTTID());
    }

    protected void doBuy(SkuTradeVO tradeVO, Map<String, String> skuBuyParams) {
        // When a login service exists and its session is invalid, this only starts login and
        // leaves the activity open; otherwise it builds the order and navigates away.
        if(CommonUtils.getLogin()!=null  && !CommonUtils.getLogin().checkSessionValid()) {
            CommonUtils.getLogin().login(true);
        } else {
            HashMap<String, String> exParamsMap = new HashMap<String, String>();
            exParamsMap.putAll(skuBuyParams);

            // 提交分期按钮
            if (tradeVO != null && tradeVO.installmentPlan>0) {
                // Installment keys are added only for a positive installmentPlan; for example,
                // plan 6 adds installmentNum "6" together with the rate.
                exParamsMap.put("installmentPay", "true");
                exParamsMap.put("installmentNum", String.valueOf(tradeVO.installmentPlan));
                exParamsMap.put(InstallmentConstants.K_INSTALLMENT_RATE, String.valueOf(tradeVO.installmentRate));
            }

            final String itemId = tradeVO.itemId;
            final String quantity = String.valueOf(tradeVO.buyNum);
            final String skuId = tradeVO.skuId;
            final String serviceId = tradeVO.serviceId;
            // The extra params, including any installment keys, are serialized into one JSON
            // string stored under exParams.
            final String exParams = JSONObject.toJSONString(exParamsMap);
            String tgKey = null;
            String bookingDate = null;
            String entranceDate = null;
            //添加预约相关参数
            if (skuBuyParams != null) {
                tgKey = skuBuyParams.get(K_TG_KEY);
                //如果存在预约日期，则添加预约日期
                bookingDate = skuBuyParams.get(K_BOOKING_DATE);
                //如果存在入场日期，则添加入场日期
                entranceDate = skuBuyParams.get(K_ENTRANCE_DATE);
            }

            // Keys with no value, such as a missing tgKey or booking date, are still put into the
            // map with null values.
            Map<String, Object> orderParams = new HashMap<String, Object>();
            orderParams.put(K_BUY_NOW, V_BUY_NOW);
            orderParams.put(K_ITEM_ID, itemId);
            orderParams.put(K_SKU_ID, skuId);
            orderParams.put(K_QUANTITY, quantity);
            orderParams.put(K_SERVICE_ID, serviceId);
            orderParams.put(K_TG_KEY, tgKey);
            orderParams.put(K_BOOKING_DATE, bookingDate);
            orderParams.put(K_ENTRANCE_DATE, entranceDate);
            orderParams.put(K_EX_PARAMS, exParams);

            final Bundle dataBundle = new Bundle();
            dataBundle.putInt(K_FROM, V_FROM);
            // The cast holds because orderParams is a HashMap.
            dataBundle.putSerializable(K_DATA, (Serializable) orderParams);

            final Intent intent = new Intent();
            intent.putExtra("id", itemId);
            intent.putExtra("skuId", skuId);
            intent.putExtra("sku_quantity", quantity);

            // Navigation happens before finishing with code 3; here the quantity extra is passed
            // as a string.
            NavUtils.navigateTo(MainSkuActivity.this, "https://h5.shop.example/awp/base/buy.htm", dataBundle);
            finishAndSetResult(3, intent);
        }
    }

    @Override
    public void onSuccess(NodeBundleWrapper data) {
        mNodeBundleWrapper = data;

        if(mLoadingView != null) mLoadingView.setVisibility(View.GONE);

        if(mNodeBundleWrapper != null && mNodeBundleWrapper.nodeBundle != null){
            if(mSkuModel == null){
                mSkuModel = new NewSkuModel(mNodeBundleWrapper.nodeBundle);
            }else{
                mSkuModel.reset(mNodeBundleWrapper.nodeBundle);
            }
            // A max_value of zero or more overrides the model's refundMaxValue; a negative value
            // leaves it unchanged.
            if(mDisplayDTO !=null && mDisplayDTO.max_value >= 0) {
                mSkuModel.refundMaxValue = mDisplayDTO.max_value;
            }

            if(mSkuFragment == null){
                mSkuFragment = mSkuModel.isH5Sku()? new H5SkuFragment() : new MainSkuFragment();
                mSkuFragment.setDisplayDTO(mDisplayDTO);
                mSkuFragment.setSkuModel(mSkuModel);
                mSkuFragment.setSkuOutsideNotifyListener(this);
            }else {
                mSkuFragment.setSkuModel(mSkuModel);
            }

            // isDestroyed exists only from API 17, so older versions skip the check. If the
            // activity is destroyed or the commit throws, the method returns before applying the
            // preset SKU id and buy count.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed()) {//处理Activity already destroyed问题
                try {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.taosku_main_container, mSkuFragment, "SKU_FRAGMENT")
                            .commitAllowingStateLoss();
                } catch (IllegalStateException e) {
                    return;
                }
            }else {
                return;
            }
            // A preset skuId from the launch parameters is applied only after the fragment is
            // attached.
            if (mParameterModel != null && !TextUtils.isEmpty(mParameterModel.getSkuId())) {
                mSkuModel.checkSkuId(mParameterModel.getSkuId());
            }

            // Only a positive buyNum overrides the model's quantity.
            if(mDisplayDTO != null && mDisplayDTO.buyNum > 0){
                mSkuModel.setBuyNum(mDisplayDTO.buyNum);
            }

        }else {
            // A null wrapper or nodeBundle ends with code 8, the same code as a request failure.
            finishAndSetResult(8, null);
        }
    }

    @Override
    public void onFailure(MtopResponse response) {

        if(mLoadingView != null) mLoadingView.setVisibility(View.GONE);

        // The isFinishing guard skips setting a result again when the activity is already closing.
        if(isFinishing() == false){
            finishAndSetResult(8,null);
        }

    }

    private void finishAndSetResult(int result, Intent data)
    {
        // setResult comes before finish so the caller receives this code. The report below runs
        // only with a non-empty request id and when AppUtils.isTaobaoApp returns true.
        setResult(result, data);
        finish();
        if (mParameterModel != null && !TextUtils.isEmpty(mParameterModel.getRequestId())){
            Map<String, String> params = new HashMap<>();
            // The code is sent as a string, for example 1 becomes "1"; missing extras default to
            // empty strings.
            params.put("resultCode", "" + result);
            if (data != null){
                // Any exception while reading the extras is swallowed, so the report is still sent
                // with at least resultCode.
                try{
                    if (data.getExtras() != null){
                        Bundle bundle = data.getExtras();
                        params.put("itemId", bundle.getString("id", ""));
                        params.put("skuId", bundle.getString("skuId", ""));
                        params.put("quantity", bundle.getString("sku_quantity", ""));
                    }
                }catch (Exception e) {
                    // 防止获取数据异常
                }
            }

            if (AppUtils.isTaobaoApp()) MsoaRequestUtils.onRequestSuccess(mParameterModel.getRequestId(), params);
        }
    }

    protected void addCart(SkuTradeVO tradeVO, Map<String, String> skuBuyParams) {
        // The cart params are copied, or left empty when there are none; the quantity is sent as a
        // string, for example buyNum 2 gives "2".
        HashMap<String, String> exParamsMap = new HashMap<String, String>();
        if(!CollectionUtils.isEmpty(skuBuyParams)){
            exParamsMap.putAll(skuBuyParams);
        }

        AddBagRequestParams params = new AddBagRequestParams(tradeVO.itemId, tradeVO.skuId,
                "" + tradeVO.buyNum, tradeVO.serviceId,tradeVO.areaId,exParamsMap);

        // The listener keeps these params so the result handlers can report item, SKU and
        // quantity.
        AddCartListener addCartListener = new AddCartListener(params);
        mAddCartListenerList.add(addCartListener);

        AddBagRequestClient client = new AddBagRequestClient();
        client.execute(params, addCartListener, CommonUtils.getTTID());
    }

    protected void onAddCartSuccess(MtopResponse result,AddBagRequestParams params) {
        // Success needs both a response and isApiSuccess; anything else is treated as an error.
        // The activity finishes with code 1 before the cart refresh broadcast is sent.
        if (result != null && result.isApiSuccess()) {
            CommonUtils.showToast(MainSkuActivity.ADD_CART_SUCCESS);

            Intent addSuccessIntent = new Intent();
            if(params != null) {
                addSuccessIntent.putExtra("id", params.itemId);
                addSuccessIntent.putExtra("skuId", params.skuId);
                addSuccessIntent.putExtra("sku_quantity", params.quantity);
            }
            finishAndSetResult(1,addSuccessIntent);
            broadcastCartDataUpdate();
        } else {
            handleAddCartError(result,params);
        }
    }

    public void broadcastCartDataUpdate() {
        // Sends a local broadcast with action cartRefreshData and the default category, reaching
        // only receivers registered with LocalBroadcastManager in this process.
        Intent mintent =new Intent();
        mintent.setAction("cartRefreshData");
        mintent.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(mintent);
    }

    protected void onAddCartFailed(MtopResponse result,AddBagRequestParams params) {
        // Request failures and system failures both end in handleAddCartError.
        handleAddCartError(result,params);
    }

    private void handleAddCartError(MtopResponse result,AddBagRequestParams params){
        // The message stays UNKNOW_ERR for a null or 41X response; otherwise the server message is
        // used, falling back to ADD_CART_FAILED when empty. An invalid session shows no toast, and
        // every path finishes with code 2.
        String msg = UNKNOW_ERR;
        if (result != null && !result.is41XResult()) {
            msg = result.getRetMsg();
            if (TextUtils.isEmpty(msg)) {
                msg = ADD_CART_FAILED;
            }
        }
        if(result != null && result.isSessionInvalid())
        {
            //登陆事件处理业务方完成

        }
        else
        {
            CommonUtils.showToast(msg);
        }
        finishAndSetResult(2,null);
    }


    /**
     * Output type for MtopConvert.jsonToOutputDO; getData returns the parsed JoinJhsResponseData.
     */
    public static class JoinJhsResult extends BaseOutDo {

        private JoinJhsResponseData data;

        @Override
        public Object getData() {
            return data;
        }

        public void setData(JoinJhsResponseData data) {
            this.data = data;
        }
    }

    /**
     * Parsed join response: params are merged into the follow-up request, isSuccess gates that
     * request, and errorMessage is shown on failure.
     */
    public static class JoinJhsResponseData implements Serializable {
        public Map<String, String> params;
        public boolean isSuccess;
        public String errorMessage;
    }

    /**
     * Callback for one join request: action 1 continues to addCart and action 2 to doBuy, and each
     * failure finishes with code 2 for cart or 4 for buy.
     */
    public class JoinJhsListener implements com.taobao.android.trade.boost.request.mtop.MtopRequestListener<MtopResponse> {

        private SkuTradeVO tradeVO;
        int action;
        private Map<String, String> params;

        public JoinJhsListener(SkuTradeVO tradeVo, Map<String, String> params, int action) {
            this.tradeVO = tradeVo;
            this.action = action;
            this.params = params;
        }

        @Override
        public void onSuccess(MtopResponse response) {

            if (mJhsJoinRequestListenerList != null) {
                mJhsJoinRequestListenerList.remove(this);
            }

            // Action 1 gives code 2 and action 2 gives code 4.
            int finishResult = action > 1 ? 4 : 2;

            if (response == null) {
                CommonUtils.showToast("小二很忙，系统很累，请稍后重试");
                finishAndSetResult(finishResult, null);
                return;
            }

            if (!response.isApiSuccess()) {
                CommonUtils.showToast(response.getRetMsg());
                finishAndSetResult(finishResult, null);
                return;
            }

            try {
                JoinJhsResponseData joinJhsData = (JoinJhsResponseData) MtopConvert.jsonToOutputDO(response.getBytedata(), JoinJhsResult.class).getData();
                // A response with no data counts as success and continues with only the caller's
                // params.
                if (joinJhsData == null || joinJhsData.isSuccess) {
                    //参数处理
                    if (joinJhsData != null && joinJhsData.params != null) {
                        mTgKey = joinJhsData.params.get("tgKey");
                        if (!TextUtils.isEmpty(mTgKey)) {
                            try {
                                // The tgKey is URL-decoded once more before use, while mTgKey
                                // keeps the value as received; a decoding error leaves the key
                                // unchanged.
                                String tgKeyDoubleDecode = URLDecoder.decode(mTgKey, "utf-8");
                                joinJhsData.params.put("tgKey", tgKeyDoubleDecode);
                            } catch (Throwable e2) {
                                // do nothing
                            }
                        }
                    }
                    HashMap<String, String> requestOptions = new HashMap<String, String>();
                    if (joinJhsData != null && joinJhsData.params != null) {
                        requestOptions.putAll(joinJhsData.params);
                    }
                    if (params != null) {
                        // Caller params are put after the response params, so on a duplicate key
                        // the caller's value wins.
                        requestOptions.putAll(params);
                    }

                    switch (action) {
                        case 1:
                            addCart(tradeVO, requestOptions);
                            break;
                        case 2:
                            doBuy(tradeVO, requestOptions);
                            break;
                    }
                } else {
                    if (joinJhsData != null && !TextUtils.isEmpty(joinJhsData.errorMessage)) {
                        CommonUtils.showToast(joinJhsData.errorMessage);
                    }
                    finishAndSetResult(finishResult, null);
                }
            } catch (Exception e) {
                // Any exception while parsing or continuing finishes the activity with the failure
                // code.
                finishAndSetResult(finishResult, null);
            }
        }

        @Override
        public void onFailure(MtopResponse error) {
            if (mJhsJoinRequestListenerList != null) {
                mJhsJoinRequestListenerList.remove(this);
            }

            int finishResult = action > 1 ? 4 : 2;

            // With a null error, the toast depends on network availability; otherwise the server
            // message is shown.
            if (error == null) {
                if (!NetworkUtils.isNetworkAvailable(MainSkuActivity.this.getApplicationContext())){
                    CommonUtils.showToast(NETWORK_UNAVAILABLE);
                }
                else {
                    CommonUtils.showToast(UNKNOW_ERR);
                }
                finishAndSetResult(finishResult,null);
            } else {
                CommonUtils.showToast(error.getRetMsg());
                finishAndSetResult(finishResult,null);
            }
        }

        @Override
        public void onSystemFailure(MtopResponse response) {
            // System failures share the onFailure handling.
            onFailure(response);
        }
    }

    /**
     * Raw-typed callback that casts results to MtopResponse, removes itself from
     * mAddCartListenerList, then forwards to onAddCartSuccess or onAddCartFailed with its stored
     * params.
     */
    private class AddCartListener implements com.taobao.android.trade.boost.request.mtop.MtopRequestListener {

        public AddBagRequestParams params;

        public AddCartListener(AddBagRequestParams params){
            this.params = params;
        }

        @Override
        public void onSuccess(Object rs) {
            MtopResponse response = (MtopResponse)rs;
            handleSuccess(response);
        }

        @Override
        public void onFailure(Object rs) {
            MtopResponse response = (MtopResponse)rs;
            handleFailure(response);
        }

        @Override
        public void onSystemFailure(MtopResponse response) {
            handleFailure(response);
        }

        public void handleSuccess(MtopResponse response){
            if(mAddCartListenerList != null)
                mAddCartListenerList.remove(this);
            onAddCartSuccess(response,params);
        }

        public void handleFailure(MtopResponse response){
            if(mAddCartListenerList != null)
                mAddCartListenerList.remove(this);
            onAddCartFailed(response, params);
        }
    }
}
