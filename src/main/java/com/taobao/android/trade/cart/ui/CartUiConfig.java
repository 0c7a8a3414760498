/*
 * Collects display options for the cart screen: visibility flags, layout and drawable ids, colors
 * and loading modes. Every setter returns the same instance, so a whole configuration can be built
 * in one chained expression. Each field starts with a default when the object is created: most id
 * fields start at -1, color fields at 0, and the flags are a mix of true and false. The class only
 * stores values and checks none of them, so deciding what -1 or 0 means is left to the code that
 * reads them.
 */
package com.taobao.android.trade.cart.ui;

/**
 * 设置界面显示属性
 */
public class CartUiConfig {

    /**
     * enterLoading and innerLoading both start at 0, the same value as this constant.
     */
    public static final int loading_default_dialog = 0;//默认进度条形式

    public static final int loading_default_full_page = 1;//整页加载形式

    public static final int loading_custom = 2;//自定义加载效果

    /**
     * This is the only negative loading value; the other three are 0, 1 and 2.
     */
    public static final int loading_not_show = -1;//不显示加载效果

    private boolean showTopMessageIcon = true;
    private boolean showTotalGoodsCount = true;
    //购物车标题view可自定义
    private int titleLayout = -1;
    /**
     * -1 is also the starting value of titleLayout, checkboxBgId, brightBtnBg, dialogLayoutId and
     * dialogThemeId, and no setter here rejects other values.
     */
    private int bottomLayoutId = -1;//购物车底部view可自定义
    private boolean showToFavorBtn = true;
    private boolean showFeeTip = true;
    private boolean showTakeShopPromotion = true;
    /**
     * Unlike most neighbouring flags, showFindSimilarity and showRecommend have no initializer, so
     * they start as false by Java's field default.
     */
    private boolean showFindSimilarity ;  // 是否显示找相似
    private boolean showInvalidReason = false;
    private boolean showRecommend;
    /**
     * Starts at 0, as brightTextColor does; the class does not tell 0 apart from a real color
     * value.
     */
    private int invalidReasonColor = 0;
    private boolean showEditSku = true;
    /**
     * defaultGoodsImage and noDataCartIcon have no initializer and start at Java's int default of
     * 0.
     */
    private int defaultGoodsImage;  //  商品 默认图片， 默认为不设置
    private int noDataCartIcon;  // 购物车缺省icon
    private boolean showBack = false; //显示返回键
    private int enterLoading = 0;//进入 加载状态
    private int innerLoading = 0;//刷新加载状态
    /**
     * The session-invalid prompt starts off while the network-unavailable prompt starts on, so a
     * new config shows only the second.
     */
    private boolean showDefaultSessionInvalid = false;//显示默认的會話过期提示
    private boolean showDefaultNetUnavailable = true;//显示默认的默认网络不可用提示
    /**
     * 全选按钮背景选择器
     */
    private int checkboxBgId = -1;
    /**
     * 结算价格颜色
     */
    private int brightTextColor = 0;
    /**
     * 结算按钮与删除按钮背景
     */
    private int brightBtnBg = -1;
    /**
     * 自定义弹层
     */
    private int dialogLayoutId = -1;
    private int dialogThemeId = -1;

    public boolean isShowTopMessageIcon() {
        return showTopMessageIcon;
    }

    /**
     * Returning this lets calls be chained, for example new
     * CartUiConfig().setShowBack(true).setEnterLoading(loading_not_show) gives showBack true and
     * enterLoading -1.
     */
    public CartUiConfig setShowTopMessageIcon(boolean showTopMessageIcon) {
        this.showTopMessageIcon = showTopMessageIcon;
        return this;
    }

    public boolean isShowTotalGoodsCount() {
        return showTotalGoodsCount;
    }

    public CartUiConfig setShowTotalGoodsCount(boolean showTotalGoodsCount) {
        this.showTotalGoodsCount = showTotalGoodsCount;
        return this;
    }

    public int getTitleLayout() {
        return titleLayout;
    }

    public CartUiConfig setTitleLayout(int titleLayout) {
        this.titleLayout = titleLayout;
        return this;
    }

    public int getBottomLayoutId() {
        return bottomLayoutId;
    }

    public CartUiConfig setBottomLayoutId(int bottomLayoutId) {
        this.bottomLayoutId = bottomLayoutId;
        return this;
    }

    public boolean isShowToFavorBtn() {
        return showToFavorBtn;
    }

    public CartUiConfig setShowToFavorBtn(boolean showToFavorBtn) {
        this.showToFavorBtn = showToFavorBtn;
        return this;
    }

    public boolean isShowFeeTip() {
        return showFeeTip;
    }

    public CartUiConfig setShowFeeTip(boolean showFeeTip) {
        this.showFeeTip = showFeeTip;
        return this;
    }

