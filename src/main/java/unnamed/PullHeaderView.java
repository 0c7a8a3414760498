/*
 * Builds and drives the header shown by a PullRefreshLayout: a text line, a background image and a
 * frame-animation view in one of two arrangements. The constructor measures the screen, builds the
 * views and asks MiscDataUtils for a config. A non-empty frameAnimation URL there makes setMessage
 * start an AnimaLoader, which later calls setRefreshAnimation on this object to apply
 * config-driven sizes and the downloaded images. onRefreshStateChanged sets the text and starts or
 * stops the frames per state. On returning to normal it re-reads the local config, which can reset
 * the header to its built-in look. The layout delegates measuring and placement to onScroll and
 * onLayout.
 */
package unnamed;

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
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.taobao.ju.android.common.widget.pulltorefresh.JuTotalImageView;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshAnimaConfig;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;

import java.lang.reflect.Method;
import java.util.Map;

public class PullHeaderView implements PullRefreshHeader {
    private Context context;
    /**
     * Display size in pixels; its width turns config fractions into pixels.
     */
    private Point screenSize;
    /**
     * 0 puts the text at the bottom with both images above it; 1 pins both images to the top with
     * the text under the animation view.
     */
    private int headerType;

    /**
     * URL of the archive last requested, compared in setMessage to skip reloads.
     */
    private String animUrl;
    /**
     * Set by the loader callback; true only after the archive for animUrl has loaded.
     */
    public boolean animationLoaded;
    /**
     * Config from the last successful load, cleared by resetLayout.
     */
    private PullRefreshAnimaConfig animaConfig;
    /**
     * Previous state, used so the pull-down and can-open texts are set only on entering those
     * states.
     */
    private PullRefreshLayout.RefreshState refreshState;
    public PullRefreshLayout refreshLayout;
    private RelativeLayout rootView;
    public JuTotalImageView animaView;

    private TextView stateText;
    private ImageView bgView;

    public PullHeaderView(Context context,PullRefreshLayout refreshView, int type) {
        this.context=context;
        this.refreshLayout =refreshView;
        headerType = type;
        // The screen size must be known before any config is applied. The views must exist before
        // loadConfig, since setMessage starts a load only when animaView is set.
        initScreenSize(this.context);
        buildViews(this.context,headerType);
        loadConfig(true);
    }

