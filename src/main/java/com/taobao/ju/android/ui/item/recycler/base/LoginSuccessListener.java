/*
 * Login callback created by LikeClickListener. Cancel and failure do nothing. On success, it
 * lazily creates the adapter's UserCollectBusiness if needed, ensures the shared network listener
 * exists, and queries the user's collection list through it.
 */
package com.taobao.ju.android.ui.item.recycler.base;

import com.taobao.ju.android.common.business.UserCollectBusiness;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.ui.common.JuActivity;

class LoginSuccessListener implements LoginHelper.LoginListener {
    final LikeClickListener likeClickListener;

    LoginSuccessListener(LikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    @Override
    public void onLoginCancel() {
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLoginSuccess(int i) {
        if (likeClickListener.adapter.mUserCollectBusiness == null) {
            // Same lazy creation as in LikeClickListener, so the adapter context must again be a
            // JuActivity.
            likeClickListener.adapter.mUserCollectBusiness =
                new UserCollectBusiness(likeClickListener.adapter.mContext,
                    (JuActivity)likeClickListener.adapter.mContext);
        }
        likeClickListener.adapter.ensureNetListener();
        likeClickListener.adapter.mUserCollectBusiness.queryUserCollectMsg(likeClickListener.adapter.mNetListener);
    }

}
