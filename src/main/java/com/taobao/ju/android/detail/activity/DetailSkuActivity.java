/*
 * Shows an item's SKU selection panel as a fragment inside this activity and turns the user's
 * choice into an activity result. onCreate reads item_id from the launching URI and requests SKU
 * data, and onSuccess builds or refreshes the shared NewSkuModel and attaches an H5 or native
 * panel fragment. The panel reports actions back through notify. Add-to-cart and buy-now either go
 * straight to the cart request or the buy page, or first send a join request whose listener merges
 * the returned params and then takes the same step. The outcomes shown here pass through
 * finishAndSetResult, which records a numeric result code and starts the exit animations.
 */
package com.taobao.ju.android.detail.activity;

import com.taobao.tao.sku.entity.dto.SkuTradeDTO;
import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import com.taobao.ju.android.detail.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.protocol.config.Navigator;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.cart.AddBagRequestClient;
import com.taobao.android.detail.sdk.request.cart.AddBagRequestParams;
import com.taobao.android.detail.sdk.request.jhs.JoinJhsRequestClient;
import com.taobao.android.detail.sdk.request.jhs.JoinJhsRequestParams;
import com.taobao.android.detail.sdk.request.sku.SkuRequestClient;
import com.taobao.android.detail.sdk.request.sku.SkuRequestParams;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.detail.model.DetailIntentParams;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.view.H5SkuFragment;
import com.taobao.tao.sku.view.MainSkuFragment;
import com.taobao.tao.sku.view.base.BaseSkuFragment;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

/**
 * Opened through this URL route. The URI's query must carry item_id; without a URI, or with an
 * empty item_id, onCreate ends with result 9.
 */
@UIUrl(urls = { "jhs://go/ju/sku" })
public class DetailSkuActivity extends FragmentActivity implements MtopRequestListener<NodeBundleWrapper>, SkuOutsideNotifyListener {

    // Holds each add-to-cart listener from addCart until one of its own callbacks removes it.
    protected ArrayList<AddCartListener> mAddCartListenerList = new ArrayList<AddCartListener>();
    // Join listeners added by joinJhs; a listener's onSuccess removes its own entry.
    protected ArrayList<JoinJhsListener> mJhsJoinRequestListenerList = new ArrayList<JoinJhsListener>();

    protected String mItemId;
    // Written only from a successful join response and keeps the raw, undecoded value; the decoded
    // copy goes into the response params instead.
    private String mTgKey;
    // Created on the first successful load and reset in place on later loads, so the fragment
    // keeps working on the same instance.
    protected NewSkuModel mSkuModel;
    // Stays null until the first successful load, which is why onActivityResult and onBackPressed
    // check it.
    protected BaseSkuFragment mSkuFragment;
    protected DetailIntentParams mParameterModel;
    // Inflated in onCreate only when parameters were built; onFailure hides it.
    protected View mMask;
    private View mContainer;
    private TranslateAnimation mTranslateAniDown;
    private AlphaAnimation mAlphaAniOut;

    protected NodeBundleWrapper mNodeBundleWrapper;
    // Handed to the fragment when onSuccess first creates it.
    protected DisplayDTO mDisplayDTO;
    // Toast texts: the add-to-cart success message, the generic cart failure message, and the
    // fallback for null or unrecognised responses.
    public static final String ADD_CART_SUCCESS = "添加成功，在购物车等亲～";
    public static final String ADD_CART_FAILED = "加入购物车出错";
    public static final String UNKNOW_ERR = "小二很忙，系统很累，请稍后重试";
    // Keys of the map that doBuy serialises into the buy page extras.
    private final static String K_ITEM_ID = "itemId";
    private final static String K_BUY_NOW = "buyNow";
    private final static String V_BUY_NOW = "true";
    private final static String K_SKU_ID = "skuId";
    private final static String K_QUANTITY = "quantity";
    private final static String K_SERVICE_ID = "serviceId";
    private final static String K_TG_KEY = "tgKey";
    // Also read back from the params map in doBuy, so callers that fill these keys pass dates
    // through to the buy page.
    public final static String K_BOOKING_DATE = "bookingDate";
    public final static String K_ENTRANCE_DATE = "entranceDate";
    private final static String K_EX_PARAMS = "exParams";
    // Bundle key and value put beside the order map in doBuy.
    private final static String K_FROM = "purchase_from";
    private static final int V_FROM = 2;
    private final static String K_DATA = "buildOrderParams";

