/*
 * Login callback for a deferred like click: on success it reloads the user's collection list, and
 * the provider's 953 handler then replays the click saved in tempView.
 */
package com.quariza.ju.android.jutou.ext.impl;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.injectproviders.ILoginListener;

class LikeLoginListener implements ILoginListener {
    final JutouLikeHelperProviderImpl owner;

    LikeLoginListener(JutouLikeHelperProviderImpl jutouLikeHelperProviderImpl) {
        this.owner = jutouLikeHelperProviderImpl;
    }

    @Override
    public void onLoginSuccess(int loginScene) {
        // Creates the business object if it is still missing; the cast needs a JuActivity context.
        if (owner.mUserCollectBusiness == null) {
            owner.mUserCollectBusiness = new UserCollectBusiness(owner.mContext, (JuActivity) owner.mContext);
        }
        owner.mUserCollectBusiness.queryUserCollectMsg(owner.mNetListener);
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginCancel() {

    }
}
