/*
 * Builds the pull-to-refresh header that a PullRefreshLayout shows: a gray RelativeLayout holding
 * a background image, a frame-animation image and a state text, arranged by the type passed in.
 * The constructor measures the screen, builds the layout, then reads a configured animation zip
 * URL and hands it to a PullRefreshAnimateHelper together with this object and a success/error
 * callback. setConfigAndAnima takes a config, bitmap and drawable, and resizes both images as
 * fractions of the screen width. setRefreshState updates the text and animation on each state
 * change; on return to normal it rereads local config and restores the default layout when the
 * config is gone.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 聚划算的下拉刷新组合view
 */
public class JuRefreshHeaderGroup implements IRefreshHeaderGroup {

    private Context mContext;
    /**
     * Layout variant: 0 puts the text at the bottom with the images above it, 1 puts the images at
     * the top with the text below, and any other value adds no child views.
     */
    private int mType;

    private RelativeLayout mRefreshChild;
    private TextView mStateTv;
    private ImageView mBgIv;
    public JuTotalImageView mAnimaIv;

    /**
     * Screen size in pixels from initWH; getW scales every configured position against its width.
     */
    private Point mSize;
    public PullRefreshLayout mRefreshView;
    private PullRefreshLayout.RefreshState mPullState;

    /**
     * Last URL handed to the helper; with mZipAnimationState (true only after that URL's
     * onSuccess) it lets setAnimationDrawableUrl skip reloading a finished URL.
     */
    private String mZipUrl;
    public boolean mZipAnimationState;

    /**
     * Null means the default dp-based layout is in effect.
     */
    private PullRefreshAnimaConfig mAnimaConfig;

    public JuRefreshHeaderGroup(Context context, PullRefreshLayout refreshView, int type) {
        this.mContext = context;
        this.mRefreshView = refreshView;
        this.mType = type;

        // initWH must run before any getW call, and initView before the config read so mAnimaIv
        // exists when setAnimationDrawableUrl checks it.
        initWH(mContext);
        initView(mContext, type);
        //获取配置的zip地址
        getZipUrlByMiscData(true);
    }

    /**
     * Calls Display.getRealSize through reflection to get the full display size; if the lookup or
     * call throws, falls back to DisplayMetrics, which may report a smaller area.
     */
    public void initWH(Context context) {
        mSize = new Point();
        try {
            WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Method getRealSize = Display.class.getMethod("getRealSize", Point.class);
            getRealSize.invoke(w.getDefaultDisplay(), mSize);
        } catch (Exception ex) {
            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
            mSize.x = dm.widthPixels;
            mSize.y = dm.heightPixels;
        }
    }

    /**
     * Turns a fraction of the screen width into pixels, truncating; e.g. width 1080 and per 0.25
     * give 270. Returns 0 while the size is unknown.
     */
    public int getW(float per) {
        if (mSize == null || mSize.x == 0) {
            return 0;
        }
        return (int) (mSize.x * per);
    }

    public synchronized void getZipUrlByMiscData(boolean useNetData) {
        boolean hasConfig = false;
        final Map<String, Object> data = MiscDataUtil.getPullRefreshZipInfo(useNetData);
        if (data != null) {
            String zip = (String) data.get("frameAnimation");
            if (!TextUtils.isEmpty(zip)) {
                hasConfig = true;
                this.setAnimationDrawableUrl(zip);
            }
        }

        // Only a local-only read (useNetData false) that finds no config after a URL was set
        // reverts to the default look; a network read never reverts, and clearing mZipUrl makes a
        // later config load again.
        if (!hasConfig && !TextUtils.isEmpty(mZipUrl) && !useNetData) {
            mZipUrl = null;
            changeToDefault();
        }
    }

    private void initView(Context context, int type) {
        //refresh child
        mRefreshChild = new RelativeLayout(context);
        mRefreshChild.setBackgroundColor(Color.rgb(238, 238, 238));

        //view
        LayoutParams mAnimaIvLp = null;
        LayoutParams mStateTvLp = null;
        LayoutParams mBgIvLp = null;

        mAnimaIv = new JuTotalImageView(context);
        mAnimaIv.setId(R.id.refresh_header_view_image_view);
        mAnimaIv.setScaleType(ScaleType.FIT_XY);

        mStateTv = new TextView(context);
        mStateTv.setId(R.id.refresh_header_view_text_view);
        mStateTv.setTextColor(Color.LTGRAY);
        // Text size is applied in raw pixels, converted from 11dp.
        mStateTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, PullRefreshLayout.convertDpToPixel(context, 11));
        mStateTv.setGravity(Gravity.CENTER);

