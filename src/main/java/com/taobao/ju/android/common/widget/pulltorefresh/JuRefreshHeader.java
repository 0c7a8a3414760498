/*
 * Builds and drives a pull-to-refresh header: a grey RelativeLayout holding a background image, a
 * frame-animation view and a status text, arranged by the refresh type given to the constructor.
 * The host PullRefreshLayout attaches, measures and lays out the container through the
 * IRefreshHeaderGroup calls, and passes state changes to setRefreshState, which swaps the text and
 * starts or stops the frame animation. A remote animation address read from MiscDataUtil goes to
 * setAnimationDrawableUrl for loading. setConfigAndAnima resizes the views from screen-width
 * fractions and installs new images, and resetLayout puts back the built-in sizes when the address
 * disappears. Both push a new drag distance and maximum height into the refresh layout.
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

import com.taobao.ju.android.common.AppResources;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout.RefreshState;

import java.lang.reflect.Method;
import java.util.Map;

public class JuRefreshHeader implements IRefreshHeaderGroup {

	
	private Context context;
	private RelativeLayout container;
	private ImageView bgImageView;
	private TextView textView;
	private int refreshType;
	private PullRefreshLayout refreshLayout;
	/**
	 * Last state passed to setRefreshState; PULL_DOWN and CAN_OPEN use it to skip repeat updates
	 * while the user keeps dragging.
	 */
	private RefreshState currentState;
	private JuTotalImageView animationView;
	/**
	 * Layout applied by applyConfig; resetLayout sets it back to null.
	 */
	private RefreshHeaderConfig config;

	/**
	 * Address of the frame animation currently requested; null while the built-in animation is in
	 * use.
	 */
	private String animationUrl;
	
	/**
	 * True only after the loader for animationUrl reported success; false while loading or after
	 * an error, so setAnimationDrawableUrl retries the same address.
	 */
	private boolean animationLoaded;
	
	/**
	 * Screen size in pixels, filled once by initWH; its width is the unit for every position in
	 * RefreshHeaderConfig.
	 */
	private Point screenSize;
	
	public JuRefreshHeader(Context context,PullRefreshLayout refreshLayout,int refreshType) {
		this.context = context;
		this.refreshLayout = refreshLayout;
		this.refreshType = refreshType;
		// Screen size must be known before any config is applied, and refreshLayout must already
		// be set because setupViews writes the drag distance into it. The first misc-data check
		// passes true, so no reset is tried before the container has a parent.
		this.initWH(this.context);
		this.setupViews(this.context,this.refreshType);
		this.getZipUrlByMiscData(true);
		
	}
	
	/**
	 * Prefers Display.getRealSize through reflection, which reports the whole display; if the
	 * method is missing or the call throws, it falls back to the display metrics width and height.
	 */
	public void initWH(Context context){
		screenSize = new Point();
		try {
			WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			Method method = Display.class.getMethod("getRealSize",Point.class);    
			method.invoke(wm.getDefaultDisplay(), screenSize);  
		} catch (Exception e) {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			screenSize.x = dm.widthPixels;
			screenSize.y = dm.heightPixels;
		}  
	}
	
	/**
	 * Converts a fraction of screen width to pixels, truncating; e.g. a 1000px-wide screen and
	 * 0.0625 give 62. Returns 0 when the size is unknown, which collapses any configured size to
	 * zero.
	 */
	public int getW(float percent){
		if(screenSize == null || screenSize.x == 0){
			return 0;
		}
		return (int) (screenSize.x * percent);
	}
	
	/**
	 * Reads the pull-refresh entry from misc data and, when it holds a non-empty frameAnimation
	 * address, hands it to setAnimationDrawableUrl, which ignores an address that is already
	 * loaded.
	 */
	public synchronized void getZipUrlByMiscData(boolean firstInit)
	{
		boolean needLocal = true;  
		Map<String, Object> miscDataMap = 
				MiscDataUtil.getPullRefreshZipInfo(firstInit);
		if(miscDataMap != null){
			String frameAnimationUrl =(String) miscDataMap.get("frameAnimation");
			if(!TextUtils.isEmpty(frameAnimationUrl)){
				this.setAnimationDrawableUrl(frameAnimationUrl);
				needLocal = false;
			}
		}
        
        // Falls back only when an address was in use and this is a later call; on the
        // constructor's call the layout is still at its defaults and the container has no parent
        // for resetLayout to relayout.
        if(needLocal && !TextUtils.isEmpty(animationUrl) && !firstInit){
			animationUrl = null;
			this.resetLayout();
		}
       
	}
	
	
	/**
	 * Creates the three children with fixed ids so RelativeLayout rules can refer to them, then
	 * places them by type; any other type leaves the container empty. Default sizes: animation
	 * 200x100dp, text full width by 22dp, background 110x190dp.
	 */
	private void setupViews(Context context,int type){
		
		container = new RelativeLayout(context);
		container.setBackgroundColor(Color.rgb(238, 238, 238));
		
		animationView = new JuTotalImageView(context);
		animationView.setId(AppResources.IdIds.refresh_header_view_image_view);
		animationView.setScaleType(ScaleType.FIT_XY);
		
		textView = new TextView(context);
		textView.setId(AppResources.IdIds.refresh_header_view_text_view);
		textView.setTextColor(Color.LTGRAY);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PullRefreshLayout.convertDpToPixel(context, 11));
		textView.setGravity(Gravity.CENTER);
		
		bgImageView = new ImageView(context);
		bgImageView.setId(AppResources.IdIds.refresh_header_view_bg_view);
		bgImageView.setScaleType(ScaleType.FIT_XY);
		bgImageView.setBackgroundColor(Color.TRANSPARENT);
		bgImageView.setImageResource(AppResources.DrawableIds.jhs_anim_item_pull_refresh_bg);
		
		
		LayoutParams animalayout = new LayoutParams(
				PullRefreshLayout.convertDpToPixel(context, 200),PullRefreshLayout.convertDpToPixel(context, 100));
		
		LayoutParams textlayout = new LayoutParams(
				LayoutParams.MATCH_PARENT,PullRefreshLayout.convertDpToPixel(context, 22));
		
		
		LayoutParams bgImagelayout = new LayoutParams(
				PullRefreshLayout.convertDpToPixel(context, 110),PullRefreshLayout.convertDpToPixel(context, 190));
		
		
		// 0: text at the bottom with images above it, 1: images at the top with text below
		switch (type) {
		case 0:
			textlayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			container.addView(textView, textlayout);
			bgImagelayout.addRule(RelativeLayout.ABOVE, textView.getId());
			bgImagelayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// With the animation resting on the text row, the 105dp bottom margin puts the
			// background's lower edge 5dp above the 100dp-tall animation.
			bgImagelayout.setMargins(0, 0, 0, PullRefreshLayout.convertDpToPixel(context, 105));
			container.addView(bgImageView, bgImagelayout);
			animalayout.addRule(RelativeLayout.ABOVE, textView.getId());
			animalayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
			container.addView(animationView, animalayout);
			break;
		case 1:
			bgImagelayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			bgImagelayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// The 102dp top margin starts the background 2dp below the 100dp animation pinned to
			// the top.
			bgImagelayout.setMargins(0, PullRefreshLayout.convertDpToPixel(context, 102), 0, 0);
			container.addView(bgImageView, bgImagelayout);
			animalayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			animalayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
			container.addView(animationView, animalayout);
			textlayout.addRule(RelativeLayout.BELOW, animationView.getId());
			container.addView(textView, textlayout);
			break;

		default:
			break;
		}
		
		// Default pull distance 122dp and maximum header height 317dp; resetLayout restores these
		// same values and applyConfig replaces them.
		refreshLayout.setTotalDragDistance(PullRefreshLayout.convertDpToPixel(context, 122));
		refreshLayout.setMaxMeasureH(PullRefreshLayout.convertDpToPixel(this.context, 317));
		
	}

    /**
     * Undoes applyConfig: drops the config and restores the drag distance, maximum height, sizes
     * and margins from setupViews. It removes the left alignment (addRule with 0 clears a rule) in
     * favour of horizontal centring. It ends with requestLayout on the container's parent, so the
     * container must already be attached.
     */
    private void resetLayout() {
        this.config = null;

        this.refreshLayout.setTotalDragDistance(PullRefreshLayout
                .convertDpToPixel(context, 122));
        this.refreshLayout.setMaxMeasureH(PullRefreshLayout
                .convertDpToPixel(context, 317));

        LayoutParams bgImagelayout = (LayoutParams) bgImageView
                .getLayoutParams();
        bgImagelayout.width = PullRefreshLayout.convertDpToPixel(context, 110);
        bgImagelayout.height = PullRefreshLayout
                .convertDpToPixel(context, 190);
        bgImagelayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        bgImagelayout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switch (this.refreshType) {
        case 0:
            bgImagelayout.setMargins(0, 0, 0, PullRefreshLayout
                    .convertDpToPixel(context, 105));
            break;
        case 1:
            bgImagelayout.setMargins(0, PullRefreshLayout
                    .convertDpToPixel(context, 102), 0, 0);
            break;
        default:
            break;
        }
        bgImageView.setLayoutParams(bgImagelayout);
        bgImageView.setBackgroundColor(Color.TRANSPARENT);
        bgImageView
                .setImageResource(AppResources.DrawableIds.jhs_anim_item_pull_refresh_bg);

        LayoutParams animalayout = (LayoutParams) this.animationView
                .getLayoutParams();
        animalayout.width = PullRefreshLayout.convertDpToPixel(context, 200);
        animalayout.height = PullRefreshLayout.convertDpToPixel(context, 100);
        animalayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        animalayout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        animalayout.setMargins(0, 0, 0, 0);
        this.animationView.setLayoutParams(animalayout);
        // Switches the animation view back to its built-in frames.
        this.animationView.resetAnimaDrawablesDefault();
        this.container.getParent().requestLayout();
    }
	
	/**
	 * Positions are fractions of screen width in the order left margin, bottom margin, width,
	 * height. E.g. on a 1000px-wide screen, bgPos {0.125, 0.0625, 0.75, 0.5} gives a 750x500 view
	 * 125px from the left with a 62px bottom margin, and a maximum header height of 22dp plus
	 * getW(0.5625) = 562px. An array whose length is not 4 leaves that view and its limit as they
	 * were.
	 */
	private void applyConfig(){
		if(config!= null ){
			if(config.bgPos != null && config.bgPos.length == 4){
				 // The added 22dp matches the text row height set in setupViews.
				 this.refreshLayout.setMaxMeasureH(PullRefreshLayout.convertDpToPixel(this.context, 22) +
						 getW(config.bgPos[1] + config.bgPos[3]));
				LayoutParams bgImagelayout = (LayoutParams) bgImageView.getLayoutParams();
				bgImagelayout.width = getW(config.bgPos[2]);
				bgImagelayout.height = getW(config.bgPos[3]);
				// Swaps centring for left alignment so the left margin positions the view;
				// resetLayout reverses this.
				bgImagelayout.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
				bgImagelayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				bgImagelayout.setMargins(getW(config.bgPos[0]), 0, 0, getW(config.bgPos[1]));
				bgImageView.setLayoutParams(bgImagelayout);
				bgImageView.setBackgroundColor(Color.TRANSPARENT);
			}
			if(config.animationPos != null && config.animationPos.length == 4){
				// The animation box's bottom margin plus height, again plus the 22dp text row,
				// becomes how far the user must pull.
				this.refreshLayout.setTotalDragDistance(PullRefreshLayout.convertDpToPixel(this.context, 22) +
						getW(config.animationPos[1] + config.animationPos[3]));
				LayoutParams animalayout = (LayoutParams) this.animationView.getLayoutParams();
				animalayout.width = getW(config.animationPos[2]);
				animalayout.height = getW(config.animationPos[3]);
				animalayout.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
				animalayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				animalayout.setMargins(getW(config.animationPos[0]), 0, 0, getW(config.animationPos[1]));
				this.animationView.setLayoutParams(animalayout);
			}
		}
	}

	/**
	 * Must run before setConfigAndAnima or a later misc-data reset, both of which call
	 * requestLayout on the container's parent.
	 */
	@Override
	public void addViewInParent(PullRefreshLayout parent) {
		parent.addView(container);
	}
	
	@Override
	public void setPercent(float percent,boolean invalidate) {}

	@Override
	public void setRefreshState(RefreshState state) {
		switch (state) {
		// Back at rest: clear the text, stop the frames and re-read misc data, which may load a
		// new animation or fall back to the built-in one.
		case STATE_NORMAL:
			if(textView != null)
				textView.setText("");
			if(animationView != null)
				animationView.stopAnimationDrawable();
			
			this.getZipUrlByMiscData(false);
			
			break;
		case STATE_PULL_DOWN:
			// Text and animation change only on entering this state, not on every drag update.
			if(currentState != state){
				if(textView != null)
					textView.setText(context.getResources().getString(AppResources.StringIds.jhs_pull_refresh_state_pull_down));
				if(animationView != null && !animationView.isAnimationDrawableRunning())
					animationView.startAnimationDrawable();
			}
			break;
		case STATE_CAN_OPEN:
			if(currentState != state){
				if(textView != null)
					textView.setText(context.getResources().getString(AppResources.StringIds.jhs_pull_refresh_state_can_open));
			}
			break;
		// Refreshing always rewrites the text and starts the animation unless it is already
		// running.
		case STATE_REFRESHING:
			if(textView != null)
				textView.setText(context.getResources().getString(AppResources.StringIds.jhs_pull_refresh_state_refreshing));
			if(animationView != null  && !animationView.isAnimationDrawableRunning())
				animationView.startAnimationDrawable();
			break;
		}
		// Recorded for every state, including ones the switch ignores.
		currentState = state;
	}

	@Override
	public void offsetTopAndBottomChild(int mTotalDragDistance) {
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
		if (container != null) {
			container.startAnimation(animation);
		}
		
	}

	@Override
	public void clearViewAnimation() {
		if(container != null){
			container.clearAnimation();
		}
		
	}

	/**
	 * Starts a load when no address was stored, when the address changes, or when the previous
	 * load has not succeeded; a repeat call for an already loaded address does nothing. A null
	 * address is stored but starts no load.
	 */
	@Override
	public void setAnimationDrawableUrl(String url) {
		if(animationUrl == null || !animationUrl.equals(url) || !animationLoaded){
			animationUrl = url;
			animationLoaded = false;
			if(animationView != null && animationUrl != null){
				PullRefreshAnimateHelper helper = new PullRefreshAnimateHelper(context, this, new PullRefreshAnimateHelper.Callback() {
					
					@Override
					public void onSuccess() {
						// Once loaded, the frames are stopped unless a refresh is in progress, so
						// the new animation waits for the next pull.
						animationLoaded = true;
						if(!refreshLayout.isRefreshing())
							animationView.stopAnimationDrawable();
					}
					
					@Override
					public void onError(int errorCode, String errorMsg) {
						// Leaving the flag false makes the next call with the same address load
						// again.
						animationLoaded = false;
					}
				});
				if(helper != null){
					helper.setImageUrl(animationUrl);
				}
			}
			
		}
	}

	/**
	 * Applies the layout config, then installs the background bitmap and the frame animation set
	 * to loop. The animation must be non-null and the container attached, since both are
	 * dereferenced here.
	 */
	@Override
	public void setConfigAndAnima(RefreshHeaderConfig config,Bitmap bg,AnimationDrawable animationDrawable) {
		this.config = config;
		this.applyConfig(); 
		if(bgImageView != null){
			bgImageView.setImageBitmap(bg);
		}
		
		if(animationView != null){
			animationDrawable.setOneShot(false);
			animationView.setAnimaDrawable(animationDrawable);
		}
		this.container.getParent().requestLayout();
	}

	/**
	 * Measuring and layout are passed straight to the container with the host's specs and bounds.
	 */
	@Override
	public void onMeasureView(int widthMeasureSpec, int heightMeasureSpec) {
		if(container !=null){
			container.measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void onLayoutView(boolean changed, int l, int t, int r, int b) {
		if(container != null){
			container.layout(l, t, r, b);
		}
		
	}

}