    // Action strings for the join request; joinJhs maps add2Cart to listener type 1 and any other
    // action to type 2.
    private static final String BUY_JOIN_JHS_ACTION = "toBuy";
    private static final String CART_JOIN_JHS_ACTION = "add2Cart";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContainer must be found before any call to finishAndSetResult, which animates it.
        setContentView(R.layout.taosku_activity_main);
        mContainer = findViewById(R.id.taosku_main_container);
        initAnimation();
        if (getIntent() != null) {
            try {
                // An exception here is only logged and leaves mParameterModel null, so the
                // activity ends with result 9.
                Uri uri = getIntent().getData();
                if (uri != null) {
                    mItemId = uri.getQueryParameter("item_id");
                    mParameterModel = new DetailIntentParams();
                    mParameterModel.setItemId(mItemId);
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        if (mParameterModel != null) {
            mMask = LayoutInflater.from(getApplicationContext()).inflate(R.layout.taosku_loading_mask, null);
        }

        if (mParameterModel == null) {
            finishAndSetResult(9, null);
        } else {
            // mItemId may still be null when the query lacks item_id; requestSkuDataAsync then
            // ends with result 9.
            mItemId = mParameterModel.getItemId();
            // Sets the SKU panel colour style before the panel is built by the first load.
            SkuConfigs.setColorStyle(new SkuColorStyle(SkuColorStyle.JHS_STYLE));
            // The first load sends no extra parameters; notify passes an areaId map when
            // reloading.
            requestSkuDataAsync(mItemId, null);
        }
    }

    private void requestSkuDataAsync(String itemId, HashMap<String, String> extents) {
        // A null or empty id ends the activity with result 9 instead of sending a request.
        if (TextUtils.isEmpty(itemId)) {
            finishAndSetResult(9, null);
        } else {
            SkuRequestParams params = new SkuRequestParams(itemId, extents);
            // This activity is the listener, so the response arrives in onSuccess or onFailure.
            SkuRequestClient skuRequestClient = new SkuRequestClient(params, CommonUtils.getTTID(), this);
            skuRequestClient.execute();
        }
    }


    /** The panel starts the colour picker from its activity (request 12): its answer goes on to the panel. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before the first successful load there is no fragment, and the result stops at super.
        if (mSkuFragment != null) {
            mSkuFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance; only when it does not consume back does the default
        // handling run, which skips finishAndSetResult and its animation.
        if (mSkuFragment == null || !mSkuFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void notify(int type, Object obj) {
        // Panel action codes: 1 buy now, 2 add to cart, 3 close, 4 return the choice, 6 reload for
        // an area; other codes are ignored.
        switch (type) {
            // add to cart
            case 2:
                // A seckill item ends with result 6 without sending any cart request.
                if (mNodeBundleWrapper != null && mNodeBundleWrapper.isSeckill()) {
                    finishAndSetResult(6, null);
                } else {
                    // Adding to the cart needs every property chosen; otherwise a toast appears
                    // and the panel stays open. The buy-now branch has no such check.
                    if (!mSkuModel.isAllComplete()) {
                        CommonUtils.showToast("请选择商品属性");
                        return;
                    }
                    NewSkuModel.SkuTradeVO tradeVo = mSkuModel.getTradeVO();
                    Map<String, String> params = mSkuModel.getCartParams();

                    // isJhsJoin decides whether a join request must succeed before the cart step.
                    if (mSkuModel.isJhsJoin()) {
                        joinJhs(tradeVo, params, CART_JOIN_JHS_ACTION);
                    } else {
                        addCart(tradeVo, params);
                    }
                }
                break;

            // buy now
            case 1:
                if (mNodeBundleWrapper != null && mNodeBundleWrapper.isSeckill()) {
                    finishAndSetResult(6, null);
                } else {
                    NewSkuModel.SkuTradeVO tradeVo = mSkuModel.getTradeVO();
                    Map<String, String> params = mSkuModel.getBuyParams();
                    if (mSkuModel.isJhsJoin()) {
                        joinJhs(tradeVo, params, BUY_JOIN_JHS_ACTION);
                    } else {
                        doBuy(tradeVo, params);
                    }
                }
                break;
            // close
            case 3:
                finishAndSetResult(7, null);
                break;
            // return the chosen item, sku and quantity
            case 4:
                Intent intent = new Intent();
                // A payload other than SkuTradeDTO still ends with result 5, but the intent is
                // empty.
                if (obj instanceof SkuTradeDTO) {
                    SkuTradeDTO result = (SkuTradeDTO) obj;
                    intent.putExtra("id", result.itemId);
                    intent.putExtra("skuId", result.skuId);
                    intent.putExtra("sku_quantity", result.buyNum);
                }
                finishAndSetResult(5, intent);
                break;
            // Only a Bundle carrying areaId triggers a reload; the new data arrives in onSuccess,
            // which resets the model and hands it to the existing fragment.
            case 6:
                //部分地区
                if (obj instanceof Bundle) {
                    Bundle bundle = (Bundle) obj;
                    if (bundle.containsKey("areaId")) {
                        String areaId = bundle.getString("areaId");
                        HashMap<String, String> extents = new HashMap<String, String>();
                        extents.put("areaId", areaId);
                        requestSkuDataAsync(mItemId, extents);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void joinJhs(NewSkuModel.SkuTradeVO tradeVo, Map<String, String> params, String action) {
        // Example: add2Cart gives type 1, so a successful join continues with addCart and a
        // failure ends with result 2; toBuy gives type 2, continuing with doBuy or ending with
        // result 4.
        int type = CART_JOIN_JHS_ACTION.equals(action)? 1 : 2;
        JoinJhsListener listener = new JoinJhsListener(tradeVo, params, type);
        mJhsJoinRequestListenerList.add(listener);
        // The join request carries mItemId, not the trade object's itemId.
        JoinJhsRequestParams requestParams = new JoinJhsRequestParams(mItemId, action);
        JoinJhsRequestClient itemClient = new JoinJhsRequestClient();
        itemClient.execute(requestParams, listener, CommonUtils.getTTID());
    }

    protected void doBuy(NewSkuModel.SkuTradeVO tradeVo, Map<String, String> params) {
        // When a login object exists and its session is invalid, this only starts login and
        // returns with no navigation and no result; the user has to tap buy again. A null login
        // object skips the check.
        if(CommonUtils.getLogin()!=null && !CommonUtils.getLogin().checkSessionValid()){
            CommonUtils.getLogin().login(true);
        }else {
            String itemId = tradeVo.itemId;
            String quantity = String.valueOf(tradeVo.buyNum);
            String skuId = tradeVo.skuId;
            String serviceId = tradeVo.serviceId;
            String tgKey = null;
            // The whole params map is also sent as JSON, for example {"tgKey":"abc"}; null or
            // empty params give an empty string.
            String exParams = (!CollectionUtils.isEmpty(params)) ? JSONObject.toJSONString(params) : "";
            String bookingDate = null;
            String entranceDate = null;
            // With null params, tgKey and both dates stay null and are stored as null map values.
            if (params != null) {
                tgKey = params.get(K_TG_KEY);
                bookingDate = params.get(K_BOOKING_DATE);
                entranceDate = params.get(K_ENTRANCE_DATE);
            }

            HashMap<String, Object> extSavedMap = new HashMap<String, Object>();
            extSavedMap.put(K_BUY_NOW, V_BUY_NOW);
            extSavedMap.put(K_ITEM_ID, itemId);
            extSavedMap.put(K_SKU_ID, skuId);
            extSavedMap.put(K_QUANTITY, quantity);
            extSavedMap.put(K_SERVICE_ID, serviceId);
            extSavedMap.put(K_TG_KEY, tgKey);
            extSavedMap.put(K_BOOKING_DATE, bookingDate);
            extSavedMap.put(K_ENTRANCE_DATE, entranceDate);
            extSavedMap.put(K_EX_PARAMS, exParams);

            Bundle extras = new Bundle();
            extras.putInt(K_FROM, V_FROM);
            // A HashMap is Serializable, which lets the whole order map travel in one Bundle
            // entry.
            extras.putSerializable(K_DATA, extSavedMap);

            String url = "http://h5.m.taobao.com/awp/base/buy.htm";
            // Navigation starts first, then the activity leaves with result 3.
            Navigator.navigateTo(this, url, extras);
            finishAndSetResult(3, null);
        }
    }

    @Override
    public void onSuccess(NodeBundleWrapper accessor) {
        mNodeBundleWrapper = accessor;
        // A missing wrapper or node bundle ends with result 8.
        if (mNodeBundleWrapper == null || mNodeBundleWrapper.nodeBundle == null) {
            finishAndSetResult(8, null);
        } else {
            if (mSkuModel == null) {
                mSkuModel = new NewSkuModel(mNodeBundleWrapper.nodeBundle);
            } else {
                mSkuModel.reset(mNodeBundleWrapper.nodeBundle);
            }

            if (mSkuFragment == null)  {
                // The fragment type is chosen on the first load only; later loads keep the
                // existing fragment even if isH5Sku changes.
                mSkuFragment = mSkuModel.isH5Sku() ? new H5SkuFragment() : new MainSkuFragment();
                mSkuFragment.setDisplayDTO(mDisplayDTO);
                mSkuFragment.setSkuModel(mSkuModel);
                mSkuFragment.setSkuOutsideNotifyListener(this);
            } else {
                mSkuFragment.setSkuModel(mSkuModel);
            }
            // isDestroyed() only exists from API 17 on. Older versions skip the check and always
            // try to add the fragment, which a reload finds added already.
            if(!mSkuFragment.isAdded() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {
                try {
                    getSupportFragmentManager().beginTransaction().add(R.id.taosku_main_container, mSkuFragment, "SKU_FRAGMENT")
                            .commitAllowingStateLoss();
                } catch (IllegalStateException e){
                }
            }
        }
    }

    @Override
    public void onFailure(MtopResponse mtopResponse) {
        if (mMask != null) {
            mMask.setVisibility(View.GONE);
        }
        // A response that arrives while the activity is finishing does not restart the exit
        // animation or overwrite the result.
        if (!isFinishing()) {
            finishAndSetResult(8, null);
        }
    }

    private void finishAndSetResult(int resultCode, Intent data) {
        // The result is stored before the animations start, so it is already in place when the
        // activity ends. This method does not call finish itself; initAnimation gives the
        // translate animation a FinishOnAnimationEndListener.
        setResult(resultCode, data);
        mContainer.startAnimation(mAlphaAniOut);
        mContainer.startAnimation(mTranslateAniDown);
    }

    protected void addCart(NewSkuModel.SkuTradeVO tradeVO, Map<String, String> params) {
        // Copying into a fresh map means null or empty params still produce an empty map for the
        // request.
        Map<String, String> cartExtentParams = new HashMap<String, String>();
        if(!CollectionUtils.isEmpty(params)) {
            cartExtentParams.putAll(params);
        }
        // The quantity is sent as text, for example buyNum 3 becomes "3".
        AddBagRequestParams requestParams = new AddBagRequestParams(tradeVO.itemId, tradeVO.skuId,
                "" + tradeVO.buyNum, tradeVO.serviceId, tradeVO.areaId, cartExtentParams);

        // The listener keeps the request params so the success and failure paths can pass them on.
        AddCartListener addCartListener = new AddCartListener(requestParams);
        mAddCartListenerList.add(addCartListener);
        AddBagRequestClient requestInfo = new AddBagRequestClient();
        requestInfo.execute(requestParams, addCartListener, CommonUtils.getTTID());
    }

    protected void onAddCartSuccess(MtopResponse response, AddBagRequestParams params) {
        // A response only counts as success when isApiSuccess is true; otherwise it takes the same
        // path as a failure.
        if (response != null && response.isApiSuccess()) {
            CommonUtils.showToast(ADD_CART_SUCCESS);
            finishAndSetResult(1, null);
        } else {
            handleAddCartError(response, params);
        }
    }

    protected void onAddCartFailed(MtopResponse response, AddBagRequestParams params) {
        handleAddCartError(response, params);
    }


    private void handleAddCartError(MtopResponse response, AddBagRequestParams params) {
        // Example: a null response shows UNKNOW_ERR; a response that is not a 41X result shows
        // ADD_CART_FAILED; a 41X result keeps UNKNOW_ERR.
        String errMsg = UNKNOW_ERR;
        if (response != null) {
            if(!response.is41XResult()){
                errMsg = ADD_CART_FAILED;
            }
        }
        // A response whose session is invalid shows no toast, though the activity still ends.
        if(response == null || !response.isSessionInvalid()){
            CommonUtils.showToast(errMsg);
        }
        // Every error path ends with result 2.
        finishAndSetResult(2, null);
    }

    // Uses the untyped listener interface, so onSuccess and onFailure cast the Object response to
    // MtopResponse.
    private class AddCartListener implements com.taobao.android.trade.boost.request.mtop.MtopRequestListener {
        public AddBagRequestParams params;

        public AddCartListener(AddBagRequestParams params) {
            this.params = params;
        }

        @Override
        public void onFailure(Object response) {
            handleFailure((MtopResponse) response);
        }

        @Override
        public void onSuccess(Object response) {
            handleSuccess((MtopResponse) response);
        }

        public void handleSuccess(MtopResponse response) {
            if (mAddCartListenerList != null) {
                mAddCartListenerList.remove(this);
            }
            onAddCartSuccess(response, params);
        }

        public void handleFailure(MtopResponse response) {
            if (mAddCartListenerList != null) {
                mAddCartListenerList.remove(this);
            }
            onAddCartFailed(response, params);
        }

        @Override
        public void onSystemFailure(MtopResponse response) {
            if (mAddCartListenerList != null) {
                mAddCartListenerList.remove(this);
            }
            onAddCartFailed(response, params);
        }
    }

    // action is 1 for the cart step and 2 for the buy step, as set by joinJhs.
    public class JoinJhsListener implements com.taobao.android.trade.boost.request.mtop.MtopRequestListener<MtopResponse> {
        private NewSkuModel.SkuTradeVO tradeVo;
        private Map<String, String> params;
        int action;

        public JoinJhsListener(NewSkuModel.SkuTradeVO tradeVo, Map<String, String> params, int action) {
            this.tradeVo = tradeVo;
            this.action = action;
            this.params = params;
        }

        @Override
        public void onSuccess(MtopResponse response) {
            if (mJhsJoinRequestListenerList != null) {
                mJhsJoinRequestListenerList.remove(this);
            }
            // Failure result code: 4 for buy, 2 for cart.
            int result = action > 1 ? 4 : 2;
            if (response == null) {
                CommonUtils.showToast(UNKNOW_ERR);
                finishAndSetResult(result, null);
            } else {
                if (!response.isApiSuccess()) {
                    CommonUtils.showToast(response.getRetMsg());
                    finishAndSetResult(result, null);
                } else {
                    try {
                        // Parses the raw bytes into JoinJhsResult; a parse exception is caught
                        // below and ends with the failure result.
                        BaseOutDo parseResponse = MtopConvert.jsonToOutputDO(response.getBytedata(), JoinJhsResult.class);
                        JoinJhsResponseData responseData = (parseResponse == null) ? null : (JoinJhsResponseData) parseResponse.getData();
                        // A null responseData counts as success, and the flow continues with the
                        // caller's params only.
                        if (responseData != null && !responseData.isSuccess) {
                            if (!TextUtils.isEmpty(responseData.errorMessage)) {
                                CommonUtils.showToast(responseData.errorMessage);
                            }
                            finishAndSetResult(result, null);

                        } else {
                            if(responseData != null && responseData.params != null) {
                                mTgKey = responseData.params.get(K_TG_KEY);
                                if(!TextUtils.isEmpty(mTgKey)) {
                                    try {
                                        // Example: a tgKey of a%2Bb is stored back as a+b; if
                                        // decoding throws, the raw value stays in params.
                                        String decodedTgKey = URLDecoder.decode(mTgKey, "utf-8");
                                        responseData.params.put(K_TG_KEY, decodedTgKey);
                                    } catch (Throwable e) {}
                                }
                            }

                            // Response params are copied first and the caller's params second, so
                            // the caller's value wins when a key is in both.
                            HashMap<String, String> extentParams = new HashMap<String, String>();
                            if(responseData != null && responseData.params != null) {
                                extentParams.putAll(responseData.params);
                            }
                            if(params != null) {
                                extentParams.putAll(params);
                            }

                            // Continues into addCart or doBuy, which send their own requests or
                            // navigate and set their own results.
                            switch (action) {
                                case 1:
                                    addCart(tradeVo, extentParams);
                                    break;

                                case 2:
                                    doBuy(tradeVo, extentParams);
                                    break;

                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        finishAndSetResult(result, null);
                    }
                }
            }
        }


        @Override
        public void onFailure(MtopResponse response) {
            doError(action, response);
        }

        @Override
        public void onSystemFailure(MtopResponse response) {
            doError(action, response);
        }
    }

    // Uses the same result mapping as onSuccess and shows the server message, or UNKNOW_ERR when
    // the response is null.
    private void doError(int action, MtopResponse response) {
        if (mJhsJoinRequestListenerList != null) {
            mJhsJoinRequestListenerList.remove(this);
        }
        int result = action > 1 ? 4 : 2;
        if (response == null) {
            CommonUtils.showToast(UNKNOW_ERR);
            finishAndSetResult(result, null);
        } else {
            CommonUtils.showToast(response.getRetMsg());
            finishAndSetResult(result, null);
        }
    }
    
    private void initAnimation() {
        // Both animations last 500 ms, and fillAfter keeps their end state so the panel does not
        // jump back before the activity ends.
        mAlphaAniOut = new AlphaAnimation(1, 0);
        mAlphaAniOut.setDuration(500);
        mAlphaAniOut.setFillAfter(true);
        // Moves the container down from its own position by its full height, since the end Y delta
        // is 1.0 relative to itself.
        mTranslateAniDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        mTranslateAniDown.setDuration(500);
        mTranslateAniDown.setFillAfter(true);
        // Only the translate animation gets an end listener.
        mTranslateAniDown.setAnimationListener(new FinishOnAnimationEndListener(this));
    }


    // Filled by MtopConvert from the data part of the join response. A false isSuccess ends the
    // flow, showing errorMessage when it is present.
    public static class JoinJhsResponseData implements Serializable {
        public boolean isSuccess;
        public String errorMessage;
        public Map<String, String> params;
    }

    // Wrapper type for MtopConvert; getData returns the parsed data, which the join listener casts
    // to JoinJhsResponseData.
    public static class JoinJhsResult extends BaseOutDo {
        public JoinJhsResponseData data;

        @Override
        public Object getData() {
            return data;
        }
    }
}
