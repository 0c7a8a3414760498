/*
 * Builds a floating overlay from an inflated layout that holds a video area and a close button.
 * The video area starts hidden; showVideoArea and hideVideoArea toggle it, and show and hide
 * toggle the whole overlay. updateVideoAreaSize makes the video area 40% of the screen width with
 * the image's aspect ratio. It stores that size so clone can build a fresh overlay of the same
 * size.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.ju.android.detail.R;

public class DescFloatingView {
    private Context context;
    private ImageView closeArea;
    private FrameLayout videoArea;
    private LinearLayout rootLayout;
    /**
     * Last computed video area size in pixels; zero until updateVideoAreaSize runs.
     */
    private float videoAreaWidth;
    private float videoAreaHeight;

    public DescFloatingView(Context context) {
        this.context = context;
        rootLayout = (LinearLayout) View.inflate(context, R.layout.jhs_detail_desc_floating_view, null);
        videoArea = (FrameLayout) rootLayout.findViewById(R.id.flVideoArea);
        // Stays hidden until showVideoArea is called, even after a size has been set.
        videoArea.setVisibility(View.GONE);
        closeArea = (ImageView) rootLayout.findViewById(R.id.btnCloseArea);
    }

    public void updateVideoAreaSize(float imgWidth, float imgHeight) {
        // The width is cut to whole pixels first, and the height is scaled from that stored width.
        // For example, a 1080 px screen gives 432, and a 1600x900 image then gives 900/1600*432 =
        // 243.
        videoAreaWidth = (int) (com.taobao.android.detail.protocol.utils.CommonUtils.screen_width * 0.40);
        videoAreaHeight = imgHeight / imgWidth * videoAreaWidth;
        ViewGroup.LayoutParams layoutParams = videoArea.getLayoutParams();
        layoutParams.width = (int) videoAreaWidth;
        layoutParams.height = (int) videoAreaHeight;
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

    /**
     * 创建一个新的浮窗view，保留当前视频区尺寸
     */
    @Override
    public DescFloatingView clone() {
        DescFloatingView view = new DescFloatingView(context);
        // Passing the stored width and height back in as image dimensions keeps the aspect ratio,
        // while the width is worked out again from the current screen width. A clone of an unsized
        // view keeps the layout's own size.
        if (videoAreaWidth > 0 && videoAreaHeight > 0) {
            view.updateVideoAreaSize(videoAreaWidth, videoAreaHeight);
        }
        return view;
    }

    public void hide() {
        rootLayout.setVisibility(View.GONE);
    }

    public void show() {
        rootLayout.setVisibility(View.VISIBLE);
    }

    public View getView() {
        return rootLayout;
    }
}
