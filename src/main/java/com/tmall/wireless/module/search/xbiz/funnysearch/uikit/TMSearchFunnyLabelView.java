/*
 * Overlays tappable, pulsing markers on its content, each placed at a percentage position of the
 * view's measured size with a tag-shaped text label beside it. addLabel builds or refreshes a
 * LabelSpot of four child views keyed by its coordinates, onLayout positions those children from
 * the percentages, and removeAllLabels takes them away again. The view's own touch listener
 * detects taps and reports the first marker within 20 pixels, or null for a miss, to the
 * OnLabelClickListener; tapping a label's text reports its spot the same way. The marker animation
 * loops through listeners: the inner pulse starts two outer ripples, and the end of the second
 * ripple restarts the pulse.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class TMSearchFunnyLabelView extends FrameLayout implements View.OnTouchListener {

    /**
     * Marker sizes in pixels, converted in init from the dp constants below: rr is half the side
     * of each marker's square, rrCycle is the dot radius and rrShadow is the shadow blur radius.
     */
    protected int rr;
    protected int rrCycle;
    protected int rrShadow;


    private static final int RR_CYCLE = 4;
    private static final int RR_SHADOW = 2;
    private static final int RR = 20;//px


    /**
     * available stays true from ACTION_DOWN until the finger moves more than 3 pixels on either
     * axis; downX and downY hold the point where the touch started.
     */
    boolean available;
    float downX, downY;

    /**
     * init installs the view as its own touch listener, and an outside listener would replace it
     * and stop label hit-testing, so this override always throws.
     */
    @Override
    public final void setOnTouchListener(OnTouchListener l) {
        throw new UnsupportedOperationException("Unsupported method setOnTouchListener.");
    }

    public TMSearchFunnyLabelView(Context context) {
        super(context);
        init();
    }

    public TMSearchFunnyLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TMSearchFunnyLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TMSearchFunnyLabelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        rr = ScreenUtil.dip2px(RR);
        rrCycle = ScreenUtil.dip2px(RR_CYCLE);
        rrShadow = ScreenUtil.dip2px(RR_SHADOW);

        // Goes to the superclass directly because this class's own setOnTouchListener throws.
        super.setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * One marker: x and y are percentages of the view's measured size, image is the pulsing dot,
     * imageBg and imageBg2 are the ripple layers, and label is the text shown beside it.
     */
    public static class LabelSpot {
        public int index;
        public int x, y;
        public ImageView image, imageBg, imageBg2;
        public FunnySearchItemInfoBean bean;
        public FreeTextView label;

        public Animation an, anBg, anBg2;

        public LabelSpot(int x, int y) {
            this.x = x;
            this.y = y;
        }

        /**
         * Moves the four views to the end of the child list in this order, so imageBg2 ends up
         * drawn above the other three.
         */
        public void bringToFront() {
            label.bringToFront();
            image.bringToFront();
            imageBg.bringToFront();
            imageBg2.bringToFront();
        }
    }

    /**
     * Draws a plain white dot of radius rrCycle centred in a 2rr square bitmap; addLabel uses it
     * for both ripple layers.
     */
    private ImageView pinkSpot() {
        ImageView spot = new ImageView(getContext());
        spot.setLayoutParams(new FrameLayout.LayoutParams(rr * 2, rr * 2));
        Bitmap spotBitmap = Bitmap.createBitmap(rr * 2, rr * 2, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(spotBitmap);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(0xffffffff);
        c.drawCircle(rr, rr, rrCycle, p);
        spot.setImageBitmap(spotBitmap);
        return spot;
    }

    private ImageView whiteSpot() {
        ImageView spot = new ImageView(getContext());
        spot.setLayoutParams(new FrameLayout.LayoutParams(rr * 2, rr * 2));
        Bitmap spotBitmap = Bitmap.createBitmap(rr * 2, rr * 2, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(spotBitmap);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(0xffffffff);
        // The red shadow around the white dot sets the centre marker apart from the ripple layers,
        // which share its shape.
        p.setShadowLayer(rrShadow, 0, 0, 0xffDD2727);
        c.drawCircle(rr, rr, rrCycle, p);
        spot.setImageBitmap(spotBitmap);
        return spot;
    }

    Animation innerAnimation() {
        // CycleInterpolator(0.5) runs half a sine wave, so within the 300ms the dot grows to 1.23
        // times its size and shrinks back.
        ScaleAnimation innerAnimation = new ScaleAnimation(1, 1.23f, 1, 1.23f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        innerAnimation.setInterpolator(new CycleInterpolator(0.5f));
        innerAnimation.setDuration(300);
        return innerAnimation;
    }

    Animation outerAnimation() {
        // The ripple scales to four times its size around its centre while fading to transparent
        // over 600ms; the true argument makes both parts share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation outerAnimation = new ScaleAnimation(1, 4f, 1, 4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        set.addAnimation(outerAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(600);
        return set;
    }

    /**
     * Holds the spot so the anonymous listeners in addLabel can reach its views and animations.
     */
    public abstract static class LabelAnimationListener implements Animation.AnimationListener {
        LabelSpot spot;

        public LabelAnimationListener(LabelSpot spot) {
            this.spot = spot;
        }
    }


    /**
     * Hit-tests in pixels: a spot at x 50, y 25 in a 400 by 200 view sits at 200, 50, and a
     * release counts only if it lands less than 20 pixels away on both axes. The first match in
     * key order wins.
     */
    private void clickAt(float px, float py) {
        for (int i = 0; i < sparseArray.size(); ++i) {
            LabelSpot label = sparseArray.valueAt(i);
            float x = label.x * getMeasuredWidth() / 100;
            float y = label.y * getMeasuredHeight() / 100;
            if (Math.abs(x - px) < 20 && Math.abs(y - py) < 20) {
                if (mLabelClickListener != null) {
                    mLabelClickListener.OnLabelClick(label);
                    return;
                }
            }
        }
        // 定义无效点的回调
        if (mLabelClickListener != null) {
            mLabelClickListener.OnLabelClick(null);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns true so the view keeps receiving the whole gesture. A tap that strays
        // more than 3 pixels from its start counts as a drag and produces no click.
        int action = event.getAction();
        float px = event.getX();
        float py = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                available = true;
                downX = px;
                downY = py;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (Math.abs(px - downX) > 3 || Math.abs(py - downY) > 3) {
                    available = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (available) {
                    clickAt(px, py);
                }
            }
        }
        return true;
    }


    public static interface OnLabelClickListener {
        void OnLabelClick(LabelSpot labelSpot);
    }

    public OnLabelClickListener mLabelClickListener;

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    /**
     * Spots are keyed by x << 16 | y, so each coordinate pair holds at most one spot; e.g. x 30, y
     * 40 gives 30 * 65536 + 40 = 1966120.
     */
    private SparseArray<LabelSpot> sparseArray = new SparseArray<>();

    /**
     * Removes the four child views of every spot and then empties the map, so a later addLabel at
     * the same coordinates builds fresh views.
     */
    public void removeAllLabels() {
        LabelSpot labelSpot;
        for (int i = 0; i < sparseArray.size(); i++) {
            labelSpot = sparseArray.valueAt(i);
            removeView(labelSpot.image);
            removeView(labelSpot.imageBg);
            removeView(labelSpot.imageBg2);

            removeView(labelSpot.label);
        }
        sparseArray.clear();
    }

    private FreeTextView getInnerLabel() {
        return new FreeTextView(getContext());
    }

    /**
     * x and y are percentages used by onLayout and clickAt, and this method never reads index. A
     * second call for an existing coordinate pair reuses its views and bean and refreshes only the
     * text, the click listener and the animation.
     */
    public void addLabel(int x, int y, FunnySearchItemInfoBean bean, int index) {

        LabelSpot label = sparseArray.get(x << 16 | y);
        if (label == null) {
            label = new LabelSpot(x, y);
            label.image = whiteSpot();
            label.imageBg = pinkSpot();
            label.imageBg2 = pinkSpot();
            label.label = getInnerLabel();
            label.an = innerAnimation();
            label.anBg = outerAnimation();
            label.anBg2 = outerAnimation();
            sparseArray.put(label.x << 16 | label.y, label);
            // When the pulse ends, both ripples on the ripple views are scheduled, 300ms and 600ms
            // after that moment.
            label.an.setAnimationListener(new LabelAnimationListener(label) {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    spot.imageBg.setAnimation(spot.anBg);
                    spot.imageBg2.setAnimation(spot.anBg2);
                    spot.anBg.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 300);
                    spot.anBg2.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 600);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // When the second ripple ends, the pulse restarts 500ms later, which closes the loop
            // that keeps the marker animating.
            label.anBg2.setAnimationListener(new LabelAnimationListener(label) {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    spot.image.setAnimation(spot.an);
                    spot.an.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 500);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            label.bean = bean;

            label.image.setAnimation(label.an);

            // Each addView inserts at index 0, so the four views sit beneath any existing children
            // until bringToFront runs at the end of this method.
            addView(label.label, 0);
            addView(label.imageBg2, 0);
            addView(label.imageBg, 0);
            addView(label.image, 0);
        }
        // bean must be non-null. The size 14 is in dp and FreeTextView converts it when it
        // measures; without an anchor the label keeps any text it had before.
        if(bean.anchor != null){
            label.label.setText(bean.anchor.desc, 14);
        }
        label.label.setTag(label);
        label.label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof LabelSpot) {
                    LabelSpot tag = (LabelSpot) v.getTag();
                    if (mLabelClickListener != null) {
                        mLabelClickListener.OnLabelClick(tag);
                    }
                }
            }
        });

        // Cancelling all three first makes the cycle restart from the pulse even if a previous
        // cycle was part-way through.
        label.an.cancel();
        label.anBg.cancel();
        label.anBg2.cancel();

        label.an.start();

        label.bringToFront();
    }


    /************** layout *************/
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super.onLayout runs first for all children, and then each spot's views are placed again
        // by hand. With no measured height the percentages cannot be resolved, so those views stay
        // where super put them.
        super.onLayout(changed, l, t, r, b);
        /**
         * 布局子控件
         */
        if (this.getMeasuredHeight() == 0) {
            return;
        }
        LabelSpot label;
        for (int i = 0; i < sparseArray.size(); ++i) {
            label = sparseArray.valueAt(i);
            // Top-left corner of the marker square, centred on the spot: with rr 40 in a view 1000
            // wide, x 50 gives 500 - 40 = 460.
            int middleX = label.x * getMeasuredWidth() / 100 - rr;
            int middleY = label.y * getMeasuredHeight() / 100 - rr;

            // The label is centred vertically on the spot and starts 1.3 * rr right of the
            // square's left edge, which is 0.3 * rr right of the spot centre; in the example that
            // is 460 + 52 = 512.
            int mLabelY = label.y * getMeasuredHeight() / 100 - label.label.getMeasuredHeight() / 2;
            int w = (int) (1.3 * rr);

            label.label.layout(
                    middleX + w,
                    mLabelY,
                    middleX + w + label.label.getMeasuredWidth(), mLabelY + label.label.getMeasuredHeight());

            // All three marker layers share the same square, so the ripples scale out from the
            // dot's centre.
            label.imageBg2.layout(
                    middleX,
                    middleY,
                    middleX + rr * 2,
                    middleY + rr * 2
            );

            label.imageBg.layout(
                    middleX,
                    middleY,
                    middleX + rr * 2,
                    middleY + rr * 2
            );
            label.image.layout(
                    middleX,
                    middleY,
                    middleX + rr * 2,
                    middleY + rr * 2
            );

        }
    }
}
