/*
 * Supplies user identity to the DAI framework through DAIUserAdapter: the user id comes from
 * LoginManager only while logged in, and the channel id and utdid come from JuTtidProvider, the
 * utdid using the global Application context.
 */
package com.tmall.wireless.rerank;

import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.providers.JuTtidProvider;
import com.taobao.tao.Globals;
import com.tmall.android.dai.adapter.DAIUserAdapter;

public class UserInfoAdapter implements DAIUserAdapter {

    /**
     * 获取用户Id
     *
     * @return String
     */
    @Override
    public String getUserId() {

        // A logged-out user yields null, whereas getUID queries LoginManager without this check.
        return isLogin() ? getUID() : null;//未登录状态返回null
    }

    /**
     * 此id为uid
     */
    public String getUID() {
        return LoginManager.getUserId();
    }


    private boolean isLogin() {
        return LoginManager.hasLogin();
    }

    /**
     * 获取用户渠道
     *
     * @return String
     */
    @Override
    public String getTtid() {
        return JuTtidProvider.getTtid();
    }

    /**
     * 获取用户标识utdid
     *
     * @return String
     */
    @Override
    public String getUtdid() {
        return JuTtidProvider.getUtdid(Globals.getApplication());
    }
}
