// Stand-in for the cart kit's track keys (com.alibaba.android.cart.kit.track.UserTrackKey): each names the page track
// listener's callback for that action.
package com.alibaba.android.cart.kit.track;

public class UserTrackKey {
    public static final String UC_CROSS_SHOP_ITEM_EXPOSURE = "cross_shop_item_exposure";
    public static final String UC_CROSS_SHOP_SHOW_PROMOTION = "cross_shop_show_promotion";
    public static final String UC_CROSS_SHOP_UNFOLD_BAR = "cross_shop_unfold_bar";
    public static final String UT_ACTIONBAR_EDIT_ALL_CHECKED = "actionBarEditAllChecked";
    public static final String UT_ACTIONBAR_EDIT_ALL_UNCHECK = "actionBarEditAllUncheck";
    public static final String UT_BANNER_CLOSE_BUTTON_CLICK = "bannerCloseButtonClick";
    public static final String UT_BANNER_EXPOSURE = "bannerExposure";
    public static final String UT_BANNER_GOTO_URL = "bannerGotoUrl";
    public static final String UT_CHARGE_ADD_TO_FAVORITE = "chargeAddToFavorite";
    public static final String UT_CHARGE_ALL_CHECKBOX_CHECKED = "chargeAllCheckBoxChecked";
    public static final String UT_CHARGE_ALL_CHECKBOX_UNCHECK = "chargeAllCheckBoxUncheck";
    public static final String UT_CHARGE_EDIT_STATUS_DELETE_BUTTON_CLICK = "chargeEditStatusDeleteButtonCLick";
    public static final String UT_CHARGE_GOTO_GROUP_SUBMIT = "chargeGotoGroupSubmit";
    public static final String UT_CHARGE_GOTO_SHARE = "chargeGotoShare";
    public static final String UT_CHARGE_GOTO_SUBMIT = "chargeGotoSubmit";
    public static final String UT_CHARGE_PAY = "chargePay";
    public static final String UT_CLEAR_ALL_INVALID_DIALOG_CANCEL_CLICK = "clearAllInvalidDialogCancelClick";
    public static final String UT_CLEAR_ALL_INVALID_DIALOG_SUBMIT_CLICK = "clearAllInvalidDialogSubmitClick";
    public static final String UT_DELETE_DIALOG_CANCEL_BUTTON_CLICK = "deleteDialogCancelButtonClick";
    public static final String UT_DELETE_DIALOG_SUBMIT_BUTTON_CLICK = "deleteDialogSubmitButtonClick";
    public static final String UT_DELETE_GOODS_ON_LONG_CLICK_DIALOG = "deleteGoodsOnLongClickDialog";
    public static final String UT_DELETE_INVALID_GOODS_ON_LONG_CLICK_DIALOG = "deleteInvalidGoodsOnLongClickDialog";
    public static final String UT_GOODS_CHECKBOX_CHECKED = "goodsCheckBoxChecked";
    public static final String UT_GOODS_CHECKBOX_UNCHECK = "goodsCheckBoxUncheck";
    public static final String UT_GOODS_EDIT_ALL_STATUS_ADD_NUMBER_BUTTON_CLICK = "goodsEditAllStatusAddNumberButtonClick";
    public static final String UT_GOODS_EDIT_ALL_STATUS_DEC_NUMBER_BUTTON_CLICK = "goodsEditAllStatusDecNumberButtonClick";
    public static final String UT_GOODS_EDIT_ALL_STATUS_SHOW_NUMBER_EDIT_DIALOG = "goodsEditAllStatusShowNumEditDialog";
    public static final String UT_GOODS_EDIT_ALL_STATUS_SKU_CLICK = "goodsEditAllStatusSkuClick";
    public static final String UT_GOODS_EDIT_STATUS_ADD_NUMBER_BUTTON_CLICK = "goodsEditStatusAddNumberButtonClick";
    public static final String UT_GOODS_EDIT_STATUS_DEC_NUMBER_BUTTON_CLICK = "goodsEditStatusDecNumberButtonClick";
    public static final String UT_GOODS_EDIT_STATUS_SHOW_NUMBER_EDIT_DIALOG = "goodsEditStatusShowNumEditDialog";
    public static final String UT_GOODS_EDIT_STATUS_SKU_CLICK = "goodsEditStatusSkuClick";
    public static final String UT_GOODS_GOTO_DETAIL = "goodsGotoDetail";
    public static final String UT_GOODS_GOTO_SIMILAR = "goodsGotoSimilar";
    public static final String UT_GOODS_SHOW_LONG_CLICK_DIALOG = "goodsShowLongClickDialog";
    public static final String UT_GOTO_HOME_PAGE = "gotoHomePage";
    public static final String UT_GUESS_LIKE_TOAST_CLICK = "guessLikeToastClick";
    public static final String UT_GUESS_LIKE_TOAST_EXPOSURE = "guessLikeToastExposure";
    public static final String UT_PULL_DOWN_TO_REFRESH = "pullDownToRefresh";
    public static final String UT_SHOP_CHECKBOX_CHECKED = "shopCheckBoxChecked";
    public static final String UT_SHOP_CHECKBOX_UNCHECK = "shopCheckBoxUncheck";
    public static final String UT_SHOP_COUDAN_CLICK = "shopCoudanClick";
    public static final String UT_SHOP_COUDAN_EXPOSURE = "shopCoudanExposure";
    public static final String UT_SHOP_COUPON_BUTTON_CLICK = "shopCouponButtonClick";
    public static final String UT_SHOP_EDIT_BUTTON_CLICK = "shopEditButtonClick";
    public static final String UT_SHOP_GOTO_SHOP_PAGE = "shopGotoShopPage";
    public static final String UT_TSM_COUDAN_CLICK = "tmallCoudanClick";
}
