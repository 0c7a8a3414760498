/*
 * Floating view whose content comes from a file that AnimateHelper downloads from the info's
 * imageUrl, with results going to a FloatAnimateCallback; hiding the view also releases the
 * helper.
 */
package com.taobao.ju.android.compat.ui.floatview;

import android.content.Context;
import android.view.View;

public class FloatAnimateView extends FloatViewBase implements View.OnClickListener {
    public static final String TAG = "FloatAnimateView";

    private AnimateHelper mAnimateHelper;

    public FloatAnimateView(Context context, FloatViewInfo floatViewInfo, String aCName) {
        super(context, floatViewInfo, aCName);

        mAnimateHelper = new AnimateHelper(context, this, new FloatAnimateCallback(this));
        mAnimateHelper.download(floatViewInfo.imageUrl);
    }

    @Override
    public void hide() {
        super.hide();
        if(null != mAnimateHelper) {
            mAnimateHelper.release();
        }
    }

}
