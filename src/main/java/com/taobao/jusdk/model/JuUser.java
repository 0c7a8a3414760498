/*
 * Holds the in-memory state of a signed-in user. update copies session fields from another
 * instance, marks the user logged in, and passes the sid and nick to the session binder and usage
 * tracker. reset reverses this: it unbinds the session, clears the tracked account and nulls the
 * session fields. Both methods set refreshTodayData, so getRefreshTodayData stays true after any
 * login change until setRefreshTodayData clears it.
 */
package com.taobao.jusdk.model;

import com.taobao.jusdk.session.SessionBinder;
import com.taobao.jusdk.usertrack.UTExtSender;

import java.util.ArrayList;

public class JuUser
{
    public boolean             isLogin;
    public String              nick;
    public String              userId;
    public String              time;
    public String              logintime;
    public String              sid;
    public String              token;
    public String              ecode;
    public String              topSession;
    public String              password;
    public String              avatarUrl;
    public ArrayList<String>   cookies;
    public String              longitude  = null;
    public String              latitude   = null;
    public String              autoLoginToken;
    public String              utdid = null;
    
    /**
     * Set to true by both update and reset; only setRefreshTodayData can turn it off.
     */
    public boolean refreshTodayData;

    /**
     * Copies only the session fields, so password, avatarUrl, location, autoLoginToken and utdid
     * keep their current values. A null cookies list in the source leaves the existing cookies in
     * place rather than clearing them.
     */
    public void update(JuUser user)
    {
        this.nick = user.nick;
        this.userId = user.userId;
        this.time = user.time;
        this.logintime = user.logintime;
        this.sid = user.sid;
        this.token = user.token;
        this.ecode = user.ecode;
        this.topSession = user.topSession;

        if (user.cookies != null)
        {
            this.cookies = user.cookies;
        }

        isLogin = true;

        refreshTodayData = true;

        // Runs after the fields are copied, so the binder and tracker receive the new sid and nick
        // rather than the old ones.
        SessionBinder.bindUser(this.sid);
        UTExtSender.updateUserAccount(nick);
    }

    /**
     * Clears avatarUrl along with the session fields, but password, longitude, latitude,
     * autoLoginToken and utdid are left as they are.
     */
    public void reset()
    {
        SessionBinder.unbindUser();
        UTExtSender.updateUserAccount("");
        isLogin = false;

        refreshTodayData = true;

        nick = null;
        userId = null;
        time = null;
        logintime = null;
        sid = null;
        token = null;
        ecode = null;
        topSession = null;
        cookies = null;
        avatarUrl = null;
    }

    public boolean getRefreshTodayData()
    {
        return refreshTodayData;
    }

    public void setRefreshTodayData(boolean refresh)
    {
        refreshTodayData = refresh;
    }

    /**
     * Returns false both for a null list and for an empty one.
     */
    public boolean hasCookies()
    {
        return cookies != null && cookies.size() > 0;
    }

    @Override
    public String toString()
    {
        return "JuUser{" + "isLogin=" + isLogin + ", nick='" + nick + '\'' + ", userId='" + userId + '\'' + ", time='"
                + time + '\'' + ", logintime='" + logintime + '\'' + ", sid='" + sid + '\'' + ", token='" + token
                + '\'' + ", ecode='" + ecode + '\'' + ", topSession='" + topSession + '\'' + ", password='" + password
                + '\'' + ", avatarUrl='" + avatarUrl + '\'' + ", cookies=" + cookies + ", longitude='" + longitude
                + '\'' + ", latitude='" + latitude + '\'' + ", autoLoginToken='" + autoLoginToken + '\'' + ", utdid='"
                + utdid + '\'' + '}';
    }

}
