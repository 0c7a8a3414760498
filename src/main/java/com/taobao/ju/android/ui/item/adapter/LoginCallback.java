/*
 * Listens for the login that CollectClickListener starts. On success it makes sure the adapter has
 * a UserCollectBusiness and a network listener, then queries the user's collection list through
 * them. Failed and cancelled logins do nothing.
 */
package com.taobao.ju.android.ui.item.adapter;

import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.verify.Verifier;

/**
 * 登录成功之后的回调
 * 
 * 
 */
class LoginCallback implements ILoginListener {

    final CollectClickListener collectClickListener;

    LoginCallback(CollectClickListener clickListener) {
        this.collectClickListener = clickListener;
        // 仅引用 Verifier 类，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onLoginSuccess(int fromType) {
        // Needed because a click without a login returns before CollectClickListener creates the
        // business object.
        if (collectClickListener.adapter.mUserCollectBusiness == null) {
            collectClickListener.adapter.mUserCollectBusiness = new UserCollectBusiness(
                    collectClickListener.adapter.mContext,
                    (JuActivity) collectClickListener.adapter.mContext);
        }
        collectClickListener.adapter.ensureNetListener();
        // fromType is ignored; the query is handed the adapter's shared mNetListener.
        collectClickListener.adapter.mUserCollectBusiness.queryUserCollectMsg(collectClickListener.adapter.mNetListener);
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLoginCancel() {
    }

}
