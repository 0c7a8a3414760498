/*
 * Big floating view whose content comes from a file that AnimateHelper downloads from the info's
 * imageUrl, with results going to a BigFloatAnimateCallback; hiding the view also releases the
 * helper.
 */
package com.taobao.ju.android.compat.ui.floatview;

import android.content.Context;
import android.view.View;

public class BigFloatAnimateView extends BigFloatViewBase implements View.OnClickListener {
    public static final String TAG = "BigFloatAnimateView";
    private AnimateHelper mAnimateHelper;

    public BigFloatAnimateView(Context context, BigFloatViewInfo bigFloatViewInfo) {
        super(context, bigFloatViewInfo);

        mAnimateHelper = new AnimateHelper(context, this, new BigFloatAnimateCallback(this));
        mAnimateHelper.download(bigFloatViewInfo.imageUrl);
    }

    @Override
    public void hide() {
        super.hide();
        if(null != mAnimateHelper) {
            mAnimateHelper.release();
        }
    }

}
