package com.taobao.ju.android.common.floatview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * A big floating overlay that animates the config's image URL through AnimateHelper, and hides
 * itself when no URL is given. hide() also stops the animation, so frames stop once the view
 * leaves the window.
 */
public class BigFloatAnimateView extends BigFloatViewBase implements View.OnClickListener {

    public static final String TAG = "BigFloatAnimateView";
    private AnimateHelper mAnimateHelper;

    public BigFloatAnimateView(Context context, BigFloatViewConfig config) {
        super(context, config);
        // add animation


        if (config != null && !TextUtils.isEmpty(config.imageUrl)) {
            // The callback receives this view, so animation events can reach the overlay.
            mAnimateHelper = new AnimateHelper(context, this, new BigFloatAnimateCallback(this));
            mAnimateHelper.start(config.imageUrl);
        } else {
            setVisibility(View.GONE);
        }
    }


    @Override
    public void hide() {
        super.hide();
        // The helper is null when the view was built without a URL.
        if (mAnimateHelper != null)
            mAnimateHelper.stop();
    }

}