    public void initScreenSize(Context context) {
        screenSize = new Point();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Class<?> clazz = Display.class;
            // getRealSize is looked up by reflection; if the lookup or the call throws, the size
            // falls back to the resources' display metrics.
            Method method = clazz.getMethod("getRealSize", Point.class);
            method.invoke(display, screenSize);
        } catch (Exception e2) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            screenSize.x = screenWidth;
            screenSize.y = screenHeight;
        }
    }

    /**
     * Converts a fraction of the screen width to pixels, e.g. 0.5 on a 1080-px-wide screen gives
     * 540; returns 0 when the width is unknown. Heights in the config are scaled by width as well.
     */
    public int scaleToScreen(float scale) {
        if (screenSize == null || screenSize.x == 0) {
            return 0;
        }
        return (int) (screenSize.x * scale);
    }

    public synchronized void loadConfig(boolean isNet) {
        // isNet selects which config MiscDataUtils returns; the constructor passes true and the
        // return to normal state passes false.
        Map<String, Object> data = MiscDataUtils.getPullToRefreshConfig(isNet);
        boolean setDefault = true;
        if (data != null) {
            String zipUrl = (String) data.get("frameAnimation");
            // A non-empty frameAnimation URL starts a load through setMessage, which does nothing
            // when that URL has already loaded.
            if (!TextUtils.isEmpty(zipUrl)) {
                setMessage(zipUrl);
                setDefault = false;
            }
        }
        // if there is no config, set default
        if (setDefault) {
            // 防止本地配置覆盖服务端配置
            if (!TextUtils.isEmpty(animUrl) && !isNet) {
                // Only a local lookup without a URL reverts to the built-in layout; a network
                // lookup without one keeps a previously loaded animation.
                animUrl = null;
                resetLayout();
            }
        }
    }

    /**
     * Creates three children with fixed ids that the relative rules refer to, then arranges them
     * according to classify.
     */
    private void buildViews(Context context, int classify) {
        rootView = new RelativeLayout(context);
        rootView.setBackgroundColor(Color.rgb(245, 245, 245));

        animaView = new JuTotalImageView(context);
        animaView.setId(R2.Id.refresh_header_view_image_view);
        animaView.setScaleType(ImageView.ScaleType.FIT_XY);

        stateText = new TextView(context);
        stateText.setId(R2.Id.refresh_header_view_text_view);
        stateText.setTextColor(Color.LTGRAY);
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PullRefreshLayout.convertDpToPixel(context, 11));
        stateText.setGravity(Gravity.CENTER);

        bgView = new ImageView(context);
        bgView.setId(R2.Id.refresh_header_view_bg_view);
        bgView.setScaleType(ImageView.ScaleType.FIT_XY);
        bgView.setBackgroundColor(Color.TRANSPARENT);
        bgView.setImageResource(R2.Drawable2.jhs_anim_item_pull_refresh_bg);

        // Default sizes: animation 74 by 75 dp, text full width by 22 dp, background 110 by 190
        // dp.
        LayoutParams mAnimaIvLp = new LayoutParams(PullRefreshLayout.convertDpToPixel(context, 74), PullRefreshLayout.convertDpToPixel(context, 75));
        LayoutParams mStateTvLp = new LayoutParams(LayoutParams.MATCH_PARENT, PullRefreshLayout.convertDpToPixel(context, 22));
        LayoutParams mBgIvLp = new LayoutParams(PullRefreshLayout.convertDpToPixel(context, 110), PullRefreshLayout.convertDpToPixel(context, 190));

        switch (classify) {
            case 0:
                // -1 is RelativeLayout.TRUE; elsewhere passing 0 removes a rule.
                mStateTvLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                rootView.addView(stateText, mStateTvLp);
                mBgIvLp.addRule(RelativeLayout.ABOVE, R2.Id.refresh_header_view_text_view);
                mBgIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                mBgIvLp.setMargins(0, 0, 0, PullRefreshLayout.convertDpToPixel(context, 80));
                rootView.addView(bgView, mBgIvLp);

                mAnimaIvLp.addRule(RelativeLayout.ABOVE, R2.Id.refresh_header_view_text_view);
                mAnimaIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                rootView.addView(animaView, mAnimaIvLp);
                break;
            case 1:
                mBgIvLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                mBgIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                mBgIvLp.setMargins(0, PullRefreshLayout.convertDpToPixel(context, 102), 0, 0);
                rootView.addView(bgView, mBgIvLp);

                mAnimaIvLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                mAnimaIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                rootView.addView(animaView, mAnimaIvLp);

                mStateTvLp.addRule(RelativeLayout.BELOW, R2.Id.refresh_header_view_image_view);
                rootView.addView(stateText, mStateTvLp);
                break;
        }

        // Default drag distance of 97 dp and maximum header height of 292 dp; resetLayout restores
        // these and applyConfigLayout replaces them.
        refreshLayout.setTotalDragDistance(PullRefreshLayout.convertDpToPixel(context, 97));
        refreshLayout.setMaxMeasureH(PullRefreshLayout.convertDpToPixel(this.context, 292));
    }

    private void resetLayout() {
        // Undoes applyConfigLayout: default sizes, centred images without the left-align rule, the
        // header type's margins, and the built-in background and frames.
        animaConfig = null;
        refreshLayout.setTotalDragDistance(PullRefreshLayout.convertDpToPixel(context, 97));
        refreshLayout.setMaxMeasureH(PullRefreshLayout.convertDpToPixel(context, 292));

        RelativeLayout.LayoutParams mBgIvLp = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
        mBgIvLp.width = PullRefreshLayout.convertDpToPixel(context, 110);
        mBgIvLp.height = PullRefreshLayout.convertDpToPixel(context, 190);
        mBgIvLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        mBgIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        switch (headerType) {
            case 0:
                mBgIvLp.setMargins(0, 0, 0, PullRefreshLayout.convertDpToPixel(context, 80));
                break;
            case 1:
                mBgIvLp.setMargins(0, PullRefreshLayout.convertDpToPixel(context, 102), 0, 0);
                break;
        }
        bgView.setLayoutParams(mBgIvLp);
        bgView.setBackgroundColor(Color.TRANSPARENT);
        bgView.setImageResource(R2.Drawable2.jhs_anim_item_pull_refresh_bg);

        RelativeLayout.LayoutParams mAnimaIvLp = (RelativeLayout.LayoutParams) animaView.getLayoutParams();
        mAnimaIvLp.width = PullRefreshLayout.convertDpToPixel(context, 74);
        mAnimaIvLp.height = PullRefreshLayout.convertDpToPixel(context, 75);
        mAnimaIvLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        mAnimaIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        mAnimaIvLp.setMargins(0, 0, 0, 0);
        animaView.setLayoutParams(mAnimaIvLp);
        animaView.resetAnimaDrawablesDefault();
        // Needs rootView already added by attachTo, since it asks the parent to lay out again.
        rootView.getParent().requestLayout();
    }

    private void applyConfigLayout() {
        if (animaConfig != null) {
            // positions are {left, top, width, height} as fractions of the screen width
            if (animaConfig.bgPos != null && animaConfig.bgPos.length == 4) {
                // Maximum height is 22 dp, the text view's height, plus the second and fourth
                // values. With bgPos {0.1, 0.05, 0.8, 0.2} on a 1080-px screen, that is 22 dp plus
                // 270 px, with an 864 by 216 px image.
                refreshLayout.setMaxMeasureH(
                        PullRefreshLayout.convertDpToPixel(this.context, 22) + scaleToScreen(animaConfig.bgPos[1]+animaConfig.bgPos[3]));

                RelativeLayout.LayoutParams mBgIvLp = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
                mBgIvLp.width = scaleToScreen((animaConfig.bgPos[2]));
                mBgIvLp.height = scaleToScreen((animaConfig.bgPos[3]));
                // Centring is swapped for left alignment, so the first value becomes the left
                // margin; the second is applied as the bottom margin.
                mBgIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                mBgIvLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                mBgIvLp.setMargins(scaleToScreen((animaConfig.bgPos[0])), 0, 0, scaleToScreen(animaConfig.bgPos[1]));
                bgView.setLayoutParams(mBgIvLp);
                bgView.setBackgroundColor(Color.TRANSPARENT);
            }
            // A null array or one whose length is not 4 leaves that view's current layout
            // untouched.
            if (animaConfig.animationPos != null && animaConfig.animationPos.length == 4) {
                // Drag distance grows the same way: 22 dp plus the second and fourth animationPos
                // values scaled by screen width.
                refreshLayout.setTotalDragDistance(PullRefreshLayout.convertDpToPixel(this.context, 22) + scaleToScreen((animaConfig.animationPos[1] + animaConfig.animationPos[3])));

                RelativeLayout.LayoutParams mAnimaIvLp = (RelativeLayout.LayoutParams) animaView.getLayoutParams();
                mAnimaIvLp.width = scaleToScreen(animaConfig.animationPos[2]);
                mAnimaIvLp.height = scaleToScreen(animaConfig.animationPos[3]);
                mAnimaIvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                mAnimaIvLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                mAnimaIvLp.setMargins(scaleToScreen(animaConfig.animationPos[0]), 0, 0, scaleToScreen(animaConfig.animationPos[1]));
                animaView.setLayoutParams(mAnimaIvLp);
            }
        }
    }

    @Override
    public void attachTo(PullRefreshLayout refreshView) {
        // Must run before resetLayout or setRefreshAnimation, which both use the root's parent.
        refreshView.addView(rootView);
    }

    @Override
    public void onRefreshStateChanged(PullRefreshLayout.RefreshState state) {
        switch (state) {
            // Returning to normal clears the text, stops the frames and re-reads the local config,
            // which may revert to the default look.
            case STATE_NORMAL:
                if (stateText != null)
                    stateText.setText("");
                if (animaView != null)
                    animaView.stopAnimationDrawable();
                loadConfig(false);
                break;
            case STATE_PULL_DOWN:
                // Entering pull-down sets its text once and starts the frames if they are not
                // running; repeated calls in this state do nothing.
                if (refreshState != state) {
                    if (stateText != null)
                        stateText.setText(context.getResources().getString(R2.StringRes.jhs_pull_refresh_state_pull_down));
                    if (animaView != null && !animaView.isAnimationDrawableRunning())
                        animaView.startAnimationDrawable();
                }
                break;
            case STATE_CAN_OPEN:
                if (refreshState != state) {
                    if (stateText != null)
                        stateText.setText(context.getResources().getString(R2.StringRes.jhs_pull_refresh_state_can_open));
                }
                break;
            case STATE_REFRESHING:
                // Unlike pull-down, refreshing sets its text on every call, not only on entry.
                if (stateText != null)
                    stateText.setText(context.getResources().getString(R2.StringRes.jhs_pull_refresh_state_refreshing));
                if (animaView != null && !animaView.isAnimationDrawableRunning())
                    animaView.startAnimationDrawable();
                break;
        }
        // Stored after the switch so the next call can detect a change.
        refreshState = state;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void startAnimation(Animation animation) {
        if (rootView != null)
            rootView.startAnimation(animation);
    }

    @Override
    public void reset() {
        if (rootView != null)
            rootView.clearAnimation();
    }

    @Override
    public void setMessage(String url) {
        // Returns only when the same URL has already loaded. Otherwise it proceeds: no URL is
        // held, the URL differs, or the last load has not succeeded. A call with the current URL
        // while its load is still running therefore starts a second load.
        if (!(animUrl == null || (!animUrl.equals(url)) || (!animationLoaded))) {
            return;
        }
        animUrl = url;
        // Cleared before loading, so the header does not count as loaded while the new archive is
        // fetched.
        animationLoaded = false;
        if (animaView != null && animUrl != null) {
            AnimaLoader animateHelper = new AnimaLoader(context,this, new AnimaLoader.Callback() {

                                                @Override
                                                public void onSuccess() {
                                                    animationLoaded = true;
                                                    // After a load the frames are stopped unless a
                                                    // refresh is running, leaving pull-down to start
                                                    // them.
                                                    if (!refreshLayout.isRefreshing()) {
                                                        animaView.stopAnimationDrawable();
                                                    }
                                                }

                                                @Override
                                                public void onError(int errorType, String msg) {
                                                    // Failure leaves the current look unchanged and lets
                                                    // a later call with the same URL retry.
                                                    animationLoaded = false;
                                                }
                                            });
            if (animateHelper != null) {
                animateHelper.load(animUrl);
            }
        }
    }

    @Override
    public void setRefreshAnimation(PullRefreshAnimaConfig bean, Bitmap bgBitmap, AnimationDrawable drawable) {
        animaConfig = bean;
        // Config sizes are applied before the new images are set.
        applyConfigLayout();
        if (bgView != null)
            bgView.setImageBitmap(bgBitmap);
        if (animaView != null) {
            // Frames loop; starting and stopping them is left to the state handling.
            drawable.setOneShot(false);
            animaView.setAnimaDrawable(drawable);
        }
        rootView.getParent().requestLayout();
    }

    @Override
    public void onScroll(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the root view with the specs passed in by the refresh layout.
        if (rootView != null)
            rootView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places the root view within the bounds passed in.
        if (rootView != null)
            rootView.layout(l, t, r, b);
    }
}
