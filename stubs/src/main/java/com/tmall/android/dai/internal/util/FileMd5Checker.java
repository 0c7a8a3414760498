// Stand-in for the on-device AI SDK's common helper (com.tmall.android.dai.internal.util; the callers name it FileMd5Checker and BroadcastUtil, both
// now this): MD5 checks of files, the broadcast after a model run, parsing and joining.
package com.tmall.android.dai.internal.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.android.dai.internal.DaiEnvironment;

import java.io.File;
import java.util.Map;

public class FileMd5Checker {

    public static boolean isMd5Same(String md5, File file) {
        return md5 != null && file != null && file.exists() && md5.equalsIgnoreCase(DigestUtil.md5Hex(file));
    }

    /**
     * Tells the app that a model ran: the model's broadcast action (when it has one) with its name, whether it worked and
     * its results.
     */
    public static void sendComputeCompleteAction(String action, String modelName, Map<String, Object> result, boolean success) {
        Context context = DaiEnvironment.getInstance().getContext();
        if (TextUtils.isEmpty(action) || context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("modelName", modelName);
        intent.putExtra("success", success);
        if (result != null) {
            intent.putExtra("result", JsonUtil.toJson(result));
        }
        context.sendBroadcast(intent);
    }

    public static String join(String[] values, String separator) {
        return values == null ? "" : TextUtils.join(separator, values);
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 0 when the text is no number. */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    public static Uri parseUriOrNull(String text) {
        return TextUtils.isEmpty(text) ? null : Uri.parse(text);
    }
}
