/*
 * Builds the app's page URLs for live rooms, avatars, tags, the user's home page, item selection
 * and recharge, and passes most of them to Nav for navigation from the given Activity or Context.
 * The methods keep no state. goToRecharge is the only one that reads a global setting,
 * EnvConfig.runMode, to choose the host.
 */
package com.taobao.ju.android.live.utils;

import android.app.Activity;
import android.content.Context;

import com.taobao.android.nav.Nav;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.login.LoginHelper;

public class ActionUtils {
    public static String getLiveUrl(String liveId, String liveType) {
        // liveId and liveType are joined into the query string as given, with no encoding, and
        // type is always 508.
        return "http://events.shop.example/act/talent/live.html?id=" + liveId +"&livetype=" + liveType+"&type=508";
    }

    public static String getHeadImageUrl(long userId) {
        // The avatar is always requested at a fixed 60x60 size for the given user id.
        return "http://avatar.cdn.example/avatar/getAvatar.do?userId=" + userId + "&width=60&height=60&type=sns";
    }

    public static void gotoTagActivity(Activity activity, String tag) {
        String url = "http://web.shop.example/taolive/tag.html?tag="+tag;
        Nav.from(activity).toUri(url);
    }

    public static void gotoMyActivity(Activity activity) {
        // The current user's id comes from LoginHelper at call time, not from a parameter.
        String url = "http://web.shop.example/daren/home.html?userId=" + LoginHelper.getUserId();
        Nav.from(activity).toUri(url);
    }

    public static void shareLive(Activity activity, String liveId, String liveType,String coverImageUrl) {
        // Delegates to the full overload with a fixed default title text.
        shareLive(activity, "直播已经开始了，反正颜值高的人都来了~~", liveId, liveType, coverImageUrl);
    }

    public static void shareLive(Activity activity, String title, String liveId, String liveType,String coverImageUrl) {
    }


    public static void addToCart(Activity activity, int requestCode ,long itemId) {
        String url = "jhs://go/ju/sku?item_id="+itemId;
        // forResult(requestCode) makes the calling Activity receive the outcome in
        // onActivityResult under that requestCode.
        Nav.from(activity).forResult(requestCode).toUri(url);
    }

    public static void goToRecharge(Context context){
        String rechargeUrl;
        // Any run mode other than DAILY and PREDEPLOY resolves to the same https URL that
        // PRODUCTION uses.
        switch (EnvConfig.runMode) {
            case DAILY:
                rechargeUrl = "http://daily.shop.example/we/charge/main.html";
                break;
            case PREDEPLOY:
                rechargeUrl = "http://staging.shop.example/we/charge/main.html";
                break;
            case PRODUCTION:
                rechargeUrl = "https://web.shop.example/we/charge/main.html";
                break;
            default:
                rechargeUrl = "https://web.shop.example/we/charge/main.html";
        }
        Nav.from(context).toUri(rechargeUrl);
    }
}
