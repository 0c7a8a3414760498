/*
 * Records button-click tracking events by sending each to TrackUtils.ctrlClicked with
 * TrackType.BUTTON and a control name. The two String-taking methods use a caller-given name, and
 * the rest use a fixed name, some with extra key=value arguments built from their parameters. All
 * methods are static and keep no state, so they can be called in any order.
 */
package com.taobao.tao.sku.profile;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.tao.sku.util.TrackUtils;

/**
 * 组件点击埋点
 */
public class PathTracker {

    /**
     * 按钮点击埋点
     *
     */
    public static void trackClickComponentView(String trackName) {
        // Empty names are dropped without tracking.
        if (!TextUtils.isEmpty(trackName)) {
            // The caller's string becomes the control name as-is.
            TrackUtils.ctrlClicked(TrackType.BUTTON, trackName);
        }
    }

    /**
     * 按钮点击埋点
     *
     */
    public static void trackClickComponentAltView(String trackName) {
        // Tracks exactly like trackClickComponentView.
        if (!TextUtils.isEmpty(trackName)) {
            TrackUtils.ctrlClicked(TrackType.BUTTON, trackName);
        }
    }
    /**
     * Each method from here that takes only a Context sends one constant control name and no extra
     * arguments.
     */
    public static void trackClickBottomBarAddToCartButton(Context context) {
        TrackUtils.ctrlClicked(TrackType.BUTTON, "AddToCart");
    }

    public static void trackClickCommentsTagsView(Context context) {
        TrackUtils.ctrlClicked(TrackType.BUTTON, "CommentsTags");
    }

    public static void trackClickCommentsView(Context context) {
        TrackUtils.ctrlClicked(TrackType.BUTTON, "Comments");
    }

    public static void trackClickMarketFlashActivityButton(Context context) {
        TrackUtils.ctrlClicked(TrackType.BUTTON, "MarketFlashActivity");
    }

    public static void trackClickO2OView(Context context) {
        TrackUtils.ctrlClicked(TrackType.BUTTON, "O2O");
    }

    public static void trackClickOpenSkuView(Context context) {
        TrackUtils.ctrlClicked(TrackType.BUTTON, "OpenSku");
    }

    public static void trackClickShopPromotionView(Context context) {
        TrackUtils.ctrlClicked(TrackType.BUTTON, "ShopPromotion");
    }

    public static void trackClickTitleShareView(Context context) {
        TrackUtils.ctrlClicked(TrackType.BUTTON, "TitleShare");
    }

    public static void trackShowComments(Context context) {
        TrackUtils.ctrlClicked(TrackType.BUTTON, "ShowComments");
    }

    public static void trackClickCustomModule(Context context, String moduleId) {
        // The id is joined into one "moduleId=<value>" argument. For id "m7" that gives
        // "moduleId=m7", and by Java string concatenation a null id gives "moduleId=null".
        TrackUtils.ctrlClicked(TrackType.BUTTON, "CustomModule", "moduleId=" + moduleId);
    }

    public static void trackClickLoadMore(Context context, String spm, String scm) {
        // spm and scm go as two separate key=value arguments, spm first.
        TrackUtils.ctrlClicked(TrackType.BUTTON, "LoadMore", "spm=" + spm, "scm=" + scm);
    }

    public static void trackClickLoadLess(Context context, String spm, String scm) {
        // Sends the same argument layout as LoadMore under the name "LoadLess".
        TrackUtils.ctrlClicked(TrackType.BUTTON, "LoadLess", "spm=" + spm, "scm=" + scm);
    }
}
