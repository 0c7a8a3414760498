/*
 * Builds and drives the pull-to-refresh header, a grey RelativeLayout holding a hint text, a
 * default background image and a frame-animation view, arranged by one of two styles. On
 * construction and on each return to STATE_NORMAL it reads the misc-data "frameAnimation" URL; a
 * new URL starts a PullRefreshAnimateHelper download whose HelperCallback sets animationReady, and
 * a loaded package arrives in setConfigAndAnima, which resizes the views from AnimateConfig
 * fractions of screen width. When online data no longer has a URL, the header falls back to its
 * default layout. setRefreshState switches the text and starts or stops the animation as the user
 * drags and refreshes.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.taobao.ju.android.common.miscdata.MiscDataUtils;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * 下拉刷新头部
 */
public class PullRefreshHeader implements IRefreshHeaderGroup {
	
	/**
	 * 0 or 1; picks the arrangement in initViews and the default background margin in
	 * resetHeaderLayout.
	 */
	private int headerStyle;
	private Context context;
	/**
	 * Owning layout; HelperCallback also reads it to check whether a refresh is running.
	 */
	PullRefreshLayout refreshLayout;
	private RelativeLayout container;
	private TextView textView;
	private ImageView bgView;
	JuTotalImageView animaView;
	/**
	 * Full screen size in pixels from initWH; its width is the unit for every AnimateConfig
	 * position.
	 */
	private Point screenSize;
	/**
	 * Config of the loaded animation package, or null while the default layout is shown.
	 */
	private AnimateConfig config;
	private String animationUrl;
	/**
	 * Set false whenever a new load starts and by HelperCallback.onError, and true by onSuccess;
	 * while false, setAnimationDrawableUrl retries even an unchanged URL.
	 */
	boolean animationReady;
	
	/**
	 * Last state passed to setRefreshState, so pull-down and can-open changes are applied only
	 * when a state is entered.
	 */
	private PullRefreshLayout.RefreshState currentState;
	
	public PullRefreshHeader(Context context, PullRefreshLayout refreshLayout, int headerStyle) {
		this.context = context;
		this.refreshLayout = refreshLayout;
		this.headerStyle = headerStyle;
		initWH(context);
		// initViews must run before the misc-data read, because setAnimationDrawableUrl starts a
		// download only when animaView exists.
		initViews(context, headerStyle);
		getZipUrlByMiscData(true);
	}

	public void initWH(Context context) {
		screenSize = new Point();
		try{
			WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			// getRealSize is looked up by reflection; if that lookup or the call fails, the catch
			// falls back to the app's display metrics, which can report a smaller area.
			Method method = Display.class.getMethod("getRealSize",Point.class);
			method.invoke(display, screenSize);
		}catch(Exception ex){
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			screenSize.x = dm.widthPixels;
			screenSize.y = dm.heightPixels;
		}
	}
	
	/**
	 * Converts a fraction of screen width to pixels, truncating; with a 1080 px width, 0.25 gives
	 * 270. Gives 0 while no width is known.
	 */
	public int getW(float value){
		if(screenSize != null && screenSize.x != 0){
			return (int) (screenSize.x * value);
		}
		return 0;
	}
	
	/**
	 * Synchronized, so two calls on this header never run at once. fromLocal is true only from the
	 * constructor; STATE_NORMAL passes false.
	 */
	public synchronized void getZipUrlByMiscData(final boolean fromLocal) {
		Map<String, Object> refreshZipInfo = MiscDataUtils.getPullRefreshZipInfo(fromLocal);
		boolean isDefaultRefreshMode = true;
		if (refreshZipInfo != null) {
			String frameAnimation = (String) refreshZipInfo.get("frameAnimation");
			// A non-empty frameAnimation selects animated mode; setAnimationDrawableUrl then
			// decides whether a download is needed.
			if (!TextUtils.isEmpty(frameAnimation)) {
				isDefaultRefreshMode = false;
				setAnimationDrawableUrl(frameAnimation);
			}
		}
		
		if (isDefaultRefreshMode) {
			// 如果是默认模式，则判断以前缓存动画的情况
			if (!TextUtils.isEmpty(this.animationUrl)) {
				if (!fromLocal) {
					// 非首次刷新，从线上拿不到缓存信息，则恢复该头部为默认模式
					this.animationUrl = null;
					// 恢复刷新头部为默认模式
					resetHeaderLayout();
				}
			}
		}
	}
	
