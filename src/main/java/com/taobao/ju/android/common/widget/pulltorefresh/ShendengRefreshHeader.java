/*
 * Supplies a pull-to-refresh header view and animates it as the pull percentage changes. getView
 * inflates the layout once, caches its child views and decodes three frame bitmaps into static
 * fields shared by every instance; it must run before setTriggerPercentage or setRefreshing, which
 * use those views directly. setTriggerPercentage shows a circle once the pulled distance reaches
 * getRefreshHeight, swaps the status image among three frames by percentage, and slides the status
 * and dot views in opposite directions. setRefreshing starts or stops the circle's rotation, and
 * setSource shows or hides the status and dot views.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.R;
import com.taobao.verify.Verifier;

public class ShendengRefreshHeader implements RefreshHeader {

    /**
     * Stage ids for the status frame on screen, kept in currentStage so a frame is set only when
     * the stage changes.
     */
    private static int STAGE_1 = 1;
    private static int STAGE_2 = 2;
    private static int STAGE_3 = 3;

    private View headerView;
    private ImageView circleView;
    private ImageView shendengView;
    private ImageView statusView;
    private ImageView dotView;
    private TextView sloganView;

    private Animation rotateAnimation;

    private float lastPercentage;
    private float percentage;
    private float percentageDelta;
    private float headerHeight;
    private float statusHeight;
    private float statusOffsetY;
    private float dotHeight;
    /**
     * Only source 1 makes the status and dot views visible; see setSource.
     */
    private int source = 0;
    /**
     * True while the circle is shown because the pull reached the refresh height.
     */
    private boolean triggered = false;
    private int currentStage = 0;
    private float offsetDelta;
    private float dotOffsetY;
    /**
     * Decoded once in getView and shared by all instances; while null, setTriggerPercentage falls
     * back to the drawable resource.
     */
    private static Bitmap bitmapFrame1;
    private static Bitmap bitmapFrame2;
    private static Bitmap bitmapFrame3;

    public ShendengRefreshHeader() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public ShendengRefreshHeader(int source) {
        this.source = source;
    }

    @Override
    public void setTriggerPercentage(float newPercentage, boolean animate) {
        // Heights are read lazily because views report 0 before layout; a 0 result is retried on
        // the next call.
        if (headerHeight <= 0) {
            headerHeight = headerView.getHeight();
        }
        if (statusHeight <= 0 && statusView.getVisibility() == View.VISIBLE) {
            statusHeight = statusView.getHeight();
            // Places the status view at y = -130 once; later calls move it from there by deltas.
            statusView.setY(-130);
        }
        if (dotHeight <= 0 && dotView.getVisibility() == View.VISIBLE) {
            dotHeight = dotView.getHeight();
            // Leaves only the dot view's bottom 10 px below the parent's top edge, its starting
            // point for later deltas.
            dotView.setY(-dotHeight + 10);
        }
        lastPercentage = percentage;
        percentage = newPercentage;

        // Compares pulled pixels with the threshold, e.g. percentage 0.5 of a 400 px header gives
        // 200, past the fallback 152. The triggered flag makes each crossing toggle the circle
        // once, and only animated calls toggle it.
        if (percentage * headerHeight >= getRefreshHeight() && !triggered && animate) {
            circleView.setVisibility(View.VISIBLE);
            triggered = true;
        }
        if (percentage * headerHeight < getRefreshHeight() && triggered && animate) {
            circleView.setVisibility(View.INVISIBLE);
            triggered = false;
        }

        percentageDelta = percentage - lastPercentage;
        // Nothing moves when the percentage is unchanged or either view is hidden, as when source
        // is not 1.
        if (percentageDelta == 0 || statusView.getVisibility() != View.VISIBLE
                || dotView.getVisibility() != View.VISIBLE) {
            return;
        }

        statusOffsetY = statusView.getY();
        // Both views move by the percentage change times the dot height: with dotHeight 40 and a
        // step from 0.30 to 0.35, the dot moves down 2 px and the status view up 2 px.
        offsetDelta = percentageDelta * dotHeight;
        dotOffsetY = dotView.getY();
        dotOffsetY += offsetDelta;
        statusOffsetY -= offsetDelta;

        if (statusView.getVisibility() == View.VISIBLE) {
            if (animate) {
                // Bands are below 0.25 frame 1, 0.25 to 0.38 inclusive frame 2, above 0.38 frame
                // 3. Non-animated calls still move the views but keep the current frame.
                if (percentage < 0.25 && currentStage != STAGE_1) {
                    if (bitmapFrame1 != null) {
                        statusView.setImageBitmap(bitmapFrame1);
                    } else {
                        statusView.setImageResource(R.drawable.jhs_xiaoju_1);
                    }
                    currentStage = STAGE_1;
                } else if (0.25 <= percentage && percentage <= 0.38 && currentStage != STAGE_2) {
                    if (bitmapFrame2 != null) {
                        statusView.setImageBitmap(bitmapFrame2);
                    } else {
                        statusView.setImageResource(R.drawable.jhs_xiaoju_2);
                    }
                    currentStage = STAGE_2;
                } else if (percentage > 0.38 && currentStage != STAGE_3) {
                    if (bitmapFrame3 != null) {
                        statusView.setImageBitmap(bitmapFrame3);
                    } else {
                        statusView.setImageResource(R.drawable.jhs_xiaoju_3);
                    }
                    currentStage = STAGE_3;
                }
            }
            statusView.setY(statusOffsetY);
        }

        if (dotView != null && dotView.getVisibility() == View.VISIBLE) {
            dotView.setY(dotOffsetY);
        }
    }

    /**
     * circleView and rotateAnimation are created in getView, so this must come after it.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            circleView.startAnimation(rotateAnimation);
        } else {
            rotateAnimation.cancel();
            circleView.clearAnimation();
        }
    }

    @Override
    public View getView(Context context, ViewGroup parent) {
        // Inflates only once; later calls return the same view whatever context or parent they
        // pass.
        if (headerView == null) {
            headerView = LayoutInflater.from(context).inflate(R.layout.jhs_default_header_shendeng, parent, false);
            statusView = (ImageView) headerView.findViewById(R.id.jhs_xiaoju_status);
            // Usually 0 here since the view is not laid out yet, which is why setTriggerPercentage
            // re-reads it.
            statusHeight = statusView.getHeight();
            dotView = (ImageView) headerView.findViewById(R.id.jhs_liyidian);
            dotHeight = dotView.getHeight();
            // Applies the source given at construction now that the status and dot views exist.
            setSource(source);
            shendengView = (ImageView) headerView.findViewById(R.id.jhs_shendeng);
            circleView = (ImageView) headerView.findViewById(R.id.jhs_circle);
            rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.jhs_circle_rotate);
            sloganView = (TextView) headerView.findViewById(R.id.jhs_shendeng_slogan);
            // The first instance to inflate decodes these with its context's resources; later
            // instances reuse them.
            if (bitmapFrame1 == null) {
                bitmapFrame1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.jhs_xiaoju_1);
            }
            if (bitmapFrame2 == null) {
                bitmapFrame2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.jhs_xiaoju_2);
            }
            if (bitmapFrame3 == null) {
                bitmapFrame3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.jhs_xiaoju_3);
            }
        }
        return headerView;
    }

    @Override
    public float getRefreshHeight() {
        // Threshold is the slogan's bottom edge plus 2 px once the header is inflated; before that
        // it is 152.
        if (sloganView != null) {
            return sloganView.getBottom() + 2;
        }
        return 152;
    }

    @Override
    public void setSource(int source) {
        this.source = source;
        // May run before getView; the null checks skip the views then, and getView applies the
        // stored source again.
        if (source == 1) {
            if (statusView != null) {
                statusView.setVisibility(View.VISIBLE);
            }
            if (dotView != null) {
                dotView.setVisibility(View.VISIBLE);
            }
        } else {
            if (statusView != null) {
                statusView.setVisibility(View.INVISIBLE);
            }
            if (dotView != null) {
                dotView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
