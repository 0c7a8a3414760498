/*
 * Callback for the avatar image load started for each rate item. On failure, and only when
 * isTmallApp() is true, it puts the bundled default head drawable into the avatar view it was
 * built with. Success leaves the view untouched.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.view.widget.base.RoundCornerImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;

/**
 * 头像加载结果回调
 */
class AvatarLoadListener implements ImageLoadListener {
    final RateHolder owner;
    final RoundCornerImageView avatarView;

    AvatarLoadListener(RateHolder owner, RoundCornerImageView avatarView) {
        this.owner = owner;
        this.avatarView = avatarView;
    }

    @Override
    public void onFailure(ImageResult result) {
        if (AppUtils.isTmallApp()) {
            avatarView.setImageResource(R.drawable.tm_user_head);
        }
    }

    @Override
    public void onSuccess(ImageResult result) {
    }
}
