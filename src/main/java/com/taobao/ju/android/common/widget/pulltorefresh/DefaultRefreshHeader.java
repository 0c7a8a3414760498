/*
 * Builds and drives the pull-to-refresh header for a PullRefreshLayout: a gray container holding a
 * status text, a background image and a frame-animation view, arranged by style. The constructor
 * measures the real screen, builds the views, sets the layout's drag distance and maximum height,
 * and asks MiscDataConfig for an animation zip URL. setAnimationDrawableUrl hands that URL to a
 * new PullRefreshAnimateHelper. A package delivered through setConfigAndAnima then moves and
 * resizes the views from its config. setRefreshState changes the text and starts or stops the
 * animation. On each return to normal it re-reads the URL and falls back to the default layout if
 * the URL is gone.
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

import com.taobao.ju.android.R2;
import com.taobao.ju.android.common.miscdata.MiscDataConfig;

import java.lang.reflect.Method;
import java.util.Map;

import static com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout.convertDpToPixel;

public class DefaultRefreshHeader implements IRefreshHeaderGroup {

	//动画zip的URL
	private String mAnimationUrl;
	//动画图片以及相对位置的配置
	private AnimaConfig mConfig;
	//屏幕的实际宽高
	private Point mScreenSize;
	//上一次的刷新状态
	private PullRefreshLayout.RefreshState mLastState;
	//装动画的容器view
	public JuTotalImageView mAnimaIv;
	//背景View
	private ImageView mBgView;
	//显示下拉 刷新 松开刷新等文字
	private TextView mTextView;
	/** 代表zip动画加载未完成,为false */
	public boolean mZipAnimationState;
	/**
	 * Chooses the layout: 0 puts the text at the bottom with images above it, 1 puts the images at
	 * the top with the text below. Any other value adds no child views.
	 */
	private int mStyle;
	public PullRefreshLayout mRefreshView;
	private RelativeLayout mContainer;
	private Context mContext;


	public DefaultRefreshHeader(Context context,PullRefreshLayout refreshView ,int style) {
		this.mContext = context;
		this.mRefreshView = refreshView;
		this.mStyle = style;
		initWH(this.mContext);
		initViews(mContext,mStyle);
        getZipUrlByMiscData(true);
	}

	/**
	 * Gets the full screen size by calling Display.getRealSize through reflection, which includes
	 * system bars. If that fails, it falls back to the display metrics, which may report a smaller
	 * area.
	 */
	public void initWH(Context context) {
		mScreenSize = new Point();
		try {
			// 用这种方式才能拿到 全屏的实际宽高
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display d = wm.getDefaultDisplay();
			Method method = Display.class
					.getMethod("getRealSize", Point.class);
			method.invoke(d, mScreenSize);
		} catch (Exception e) {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			mScreenSize.x = dm.widthPixels;
			mScreenSize.y = dm.heightPixels;
		}
	}

    /**
     * Converts a fraction of the screen width to pixels, truncating. Every config value, heights
     * and bottom margins included, scales by width. For example, 0.5 on a 1080 px wide screen
     * gives 540. Returns 0 while the width is unknown.
     */
    public int getW(float w) {
		if (mScreenSize != null && mScreenSize.x != 0) {
			return (int) (w * mScreenSize.x);
		}
		return 0;
	}

    /**
     * A non-empty "frameAnimation" entry is passed to setAnimationDrawableUrl, which ignores a
     * repeat of an already loaded URL. Otherwise, only on a later check and only when a URL was
     * active, the URL is cleared and the default layout restored. At start the default layout is
     * already in place.
     */
    @SuppressWarnings("unchecked")
	public synchronized void getZipUrlByMiscData(boolean isFromStart) {
		boolean setDefaultUrl = false;
		Map<String, Object> mIshopDatas = MiscDataConfig.getPullRefreshZipInfo(isFromStart);
		if (mIshopDatas != null) {
            String animationUrl = (String) mIshopDatas.get("frameAnimation");
            if (!TextUtils.isEmpty(animationUrl)) {
            	setAnimationDrawableUrl(animationUrl);
			} else {
				setDefaultUrl = true;
            }
		} else {
			setDefaultUrl = true;
		}
		if (setDefaultUrl && !TextUtils.isEmpty(mAnimationUrl) && !isFromStart) {
			mAnimationUrl = null;
			resetLayoutParams();
		}
    }

	private void initViews(Context context,int style) {
		mContainer = new RelativeLayout(context);
		mContainer.setBackgroundColor(Color.rgb(238, 238, 238));
		//顶部动画部分
		mAnimaIv = new JuTotalImageView(context);
		mAnimaIv.setId(R2.IdRes.refresh_header_view_image_view);
		mAnimaIv.setScaleType(ScaleType.FIT_XY);
		// 拉动刷新文字
		mTextView = new TextView(context);
		mTextView.setId(R2.IdRes.refresh_header_view_text_view);
		mTextView.setTextColor(Color.LTGRAY);
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				convertDpToPixel(context, 11));
		mTextView.setGravity(Gravity.CENTER);
		// 背景图片
		mBgView = new ImageView(context);
		mBgView.setId(R2.IdRes.refresh_header_view_bg_view);
		mBgView.setScaleType(ScaleType.FIT_XY);
		mBgView.setBackgroundColor(Color.TRANSPARENT);
		mBgView.setImageResource(R2.DrawableRes.jhs_anim_item_pull_refresh_bg);
		LayoutParams animationLp = new LayoutParams(
				convertDpToPixel(context, 200), convertDpToPixel(context, 100));
		LayoutParams textLp = new LayoutParams(LayoutParams.MATCH_PARENT,
				convertDpToPixel(context, 22));
		LayoutParams bgLp = new LayoutParams(
				convertDpToPixel(context, 110), convertDpToPixel(context, 190));
		switch (style) {
		case 0:
			// Passing MATCH_PARENT as the rule subject works because its value, -1, equals
			// RelativeLayout.TRUE. The same holds for the other rules below.
			textLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, LayoutParams.MATCH_PARENT);
			mContainer.addView(mTextView, textLp);
			bgLp.addRule(RelativeLayout.ABOVE, R2.IdRes.refresh_header_view_text_view);
			bgLp.addRule(RelativeLayout.CENTER_HORIZONTAL,LayoutParams.MATCH_PARENT);
			// The 105 dp bottom margin lifts the 190 dp background above the 100 dp animation
			// view, which sits directly on the text.
			bgLp.setMargins(0, 0, 0, convertDpToPixel(context, 105));
			mContainer.addView(mBgView, bgLp);
			animationLp.addRule(RelativeLayout.ABOVE, R2.IdRes.refresh_header_view_text_view);
			animationLp.addRule(RelativeLayout.CENTER_HORIZONTAL,LayoutParams.MATCH_PARENT);
			mContainer.addView(mAnimaIv, animationLp);
			break;
		case 1:
			bgLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, LayoutParams.MATCH_PARENT);
			bgLp.addRule(RelativeLayout.CENTER_HORIZONTAL,LayoutParams.MATCH_PARENT);
			// The 102 dp top margin places the background just under the 100 dp animation view,
			// which is pinned to the top.
			bgLp.setMargins(0, convertDpToPixel(context, 102), 0, 0);
			mContainer.addView(mBgView, bgLp);
			animationLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, LayoutParams.MATCH_PARENT);
			animationLp.addRule(RelativeLayout.CENTER_HORIZONTAL,LayoutParams.MATCH_PARENT);
			mContainer.addView(mAnimaIv, animationLp);
			textLp.addRule(RelativeLayout.BELOW, R2.IdRes.refresh_header_view_image_view);
			mContainer.addView(mTextView, textLp);
			break;
		default:
			break;
		}
		// These defaults, 122 dp of drag and a 317 dp maximum height, are restored by
		// resetLayoutParams, so change both places together.
		mRefreshView.setTotalDragDistance(convertDpToPixel(context, 122));
		mRefreshView.setMaxMeasureH(convertDpToPixel(mContext, 317));
	}

	/**
	 * Undoes applyConfigPositions and setConfigAndAnima. It clears the config, restores the
	 * default sizes, drag distance and height, swaps left alignment back to centering, and
	 * reapplies the style margin, the default background image and the default drawables. It
	 * expects the container to already be added to a parent.
	 */
	private void resetLayoutParams() {
		mConfig = null;
		mRefreshView.setTotalDragDistance(PullRefreshLayout.convertDpToPixel(mContext, 122));
		mRefreshView.setMaxMeasureH(PullRefreshLayout.convertDpToPixel(mContext, 317));
        LayoutParams bgLp = (LayoutParams) mBgView.getLayoutParams();
        bgLp.width = convertDpToPixel(mContext,110);
        bgLp.height = convertDpToPixel(mContext,190);
        // A subject of 0 removes the ALIGN_PARENT_LEFT rule that a config may have added.
        bgLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        bgLp.addRule(RelativeLayout.CENTER_HORIZONTAL,LayoutParams.MATCH_PARENT);
        switch (mStyle) {
		case 0:
			bgLp.setMargins(0, 0, 0, convertDpToPixel(mContext, 105));
			break;
		case 1:
			bgLp.setMargins(0, convertDpToPixel(mContext, 102), 0, 0);
			break;
		default:
			break;
		}
        mBgView.setLayoutParams(bgLp);
        mBgView.setBackgroundColor(Color.TRANSPARENT);
        mBgView.setImageResource(R2.DrawableRes.jhs_anim_item_pull_refresh_bg);
        LayoutParams animationLp = (LayoutParams) mAnimaIv.getLayoutParams();
        animationLp.width = convertDpToPixel(mContext,200);
        animationLp.height = convertDpToPixel(mContext,100);
        animationLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        animationLp.addRule(RelativeLayout.CENTER_HORIZONTAL,LayoutParams.MATCH_PARENT);
        animationLp.setMargins(0, 0, 0, 0);
        mAnimaIv.setLayoutParams(animationLp);
        mAnimaIv.resetAnimaDrawablesDefault();
        mContainer.getParent().requestLayout();
	}

	/**
	 * Each position array must have exactly four entries (left, bottom, width, height as fractions
	 * of screen width); otherwise that view keeps its layout. For example, animationPos of 0.1,
	 * 0.05, 0.8, 0.3 on a 1080 px screen gives a 864 x 324 view with a 108 px left and 54 px
	 * bottom margin. The drag distance is then 22 dp plus getW(0.35) = 378 px.
	 */
	private void applyConfigPositions() {
		if (mConfig != null) {
			//背景图片的位置确定
			if (mConfig.bgPos != null && mConfig.bgPos.length == 4) {
				// The maximum header height is the 22 dp text line plus the background's bottom
				// offset and height.
				mRefreshView.setMaxMeasureH(convertDpToPixel(mContext, 22) + getW(mConfig.bgPos[1]+mConfig.bgPos[3]));
				LayoutParams bgViewLp = (LayoutParams) mBgView
						.getLayoutParams();
				bgViewLp.width = getW(mConfig.bgPos[2]);
				bgViewLp.height = getW(mConfig.bgPos[3]);
				// Centering is removed so that ALIGN_PARENT_LEFT plus the left margin decides the
				// horizontal position.
				bgViewLp.addRule(RelativeLayout.CENTER_HORIZONTAL,0);
				bgViewLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				bgViewLp.setMargins(getW(mConfig.bgPos[0]), 0, 0,
						getW(mConfig.bgPos[1]));
				mBgView.setLayoutParams(bgViewLp);
				mBgView.setBackgroundColor(Color.TRANSPARENT);
			}
			//动画图片的位置确定
			if (mConfig.animationPos != null && mConfig.animationPos.length == 4) {
				// The drag distance needed to trigger refresh becomes the 22 dp text line plus the
				// animation's bottom offset and height.
				mRefreshView.setTotalDragDistance(convertDpToPixel(mContext, 22) + getW(mConfig.animationPos[1]+mConfig.animationPos[3]));
				LayoutParams animaLp = (LayoutParams) mAnimaIv
						.getLayoutParams();
				animaLp.width = getW(mConfig.animationPos[2]);
				animaLp.height = getW(mConfig.animationPos[3]);
				animaLp.addRule(RelativeLayout.CENTER_HORIZONTAL,0);
				animaLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				animaLp.setMargins(getW(mConfig.animationPos[0]), 0, 0,
						getW(mConfig.animationPos[1]));
				mAnimaIv.setLayoutParams(animaLp);
			}
		}
	}

	@Override
	public void addViewInParent(PullRefreshLayout parent) {
		parent.addView(mContainer);
	}

	@Override
	public void setPercent(float percent,boolean invalidate) {
	}

	/**
	 * PULL_DOWN and CAN_OPEN return early when repeated, so text and animation are set once per
	 * entry into those states. REFRESHING reapplies every time. NORMAL clears the text, stops the
	 * animation and re-checks the configured URL.
	 */
	@Override
	public void setRefreshState(PullRefreshLayout.RefreshState state) {
		switch (state) {
		case STATE_NORMAL:
            if (mTextView != null) {
                mTextView.setText("");
            }
            if (mAnimaIv != null) {
                mAnimaIv.stopAnimationDrawable();
            }
            //NORMAL 的时候检查一下 动画的图片
            getZipUrlByMiscData(false);
            break;
		case STATE_PULL_DOWN:
            if (mLastState == state) {
                return;
            }
            if (mTextView != null) {
                mTextView.setText(mContext.getResources().getString(R2.StringRes.jhs_pull_refresh_state_pull_down));
            }
            if (mAnimaIv != null && !mAnimaIv.isAnimationDrawableRunning()) {
                mAnimaIv.startAnimationDrawable();
            }
            break;
		case STATE_CAN_OPEN:
            if (mLastState == state) {
                return;
            }
            if (mTextView != null) {
                mTextView.setText(mContext.getResources().getString(R2.StringRes.jhs_pull_refresh_state_can_open));
            }
            break;
		case STATE_REFRESHING:
            if (mTextView != null) {
                mTextView.setText(mContext.getResources().getString(R2.StringRes.jhs_pull_refresh_state_refreshing));
            }
            if (mAnimaIv != null && !mAnimaIv.isAnimationDrawableRunning()) {
                mAnimaIv.startAnimationDrawable();
            }
            break;
		default:
			break;
		}
		mLastState = state;
	}

	@Override
	public void offsetTopAndBottomChild(int targetTopDelt) {
	}

	@Override
	public View getHeaderView() {
		return mContainer;
	}

	@Override
	public void progressAnimaStart() {

	}

	@Override
	public void progressAnimaStop() {

	}

	@Override
	public void startViewAnimation(Animation animation) {
		if (mContainer != null) {
			mContainer.startAnimation(animation);
		}
	}

	@Override
	public void clearViewAnimation() {
		if (mContainer != null) {
			mContainer.clearAnimation();
		}
	}

	@Override
	public void setAnimationDrawableUrl(String url) {
        // Skips only when the same URL has already loaded. The same URL still loading or after a
        // failure is requested again, and AnimaCallbackAdapter sets mZipAnimationState on the
        // outcome.
        if (mAnimationUrl != null && mAnimationUrl.equals(url) && mZipAnimationState) {
            //过滤调同样的配置
            return;
        }
        mAnimationUrl = url;
        //默认认为zip加载还未成功
        mZipAnimationState = false;
        // A null URL is stored with the state false, and no download starts.
        if (mAnimaIv != null && mAnimationUrl != null) {
            PullRefreshAnimateHelper mRefreshHelper = new PullRefreshAnimateHelper(mContext, this, new AnimaCallbackAdapter(this));
            if (mRefreshHelper != null) {
                mRefreshHelper.setImageUrl(mAnimationUrl);
            }
        }
    }

	/**
	 * Stores the config, repositions the views, shows the downloaded background and forces the
	 * frames to loop before handing them to the animation view. anima must be non-null, and the
	 * container must already have a parent for the final layout request.
	 */
	@Override
	public void setConfigAndAnima(AnimaConfig config, Bitmap bgBitmap,
                                  AnimationDrawable anima) {
		this.mConfig = config;
		applyConfigPositions();
		if (mBgView != null) {
			mBgView.setImageBitmap(bgBitmap);
		}
		if (mAnimaIv != null) {
			anima.setOneShot(false);
			mAnimaIv.setAnimaDrawable(anima);
		}
        mContainer.getParent().requestLayout();
	}

	@Override
    public void onMeasureView(int widthMeasureSpec, int heightMeasureSpec) {
        if(mContainer != null){
            mContainer.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onLayoutView(boolean changed,int l, int t, int r, int b) {
        if(mContainer != null){
            mContainer.layout(l, t, r, b);
        }
    }

}
