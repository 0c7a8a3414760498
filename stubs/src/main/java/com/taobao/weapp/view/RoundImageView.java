package com.taobao.weapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

/** Stand-in for the WeApp SDK's RoundImageView (not in the first commit): an image view cut to a circle. */
public class RoundImageView extends WeBasicImageview {
    private final Path clip = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    /** Draws the image inside a circle of the view's smaller side. */
    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
