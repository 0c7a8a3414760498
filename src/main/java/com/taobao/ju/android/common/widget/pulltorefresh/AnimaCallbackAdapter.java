/*
 * Feeds the animation loader's result back into a DefaultRefreshHeader. Success marks the zip
 * animation ready and stops the animation view unless a refresh is running; any error marks it not
 * ready.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

/**
 * 动画下载、解压回调
 *
 */
class AnimaCallbackAdapter implements PullRefreshAnimateHelper.Callback {
    final DefaultRefreshHeader owner;

    AnimaCallbackAdapter(DefaultRefreshHeader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.mZipAnimationState = true;
        if (!owner.mRefreshView.isRefreshing()) {
            owner.mAnimaIv.stopAnimationDrawable();
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        owner.mZipAnimationState = false;
    }
}
