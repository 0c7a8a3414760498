/*
 * Holds the cart screen's look-and-feature settings: layout, drawable and colour ids,
 * loading-style codes and boolean switches. Each setter returns the same instance, so settings can
 * be chained, e.g. new UIConfig().setShowBack(true).setBottomLayoutId(id). Views read it through
 * CartManager.getUIConfig(). CartBottomView reads it once when it is built, while
 * CartClosingCostView reads the fee-tip switch once at construction and the checkbox background on
 * every setData call.
 */
package com.taobao.android.trade.cart.ui;

public class UIConfig {

    /**
     * Named codes in the same int range as enterLoading and innerLoading. Their constructor
     * default 0 equals loading_default_dialog, and the setters accept any int without checking it
     * against these four.
     */
    public static final int loading_custom = 2;
    public static final int loading_default_dialog = 0;
    public static final int loading_default_full_page = 1;
    public static final int loading_not_show = -1;
    /**
     * -1 by default. CartBottomView treats any value <= 0 as "use the built-in cart3_bottom_view
     * layout".
     */
    private int bottomLayoutId;
    /**
     * -1 by default. Only a value > 0 replaces the built-in backgrounds, and that one drawable is
     * then used for both the charge button and the delete layout.
     */
    private int brightBtnBg;
    /**
     * 0 by default. CartBottomView treats 0 as "use the A_orange colour" for the price tip and
     * price value.
     */
    private int brightTextColor;
    /**
     * -1 by default. CartClosingCostView falls back to cart_all_checkbox for any value <= 0.
     */
    private int checkboxBgId;
    /**
     * Not set in the constructor, so it starts at 0, as noDataCartIcon does.
     */
    private int defaultGoodsImage;
    private int dialogLayoutId;
    private int dialogThemeId;
    private int enterLoading;
    private int innerLoading;
    private int invalidReasonColor;
    private int noDataCartIcon;
    private boolean showBack;
    private boolean showDefaultNetUnavailable;
    private boolean showDefaultSessionInvalid;
    private boolean showEditSku;
    private boolean showFeeTip;
    private boolean showFindSimilarity;
    private boolean showInvalidReason;
    private boolean showRecommend;
    private boolean showTakeShopPromotion;
    private boolean showToFavorBtn;
    /**
     * Field initializers run before the constructor body, so these two true flags and titleLayout
     * = -1 are defaults too.
     */
    private boolean showTopMessageIcon = true;
    private boolean showTotalGoodsCount = true;
    private int titleLayout = -1;

    /**
     * Sets the defaults for fields without an initializer. Resource ids start at -1, bright colour
     * and loading codes at 0, and most visibility switches at true. showBack, showInvalidReason
     * and showDefaultSessionInvalid start at false, and fields not listed keep Java's 0/false.
     */
    public UIConfig() {
        this.bottomLayoutId = -1;
        this.showToFavorBtn = true;
        this.showFeeTip = true;
        this.showTakeShopPromotion = true;
        this.showInvalidReason = false;
        this.invalidReasonColor = 0;
        this.showEditSku = true;
        this.showBack = false;
        this.enterLoading = 0;
        this.innerLoading = 0;
        this.showDefaultSessionInvalid = false;
        this.showDefaultNetUnavailable = true;
        this.checkboxBgId = -1;
        this.brightTextColor = 0;
        this.brightBtnBg = -1;
        this.dialogLayoutId = -1;
        this.dialogThemeId = -1;
    }

    public int getBottomLayoutId() {
        return this.bottomLayoutId;
    }

    /**
     * Like every setter here, it stores the value unchecked and returns this so calls can be
     * chained.
     */
    public UIConfig setBottomLayoutId(int bottomLayoutId) {
        this.bottomLayoutId = bottomLayoutId;
        return this;
    }

    public int getBrightBtnBg() {
        return this.brightBtnBg;
    }

    public UIConfig setBrightBtnBg(int brightBtnBg) {
        this.brightBtnBg = brightBtnBg;
        return this;
    }

    public int getBrightTextColor() {
        return this.brightTextColor;
    }

    public UIConfig setBrightTextColor(int brightTextColor) {
        this.brightTextColor = brightTextColor;
        return this;
    }

    public int getCheckboxBgId() {
        return this.checkboxBgId;
    }

    public UIConfig setCheckboxBgId(int checkboxBgId) {
        this.checkboxBgId = checkboxBgId;
        return this;
    }

    public int getDefaultGoodsImage() {
        return this.defaultGoodsImage;
    }

