/*
 * Connects a plugin to a login library and builds signed tokens. pluginLogin hands a
 * TMLoginHandler to Login.login, and that handler turns the result messages into calls on an
 * ITMLoginObserver, reading the account fields from Login's static getters on success. getTopToken
 * builds a token from a nick, an app key and the current time in seconds. In the test environment
 * it uses two MD5 passes; otherwise it uses SecretUtil. Only getSSOEnable reads ssoEnable, and
 * init does nothing.
 */
package com.tmall.wireless.plugin.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.taobao.login4android.api.Login;
import com.taobao.securityjni.SecretUtil;
import com.taobao.securityjni.tools.DataContext;
import com.tmall.wireless.common.core.ITMConfigurationManager;
import com.tmall.wireless.common.core.TMParametersProxyFactory;
import com.tmall.wireless.common.datatype.TMAccountInfo;

import java.security.MessageDigest;
import java.util.Date;

public class TMLogin {
    public static final String SSO_FAKE_FIRST_AUTO_LOGIN_NICK = "fakeNick";
    public static final String SSO_FAKE_AUTO_LOGIN_TOKEN = "fakeToken";
    private static boolean ssoEnable = true;

    public static final int LOGIN_HANDLER_KEY = -249302749;

    public static void init(Context context) {
    }

    /**
     * Messages are handled on the looper passed in, so observer callbacks run on that thread. With
     * a null observer, a message does nothing beyond the base handling.
     */
    public static class TMLoginHandler extends Handler {

        private ITMLoginObserver observer;

        public TMLoginHandler(Looper looper, ITMLoginObserver observer) {
            super(looper);
            this.observer = observer;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // login succeeded
                case 911101:
                    if (this.observer != null) {
                        // The account data is not taken from the message; it is read from Login's
                        // static getters when the message is handled.
                        TMAccountInfo accountInfo = new TMAccountInfo(null);
                        accountInfo.userNick = Login.getNick();
                        accountInfo.sid = Login.getSid();
                        accountInfo.ecode = Login.getEcode();
                        accountInfo.userId = Login.getUserId();
                        accountInfo.loginToken = Login.getLoginToken();
                        observer.onSuccess(accountInfo);
                    }
                    break;
                // login failed or rejected
                case 911102:
                case 911103:
                    if (this.observer != null) {
                        // Failure passes four empty strings, so the observer learns nothing about
                        // the cause. onOverdue is not called anywhere in this handler.
                        observer.onFail("", "", "", "");
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    public interface ITMLoginObserver {
        void onSuccess(TMAccountInfo accountInfo);

        void onFail(String ecode, String sid, String userId, String failCode);

        void onOverdue();

    }

    /**
     * Each byte is masked to 0..255 and padded to two hex digits, so 16 MD5 bytes yield 32
     * characters. For example, byte -1 gives "ff" and byte 10 gives "a", padded to "0a"; the
     * result is then uppercased.
     */
    private static String byte2hex(byte[] bytes) {
        StringBuffer sign = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() == 1) {
                sign.append("0").append(hex);
            } else {
                sign.append(hex);
            }
        }
        return sign.toString().toUpperCase();
    }

    /**
     * Returns null for null input. Lowercasing undoes byte2hex's uppercasing, and any encoding or
     * digest exception is rethrown as a RuntimeException.
     */
    private static String signgbk(String s) {
        String result = null;
        if (s != null) {
            String sign;
            try {
                sign = byte2hex(MessageDigest.getInstance("MD5").digest(s.getBytes("gbk")));
            } catch (Exception e) {
                throw new RuntimeException("sign error !");
            }
            result = sign.toLowerCase();
        }
        return result;
    }

    public static String getTopToken(String nick, String appKey) {
        String result = "";
        // The time is Unix seconds written as a decimal string; 1000000000500 ms gives
        // "1000000000".
        String time = String.valueOf(new Date().getTime() / 1000);
        if (TMParametersProxyFactory.getProxy().getConfigManager().getCurrentEnv() == ITMConfigurationManager.AppEnvironment.TEST) {
            // The configured secret is hashed first. Then appKey, the hashed secret, nick and time
            // are concatenated and hashed again into a 32-character lowercase token.
            String appSecret = signgbk(TMParametersProxyFactory.getProxy().getConfigManager().getAppSecret());
            String source = signgbk(appKey + appSecret + nick + time);
            result = source;
        } else {
            // The app key bytes travel in the DataContext. The app context is cast to
            // ContextWrapper, which throws ClassCastException for any other type.
            DataContext ctx = new DataContext();
            ctx.extData = appKey.getBytes();
            SecretUtil ssoToken = new SecretUtil((ContextWrapper) TMParametersProxyFactory.getProxy().getContext());
            result = ssoToken.getLoginTopToken(nick, time, ctx);
        }
        Log.e("sso", "getTopToken");
        return result;
    }

    public static boolean getSSOEnable() {
        return ssoEnable;
    }

    /**
     * The given handler receives the library's result messages.
     */
    public static void pluginLogin(TMLoginHandler handler, boolean isShowUI) {
        Login.login(handler, isShowUI);
    }

}
