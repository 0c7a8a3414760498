/*
 * Wraps an inflated floating panel that holds a video area and a close button. The video area
 * starts hidden. Callers size it with updateVideoAreaSize and toggle it with showVideoArea and
 * hideVideoArea, while show and hide act on the whole panel. clone builds a new panel from the
 * same context and carries the video size over as a ratio.
 */
package com.taobao.ju.android.detail.sections;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.android.detail.protocol.utils.CommonUtils;
public class DescFloatingView {
    private Context        context;
    private LinearLayout   floatingView;
    private FrameLayout    videoArea;
    private ImageView      closeArea;
    private float          videoWidth;
    private float          videoHeight;

    public DescFloatingView(Context context) {
        this.context = context;
        floatingView = (LinearLayout) View.inflate(context, R.layout.jhs_detail_desc_floating_view, null);
        videoArea = (FrameLayout) floatingView.findViewById(R.id.flVideoArea);
        videoArea.setVisibility(View.GONE);
        closeArea = (ImageView) floatingView.findViewById(R.id.btnCloseArea);
    }

    /**
     * Width is 40% of the screen width, truncated, and height keeps the given aspect ratio. For
     * example, on a 1080-pixel screen with a 16 by 9 ratio, the width is 432 and the height is
     * 243.
     */
    public void updateVideoAreaSize(float videoRatioX, float videoRatioY) {
        videoWidth = (int) (0.4*CommonUtils.screen_width);
        videoHeight = (videoRatioY/videoRatioX)*videoWidth;

        ViewGroup.LayoutParams layoutParams = videoArea.getLayoutParams();
        layoutParams.width = (int)videoWidth;
        layoutParams.height = (int)videoHeight;
        videoArea.setLayoutParams(layoutParams);
    }

    public View getVideoArea() {
        return videoArea;
    }

    public View getCloseArea() {
        return closeArea;
    }

    public void showVideoArea() {
        videoArea.setVisibility(View.VISIBLE);
    }

    public void hideVideoArea() {
        videoArea.setVisibility(View.GONE);
    }

    @Override
    public DescFloatingView clone() {
        DescFloatingView descFloatingView = new DescFloatingView(context);
        // The stored width and height are passed back as a ratio, so the copy gets the same aspect
        // ratio rescaled to the current screen width. An unsized original gives an unsized copy.
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            descFloatingView.updateVideoAreaSize(this.videoWidth, this.videoHeight);
        }
        return descFloatingView;
    }

    public void hide() {
        floatingView.setVisibility(View.GONE);
    }

    public void show() {
        floatingView.setVisibility(View.VISIBLE);
    }

    public View getView() {
        return floatingView;
    }
}
