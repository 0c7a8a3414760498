/*
 * Holds a floating view inflated from a layout, with a video area and a close button, and is not
 * bound to a view model. updateVideoAreaSize sizes the video area to 40% of screen width at the
 * video's aspect ratio. show and hide toggle the whole view, while showVideoArea and hideVideoArea
 * toggle only the video area, which starts hidden.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.detail.R;

public class DescFloatingViewHolder {
    private Context mContext;
    
    private LinearLayout llContentView;
    
    private FrameLayout flVideoArea;
    
    private ImageView btnCloseArea;
    
    private float videoWidth;
    
    private float videoHeight;
    
    public DescFloatingViewHolder(Context context) {
        mContext = context;
        llContentView = (LinearLayout) View.inflate(context, R.layout.jhs_detail_desc_floating_view, null);
        flVideoArea = (FrameLayout) llContentView.findViewById(R.id.flVideoArea);
        flVideoArea.setVisibility(View.GONE);
        btnCloseArea = (ImageView) llContentView.findViewById(R.id.btnCloseArea);
    }
    
    /**
     * Width must be non-zero. Example: screen width 1080 and a 1280×720 video give ratio 0.5625,
     * width 432 and height 243.
     */
    public void updateVideoAreaSize(float width, float height) {
        float ratio = height / width;// 先计算真实视屏的宽高比，再去填充视屏区域
        videoWidth = (int) (CommonUtils.screen_width * 0.4);
        videoHeight = videoWidth * ratio;
        ViewGroup.LayoutParams lp = flVideoArea.getLayoutParams();
        lp.width = (int) videoWidth;
        lp.height = (int) videoHeight;
        flVideoArea.setLayoutParams(lp);
    }
    
    public View getVideoArea() {
        return flVideoArea;
    }
    
    public View getCloseArea() {
        return btnCloseArea;
    }
    
    public void showVideoArea() {
        flVideoArea.setVisibility(View.VISIBLE);
    }
    
    public void hideVideoArea() {
        flVideoArea.setVisibility(View.GONE);
    }
    
    /**
     * Builds a freshly inflated view instead of copying this one; passing the stored size keeps
     * the same ratio, and the copy's video area starts hidden whatever this one shows.
     */
    @Override
    public DescFloatingViewHolder clone() {
        DescFloatingViewHolder vh = new DescFloatingViewHolder(mContext);
        if (videoWidth > 0 && videoHeight > 0) {
            vh.updateVideoAreaSize(videoWidth, videoHeight);
        }
        return vh;
    }
    
    public void hide() {
        llContentView.setVisibility(View.GONE);
    }
    
    public void show() {
        llContentView.setVisibility(View.VISIBLE);
    }
    
    public View getView() {
        return llContentView;
    }
    
}
