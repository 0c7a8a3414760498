/*
 * A FloatViewBase that does not show itself on construction. Instead it waits for AnimateHelper,
 * which is given the info's image URL, to report success, and then calls show(). hide() also
 * destroys the helper.
 */
package com.taobao.ju.android.common.floatview;

import android.content.Context;
import android.view.View;

/**
 * 动画悬浮框
 */
public class FloatAnimateView extends FloatViewBase implements View.OnClickListener {
    public static final String TAG = "FloatAnimateView";

    private AnimateHelper mAnimateHelper;

    public FloatAnimateView(Context context, FloatViewInfo floatViewInfo,
                            String prefix) {
        super(context, floatViewInfo, prefix);
        mAnimateHelper = new AnimateHelper(context, this,
                new AnimateHelper.Callback() {

                    @Override
                    public void onSuccess() {
                        FloatAnimateView.this.show();
                    }

                    // An error leaves the view hidden.
                    @Override
                    public void onError(int code, String msg) {

                    }
                });
        mAnimateHelper.setImageUrl(floatViewInfo.mImgUrl);
    }

    @Override
    public void hide() {
        super.hide();
        if (mAnimateHelper != null) {
            mAnimateHelper.destroy();
        }
    }

}
