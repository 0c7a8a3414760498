/*
 * Pulls the cookie named "sec" out of a cookie header string and stores its value with an absolute
 * expiry in epoch milliseconds, which isValid later checks against the clock.
 */
package com.taobao.accs.antibrush;

import android.text.TextUtils;

import com.taobao.accs.utl.ALog;
import com.taobao.verify.Verifier;

import java.net.HttpCookie;
import java.util.ArrayList;

public class CookieInfo{
    HttpCookie cookie;
    public static final String KEY_SEC = "sec";
    public static final String KEY_EXPIRE = "expires";
    public static final String TIME_FORMAT = "c, dd-MMM-yyyy HH:mm:ss";
    public long expireTime;
    public String sec;

    public CookieInfo() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public long getExpireTime(){
        return expireTime;
    }

    public String getSec(){
        return sec;
    }

    public boolean isValid(){
        // A max-age of 0 sets expireTime to the parse time, and the unset value -1 sets it one
        // second earlier, so both are invalid at once.
        return !TextUtils.isEmpty(sec) && System.currentTimeMillis() < expireTime;
    }

    public static CookieInfo parse(String cookies) {
        CookieInfo cookieInfo = null;
        if (!TextUtils.isEmpty(cookies)) {
            ArrayList<HttpCookie> list = (ArrayList) HttpCookie.parse(cookies);
            if (list != null) {
                // Each cookie named sec replaces the previous result, so the last one wins; with
                // empty input or no match, null is returned.
                for (final HttpCookie cookie : list) {
                    if (KEY_SEC.equals(cookie.getName())) {
                        cookieInfo = new CookieInfo();
                        cookieInfo.sec = cookie.getValue();
                        // s -> ms
                        cookieInfo.expireTime = System.currentTimeMillis() + cookie.getMaxAge() * 1000;
                        cookieInfo.cookie = cookie;
                        ALog.e("CookieInfo", "parse succ sec:" + cookieInfo.sec + " exprie:" + cookieInfo.expireTime);
                    }
                }
            }
        }
        return cookieInfo;
    }
}
