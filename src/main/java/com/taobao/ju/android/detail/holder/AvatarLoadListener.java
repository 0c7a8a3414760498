/*
 * Image-load callback for one comment avatar, which CommentsHolder creates per row with that row's
 * head image view; success is ignored, and on failure inside the Tmall app the view is reset to
 * the local user-head drawable.
 */
package com.taobao.ju.android.detail.holder;


import com.taobao.ju.android.detail.R;
import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;
class AvatarLoadListener implements ImageLoadListener {

    final CommentsHolder holder;
    final AliImageView imageView;

    AvatarLoadListener(CommentsHolder holder,AliImageView imageView) {
        this.holder=holder;
        this.imageView =imageView;
    }

    @Override
    public void onSuccess(ImageResult result) {
    }

    @Override
    public void onFailure(ImageResult result) {
        if(AppUtils.isTmallApp()){
            imageView.setImageResource(R.drawable.jhs_tm_user_head);
        }
    }
}
