/*
 * Keeps the app's login state: one TMAccountInfo, a list of past user nicks and a set of
 * listeners, with login driven through TMLogin's handler. On success the observer built in the
 * constructor copies the new credentials into the held account, writes them through the gzip data
 * processor to an internal file, loads the returned cookies into the WebView cookie store and
 * tells listeners. Failure and expiry both go through logout(boolean), which blanks the session
 * fields, wipes all cookies and two delivery preferences, and notifies listeners. startup() must
 * run before any login result arrives, because updateAccountInfo and baseLogout write into the
 * object it creates.
 */
package com.tmall.wireless.plugin.core.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.tmall.wireless.common.core.ITMAccountListener;
import com.tmall.wireless.common.core.ITMAccountManager;
import com.tmall.wireless.common.core.ITMLogoutObserver;
import com.tmall.wireless.common.core.ITMParametersProxy;
import com.tmall.wireless.common.datatype.TMAccountInfo;
import com.tmall.wireless.common.security.ITMDataProcessor;
import com.tmall.wireless.common.security.processor.GzipDataProcessor;
import com.tmall.wireless.common.util.FileUtil2;
import com.tmall.wireless.plugin.util.TMLogin;
import com.ut.mini.UTAnalytics;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TMAccountManager implements  ITMAccountManager {
    private Context context;
    private ITMParametersProxy proxy;
    /**
     * Null until startup(). Its fields are changed in place rather than the object being replaced,
     * so a reference taken from getAccountInfo() sees later updates.
     */
    TMAccountInfo accountInfo;
    /**
     * Nicks in insertion order with no duplicates. saveData stores them under "historyAccount",
     * and getHistoryAccount returns this same list.
     */
    ArrayList<String> historyAccounts;
    ArrayList<ITMAccountListener> accountListeners;
    /**
     * Passed to FileUtil2 whenever accountinfo.dat is written.
     */
    ITMDataProcessor dataProcessor;
    NetworkDataReceiver receiver;


    public TMAccountManager(ITMParametersProxy proxy) {
        this.proxy = proxy;
        context = this.proxy.getContext();
        this.historyAccounts = new ArrayList<String>();
        this.accountListeners = new ArrayList<ITMAccountListener>();
        dataProcessor = new GzipDataProcessor();
        this.receiver = new NetworkDataReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_refresh_mtop_user_info");
        intentFilter.addAction("action_refresh_ya_user_tmall");
        intentFilter.addAction("action_refresh_mtop_shop_count");


        // Because a permission is given, only senders that hold it can deliver these three actions
        // to the receiver.
        context.registerReceiver(this.receiver,intentFilter, "com.tmall.wireless.privateinfo.permission.READ_MESSAGE", null);

        TMLogin.init(context);
        // Login results reach the observer through a handler bound to the main looper.
        loginHandler = new TMLogin.TMLoginHandler(context.getMainLooper(),
                new TMLogin.ITMLoginObserver() {

                    @Override
                    public void onFail(String failMessage, String nick, String checkCodeId, String checkCodeUrl) {

                        // Clears any partial session before reporting. logout(false) does not
                        // save, so the file keeps whatever the last saveData wrote.
                        logout(false);

                        LoginResult result = new LoginResult();
                        result.setErrMsg(nick);
                        // toErrorCode calls equalsIgnoreCase on failMessage, so a null failMessage
                        // throws here.
                        result.setErrCode(toErrorCode(failMessage));
                        result.setCheckCodeId(checkCodeId);
                        result.setCheckCodeUrl(checkCodeUrl);
                        notifyLogin(result);
                    }

                    @Override
                    public void onSuccess(TMAccountInfo newInfo) {

                        LoginResult result = new LoginResult();
                        result.setErrCode(0);
                        result.setAccountInfo(newInfo);
                        // updateAccountInfo must run before addHistoryAccount, which reads the
                        // nick it stores. saveData runs inside updateAccountInfo, so the new nick
                        // reaches the file only on a later saveData.
                        updateAccountInfo(newInfo);
                        addHistoryAccount(accountInfo.getUserNick());
                        refreshUserInfo(7, 0x0f);
                        onPostLogin();
                        notifyLogin(result);

                    }

                    @Override
                    public void onOverdue() {
                        logout(true);
                    }
                });
    }
    private TMLogin.TMLoginHandler loginHandler;

    @Override
    public void startup() {
        // Replaces any previously held account with an empty one.
        accountInfo = new TMAccountInfo(null);
        if (shouldAutoLogin()) {
            autoLogin("fakeNick", "fakeToken");
        }
    }

    @Override
    public boolean autoLogin(String nick, String token) {
        if (accountInfo != null) {

        }
        // ssoLogin makes the same call with true.
        TMLogin.pluginLogin(loginHandler,false);
        return true;
    }


    private boolean shouldAutoLogin() {
        return true;
    }

    @Override
    public void saveData() {
        // Nothing is written before startup() has created accountInfo.
        if (accountInfo != null) {
            JSONObject json = accountInfo.toJSONData();
            // An empty history leaves the key out of the JSON entirely.
            if (historyAccounts.size() > 0) {
                try {
                    json.put("historyAccount", buildHistoryArray());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String jsonString = json.toString();
            byte[] byteArray;

            if (jsonString != null) {
                try {
                    byteArray = jsonString.getBytes("UTF-8");
                    FileUtil2.saveInternalFile(context, 1, "accountinfo.dat", byteArray, dataProcessor);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private JSONArray buildHistoryArray() {
        JSONArray ret = new JSONArray();
        for (String accountName : historyAccounts) {
            ret.put(accountName);
        }
        return ret;
    }
    /**
     * Compares case-insensitively, so "error_need_check_code" gives -2 and "-1001" gives -5. Any
     * string not listed, like the user-deleted, RSA and "1003" cases, gives -1.
     */
    private int toErrorCode(String err) {
        int ret = -1;
        if (err.equalsIgnoreCase("ERROR_STAT_USER_DELETE")
                || err.equalsIgnoreCase("ERROR_STAT_USER_FROZEN")) {
            ret = -1;
        } else if (err.equalsIgnoreCase("ERROR_PASSWORD_NOT_MATCH")) {
            ret = -3;
        } else if (err.equalsIgnoreCase("DECRYPT_RSA_ERROR")
                || err.equalsIgnoreCase("1003")) {
            ret = -1;
        } else if (err.equalsIgnoreCase("ERROR_NEED_CHECK_CODE")) {
            ret = -2;
        } else if (err.equalsIgnoreCase("ERROR_UNKOWN_FAIL")) {
            ret = -4;
        } else if (err.equalsIgnoreCase("-1001")) {
            ret = -5;
        }
        return ret;
    }

    /**
     * A null result leaves the held account unchanged. Otherwise it copies seven fields into the
     * existing object, saves, then syncs cookies.
     */
    private void updateAccountInfo(TMAccountInfo newInfo) {
        if (newInfo == null) {
            return;
        }
        // Analytics is told the new nick and id before local state changes.
        UTAnalytics.getInstance().updateUserAccount(newInfo.getUserNick(), newInfo.getUserId());

        accountInfo.setUserNick(newInfo.getUserNick());
        accountInfo.setUserId(newInfo.getUserId());
        accountInfo.setSid(newInfo.getSid());
        accountInfo.setEcode(newInfo.getEcode());
        accountInfo.setTopSession(newInfo.getTopSession());
        accountInfo.setCookies(newInfo.getCookies());
        accountInfo.setLoginToken(newInfo.getLoginToken());
        saveData();
        syncCookies(newInfo.getCookies());
    }

    /**
     * Each cookie string is set under the domain captured from its "Domain=...;" attribute. For
     * example, "a=1; Domain=.example.com; Path=/" is stored for ".example.com". A string whose
     * Domain attribute has no following semicolon does not match and is skipped.
     */
    private void syncCookies(List<String> cookies) {
        if (cookies != null) {
            try {
                // createInstance must precede CookieSyncManager.getInstance(), and sync() flushes
                // the changes to storage.
                CookieSyncManager.createInstance(context);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // Existing session cookies are dropped before the new set is added.
                cookieManager.removeSessionCookie();
                for (String item : cookies) {
                    Pattern p = Pattern.compile("Domain=([^;]*);");
                    Matcher matcher = p.matcher(item);
                    if (matcher.find()) {
                        String domain = matcher.group(1);
                        cookieManager.setCookie(domain, item);
                    }
                }
                CookieSyncManager.getInstance().sync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void clearCookies() {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager manager = CookieManager.getInstance();
            manager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean login(String username, String password, String checkCode,
                         String checkCodeId) {

        return true;
    }

    @Override
    public void logout(Activity activity, ITMLogoutObserver observer) {
    }

    /**
     * Blanks sid, ecode, top session and token but keeps nick and user id. isLogin() then returns
     * false because sid is empty.
     */
    public void baseLogout() {
        accountInfo.setEcode("");
        accountInfo.setSid("");
        accountInfo.setTopSession("");
        accountInfo.setLoginToken("");
        accountInfo.setCookies(null);
        clearCookies();
        // Listeners get message type 7 with a null body before the logout notice.
        notifyUserInfoUpdate(7, null);
        SharedPreferences.Editor config = context
                .getSharedPreferences("com.tmall.wireless_preference",
                        0).edit();
        config.remove("default_delivery_code");
        config.remove("default_delivery_name");
        // commit() writes synchronously before listeners hear of the logout.
        config.commit();
        notifyLogout();
    }

    @Override
    public void logout(boolean isOverdue) {
        baseLogout();
        // Only an expired session writes the cleared state to disk.
        if (isOverdue) {
            onPostLogin();
            saveData();
        }
        onAccountChanged(accountInfo);
    }

    /**
     * A null nick is ignored, and duplicates are found with a linear equals scan.
     */
    private void addHistoryAccount(String newItem) {
        if (newItem != null && historyAccounts != null) {
            for (String item : historyAccounts) {
                if (item.equals(newItem)) {
                    return;
                }
            }
            historyAccounts.add(newItem);
        }
    }

    @Override
    public boolean isLogin() {
        // Needs both a non-empty nick and a non-empty sid. After baseLogout the nick alone is not
        // enough.
        return accountInfo != null && accountInfo.getUserNick() != null
                && accountInfo.getUserNick().length() > 0 && accountInfo.getSid() != null
                && accountInfo.getSid().length() > 0;
    }

    @Override
    public TMAccountInfo getAccountInfo() {
        return accountInfo;
    }

    @Override
    public ArrayList<String> getHistoryAccount() {
        return historyAccounts;
    }

    @Override
    public void addAccountListener(ITMAccountListener listener) {
        // contains() uses equals, so a listener that equals a registered one is not added again.
        if (!accountListeners.contains(listener)) {
            accountListeners.add(listener);
        }
    }

    @Override
    public void removeAccountListener(ITMAccountListener listener) {
        // Matches by identity, unlike addAccountListener's equals check.
        for (int i = 0; i < accountListeners.size(); ++i) {
            if (accountListeners.get(i) == listener) {
                accountListeners.remove(i);
            }
        }
    }

    @Override
    public void refreshUserInfo(int msgType, Object body) {

    }

    private void notifyUserInfoUpdate(int msgType, Object body) {
        // Null entries are skipped. A listener that adds or removes listeners during this loop
        // would make the iterator throw ConcurrentModificationException.
        for (ITMAccountListener item : accountListeners) {
            if (item != null) {
                item.onUserInfoUpdate(msgType, body);
            }
        }
    }

    private void onAccountChanged(TMAccountInfo userAccount) {

    }

    private void onPostLogin() {


    }

    private void notifyLogin(LoginResult result) {

        for (ITMAccountListener item : accountListeners) {
            if (item != null) {
                item.onLogin(result);
            }
        }
    }

    private void notifyLogout() {
        for (ITMAccountListener item : accountListeners) {
            if (item != null) {
                item.onLogout();
            }
        }
    }
    @Override
    public void ssoLogin() {
        // Same entry point as autoLogin, with the flag set to true.
        TMLogin.pluginLogin(loginHandler,true);
    }

    class NetworkDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context c, Intent intent) {

        }
    }
}
