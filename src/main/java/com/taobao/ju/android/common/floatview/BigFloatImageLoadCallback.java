/*
 * Reacts to the big float view's image load. A null result hides the view. Otherwise the image
 * height is optionally fitted to the image's aspect ratio, and the view is shown either at once
 * or, when showAfterImageLoaded is set, through message 1 posted to the view's handler two seconds
 * later.
 */
package com.taobao.ju.android.common.floatview;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;

class BigFloatImageLoadCallback implements JuBaseImageView.LoadCallback {

    final BigFloatView bigFloatView;

    BigFloatImageLoadCallback(BigFloatView bigFloatView) {
        this.bigFloatView = bigFloatView;
    }

    @Override
    public void onLoadResult(Drawable result) {
        if (result != null) {
            if (bigFloatView.adjustWithImageSizeFixWidth) {
                // Height follows the image's aspect ratio at the current view width: a 400x200
                // image gives 2.0, so a 600-pixel-wide view gets height 300.
                float widthDivideHeight = (float) result.getIntrinsicWidth() / (float) result.getIntrinsicHeight();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bigFloatView.mImageView.getLayoutParams();
                params.height = (int) (bigFloatView.mImageView.getWidth() / widthDivideHeight);
                bigFloatView.mImageView.setLayoutParams(params);
            }

            if (bigFloatView.showAfterImageLoaded) {
                Message msg = new Message();
                msg.what = 1;
                bigFloatView.mHandler.sendMessageDelayed(msg, 2000);
            } else {
                bigFloatView.setVisibility(View.VISIBLE);
            }
        } else {
            if (bigFloatView != null) {
                bigFloatView.setVisibility(View.GONE);
            }
        }

    }

}
