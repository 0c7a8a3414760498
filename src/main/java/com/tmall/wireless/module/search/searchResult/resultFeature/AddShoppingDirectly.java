/*
 * Adds a result item straight to the cart through an mtop request with SKU id "0", and reports its
 * progress to an adapter listener as numeric event codes. doAction fills the cart params from a
 * GoodsSearchDataObject or a Converge and may attach tpId and a division id as JSON extra params.
 * It then sends the request with a callback and logs a ChaoshiAddCart click. On success the
 * listener gets 4109 followed by a code chosen by isDapeiAfterAddCart. On failure it falls back to
 * opening the SKU page when a response exists, and otherwise shows the error message as a toast.
 */
package com.tmall.wireless.module.search.searchResult.resultFeature;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.searchResult.TMSearchResultItemSearchModel;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.AddShoppingCartResponse;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xbiz.supermarket.service.ShoppingService;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xutils.TMSearchLocationServiceManager;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.ui.widget.TMToast;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直接加入购物车
 *
 */
public class AddShoppingDirectly extends AbstractFlyFeature {

    /**
     * Created on the first doAction and then reused, so its addShoppingCartParams object carries
     * values over from one call to the next.
     */
    private ShoppingService mShoppingService;
    /**
     * Every callback below calls this without a null check, so it has to be set before a request
     * is sent.
     */
    public ITMUIEventListener mAdapterListener;
    public TMSearchResultItemSearchModel mSearchResultModel;
    /**
     * Chooses the second event sent after a successful add: 2101 when true, 4103 when false; the
     * shorter constructor passes true.
     */
    public boolean isDapeiAfterAddCart = true;

    public AddShoppingDirectly(TMSearchResultActivity activity, View featureIcon, Object data,
                               ITMUIEventListener adapterListener, TMSearchResultItemSearchModel searchResultModel, boolean isDapeiAfterAddCart) {
        super(activity, featureIcon, data);
        this.mAdapterListener = adapterListener;
        this.mSearchResultModel = searchResultModel;
        this.isDapeiAfterAddCart = isDapeiAfterAddCart;
    }

    public AddShoppingDirectly(TMSearchResultActivity activity, View featureIcon, Object data,
                               ITMUIEventListener adapterListener, TMSearchResultItemSearchModel searchResultModel) {
        this(activity, featureIcon, data, adapterListener, searchResultModel, true);
    }

    @Override
    public boolean doAction() {
        if (data != null) {

            if (mShoppingService == null) {
                mShoppingService = new ShoppingService();
            }
            final GoodsSearchDataObject tempData = new GoodsSearchDataObject();
            if (data instanceof GoodsSearchDataObject) {
                tempData.itemId = ((GoodsSearchDataObject) data).itemId;
                tempData.price = ((GoodsSearchDataObject) data).price;
                tempData.title = ((GoodsSearchDataObject) data).title;
                // Long.valueOf parses the string id; a non-numeric or null id throws
                // NumberFormatException out of doAction before any request is sent.
                mShoppingService.addShoppingCartParams.itemId = Long.valueOf(tempData.itemId);
            } else if (data instanceof Converge) {
                tempData.itemId = ((Converge) data).itemId;
                tempData.price = ((Converge) data).price;
                tempData.title = ((Converge) data).shortTitle;
                mShoppingService.addShoppingCartParams.itemId = Long.valueOf(tempData.itemId);
            }

            mShoppingService.addShoppingCartParams.skuId = "0";

            try {
                JSONObject object = new JSONObject();
                // mSearchResultModel is skipped here when null. exParams is only assigned
                // when tpId is non-empty, so a value from an earlier call stays in place
                // otherwise.
                if(mSearchResultModel != null && !TextUtils.isEmpty(mSearchResultModel.getDataModel().tpId)) {
                    object.put("tpId", mSearchResultModel.getDataModel().tpId);

                    // The division id comes from the data model's userAreaCode when it is
                    // non-empty, otherwise from the location manager's static areaCode, and
                    // otherwise is an empty string.
                    if(TextUtils.isEmpty(mSearchResultModel.getDataModel().userAreaCode)) {
                        object.put("divisionId", (TMSearchLocationServiceManager.areaCode != null) ? TMSearchLocationServiceManager.areaCode : "");
                    } else {
                        object.put("divisionId", mSearchResultModel.getDataModel().userAreaCode);
                    }

                    mShoppingService.addShoppingCartParams.exParams =  object.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //加车mtop的回调
            DataCallBack<AddShoppingCartResponse> callBack = new DataCallBack<AddShoppingCartResponse>() {
                @Override
                public void onLoadDataStart() {
                    // Sent when the request starts, before either result callback runs.
                    mAdapterListener.onTrigger(4102, null);
                }
                @Override
                public void onSuccess(AddShoppingCartResponse result) {

                    mAdapterListener.onTrigger(4109, null);
                    if (isDapeiAfterAddCart) {
                        mAdapterListener.onTrigger(2101, null);
                    } else {
                        mAdapterListener.onTrigger(4103, null);
                    }
                }
                @Override
                public void onFailed(MtopResponse response, int responseErrorCode, String responseErrorMsg) {
                    // A failure carrying error code 200 skips event 2103, but 4103 is sent on
                    // every failure.
                    if(responseErrorCode != 200) {
                        mAdapterListener.onTrigger(2103, null);
                    }
                    mAdapterListener.onTrigger(4103, null);

                    // With a response, the SKU page is opened with the same options as
                    // AddShoppingCart, minus sku_quantity; without one, the toast shows the
                    // message, and the "" + prefix turns a null message into the text "null".
                    if(response != null) {
                        try {
                            HashMap<String, String> paramters = new HashMap<String, String>();

                            paramters.put("item_id", tempData.itemId);
                            paramters.put("type", "cart");
                            paramters.put("show_cart_success_toast", "false");
                            paramters.put("show_area_sold", "false");

                            AdapterProvider.getAdapter(NavigatorAdapter.class).gotoDetailSku(activity, paramters);

                            UtParams utParams = UtParams.create().putUt("click_id", tempData.itemId);
                            TMSearchUtUtil.commitClickEvent("transToSku", mSearchResultModel.getRn(), utParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        TMToast.makeText(activity.getApplicationContext(), "" + responseErrorMsg, Toast.LENGTH_LONG).show();
                    }
                }
            };

            // The request is sent before the click is logged, and its callbacks may run after
            // doAction has returned.
            mShoppingService.addShoppingCart(callBack);//调加加车mtop
            // The click is only logged when a search result model was supplied.
            if(mSearchResultModel != null) {
                UtParams utParams = UtParams.create().putUt("click_id", tempData.itemId).putUt("item_id", tempData.itemId);
                if (data instanceof Converge) {
                    utParams.put("convergeItem", "convergeItem");
                }
                TMSearchUtUtil.commitClickEvent("ChaoshiAddCart", mSearchResultModel.getRn(), utParams);
            }
        }
        // Always returns false; the outcome of the add reaches callers only through the listener
        // events.
        return false;
    }
}
