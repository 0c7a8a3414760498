/*
 * A big floating overlay that shows one static picture from the config's image URL, and hides
 * itself when the URL is empty. With showAfterImageLoaded the view starts invisible, and
 * BigFloatLoadCallback is registered on the image load.
 */
package com.taobao.ju.android.common.floatview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * 大悬浮view
 * JU子页面可以使用这个类定制大悬浮
 *
 */
public class BigFloatView extends BigFloatViewBase implements View.OnClickListener {

    protected boolean showAfterImageLoaded = false;
    protected boolean adjustWithImageSizeFixWidth = false;
    
    public BigFloatView(Context context,  BigFloatViewConfig config) {
        super(context, config);
        //如果为空则不显示大悬浮View
        if(config != null && !TextUtils.isEmpty(config.imageUrl)){
            showAfterImageLoaded = config.showAfterImageLoaded;
            adjustWithImageSizeFixWidth = config.adjustWithImageSizeFixWidth;
            init();
        }else{
            setVisibility(View.GONE);
        }
    }

    private void init(){

        mImageView.setImageUrl(mBigFloatViewInfo.imageUrl);

        // INVISIBLE keeps the layout size while the picture loads, unlike GONE.
        if(showAfterImageLoaded){
            setVisibility(View.INVISIBLE); //调整为invisible
        }

        // Registered after the URL is set.
        mImageView.setLoadCallback(new BigFloatLoadCallback(this));
    }



}
