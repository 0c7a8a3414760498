/*
 * Panorama view variant that turns zoom on at init, uses a PhotoView as its placeholder and sets
 * the rotate badge's bottom margin to getSize(140). Its count comes only through
 * setCurrentRotateNum, because the server fetch and the compass increment are overridden to do
 * nothing.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.widget.base.photo.PhotoView;
import com.taobao.android.detail.protocol.utils.CommonUtils;

/**
 * 图片全屏模式的全景图
 */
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
        super.init(context);
        setZoomable(true);
    }

    @Override
    protected void addSubViews() {
        super.addSubViews();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRotateLayout.getLayoutParams();
        // Defaults are built only when the superclass left no layout params; either way, the
        // bottom margin of 15 is then replaced by 140.
        if(null == params) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, CommonUtils.getSize(16));
            params.bottomMargin = CommonUtils.getSize(15);
            params.rightMargin = CommonUtils.getSize(15);
            params.addRule(RelativeLayout.ALIGN_BOTTOM, mGEView.getId());
            params.addRule(RelativeLayout.ALIGN_RIGHT, mGEView.getId());
        }
        params.bottomMargin = CommonUtils.getSize(140);
        mRotateLayout.setLayoutParams(params);
    }

    @Override
    protected AliImageView getPlaceHolderView() {
        PhotoView view = new PhotoView(getContext());
        return view;
    }

    /**
     * 旋转次数更新
     */
    public void setCurrentRotateNum(int rotateCount) {
        // A negative count switches motion tracking and the badge off for this view.
        if (rotateCount < 0) {
            mGEView.unregisterMotionDetectorListener(this);
            super.mRotateCountTextView.setVisibility(View.GONE);
            return;
        }

        // initialCount keeps the given count, while the text shows getRotateCountTextViewValue of
        // increaseCount, which restarts at 0 on each call.
        mGEView.registerMotionDetectorListener(this);
        initialCount = rotateCount;
        increaseCount = 0;
        super.mRotateCountTextView.setVisibility(View.VISIBLE);
        super.mRotateCountTextView.setText(super.getRotateCountTextViewValue(
            increaseCount));
    }

    @Override
    protected void increasedRotateCountNum() {
        // 不需要计算指南针次数
    }

    /**
     * Left empty, so this view's count arrives only through setCurrentRotateNum.
     */
    @Override
    protected void getCurrentRotateCountNumberFromServer() {
    }

}