    public UIConfig setDefaultGoodsImage(int defaultGoodsImage) {
        this.defaultGoodsImage = defaultGoodsImage;
        return this;
    }

    public int getDialogLayoutId() {
        return this.dialogLayoutId;
    }

    public UIConfig setDialogLayoutId(int dialogLayoutId) {
        this.dialogLayoutId = dialogLayoutId;
        return this;
    }

    public int getDialogThemeId() {
        return this.dialogThemeId;
    }

    public UIConfig setDialogThemeId(int dialogThemeId) {
        this.dialogThemeId = dialogThemeId;
        return this;
    }

    public int getEnterLoading() {
        return this.enterLoading;
    }

    public UIConfig setEnterLoading(int enterLoading) {
        this.enterLoading = enterLoading;
        return this;
    }

    public int getInnerLoading() {
        return this.innerLoading;
    }

    public UIConfig setInnerLoading(int innerLoading) {
        this.innerLoading = innerLoading;
        return this;
    }

    public int getInvalidReasonColor() {
        return this.invalidReasonColor;
    }

    public UIConfig setInvalidReasonColor(int invalidReasonColor) {
        this.invalidReasonColor = invalidReasonColor;
        return this;
    }

    public int getNoDataCartIcon() {
        return this.noDataCartIcon;
    }

    public UIConfig setNoDataCartIcon(int noDataCartIcon) {
        this.noDataCartIcon = noDataCartIcon;
        return this;
    }

    public int getTitleLayout() {
        return this.titleLayout;
    }

    public UIConfig setTitleLayout(int titleLayout) {
        this.titleLayout = titleLayout;
        return this;
    }

    public boolean isShowBack() {
        return this.showBack;
    }

    public UIConfig setShowBack(boolean showBack) {
        this.showBack = showBack;
        return this;
    }

    public boolean isShowDefaultNetUnavailable() {
        return this.showDefaultNetUnavailable;
    }

    public UIConfig setShowDefaultNetUnavailable(boolean showDefaultNetUnavailable) {
        this.showDefaultNetUnavailable = showDefaultNetUnavailable;
        return this;
    }

    public boolean isShowDefaultSessionInvalid() {
        return this.showDefaultSessionInvalid;
    }

    public UIConfig setShowDefaultSessionInvalid(boolean showDefaultSessionInvalid) {
        this.showDefaultSessionInvalid = showDefaultSessionInvalid;
        return this;
    }

    public boolean isShowEditSku() {
        return this.showEditSku;
    }

    public UIConfig setShowEditSku(boolean showEditSku) {
        this.showEditSku = showEditSku;
        return this;
    }

    public boolean isShowFeeTip() {
        return this.showFeeTip;
    }

    public UIConfig setShowFeeTip(boolean showFeeTip) {
        this.showFeeTip = showFeeTip;
        return this;
    }

    public boolean isShowFindSimilarity() {
        return this.showFindSimilarity;
    }

    public UIConfig setShowFindSimilarity(boolean showFindSimilarity) {
        this.showFindSimilarity = showFindSimilarity;
        return this;
    }

    public boolean isShowInvalidReason() {
        return this.showInvalidReason;
    }

    public UIConfig setShowInvalidReason(boolean showInvalidReason) {
        this.showInvalidReason = showInvalidReason;
        return this;
    }

    public boolean isShowRecommend() {
        return this.showRecommend;
    }

    public UIConfig setShowRecommend(boolean showRecommend) {
        this.showRecommend = showRecommend;
        return this;
    }

    public boolean isShowTakeShopPromotion() {
        return this.showTakeShopPromotion;
    }

    public UIConfig setShowTakeShopPromotion(boolean showTakeShopPromotion) {
        this.showTakeShopPromotion = showTakeShopPromotion;
        return this;
    }

    public boolean isShowToFavorBtn() {
        return this.showToFavorBtn;
    }

    public UIConfig setShowToFavorBtn(boolean showToFavorBtn) {
        this.showToFavorBtn = showToFavorBtn;
        return this;
    }

    public boolean isShowTopMessageIcon() {
        return this.showTopMessageIcon;
    }

    public UIConfig setShowTopMessageIcon(boolean showTopMessageIcon) {
        this.showTopMessageIcon = showTopMessageIcon;
        return this;
    }

    public boolean isShowTotalGoodsCount() {
        return this.showTotalGoodsCount;
    }

    public UIConfig setShowTotalGoodsCount(boolean showTotalGoodsCount) {
        this.showTotalGoodsCount = showTotalGoodsCount;
        return this;
    }
}
