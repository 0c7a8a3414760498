package com.taobao.android.detail.protocol.adapter.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

/**
 * Unlike the other core adapters, this one is not Serializable. The Handler based login and
 * listener methods are deprecated. Prefer login(boolean) or login(boolean, Bundle).
 */
public interface ILoginAdapter {
    /**
     * 刷新 cookies
     */
    void refreshCookies();

    /**
     * init login params
     */
    public void init(Context context);

    /**
     * 检查 login session 是否未过期
     */
    boolean checkSessionValid();


    /**
     * 执行登陆操作
     *
     * @param isAutoLogin 是否尝试做自动登陆
     */
    void login(boolean isAutoLogin);


    /**
     * 执行登陆操作
     *
     * @param isAutoLogin true 尝试自动登录
     * @param extraData   额外数据
     */
    void login(boolean isAutoLogin, Bundle extraData);

    /**
     * Token and identity getters read the current session. checkSessionValid reports whether that
     * session has not expired.
     */
    public String getSsoToken();

    public String getSid();

    public String getUserId();

    public String getUserName();

    public String getNick();

    public String getEcode();

    public String getLoginToken();

    public int getLoginSuccessTag();

    /** @deprecated 尽量不要使用 */
    @Deprecated
    public void login(Handler handler, boolean isAutoLogin);

    /** @deprecated 尽量不要使用 */
    @Deprecated
    public void addLoadedListener(Handler handler);

    /** @deprecated 尽量不要使用 */
    @Deprecated
    public void deleteLoadedListener(Handler handler);

}
