/*
 * Hosts an AnimationView whose progress follows device motion. Motion messages from the shared
 * MotionMsgProducer go through MotionMsgParser, which turns them into a 0–100 index. That index is
 * applied on the UI thread, and subclasses hear of it through onProgressChange. Frame images come
 * from a caller-supplied map of image id to Bitmap, which setData installs after recycling the
 * bitmaps of the previous map. Listener registration follows enableSensor and the window attach
 * state, and onDestory unregisters the listener and recycles the bitmaps.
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

import org.json.JSONObject;

public abstract class DivaEffectView extends FrameLayout implements MotionListener {

    AnimationView mAnimationView;

    private MotionMsgParser mMotionMsgParser;

    private Map<String, Bitmap> mSrc;

    private boolean mSensorEnabled;

    public abstract void onProgressChange(int progress);

    public DivaEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DivaEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DivaEffectView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Autoplay is off because progress is set only by motion or setProgress; the parser's total
     * count of 100 matches the 0–100 scale used by setProgress and onMotionChange.
     */
    private void initView(Context context) {
        mAnimationView = new AnimationView(context);
        mAnimationView.setAutoPlay(false);
        mAnimationView.setImageAssetsFolder("images");
        addView(mAnimationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mMotionMsgParser = new MotionMsgParser();
        mMotionMsgParser.setMotionType(0);
        mMotionMsgParser.setTotalCount(100);
        mMotionMsgParser.setRotateRangeRadian(Math.toRadians(10));
    }

    public void setAnimationSource(JSONObject animationJson) {
        mAnimationView.setAnimation(animationJson);
    }

    /**
     * Recycles and clears the old map before taking the new one, then turns motion listening on;
     * the fetcher cuts the name at the first dot, so "bg.png" and "bg.v2.png" both look up "bg".
     */
    public void setData(Map<String, Bitmap> src) {
        recycleBitmaps();
        mSrc = src;
        mAnimationView.setBitmapFetcher(new AnimationView.BitmapFetcher() {
            @Override
            public Bitmap fetchBitmap(String imageName) {
                if (imageName.contains(".")) {
                    imageName = imageName.substring(0, imageName.indexOf("."));
                }
                return getBitmapByImageId(imageName);
            }
        });

        enableSensor(true);
    }

    /**
     * Hands the animation a mutable ARGB_8888 copy, so recycling the source map later leaves the
     * copy alone; an id with no bitmap yields a 1x1 ARGB_4444 placeholder instead of null.
     */
    final Bitmap getBitmapByImageId(String imageId) {
        return mSrc.get(imageId) != null ? mSrc.get(imageId).copy(Bitmap.Config.ARGB_8888, true) : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
    }

    private void recycleBitmaps() {
        if (mSrc != null && !mSrc.isEmpty()) {
            for (String key : mSrc.keySet()) {
                Bitmap bitmap = mSrc.get(key);
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
            // Clearing empties the same map object the caller passed to setData.
            mSrc.clear();
        }
    }

    public void enableSensor(boolean enable) {
        // The flag is remembered so onAttachedToWindow can register again after a detach.
        mSensorEnabled = enable;
        if (enable) {
            MotionMsgProducer.getMotionMsgProvider(getContext()).addMotionListener(this);
        } else {
            MotionMsgProducer.getMotionMsgProvider(getContext()).removeMotionListener(this);
        }
    }

    public void setProgress(int progress) {
        // Maps the 0–100 scale to the view's 0–1 fraction: 50 becomes 0.5.
        mAnimationView.setProgress(progress / 100f);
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
        MotionMsgProducer.getMotionMsgProvider(getContext()).removeMotionListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try{
            super.onDraw(canvas); 
        }catch(Exception e){
            // drawing errors are ignored
        }
    }

    @Override
    public void onMotionChange(MotionMsg motionMsg) {
        if (mMotionMsgParser != null && mAnimationView != null) {
            // A current fraction of 0.42 is passed to the parser as index 42; a negative result
            // means the progress should not change.
            final float index = mMotionMsgParser.onMotionChange((int) (mAnimationView.getProgress() * 100), motionMsg);
            if (index > -1) {
                // post queues the update on the UI thread, where views must be changed;
                // onProgressChange receives the index truncated to int.
                post(new Runnable() {
                    @Override
                    public void run() {
                    	mAnimationView.setProgress(index / 100f);
                        onProgressChange((int)index);
                    }
                });
            }
        }

    }


    public void onDestory(){
        enableSensor(false);
        recycleBitmaps();
    }
}