        mBgIv = new ImageView(context);
        mBgIv.setId(R.id.refresh_header_view_bg_view);
        mBgIv.setScaleType(ScaleType.FIT_XY);
        mBgIv.setBackgroundColor(0x00000000);
        mBgIv.setImageResource(R.drawable.jhs_anim_item_pull_refresh_bg);

        //layout param
        mAnimaIvLp = new LayoutParams(PullRefreshLayout.convertDpToPixel(context, 200), PullRefreshLayout.convertDpToPixel(context, 100));
        mStateTvLp = new LayoutParams(LayoutParams.MATCH_PARENT, PullRefreshLayout.convertDpToPixel(context, 22));
        mBgIvLp = new LayoutParams(PullRefreshLayout.convertDpToPixel(context, 110), PullRefreshLayout.convertDpToPixel(context, 190));
        switch (type) {
        case 0:
            // MATCH_PARENT is -1, the same value as RelativeLayout.TRUE, so passing it turns the
            // verb rule on.
            mStateTvLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, LayoutParams.MATCH_PARENT);
            mRefreshChild.addView(mStateTv, mStateTvLp);

            mBgIvLp.addRule(RelativeLayout.ABOVE, R.id.refresh_header_view_text_view);
            mBgIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
            // The background's bottom sits 105dp above the text, so it stands over the 100dp-high
            // animation view with 5dp between them.
            mBgIvLp.setMargins(0, 0, 0, PullRefreshLayout.convertDpToPixel(context, 105));
            mRefreshChild.addView(mBgIv, mBgIvLp);

