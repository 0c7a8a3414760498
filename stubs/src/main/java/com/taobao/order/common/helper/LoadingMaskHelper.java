// Stand-in for the order SDK's loading mask helper (not in the tree): shows or hides the screen's mask layout, which
// holds the loading frame view.
package com.taobao.order.common.helper;

import android.app.Activity;
import android.view.View;

import com.taobao.ju.android.order.R;

public class LoadingMaskHelper {

    public static void showLoadingMaskLayout(Activity activity) {
        setVisible(activity, View.VISIBLE);
    }

    public static void hideLoadingMaskLayout(Activity activity) {
        setVisible(activity, View.GONE);
    }

    private static void setVisible(Activity activity, int visibility) {
        View mask = activity == null ? null : activity.findViewById(R.id.mask_layout);
        if (mask != null) {
            mask.setVisibility(visibility);
        }
    }
}
