/*
 * Reports shopping-cart user actions to the JUT tracking layer by overriding the callbacks of
 * CartJuKeEventStatistics. Each click callback writes a warning-level log line with its arguments,
 * then calls JUT.click with the tapped view and a JParamBuilder made from one UTCtrlParam
 * constant, adding the item id or seller id when the callback receives one. showGroupCharge has no
 * view and goes through JUT.ext instead. The class holds no state besides the log tag, so the
 * callbacks may arrive in any order.
 */
package com.taobao.ju.android.ui.cart;

import android.view.View;

import com.taobao.android.trade.cart.statistics.CartJuKeEventStatistics;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

public class JuCartStatistics extends CartJuKeEventStatistics {

    public final static String TAG = "JuCartStatistics";

    public JuCartStatistics() {
        // Boolean.FALSE unboxes to false, so the guarded call never runs; the block only leaves a
        // reference to Verifier in the constructor.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Left empty, so any exception the base class hands here is dropped without logging or
     * tracking.
     */
    @Override
    public void onCaughException(Exception e) {
    }

    @Override
    public void clickCharge(View view) {
        JuLog.w(TAG, "clickCharge , view:" + view);
        // The third JUT.click argument is false here and for the detail, shop and home clicks, and
        // true for the edit, check and delete actions that stay inside the cart.
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_CHARGE), false);        
    }

    @Override
    public void showGroupCharge() {
        // No view is involved, so an ext event built from the separate-pay constant is sent
        // instead of a click.
        JUT.ext(JExtParamBuilder.make(UTCtrlParam.EXT_CART_SEPARATE_PAY));
    }

    @Override
    public void clickChangeNumer(View view, String itemId) {
        JuLog.w(TAG, "clickChangeNumer , view:" + view+" ,itemId:"+itemId);
        // The item id is added under the PARAM_ITEM_ID name exactly as received, with no null or
        // empty check.
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_CHANGE_NUMER).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);        
    }

    @Override
    public void clickEditShopGoods(View view, long sellerId) {
        JuLog.w(TAG, "clickEditShopGoods , view:" + view+" ,sellerId:"+sellerId);
        // sellerId is a long and is added as is, with no check for zero or negative ids.
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_EDIT_SHOP_GOODS).add(ParamType.PARAM_SELLER_ID.getName(), sellerId), true);
    }

    @Override
    public void clickEditAllGoods(View view) {
        JuLog.w(TAG, "clickEditAllGoods , view:" + view);
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_EDIT_ALL_GOODS), true);
    }

    @Override
    public void clickGoToDetail(View view, String itemId) {
        JuLog.w(TAG, "clickGoToDetail , view:" + view+" , itemId:"+itemId);
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_GO_TO_DETAIL).add(ParamType.PARAM_ITEM_ID.getName(), itemId), false);
    }

    @Override
    public void clickGoToShop(View view, long sellerId) {
        JuLog.w(TAG, "clickGoToShop , view:" + view+" ,sellerId:"+sellerId);
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_GO_TO_SHOP).add(ParamType.PARAM_SELLER_ID.getName(), sellerId),false);
    }

    @Override
    public void clickClearInvalidGoods(View view) {
        JuLog.w(TAG, "clickClearInvalidGoods , view:" + view);
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_CLEAR_INVALID_GOODS), true);
    }

    @Override
    public void clickDeleteAllChecked(View view) {
        JuLog.w(TAG, "clickDeleteAllChecked , view:" + view);
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_DELETE_ALL_CHECKED), true);
    }

    @Override
    public void showConfirmDeleteDialog(View view, String itemId) {
        JuLog.w(TAG, "showConfirmDeleteDialog , view:" + view+" , itemId:"+itemId);
        // Opening the delete dialog is recorded as a click on the given view, keyed by item id
        // like the other item actions.
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_SHOW_CONFIRM_DELETE_DIALOG).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
    }

    @Override
    public void clickDeleteItemInEdit(View view, String itemId) {
        JuLog.w(TAG, "clickDeleteItemInEdit , view:" + view+" , itemId:"+itemId);
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_DELETE_ITEM_IN_EDIT).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
    }

    @Override
    public void clickGoToHome(View view) {
        JuLog.w(TAG, "clickGoToHome , view:" + view);
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_GO_TO_HOME), false);
    }
    
    @Override
    public void clickCheckAll(View view) {
        JuLog.w(TAG, "clickCheckAll , view:" + view);
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_CHECK_ALL), true);
    }

    @Override
    public void clickCheckItem(View view, String itemId) {
        JuLog.w(TAG, "clickCheckItem , view:" + view+" , itemId:"+itemId);
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_CHECK_ITEM).add(ParamType.PARAM_ITEM_ID.getName(), itemId), true);
    }

    @Override
    public void clickCheckShop(View view, long sellerId) {
        JuLog.w(TAG, "clickCheckShop , view:" + view+" , sellerId:"+sellerId);
        JUT.click(view, JParamBuilder.make(UTCtrlParam.CART_BTN_CHECK_SHOP).add(ParamType.PARAM_SELLER_ID.getName(), sellerId), true);
    }

}
