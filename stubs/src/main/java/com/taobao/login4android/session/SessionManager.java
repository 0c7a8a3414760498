// Stand-in for the sign-in SDK's com.taobao.login4android.session.SessionManager: the session is Login's in-memory one;
// the event trace is kept in the "userinfo" preferences (key "eventTrace", which LoginBusiness reads as the API referer);
// cookies go to the web views' CookieManager.
package com.taobao.login4android.session;

import android.content.Context;
import android.webkit.CookieManager;

import com.taobao.login4android.api.Login;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SessionManager implements ISession {

    private static final Pattern DOMAIN = Pattern.compile("Domain=\\.?([^;\\s]+)", Pattern.CASE_INSENSITIVE);
    private static SessionManager sInstance;
    private final Context mContext;

    private SessionManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (sInstance == null || (context != null && sInstance.mContext != context.getApplicationContext())) {
            sInstance = new SessionManager(context);
        }
        return sInstance;
    }

    @Override
    public boolean checkSessionValid() {
        return Login.checkSessionValid();
    }

    @Override
    public String getUserId() {
        return Login.getUserId();
    }

    @Override
    public String getEventTrace() {
        return mContext.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("eventTrace", "");
    }

    @Override
    public void appendEventTrace(String event) {
        mContext.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("eventTrace", getEventTrace() + event).apply();
    }

    @Override
    public void injectCookie(String[] cookies, String[] ssoDomains) {
        CookieManager manager = CookieManager.getInstance();
        for (String cookie : cookies) {
            // each cookie goes to the host of its Domain attribute
            Matcher domain = DOMAIN.matcher(cookie);
            manager.setCookie("https://" + (domain.find() ? domain.group(1) : "taobao.com"), cookie);
        }
        manager.flush();
    }
}
