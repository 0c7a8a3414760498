/*
 * Static helpers for item screens: flag checks on detail models, a point count formatted in two
 * text sizes, and intents for dialing, a fallback toast and returning to the home screen.
 */
package com.taobao.ju.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Toast;

import com.taobao.ju.android.common.model.ItemMO;
import com.taobao.ju.android.common.model.detail.DetailItemTO;
import com.taobao.ju.android.common.model.detail.LadderInfoTO;

public class JuItemHelper {

    /**
     * The ItemMO overload returns false for any input, null included.
     */
    public static boolean isTmallPointExchange(ItemMO item) {
        return false;
    }

    /**
     * Null-safe; true only when the item is flagged as a point exchange and has a positive point
     * amount, so a flagged item with 0 points gives false.
     */
    public static boolean isTmallPointExchange(DetailItemTO item) {
        return item != null && item.isTmallPointExchange
                && item.tmallPoint > 0;
    }

    /**
     * A null item or missing ladder info both give false.
     */
    public static boolean isCommonPreSale(DetailItemTO item) {
        LadderInfoTO ladderInfoTO = item != null ? item.ladderInfoTO : null;
        return ladderInfoTO != null && ladderInfoTO.commonPreSale;
    }

    /**
     * Puts the count in 30 px text, followed by a fixed label in 16 px text; for example, 1200
     * gives "1200" with the large span over characters 0 to 4, then the label. subSequence returns
     * a copy that keeps the spans.
     */
    public static CharSequence formatTmallPoint(long jfcount) {
        String sf = "" + jfcount;
        SpannableStringBuilder sp = new SpannableStringBuilder(sf);
        sp.setSpan(new AbsoluteSizeSpan(30), 0, sf.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String remind = "天猫积分";
        SpannableStringBuilder remindSp = new SpannableStringBuilder(remind);
        remindSp.setSpan(new AbsoluteSizeSpan(16), 0, remind.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.append(remindSp);
        return sp.subSequence(0, sp.length());
    }

    public static boolean isPayPostage(ItemMO item) {
        return false;
    }

    public static boolean isPayPostage(DetailItemTO item) {
        return item != null && item.payPostage;
    }

    public static void dial(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call; the
        // phone text is appended after "tel:" without escaping.
        Uri uri = Uri.parse("tel:" + phone);
        context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }
    
    /** 不能打开时提示 */
    public static void showCanNotOpenToast(Context ctx){
        Toast.makeText(ctx, "未找到打开此链接的应用程序", Toast.LENGTH_SHORT).show();
    }
    
    /** 到首页 */
    public static void goMainActivity(Context ctx){
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("jhs://go/ju/home"));
        // setFlags replaces any flags with CLEAR_TOP, so if the home activity is already in the
        // task, the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }
}