    public boolean isShowTakeShopPromotion() {
        return showTakeShopPromotion;
    }

    public CartUiConfig setShowTakeShopPromotion(boolean showTakeShopPromotion) {
        this.showTakeShopPromotion = showTakeShopPromotion;
        return this;
    }

    public boolean isShowFindSimilarity() {
        return showFindSimilarity;
    }

    public CartUiConfig setShowFindSimilarity(boolean showFindSimilarity) {
        this.showFindSimilarity = showFindSimilarity;
        return this;
    }

    public boolean isShowInvalidReason() {
        return showInvalidReason;
    }

    public CartUiConfig setShowInvalidReason(boolean showInvalidReason) {
        this.showInvalidReason = showInvalidReason;
        return this;
    }

    public int getInvalidReasonColor() {
        return invalidReasonColor;
    }

    public CartUiConfig setInvalidReasonColor(int invalidReasonColor) {
        this.invalidReasonColor = invalidReasonColor;
        return this;
    }

    public boolean isShowEditSku() {
        return showEditSku;
    }

    public CartUiConfig setShowEditSku(boolean showEditSku) {
        this.showEditSku = showEditSku;
        return this;
    }

    public boolean isShowRecommend() {
        return showRecommend;
    }

    public CartUiConfig setShowRecommend(boolean showRecommend) {
        this.showRecommend = showRecommend;
        return this;
    }

    public int getDefaultGoodsImage() {
        return defaultGoodsImage;
    }

    public CartUiConfig setDefaultGoodsImage(int defaultGoodsImage) {
        this.defaultGoodsImage = defaultGoodsImage;
        return this;
    }

    public int getNoDataCartIcon() {
        return noDataCartIcon;
    }

    public CartUiConfig setNoDataCartIcon(int noDataCartIcon) {
        this.noDataCartIcon = noDataCartIcon;
        return this;
    }

    public boolean isShowBack() {
        return showBack;
    }

    public CartUiConfig setShowBack(boolean showBack) {
        this.showBack = showBack;
        return this;
    }

    public int getEnterLoading() {
        return enterLoading;
    }

    /**
     * Any int is stored as given, not only the four loading constants, so a value such as 5 is
     * kept unchanged.
     */
    public CartUiConfig setEnterLoading(int enterLoading) {
        this.enterLoading = enterLoading;
        return this;
    }

    public int getInnerLoading() {
        return innerLoading;
    }

    /**
     * innerLoading is set apart from enterLoading, so the two can hold different modes, for
     * example enterLoading 1 and innerLoading 0.
     */
    public CartUiConfig setInnerLoading(int innerLoading) {
        this.innerLoading = innerLoading;
        return this;
    }

    public boolean isShowDefaultSessionInvalid() {
        return showDefaultSessionInvalid;
    }

    public CartUiConfig setShowDefaultSessionInvalid(boolean showDefaultSessionInvalid) {
        this.showDefaultSessionInvalid = showDefaultSessionInvalid;
        return this;
    }

    public boolean isShowDefaultNetUnavailable() {
        return showDefaultNetUnavailable;
    }

    public CartUiConfig setShowDefaultNetUnavailable(boolean showDefaultNetUnavailable) {
        this.showDefaultNetUnavailable = showDefaultNetUnavailable;
        return this;
    }

    public int getCheckboxBgId() {
        return checkboxBgId;
    }

    /**
     * Passing -1 puts this id back to the value it starts with.
     */
    public CartUiConfig setCheckboxBgId(int checkboxBgId) {
        this.checkboxBgId = checkboxBgId;
        return this;
    }

    public int getBrightTextColor() {
        return brightTextColor;
    }

    public CartUiConfig setBrightTextColor(int brightTextColor) {
        this.brightTextColor = brightTextColor;
        return this;
    }

    public int getBrightBtnBg() {
        return brightBtnBg;
    }

    public CartUiConfig setBrightBtnBg(int brightBtnBg) {
        this.brightBtnBg = brightBtnBg;
        return this;
    }

    public int getDialogLayoutId() {
        return dialogLayoutId;
    }

    /**
     * dialogLayoutId and dialogThemeId are stored separately; setting one leaves the other at its
     * current value, which is -1 if it was never set.
     */
    public CartUiConfig setDialogLayoutId(int dialogLayoutId) {
        this.dialogLayoutId = dialogLayoutId;
        return this;
    }

    public int getDialogThemeId() {
        return dialogThemeId;
    }

    /**
     * Like every other setter, this one overwrites the previous value without any check and
     * returns the same instance.
     */
    public CartUiConfig setDialogThemeId(int dialogThemeId) {
        this.dialogThemeId = dialogThemeId;
        return this;
    }
}
