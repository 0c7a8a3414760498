/*
 * Supplies the DAI library with the current user id, ttid and utdid, taken from the app's login
 * and ttid providers.
 */
package com.tmall.wireless.rerank;

import com.taobao.tao.Globals;
import com.taobao.ju.android.providers.JuTtidProvider;
import com.taobao.ju.android.common.login.LoginHelper;
import com.tmall.android.dai.adapter.DAIUserAdapter;

public class DaiUserAdapterImpl implements DAIUserAdapter {
    @Override
    public String getUserId() {
        // A logged-out user gets null, and LoginHelper is not asked for an id.
        if (!LoginHelper.hasLogin()) return null;

        return this.getUID();
    }

    public String getUID(){
        return LoginHelper.getUserId();
    }

    @Override
    public String getTtid() {
        return JuTtidProvider.getTtid();
    }

    @Override
    public String getUtdid() {
        return JuTtidProvider.getUtdid(Globals.getApplication());
    }
}
