/*
 * Draws a red corner-bracket scan frame centred vertically in the view, with a tip text placed
 * just below the frame. It also turns a tap anywhere in the view into an autofocus request on the
 * camera handed to attachCamera. onDestroy drops that camera and the tap handler.
 */
package com.taobao.ma.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.mascan.R;

public class AnchorView extends FrameLayout {
    // 锚点边距与锚点长度占视图宽度的比例
    private final static float ANCHOR_MARGIN = 0.0833f;
    private final static float ANCHOR_RATIO = 0.0417f;
    private Paint mPaint;
    private float density;
    private Camera mCamera;

    public AnchorView(Context context) {
        super(context);
        init(context);
    }

    public AnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnchorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // A FrameLayout skips onDraw by default, so without this call the brackets would never be
        // painted.
        setWillNotDraw(false);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#df0012"));

        density = context.getResources().getDisplayMetrics().density;

        // The 3 dp stroke is scaled to pixels by the display density.
        mPaint.setStrokeWidth(3 * density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // The tip is the only child added here, and onLayout finds it as child 0.
        TextView textView = new TextView(context);
        textView.setText(R.string.jhs_muscan_tip);
        textView.setTextColor(Color.parseColor("#7fffffff"));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setGravity(Gravity.CENTER);
        addView(textView, params);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int height = getHeight();
        // The frame's half-height is width * 0.8334 / 3. With a 1080 x 1920 view this gives 960 +
        // 300 = 1260, so the tip's top edge sits on the frame's lower edge.
        int barcodeTop = (int) (height / 2 + width * 0.8334f / 3.0f);
        final View cropView = getChildAt(0);
        if (cropView != null) {
            // The tip keeps the height FrameLayout measured for it and spans from l to r.
            cropView.layout(l, barcodeTop, r,
                    barcodeTop + cropView.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        int anchorSize = (int) (width * ANCHOR_RATIO);
        int anchorMargin = (int) (width * ANCHOR_MARGIN);
        // These use the same expression as onLayout. For 1080 x 1920, top is 660 and bottom is
        // 1260, so the lower brackets line up with the tip.
        int top = (int) (height / 2 - width * 0.8334f / 3.0f);
        int bottom = (int) (height / 2 + width * 0.8334f / 3.0f);

        // Each corner is two lines leaving the same point. Top arms run down and bottom arms run
        // up, each inward from the side edges.
        canvas.drawLine(anchorMargin, top, anchorMargin + anchorSize, top,
                mPaint);
        canvas.drawLine(anchorMargin, top, anchorMargin, top + anchorSize,
                mPaint);
        canvas.drawLine(width - anchorMargin - anchorSize, top, width
                - anchorMargin, top, mPaint);
        canvas.drawLine(width - anchorMargin, top, width - anchorMargin, top
                + anchorSize, mPaint);

        canvas.drawLine(anchorMargin, bottom, anchorMargin + anchorSize,
                bottom, mPaint);
        canvas.drawLine(anchorMargin, bottom, anchorMargin, bottom
                - anchorSize, mPaint);
        canvas.drawLine(width - anchorMargin - anchorSize, bottom, width
                - anchorMargin, bottom, mPaint);
        canvas.drawLine(width - anchorMargin, bottom, width - anchorMargin,
                bottom - anchorSize, mPaint);
    }

    /** The camera whose preview shows behind the frame: a tap in the view focuses it. */
    public void attachCamera(Camera camera) {
        mCamera = camera;
        // Each call replaces any earlier listener. Setting a listener also makes the view
        // clickable.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mCamera != null) {
                        // The null callback means the focus result is not reported.
                        mCamera.autoFocus(null);
                    }
                } catch (RuntimeException e) {
                    // released, or no focus on this camera
                }
            }
        });
    }

    public void onDestroy() {
        // After this, taps neither focus nor hold the camera reference.
        mCamera = null;
        setOnClickListener(null);
    }
}
