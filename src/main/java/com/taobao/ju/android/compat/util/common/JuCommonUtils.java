/*
 * Static helpers for item screens: null-tolerant flag checks on the two item models, a sized point
 * label, dialing, showing the login popup, checking whether an intent action can be handled, and
 * opening the main screen in the way that suits plugin or standalone mode.
 */
package com.taobao.ju.android.compat.util.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.widget.Toast;

import com.taobao.ju.android.compat.activity.JuActivity;
import com.taobao.ju.android.compat.activity.MainActivity;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.ui.popup.LoginPopupWindow;
import com.taobao.ju.android.compat.ui.popup.LoginPopupWindow.LoginStateListener;
import com.taobao.jusdk.model.ItemMO;
import com.taobao.jusdk.model.detail.DetailItemTO;

import java.util.List;

public class JuCommonUtils {
    public static final String INTENT_MAIN_DATA = "taobao://tb.cn/x/ju/";

    /**
     * A null item, a null flag or a null point value all give false, so the Boolean is only
     * unboxed once it is known to be non-null.
     */
    public static boolean isTmallPointExchange(ItemMO itemMO) {
        return itemMO != null && itemMO.tmallPointExchange != null && itemMO.tmallPointExchange
                && itemMO.tmallPoint != null;
    }

    /**
     * The detail model uses primitives, so a point value of zero or less counts as not an exchange
     * item.
     */
    public static boolean isTmallPointExchange(DetailItemTO itemTO) {
        return itemTO != null && itemTO.isTmallPointExchange && itemTO.tmallPoint > 0;
    }

    /**
     * The number is sized at 30 px and the unit text after it at 16 px (the int constructor of
     * AbsoluteSizeSpan is in pixels); for example 120 becomes "120" followed by the unit, each
     * part keeping its own size.
     */
    public static CharSequence formatTmallPoint(long tmallPoint) {
        String pointVal = tmallPoint + "";
        SpannableStringBuilder ssb = new SpannableStringBuilder(pointVal);
        int valSize = 30;
        ssb.setSpan(new AbsoluteSizeSpan(valSize), 0, pointVal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder unitSsb;
        String pointUnit = "天猫积分";
        unitSsb = new SpannableStringBuilder(pointUnit);
        int unitSize = 16;
        unitSsb.setSpan(new AbsoluteSizeSpan(unitSize), 0, pointUnit.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(unitSsb);

        // subSequence on a SpannableStringBuilder returns a new spanned copy, so the caller does
        // not get the mutable builder.
        return ssb.subSequence(0, ssb.length());
    }

    public static boolean isPayPostage(ItemMO itemMO) {
        // Only the exact strings "true" and "1" count; the match is case-sensitive, so "TRUE" or
        // "yes" give false.
        return itemMO != null && itemMO.payPostage != null && (itemMO.payPostage.equals("true") || itemMO.payPostage.equals("1"));
    }

    public static boolean isPayPostage(DetailItemTO itemTO) {
        return itemTO != null && itemTO.payPostage;
    }

    public static void dial(Context context, String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call; tel is
        // joined to the scheme as it is.
        Uri uri = Uri.parse("tel:" + tel);
        context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    /**
     * 显示登陆弹框
     */
    public static void showLoginPopup(JuActivity aActivity, LoginStateListener loginState, final int loginType) {
        // No popup is shown on a null or finishing activity, because a window needs a live
        // activity window to attach to.
        if (aActivity == null || aActivity.isFinishing()) {
            return;
        }

        // The popup is anchored to the decor view at the bottom centre with no offset.
        new LoginPopupWindow(aActivity, loginState, loginType).showAtLocation(
                aActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * check action exists
     */
    public static boolean isInstalled(Context context, String action) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which is what
        // a plain startActivity with this intent would resolve; one match is enough for true.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(
                new Intent(action), PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }

    public static void showCanNotOpenToast(Context context) {
        Toast.makeText(context, "未找到打开此链接的应用程序", Toast.LENGTH_SHORT).show();
    }

    public static void startMainActivity(Activity context) {
        // In plugin mode the main screen is reached through an implicit VIEW intent on
        // INTENT_MAIN_DATA instead of by class.
        if (JuApp.isPlugin()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(INTENT_MAIN_DATA));
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        }
    }

    public static boolean isLoginRelatedUrl(String url) {
        // Plain prefix checks on http and https hosts starting with login, jump or pass; they are
        // case-sensitive, and url must not be null.
        return url.startsWith("http://login") || url.startsWith("http://jump") || url.startsWith("http://pass") ||
                url.startsWith("https://login") || url.startsWith("https://jump") || url.startsWith("https://pass");
    }


}
