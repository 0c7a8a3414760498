/*
 * Float view that loads one image into the base class's image view and decides visibility from the
 * load result. It is GONE without a URL or when loading fails. Otherwise it becomes visible at
 * once or, when showAfterImageLoaded is set, stays invisible until a delayed message is handled.
 */
package com.taobao.ju.android.common.floatview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;

public class BigFloatView extends BigFloatViewBase implements View.OnClickListener{

	protected boolean showAfterImageLoaded = false; // 加载图片成功后才显示
	protected boolean adjustWithImageSizeFixWidth = false;
	
	public BigFloatView(Context context, BigFloatViewInfo info) {
		super(context, info);
		if (info != null && !TextUtils.isEmpty(info.mImgUrl)) {
			showAfterImageLoaded = info.showAfterImageLoaded;
			adjustWithImageSizeFixWidth = info.adjustWithImageSizeFixWidth;
            init();
		} else {
		    setVisibility(View.GONE);
		}		
	}
	
	private void init() {
		mImageView.setImageUrl(mBigFloatViewInfo.mImgUrl);
		if (showAfterImageLoaded) {
			// Invisible rather than GONE, so the view keeps its place in layout while the image
			// loads.
			setVisibility(View.INVISIBLE);
		}
		mImageView.setLoadCallback(new JuBaseImageView.LoadCallback() {
			@Override
			public void onLoadResult(Drawable drawable) {
				if (drawable != null) {
                    // 固定宽度，自适应图片高度
                    if (adjustWithImageSizeFixWidth) {
                        // Height follows the image's aspect ratio at the current width. For
                        // example, a 400 x 200 image gives 2.0, so a 720-pixel-wide view gets
                        // height 360. Before layout getWidth is 0, so the height becomes 0.
                        float multiple = (float)drawable.getIntrinsicWidth() / (float)drawable.getIntrinsicHeight();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mImageView.getLayoutParams();
                        params.height = (int) (mImageView.getWidth() / multiple);
                        mImageView.setLayoutParams(params);
                    }
                    if (showAfterImageLoaded) {
                        // Message 1 goes to mHandler after 2000 ms instead of changing visibility
                        // here.
                        Message message = new Message();
                        message.what = 1;
                        mHandler.sendMessageDelayed(message, 2000);
                    } else {
                        setVisibility(View.VISIBLE);
                    }
                } else {
                    if (BigFloatView.this != null) {
                        setVisibility(View.GONE);
                    }                   
                }
			}
		});		
	}

}
