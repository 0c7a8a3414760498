/*
 * Variant of PanoramaView with pinch zoom, a PhotoView placeholder and a turn counter raised
 * further above the bottom edge. Its turn-count base comes from the caller through
 * setCurrentRotateNum instead of the server, and the fetch and report hooks do nothing, so turns
 * are counted only locally.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.widget.base.photo.PhotoView;
import com.taobao.android.detail.protocol.adapter.DetailConstants;

public class ZoomablePanoramaView extends PanoramaView {

    public ZoomablePanoramaView(Context context) {
        super(context);
    }

    public ZoomablePanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomablePanoramaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context) {
        // Zoom is set after super.init, because mGEView is created there through addSubViews.
        super.init(context);
        setZoomable(true);
    }

    @Override
    protected void addSubViews() {
        super.addSubViews();
        // The parent's addView has already attached params; the fallback only covers their
        // absence, and in both cases just the bottom margin is changed to 140.
        RelativeLayout.LayoutParams lp = (LayoutParams) mRotateLayout.getLayoutParams();
        if (null == lp) {
            lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DetailConstants.getSize(16));
            lp.bottomMargin = DetailConstants.getSize(15);
            lp.rightMargin = DetailConstants.getSize(15);
            lp.addRule(ALIGN_BOTTOM, mGEView.getId());
            lp.addRule(ALIGN_RIGHT, mGEView.getId());    
        }
        lp.bottomMargin = DetailConstants.getSize(140);
        mRotateLayout.setLayoutParams(lp);
    }

    @Override
    protected AliImageView getPlaceHolderView() {
        return new PhotoView(getContext());
    }

    /**
     * A negative value stops counting and hides the text. Otherwise counting restarts from that
     * base, for example 5 shows "5" and one turn later "6".
     */
    public void setCurrentRotateNum(int currentRotateNum) {
        if (currentRotateNum < 0) {
            // 次数异常时按失败处理
            mGEView.unregisterMotionDetectorListener(this);
            mRotateCountTextView.setVisibility(View.GONE);
        } else {
            mGEView.registerMotionDetectorListener(this);
            initialCount = currentRotateNum;
            increaseCount = 0;
            mRotateCountTextView.setVisibility(View.VISIBLE);
            mRotateCountTextView.setText(super.getRotateCountTextViewValue(increaseCount));
        }
    }

    @Override
    protected void increasedRotateCountNum() {
        // do nothing here
    }

    @Override
    protected void getCurrentRotateCountNumberFromServer() {
        // do nothing here
    }
}