	private void initViews(Context context, int headerStyle) {
		//加载总布局
		container = new RelativeLayout(context);
		// Opaque light grey behind all three children.
		container.setBackgroundColor(Color.rgb(238, 238, 238));
		//初始化动画层布局
		animaView = new JuTotalImageView(context);
		animaView.setId(R.id.refresh_header_view_image_view);
		animaView.setScaleType(ScaleType.FIT_XY);
		//初始化文字显示
		textView = new TextView(context);
		textView.setId(R.id.refresh_header_view_text_view);
		textView.setTextColor(0xFFCCCCCC);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the converted 11 dp value is applied as pixels.
		textView.setTextSize(0, PullRefreshLayout.convertDpToPixel(context, 11));
		textView.setGravity(Gravity.CENTER);
		//默认背景设置
		bgView = new ImageView(context);
		bgView.setId(R.id.refresh_header_view_bg_view);
		bgView.setScaleType(ScaleType.FIT_XY);
		bgView.setBackgroundColor(Color.TRANSPARENT);// 透明背景
		bgView.setImageResource(R.drawable.jhs_anim_item_pull_refresh_bg);
		//默认背景母布局
		LayoutParams animaLayout = new RelativeLayout.LayoutParams(PullRefreshLayout.convertDpToPixel(context, 200), PullRefreshLayout.convertDpToPixel(context, 100));
		LayoutParams textLayout = new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT,PullRefreshLayout.convertDpToPixel(context, 22));
		LayoutParams bgLayout = new RelativeLayout.LayoutParams(PullRefreshLayout.convertDpToPixel(context, 110), PullRefreshLayout.convertDpToPixel(context, 190));
		// Style 0 stacks from the bottom, with the text row on the parent's bottom edge and both
		// images above it; style 1 stacks from the top, with the text below the animation. Any
		// other value adds no children.
		switch(headerStyle){
		case 0:
			// MATCH_PARENT is -1, the same value as RelativeLayout.TRUE, so these addRule calls
			// switch the rule on; passing 0 elsewhere switches a rule off.
			textLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, LayoutParams.MATCH_PARENT);
			container.addView(textView,textLayout);
			bgLayout.addRule(RelativeLayout.ABOVE, R.id.refresh_header_view_text_view);
			bgLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
			// With a 105 dp bottom margin the 190 dp background sits just above the 100 dp
			// animation view, which rests directly on the text row.
			bgLayout.setMargins(0, 0, 0, PullRefreshLayout.convertDpToPixel(context, 105));
			container.addView(bgView, bgLayout);
			animaLayout.addRule(RelativeLayout.ABOVE, R.id.refresh_header_view_text_view);
			animaLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
			container.addView(animaView,animaLayout);
			break;
		case 1:
			bgLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, LayoutParams.MATCH_PARENT);
			bgLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
			// The 102 dp top margin places the background just below the 100 dp animation view at
			// the top.
			bgLayout.setMargins(0, PullRefreshLayout.convertDpToPixel(context, 102), 0, 0);
			container.addView(bgView, bgLayout);
			animaLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, LayoutParams.MATCH_PARENT);
			animaLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
			container.addView(animaView,animaLayout);
			textLayout.addRule(RelativeLayout.BELOW, R.id.refresh_header_view_image_view);
			container.addView(textView,textLayout);
			break;
		}
		// The 122 dp drag distance and 317 dp maximum measured height are the defaults that
		// applyConfigPositions overrides and resetHeaderLayout restores.
		refreshLayout.setTotalDragDistance(PullRefreshLayout.convertDpToPixel(context, 122));
		refreshLayout.setMaxMeasureH(PullRefreshLayout.convertDpToPixel(context, 317));
	}
	
	/**
	 * Returns the header to its default look: clears config, restores the drag and height limits
	 * and the default view sizes, and swaps the left-aligned placement from applyConfigPositions
	 * back to horizontal centring. The container must already have a parent, since that parent is
	 * asked to lay out again.
	 */
	private void resetHeaderLayout() {
		this.config = null;
		refreshLayout.setTotalDragDistance(PullRefreshLayout.convertDpToPixel(context, 122));
		refreshLayout.setMaxMeasureH(PullRefreshLayout.convertDpToPixel(context, 317));
		
		LayoutParams bgLayout = (LayoutParams) bgView.getLayoutParams();
		bgLayout.width = PullRefreshLayout.convertDpToPixel(context, 110);
		bgLayout.height = PullRefreshLayout.convertDpToPixel(context, 190);
		bgLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
		bgLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
		switch(headerStyle){
		case 0:
			bgLayout.setMargins(0, 0, 0, PullRefreshLayout.convertDpToPixel(context, 105));
			break;
		case 1:
			bgLayout.setMargins(0, PullRefreshLayout.convertDpToPixel(context, 102), 0, 0);
			break;
		}
		bgView.setLayoutParams(bgLayout);
		bgView.setBackgroundColor(Color.TRANSPARENT);// 透明背景
		bgView.setImageResource(R.drawable.jhs_anim_item_pull_refresh_bg);
		
		LayoutParams animaLayout = (LayoutParams) animaView.getLayoutParams();
		animaLayout.width = PullRefreshLayout.convertDpToPixel(context, 200);
		animaLayout.height = PullRefreshLayout.convertDpToPixel(context, 100);
		animaLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
		animaLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
		// applyConfigPositions gave the animation view left and bottom margins; the default layout
		// uses none.
		animaLayout.setMargins(0, 0, 0, 0);
		animaView.setLayoutParams(animaLayout);
		animaView.resetAnimaDrawablesDefault();
		
		container.getParent().requestLayout();
	}
	
	/**
	 * Each position array is [left margin, bottom margin, width, height] as fractions of screen
	 * width, and an array not exactly four long is ignored. Background bottom plus height sets the
	 * maximum measured height, and the animation's sets the drag distance, each plus the 22 dp
	 * text row. On a 1080 px screen, animationPos {0.25, 0.125, 0.5, 0.25} gives margins 270 and
	 * 135, size 540x270, and a drag distance of 22 dp plus getW(0.375) = 405 px.
	 */
	private void applyConfigPositions() {
		if(config == null) return;
		if(config.bgPos != null && config.bgPos.length == 4){
			refreshLayout.setMaxMeasureH(PullRefreshLayout.convertDpToPixel(context, 22) + getW(config.bgPos[1] + config.bgPos[3]));
			LayoutParams bgLayout = (LayoutParams) bgView.getLayoutParams();
			bgLayout.width = getW(config.bgPos[2]);
			bgLayout.height = getW(config.bgPos[3]);
			// Clears centring and anchors to the parent's left, so the left margin acts as an x
			// offset.
			bgLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
			bgLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, LayoutParams.MATCH_PARENT);
			// setMargins replaces all four margins, so style 1's 102 dp top margin becomes 0 here.
			bgLayout.setMargins(getW(config.bgPos[0]), 0, 0, getW(config.bgPos[1]));
			bgView.setLayoutParams(bgLayout);
			bgView.setBackgroundColor(Color.TRANSPARENT);// 透明背景
		}
		if(config.animationPos != null && config.animationPos.length == 4){
			refreshLayout.setTotalDragDistance(PullRefreshLayout.convertDpToPixel(context, 22) + getW(config.animationPos[1] + config.animationPos[3]));
			LayoutParams animaLayout = (LayoutParams) animaView.getLayoutParams();
			animaLayout.width = getW(config.animationPos[2]);
			animaLayout.height = getW(config.animationPos[3]);
			animaLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
			animaLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, LayoutParams.MATCH_PARENT);
			animaLayout.setMargins(getW(config.animationPos[0]), 0, 0, getW(config.animationPos[1]));
			animaView.setLayoutParams(animaLayout);
		}
	}
	
	@Override
	public void addViewInParent(PullRefreshLayout container) {
		// Must happen before resetHeaderLayout or setConfigAndAnima, which both call requestLayout
		// on this container's parent.
		container.addView(this.container);
	}
	
	@Override
	public void setPercent(float percent, boolean invalidate) {
	}
	
	@Override
	public void setRefreshState(PullRefreshLayout.RefreshState state) {
		switch(state){
		// Unlike the other states, NORMAL is handled on every call, so each return to rest
		// re-reads misc data with fromLocal false and may start a download or revert the header.
		case STATE_NORMAL:
			if(textView!=null)textView.setText("");
			if(animaView != null){
				animaView.stopAnimationDrawable();
			}
			getZipUrlByMiscData(false);//恢复默认时拉下动态动画化设定
			break;
		case STATE_PULL_DOWN:
			// Text change and animation start happen only on entering the state, not on each
			// repeated pull-down update.
			if(currentState != state){
				if(textView!=null)textView.setText(context.getResources().getString(R.string.jhs_pull_refresh_state_pull_down));
				if(animaView != null && !animaView.isAnimationDrawableRunning()){
					animaView.startAnimationDrawable();
				}
			}
			break;
		case STATE_CAN_OPEN:
			if(currentState != state){
				if(textView!=null)textView.setText(context.getResources().getString(R.string.jhs_pull_refresh_state_can_open));
			}
			break;
		case STATE_REFRESHING:
			if(textView!=null)textView.setText(context.getResources().getString(R.string.jhs_pull_refresh_state_refreshing));
			// REFRESHING is not guarded by currentState; the running check alone keeps the
			// animation from restarting.
			if(animaView != null && !animaView.isAnimationDrawableRunning()){
				animaView.startAnimationDrawable();
			}
			break;

		default:
			break;
		}
		currentState = state;
	}

	@Override
	public void offsetTopAndBottomChild(int offset) {
		
	}

	@Override
	public View getHeaderView() {
		return container;
	}
	
	@Override
	public void progressAnimaStart() {
		
	}

	@Override
	public void progressAnimaStop() {
		
	}
	
	@Override
	public void startViewAnimation(Animation animation) {
		if(container != null){
			container.startAnimation(animation);
		}
	}

	@Override
	public void clearViewAnimation() {
		if(container != null){
			container.clearAnimation();
		}
	}
	
	@Override
	public void setAnimationDrawableUrl(String url) {
		// Reloads when there is no URL yet, when the URL differs, or when the previous load has
		// not reported success; a repeated call for a ready URL does nothing.
		if(this.animationUrl == null || !this.animationUrl.equals(url)||!animationReady){
			this.animationUrl = url;
			this.animationReady = false;
			if (animaView != null && this.animationUrl != null) {
				// Each load builds a new helper, given this header and a HelperCallback that
				// updates animationReady.
				PullRefreshAnimateHelper helper = new PullRefreshAnimateHelper(context, this, new HelperCallback(this));
				if(helper != null) helper.setImageUrl(this.animationUrl);
			}
		}
	}
	
	@Override
	public void setConfigAndAnima(final AnimateConfig config, final Bitmap bgBitmap, final AnimationDrawable drawables) {
		this.config = config;
		applyConfigPositions();
		if(bgView != null){
			bgView.setImageBitmap(bgBitmap);
		}
		if(animaView != null){
			drawables.setOneShot(false);
			animaView.setAnimaDrawable(drawables);
		}
		container.getParent().requestLayout();
	}
	
	@Override
	public void onMeasureView(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure and layout of the header are forwarded to the container using exactly the specs
		// and bounds the caller passes.
		if (container != null) {
			container.measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void onLayoutView(boolean changed, int left, int top, int right, int bottom) {
		if (container != null) {
			container.layout(left, top, right, bottom);
		}
	}

}
