// Stand-in for the detail kit's ActionTracker: the click analytics of detail blocks; nothing is reported in this build.
package com.taobao.android.detail.kit.market;

import android.content.Context;

public class ActionTracker {

    public static void trackClickBottomBarAddToCartButton(Context context) {
    }

    public static void trackClickComboView(Context context) {
    }

    public static void trackClickCustomModule(Context context, String moduleId) {
    }

    public static void trackClickRightsView(Context context) {
    }

    public static void trackClickDescQuality(Context context, String spm, String scm) {
    }

    public static void trackClickGoodsMatching(Context context, String spm, String scm) {
    }

    public static void trackClickHangTagProductInfo(Context context, String spm, String scm) {
    }

    public static void trackClickLoadLess(Context context, String spm, String scm) {
    }

    public static void trackClickLoadMore(Context context, String spm, String scm) {
    }

    public static void trackClickMarketHotActivity(Context context, int index) {
    }

    public static void trackClickMarketRecommendAddCartView(Context context, Object arg) {
    }

    public static void trackClickMarketRecommendItemView(Context context, Object arg) {
    }

    public static void trackClickBeauty(Context context) {
    }

    public static void trackClickCommentsView(Context context) {
    }

    public static void trackClickDivaHD(Context context) {
    }

    public static void trackClickMarketFlashActivityButton(Context context) {
    }

    public static void trackClickO2OView(Context context) {
    }

    public static void trackClickOpenSkuView(Context context) {
    }

    public static void trackClickService(Context context, String serviceName) {
    }

    public static void trackClickShopPromotionView(Context context) {
    }

    public static void trackClickT3dEnlargeButton(Context context) {
    }

    public static void trackClickTitleShareView(Context context) {
    }

    public static void trackMovePanoramaByGesture(Context context, String direction) {
    }

    public static void trackShowBeauty(Context context) {
    }

    public static void trackShowComments(Context context) {
    }

    public static void trackShowPanorama(Context context) {
    }
}
