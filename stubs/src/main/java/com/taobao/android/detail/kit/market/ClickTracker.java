// Stand-in for the detail kit's ClickTracker: the click analytics of the favourite button; nothing is reported in this build.
package com.taobao.android.detail.kit.market;

import android.content.Context;

public class ClickTracker {

    public static void trackClickAddToFavButton(Context context) {
    }

    public static void trackClickCancelFavButton(Context context) {
    }

    public static void trackClickDescQuality(Context context, String spm, String scm) {
    }

    public static void trackClickCommentsTagsView(Context context) {
    }

    public static void trackClickCommentsView(Context context) {
    }

    public static void trackClickOpenSkuView(Context context) {
    }

    public static void trackClickShopPromotionView(Context context) {
    }

    public static void trackClickTitleShareView(Context context) {
    }
}
