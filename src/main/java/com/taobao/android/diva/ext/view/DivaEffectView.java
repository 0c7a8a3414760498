/*
 * Shows a frame-based animation that device motion scrubs instead of a timer playing it. An
 * AnimationView child with autoplay off fills the layout. The parser turns motion messages from
 * the shared producer into a percentage, which is posted to the UI thread, applied to the
 * animation and reported through onProgressChange. The animation's images come from a
 * caller-supplied map keyed by image id. Callers supply that map with setData and the animation
 * JSON with setAnimationSource, and call onDestory to unregister and recycle the bitmaps.
 */
package com.taobao.android.diva.ext.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taobao.android.animationkit.AnimationView;
import com.taobao.android.diva.player.feature.motion.MotionListener;
import com.taobao.android.diva.player.feature.motion.MotionMsg;
import com.taobao.android.diva.player.feature.motion.MotionMsgProducer;
import com.taobao.android.diva.player.helper.MotionMsgParser;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class DivaEffectView extends FrameLayout implements MotionListener {

    private MotionMsgParser mMotionMsgParser;

    /**
     * Once passed to setData, this map belongs to the view. Its bitmaps are recycled and the map
     * is cleared on the next setData or onDestory.
     */
    private Map<String,Bitmap> mSrc;

    /**
     * Records whether the listener should be registered, so that attaching can restore it after a
     * detach.
     */
    private boolean mSensorEnabled;

    private AnimationView mAnimationView;

    public DivaEffectView(Context context) {
        super(context);
        initView(context);
    }

    public DivaEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DivaEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mAnimationView = new AnimationView(context);
        mAnimationView.setAutoPlay(false);
        mAnimationView.setImageAssetsFolder("images");
        LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mAnimationView,params);
        mMotionMsgParser = new MotionMsgParser();
        mMotionMsgParser.setMotionType(0);
        // A total count of 100 is the same scale as the 0-100 percent values passed to the parser
        // in onMotionChange. The rotate range of 10 degrees is about 0.1745 radians.
        mMotionMsgParser.setTotalCount(100);
        mMotionMsgParser.setRotateRangeRadian(Math.toRadians(10));
    }

    public void setAnimationSource(JSONObject animation){
        mAnimationView.setAnimation(animation);
    }

    public void setData(final Map<String,Bitmap> src){
        // The previous map is recycled first, so the new map must not be the same object. If it
        // were, its bitmaps would be recycled and it would be cleared.
        recycleBitmaps();
        mSrc = src;
        mAnimationView.setBitmapFetcher(new AnimationView.BitmapFetcher() {
            @Override
            public Bitmap fetchBitmap(String assetsFileName) {
                // The extension is stripped from the asset name to get the id, so "img_0.png"
                // becomes "img_0". A name without a dot is used as it is.
                String id = assetsFileName.contains(".") ? assetsFileName.substring(0, assetsFileName.indexOf(".")) : assetsFileName;
                return getBitmapByImageId(id);
            }
        });
        // Loading data always turns the motion listener on.
        enableSensor(true);
    }

    private Bitmap getBitmapByImageId(String imgId){
        // Hands the animation a mutable ARGB_8888 copy instead of the map's own bitmap, which
        // recycleBitmaps recycles later. An unknown id gets a transparent 1x1 bitmap instead of
        // null.
        return mSrc.get(imgId) != null ? mSrc.get(imgId).copy(Bitmap.Config.ARGB_8888,true) : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
    }

    private void recycleBitmaps(){
        if (mSrc == null || mSrc.isEmpty())
            return ;
        Set<String> keys = mSrc.keySet();
        for (String key : keys) {
            Bitmap bitmap = mSrc.get(key);
            if (bitmap != null){
                bitmap.recycle();
            }
        }
        mSrc.clear();
    }

    public void enableSensor(boolean enable) {
        mSensorEnabled = enable;
        if (enable) {
            MotionMsgProducer.getMotionMsgProvider(getContext()).addMotionListener(this);
        } else {
            MotionMsgProducer.getMotionMsgProvider(getContext()).removeMotionListener(this);
        }
    }

    public void setProgress(int progress) {
        // Takes a percentage, so 50 becomes 0.5f on the animation.
        mAnimationView.setProgress(progress / 100.f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSensorEnabled) {
            // Re-registers the listener removed on detach.
            MotionMsgProducer.getMotionMsgProvider(getContext()).addMotionListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // onAttachedToWindow adds the listener again while the sensor is enabled.
        MotionMsgProducer.getMotionMsgProvider(getContext()).removeMotionListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }

    public abstract void onProgressChange(final int progress);

    @Override
    public void onMotionChange(MotionMsg msg) {
        if (mMotionMsgParser == null || mAnimationView == null) {
            return;
        }
        // The current frame as a whole percentage, truncated, so progress 0.376 becomes 37.
        int currentPercent = (int) (mAnimationView.getProgress() * 100f);
        final float index = mMotionMsgParser.onMotionChange(currentPercent, msg);
        // A result is applied only when it is greater than -1. The update is posted so that the
        // animation and the subclass callback both run through this view's message queue on the UI
        // thread.
        if (index > -1) {
            this.post(new Runnable() {
                @Override
                public void run() {
                    mAnimationView.setProgress(index / 100f);
                    onProgressChange((int) index);
                }
            });
        }
    }

    public void onDestory(){
        enableSensor(false);
        recycleBitmaps();
    }

}
