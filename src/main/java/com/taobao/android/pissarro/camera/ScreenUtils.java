/*
 * Static screen helpers: the metrics of the default display, and a rotation angle chosen from an x
 * and a y reading.
 */
package com.taobao.android.pissarro.camera;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics;
    }

    public static int getRotationAngle(float x, float y) {
        int angle = 0;
        // The larger magnitude picks the axis, and that value must pass its threshold. For
        // example, (6, 2) gives 270, (-5, 1) gives 90 and (0, -8) gives 180, while (3, 1) and (0,
        // 5) stay 0. Equal magnitudes take the y branch.
        if (Math.abs(x) > Math.abs(y)) {
            if (x > 4) {
                angle = 270;
            } else if (x < -4) {
                angle = 90;
            }
        } else {
            if (y > 7) {
                // upright: the angle stays 0
            } else if (y < -7) {
                angle = 180;
            }
        }

        return angle;
    }
}