            mAnimaIvLp.addRule(RelativeLayout.ABOVE, R.id.refresh_header_view_text_view);
            mAnimaIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
            mRefreshChild.addView(mAnimaIv, mAnimaIvLp);
            break;
        case 1:
            mBgIvLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, LayoutParams.MATCH_PARENT);
            mBgIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
            // The 102dp top margin puts the background just below the 100dp animation view aligned
            // to the top.
            mBgIvLp.setMargins(0, PullRefreshLayout.convertDpToPixel(context, 102), 0, 0);
            mRefreshChild.addView(mBgIv, mBgIvLp);

            mAnimaIvLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, LayoutParams.MATCH_PARENT);
            mAnimaIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
            mRefreshChild.addView(mAnimaIv, mAnimaIvLp);

            // Depends on the animation view's id set above; the text follows it vertically.
            mStateTvLp.addRule(RelativeLayout.BELOW, R.id.refresh_header_view_image_view);
            mRefreshChild.addView(mStateTv, mStateTvLp);
            break;
        default:
            break;
        }
        // Default drag distance and maximum header height; changeToDefault restores the same 122dp
        // and 317dp, so both places must change together.
        mRefreshView.setTotalDragDistance(PullRefreshLayout.convertDpToPixel(context, 122));
        mRefreshView.setMaxMeasureH(PullRefreshLayout.convertDpToPixel(mContext, 317));
    }

    /**
     * Undoes changeViewByConfig: a rule value of 0 removes ALIGN_PARENT_LEFT, centering comes
     * back, and sizes and margins return to the per-type values set in initView.
     */
    private void changeToDefault() {
        mAnimaConfig = null;
        mRefreshView.setTotalDragDistance(PullRefreshLayout.convertDpToPixel(mContext, 122));
        mRefreshView.setMaxMeasureH(PullRefreshLayout.convertDpToPixel(mContext, 317));

        LayoutParams mBgIvLp = (LayoutParams) mBgIv.getLayoutParams();
        mBgIvLp.width = PullRefreshLayout.convertDpToPixel(mContext, 110);
        mBgIvLp.height = PullRefreshLayout.convertDpToPixel(mContext, 190);
        mBgIvLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        mBgIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
        switch (mType) {
        case 0:
            mBgIvLp.setMargins(0, 0, 0, PullRefreshLayout.convertDpToPixel(mContext, 105));
            break;
        case 1:
            mBgIvLp.setMargins(0, PullRefreshLayout.convertDpToPixel(mContext, 102), 0, 0);
            break;
        default:
            break;
        }
        mBgIv.setLayoutParams(mBgIvLp);
        mBgIv.setBackgroundColor(0x00000000);
        mBgIv.setImageResource(R.drawable.jhs_anim_item_pull_refresh_bg);

        LayoutParams mAnimaIvLp = (LayoutParams) mAnimaIv.getLayoutParams();
        mAnimaIvLp.width = PullRefreshLayout.convertDpToPixel(mContext, 200);
        mAnimaIvLp.height = PullRefreshLayout.convertDpToPixel(mContext, 100);
        mAnimaIvLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        mAnimaIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
        mAnimaIvLp.setMargins(0, 0, 0, 0);
        mAnimaIv.setLayoutParams(mAnimaIvLp);
        mAnimaIv.resetAnimaDrawablesDefault();

        // Asks the parent, set by addViewInParent, to lay out again so the restored sizes take
        // effect.
        mRefreshChild.getParent().requestLayout();
    }

    /**
     * 根据配置文件修改view
     */
    private void changeViewByConfig() {
        // Each position array holds four screen-width fractions: left margin, bottom margin,
        // width, height; arrays of any other length are ignored.
        if (mAnimaConfig == null) {
            return;
        }

        //bgView
        if (mAnimaConfig.bgPos != null && mAnimaConfig.bgPos.length == 4) {
            //refreshView 最大高度
            mRefreshView.setMaxMeasureH(PullRefreshLayout.convertDpToPixel(mContext, 22) + getW(mAnimaConfig.bgPos[1] + mAnimaConfig.bgPos[3]));

            LayoutParams mBgIvLp = (LayoutParams) mBgIv.getLayoutParams();
            mBgIvLp.width = getW(mAnimaConfig.bgPos[2]);
            mBgIvLp.height = getW(mAnimaConfig.bgPos[3]);
            // Centering is removed and left alignment enabled so the left margin measures from the
            // parent's edge; the vertical rules from initView stay in place.
            mBgIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            mBgIvLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            mBgIvLp.setMargins(getW(mAnimaConfig.bgPos[0]), 0, 0, getW(mAnimaConfig.bgPos[1]));
            mBgIv.setLayoutParams(mBgIvLp);
            mBgIv.setBackgroundColor(0x00000000);
        }

        //帧动画的view
        if (mAnimaConfig.animationPos != null && mAnimaConfig.animationPos.length == 4) {
            //refreshView的距离
            mRefreshView.setTotalDragDistance(PullRefreshLayout.convertDpToPixel(mContext, 22) + getW(mAnimaConfig.animationPos[1] + mAnimaConfig.animationPos[3]));

            LayoutParams mAnimaIvLp = (LayoutParams) mAnimaIv.getLayoutParams();
            mAnimaIvLp.width = getW(mAnimaConfig.animationPos[2]);
            mAnimaIvLp.height = getW(mAnimaConfig.animationPos[3]);
            mAnimaIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            mAnimaIvLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            mAnimaIvLp.setMargins(getW(mAnimaConfig.animationPos[0]), 0, 0, getW(mAnimaConfig.animationPos[1]));
            mAnimaIv.setLayoutParams(mAnimaIvLp);
        }
    }

    @Override
    public void addViewInParent(PullRefreshLayout refreshView) {
        refreshView.addView(mRefreshChild);
    }

    @Override
    public void setPercent(float mPercent, boolean onLayoutRequired) {
        //do nothing
    }

    @Override
    public void setRefreshState(PullRefreshLayout.RefreshState mPullState) {
        // The parameter shadows the field, so this.mPullState is still the previous state here;
        // pull-down and can-open act only on a transition, while normal and refreshing act on
        // every call.
        switch (mPullState) {
        case STATE_NORMAL:
            if (mStateTv != null) {
                mStateTv.setText("");
            }
            if (mAnimaIv != null) {
                mAnimaIv.stopAnimationDrawable();
            }
            //不走网络只获取文件配置
            getZipUrlByMiscData(false);
            break;
        case STATE_PULL_DOWN:
            if (this.mPullState != mPullState) {
                if (mStateTv != null) {
                    mStateTv.setText(mContext.getResources().getString(R.string.jhs_pull_refresh_state_pull_down));
                }
                if (mAnimaIv != null && !mAnimaIv.isAnimationDrawableRunning()) {
                    mAnimaIv.startAnimationDrawable();
                }
            }
            break;
        case STATE_CAN_OPEN:
            if (this.mPullState != mPullState) {
                if (mStateTv != null) {
                    mStateTv.setText(mContext.getResources().getString(R.string.jhs_pull_refresh_state_can_open));
                }
            }
            break;
        case STATE_REFRESHING:
            if (mStateTv != null) {
                mStateTv.setText(mContext.getResources().getString(R.string.jhs_pull_refresh_state_refreshing));
            }
            if (mAnimaIv != null && !mAnimaIv.isAnimationDrawableRunning()) {
                mAnimaIv.startAnimationDrawable();
            }
            break;
        default:
            break;
        }
        // Stored last so the comparisons above see the previous state.
        this.mPullState = mPullState;
    }

    @Override
    public void offsetTopAndBottomChild(int targetTop) {

    }

    @Override
    public View getHeaderView() {
        return mRefreshChild;
    }

    @Override
    public void progressAnimaStart() {

    }

    @Override
    public void progressAnimaStop() {

    }

    @Override
    public void startViewAnimation(Animation animation) {
        // Animates the whole header container, not the single child views.
        if (mRefreshChild != null) {
            mRefreshChild.startAnimation(animation);
        }
    }

    @Override
    public void clearViewAnimation() {
        if (mRefreshChild != null) {
            mRefreshChild.clearAnimation();
        }
    }

    @Override
    public void setAnimationDrawableUrl(String url) {
        // Skips only a URL that already loaded successfully; a new URL, or the same one after an
        // error or while still loading, starts another load.
        if (mZipUrl != null && mZipUrl.equals(url) && mZipAnimationState) {
            return;
        }
        mZipUrl = url;
        // Cleared before loading so a failed or pending load is never treated as done.
        mZipAnimationState = false;

        //获取到地址即直接更新
        if (mAnimaIv != null && mZipUrl != null) {
            PullRefreshAnimateHelper animateHelper = new PullRefreshAnimateHelper(mContext, this, new PullRefreshAnimateHelper.Callback() {

                @Override
                public void onSuccess() {
                    // Marks the URL as loaded and stops the animation unless a refresh is in
                    // progress, so the header does not keep animating while idle.
                    mZipAnimationState = true;
                    if (!mRefreshView.isRefreshing()) {
                        mAnimaIv.stopAnimationDrawable();
                    }
                }

                @Override
                public void onError(int requestID, String errMsg) {
                    // Leaves the URL retryable on the next setAnimationDrawableUrl call with the
                    // same value.
                    mZipAnimationState = false;
                }
            });
            if (animateHelper != null) {
                animateHelper.setImageUrl(mZipUrl);
            }
        }
    }

    @Override
    public void setConfigAndAnima(final PullRefreshAnimaConfig animaConfig, Bitmap bgBmp, AnimationDrawable lastAnimaDrawable) {
        // The config must be stored before changeViewByConfig, which reads it and returns early
        // when it is null.
        this.mAnimaConfig = animaConfig;

        //改变view的布局
        changeViewByConfig();

        //bg
        if (mBgIv != null) {
            mBgIv.setImageBitmap(bgBmp);
        }

        //animationDrawable
        if (mAnimaIv != null) {
            // Forces the frames to loop instead of playing once; the drawable must be non-null
            // while mAnimaIv exists.
            lastAnimaDrawable.setOneShot(false);
            mAnimaIv.setAnimaDrawable(lastAnimaDrawable);
        }

        // Relayouts the parent so the new sizes, bitmap and drawable show at once.
        mRefreshChild.getParent().requestLayout();
    }

    @Override
    public void onMeasureView(int widthMeasureSpec, int heightMeasureSpec) {
        //mRefreshChild measure
        if (mRefreshChild != null) {
            // Forwards the measure specs from PullRefreshLayout unchanged to the header container.
            mRefreshChild.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onLayoutView(boolean changed, int l, int t, int r, int b) {
        //mRefreshChild layout
        if (mRefreshChild != null) {
            // The container takes exactly the bounds the parent computed.
            mRefreshChild.layout(l, t, r, b);
        }
    }
}
