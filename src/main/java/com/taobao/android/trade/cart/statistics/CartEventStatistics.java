package com.taobao.android.trade.cart.statistics;

import android.view.View;

import com.taobao.verify.Verifier;

/**
 * Cart page tracking events. widgetView is the view that raised the event. Items are identified by
 * String ids and shops by long ids. recommendAddCartSuccess may receive zero item ids.
 * leaveCartPage is called only if the user acted on the page, and it closes exposure and operation
 * timing.
 */
public interface CartEventStatistics {
    /**
     * Interface fields are implicitly public static final. Boolean.TRUE makes the ternary always
     * yield String.class, so Verifier is referenced but never chosen.
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 离开购物车页面时，如果进行了操作需要调用这个方法，目前是会计算曝光和操作结束时间
     */
    void leaveCartPage();

    /**
     * 进入购物车页面
     */
    void enterCartPage();

    /**
     * @param widgetView
     * @param itemId
     */
    void clickChangeNumer(View widgetView, String itemId);

    /**
     * 点击跳转到商家页面
     * @param widgetView
     * @param shopId
     */
    void clickGoToShop(View widgetView, long shopId);
    /**
     * 点击编辑商家商品
     * @param widgetView
     * @param shopId
     */
    void clickEditShopGoods(View widgetView, long shopId);

    /**
     * 点击"编辑"
     * @param widgetView
     */
    void clickEditAllGoods(View widgetView);
    /**
     * 点击"清理无效宝贝"
     * @param widgetView
     */
    void clickClearInvalidGoods(View widgetView);
    /**
     * 点击"跳转到首页领取优惠券"
     * @param widgetView
     */
    void clickGoToShopPromotion(View widgetView);

    /**
     * 结算
     * @param widgetView
     */
    void clickCharge(View widgetView);

    /**
     * 强按钮，商家多选按钮
     * @param widgetView
     * @param shopId
     */
    void clickCheckShop(View widgetView, long shopId);
    /**
     * 宝贝多选按钮
     * @param widgetView
     * @param itemId
     */
    void clickCheckItem(View widgetView, String itemId);

    /**
     *  删除选中宝贝
     */
    void clickDeleteAllChecked(View widgetView);

    /**
     * 确认删除选中的宝贝
     * @param count 删除的件数
     */
    void clickDeleteGoods(String count);

    /**
     * 显示删除商品确认对话框
     * @param widgetView
     */
    void showConfirmDeleteDialog(View widgetView, String itemId);

    /**
     * 编辑模式下点删除按钮删除商品
     * @param widgetView
     */
    void clickDeleteItem(View widgetView, String itemId);

    /**
     * 编辑模式下点删除按钮删除商品
     * @param widgetView
     * @param itemId
     */
    void clickDeleteItemInEdit(View widgetView, String itemId);

    /**
     * 将选中商品移入收藏夹
     */
    void clickToFavorAllChecked(View widgetView);

    /**
     * 点击多选按钮
     */
    void clickCheckAll(View widgetView);

    /**
     * 点击商品跳转到详情页面，比如"横版"样式或者图片点击跳转
     * @param widgetView
     */
    void clickGoToDetail(View widgetView, String itemId);

    /**
     * 点击商品跳转到sku选择页
     * @param widgetView
     */
    void clickGoToSku(View widgetView);

    /**
     * 点击推荐宝贝跳转到详情页面，比如横版样式或者图片点击跳转
     * @param widgetView
     */
    void clickGoToDetailFromRecommend(View widgetView);

    /**
     * 点击推荐宝贝跳转到sku选择页
     * @param widgetView
     */
    void clickGoToSkuFromRecommend(View widgetView);

    /**
     * 点击跳转到我的淘宝
     * @param widgetView
     */
    void clickGoToHome(View widgetView);


    /**
     * 一些业务异常
     * @param widgetView
     */
    void chargeBusinessMutex(View widgetView);


    /**
     * 点击跳转到失效宝贝推荐页背的宝贝详情页
     * @param widgetView
     */
    void clickGoToInvalidRecommend(View widgetView);

    /**
     * 推荐位宝贝添加到购物车
     * @param view
     * @param itemIds
     */
    void recommendAddCartSuccess(View view, String... itemIds);

    /**
     * 推荐位跳转到更多
     * @param view
     */
    void recommendSeeMore(View view);

    /**
     * 购物车宝贝结算分组
     */
    void showGroupCharge();


    /**
     * 监控到的一些异常Exception
     * @param exception
     */
    void onCaughException(Exception exception);
}
